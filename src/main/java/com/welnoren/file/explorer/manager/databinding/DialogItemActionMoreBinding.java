/*
 * Declares the icon and title fields bound from the dialog_item_action_more layout. The inflate
 * helpers build that layout without a parent. The bind helpers attach a binding to an existing
 * view and use the default component when none is passed.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogItemActionMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public DialogItemActionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static DialogItemActionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogItemActionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller adds the root to a
    // container.
    return ViewDataBinding.<DialogItemActionMoreBinding>inflateInternal(inflater, R.layout.dialog_item_action_more, null, false, component);
  }

  public static DialogItemActionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogItemActionMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding it creates for this layout id, and the result is cast to
    // this type.
    return (DialogItemActionMoreBinding)bind(component, view, R.layout.dialog_item_action_more);
  }
}
