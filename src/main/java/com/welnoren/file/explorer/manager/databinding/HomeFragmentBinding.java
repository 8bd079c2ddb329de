/*
 * Gives typed access to the home_fragment layout: a RecyclerView list wrapped in a
 * SwipeRefreshLayout for pull-to-refresh. Callers get an instance through the static inflate or
 * bind methods, and the concrete subclass passes the two views to the constructor.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * In the subclass the refresh layout is the root view, so swipeRefresh and the binding's root
   * are the same object.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the returned view is detached and its root
    // layout_ attributes are ignored until a container adds it.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeFragmentBinding bind(View view, Object component) {
    // The view must have been inflated from home_fragment, because this layout id decides which
    // binding type comes back for the cast.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
