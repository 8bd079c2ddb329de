/*
 * Declares the fields for the dialog_permission_overplay layout: a ConstraintLayout named
 * rootView, two icons, two text lines and an action text. Subclasses pass the matched views into
 * the constructor. inflate builds the layout without a parent, and bind attaches a binding to an
 * existing view; both use the default component when none is given.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogPermissionOverplayBinding extends ViewDataBinding {
  /**
   * Set from its own constructor argument, separately from the _root that is passed to the parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView actionText;

  /**
   * The view arguments are stored in the order given; _root and the field count go to the parent.
   */
  public DialogPermissionOverplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView, ImageView firstIcon, ImageView secondIcon,
      TextView firstText, TextView secondText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.actionText = actionText;
  }

  @NonNull
  public static DialogPermissionOverplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPermissionOverplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionOverplayBinding>inflateInternal(inflater, R.layout.dialog_permission_overplay, null, false, component);
  }

  public static DialogPermissionOverplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPermissionOverplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding the library creates, and the cast narrows it to this type.
    return (DialogPermissionOverplayBinding)bind(component, view, R.layout.dialog_permission_overplay);
  }
}
