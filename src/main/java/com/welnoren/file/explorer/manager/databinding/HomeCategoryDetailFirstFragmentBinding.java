/*
 * Gives typed access to the single RecyclerView in home_category_detail_first_fragment, through
 * inflate methods for a new tree and bind methods for an existing one, with the default-component
 * overloads forwarding to the explicit ones.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeCategoryDetailFirstFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public HomeCategoryDetailFirstFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and final, so it always refers to the list from the tree this binding was made
    // for.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeCategoryDetailFirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeCategoryDetailFirstFragmentBinding inflate(LayoutInflater inflater,
       Object component) {
    // The root is inflated without a parent and left unattached, so the caller adds it to a
    // container.
    return ViewDataBinding.<HomeCategoryDetailFirstFragmentBinding>inflateInternal(inflater, R.layout.home_category_detail_first_fragment, null, false, component);
  }

  public static HomeCategoryDetailFirstFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeCategoryDetailFirstFragmentBinding bind(View view,
      Object component) {
    // The cast requires a view inflated from this same layout.
    return (HomeCategoryDetailFirstFragmentBinding)bind(component, view, R.layout.home_category_detail_first_fragment);
  }
}
