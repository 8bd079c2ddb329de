/*
 * Gives typed access to the home_item_category_view layout: a RecyclerView and the FrameLayout
 * around it. The static factories inflate the layout detached or bind an existing view, using the
 * library's default component when none is passed.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeItemCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views are set once here from the values the subclass maps.
   */
  public HomeItemCategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeItemCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemCategoryViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the view to a
    // container, and the root's layout_ attributes are ignored.
    return ViewDataBinding.<HomeItemCategoryViewBinding>inflateInternal(inflater, R.layout.home_item_category_view, null, false, component);
  }

  public static HomeItemCategoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemCategoryViewBinding bind(View view, Object component) {
    // The view must come from home_item_category_view, because this layout id decides the binding
    // type for the cast.
    return (HomeItemCategoryViewBinding)bind(component, view, R.layout.home_item_category_view);
  }
}
