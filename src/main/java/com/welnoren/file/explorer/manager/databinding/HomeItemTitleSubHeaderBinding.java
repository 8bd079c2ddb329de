/*
 * Declares the public handle for the sub-header layout's one TextView. Static factories build the
 * binding either by inflating the layout with no parent or by wrapping a view already inflated
 * from it. Overloads without a component use the default one.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeItemTitleSubHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView subTitleHeaderText;

  public HomeItemTitleSubHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subTitleHeaderText) {
    // The local field count is passed through unchanged; the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitleHeaderText = subTitleHeaderText;
  }

  @NonNull
  public static HomeItemTitleSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemTitleSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // attachToRoot is false and no parent is given, so the root stays detached until the caller
    // adds it.
    return (HomeItemTitleSubHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_title_sub_header, null, false, bindingComponent);
  }

  public static HomeItemTitleSubHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemTitleSubHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeItemTitleSubHeaderBinding)bind(bindingComponent, view, R.layout.home_item_title_sub_header);
  }
}
