/*
 * Gives typed access to the two views of home_detail_fragment, an ad banner container and a
 * RecyclerView, plus static ways to inflate a new tree or bind an existing one. Both paths go
 * through ViewDataBinding, which returns the concrete subclass for the layout id, and the
 * constructor fixes the two final fields for the life of the binding.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeDetailFragmentBinding extends ViewDataBinding {
  /**
   * Typed only as a plain View, so callers need a cast to use container-specific methods.
   */
  @NonNull
  public final View adsBanner;

  @NonNull
  public final RecyclerView recyclerView;

  public HomeDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adsBanner, RecyclerView recyclerView) {
    // _localFieldCount is zero when called from the concrete subclass, because no observable
    // fields exist.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBanner = adsBanner;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is detached and must be added
    // to a container by the caller.
    return ViewDataBinding.<HomeDetailFragmentBinding>inflateInternal(inflater, R.layout.home_detail_fragment, null, false, component);
  }

  public static HomeDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from home_detail_fragment.
    return (HomeDetailFragmentBinding)bind(component, view, R.layout.home_detail_fragment);
  }
}
