/*
 * Declares the public handle for the header-title layout's single TextView. Static factories build
 * the binding either by inflating that layout with no parent or by attaching to a view already
 * inflated from it, and use the default binding component when none is given.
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

public abstract class HomeItemTitleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleHeaderText;

  public HomeItemTitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleHeaderText = titleHeaderText;
  }

  @NonNull
  public static HomeItemTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is inflated detached, so the caller must attach it and give it layout params.
    return (HomeItemTitleHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_title_header, null, false, bindingComponent);
  }

  public static HomeItemTitleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemTitleHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeItemTitleHeaderBinding)bind(bindingComponent, view, R.layout.home_item_title_header);
  }
}
