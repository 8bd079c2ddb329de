/*
 * Declares the handle for a layout made of one plain View, exposed as blankView. Static factories
 * build the binding either by inflating that layout with no parent or by wrapping a view already
 * inflated from it, falling back to the default binding component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeLayoutDetailBlankItemBinding extends ViewDataBinding {
  @NonNull
  public final View blankView;

  public HomeLayoutDetailBlankItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blankView) {
    super(_bindingComponent, _root, _localFieldCount);
    // In the subclass, blankView is the root itself, not a child.
    this.blankView = blankView;
  }

  @NonNull
  public static HomeLayoutDetailBlankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLayoutDetailBlankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, so the returned blank view has no parent until the caller adds it.
    return (HomeLayoutDetailBlankItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_layout_detail_blank_item, null, false, bindingComponent);
  }

  public static HomeLayoutDetailBlankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeLayoutDetailBlankItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeLayoutDetailBlankItemBinding)bind(bindingComponent, view, R.layout.home_layout_detail_blank_item);
  }
}
