/*
 * Declares typed fields for the home pager screen (a banner view, a bottom navigation bar, a mask
 * view and a ViewPager2) and static factories that inflate or bind the home_viewpager_fragment
 * layout. Each factory without a component delegates to its twin using DataBindingUtil's default
 * component, and the twin hands the layout id to the data binding library, which returns the
 * binding for that layout.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeViewpagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View banner;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final View maskBottomBar;

  @NonNull
  public final ViewPager2 viewPager;

  public HomeViewpagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View banner, BottomNavigationView bottomBar, View maskBottomBar, ViewPager2 viewPager) {
    // The local field count goes straight to the library; the subclass passes 0, so no observable
    // fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottomBar = bottomBar;
    this.maskBottomBar = maskBottomBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomeViewpagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeViewpagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a view tree itself.
    return ViewDataBinding.<HomeViewpagerFragmentBinding>inflateInternal(inflater, R.layout.home_viewpager_fragment, null, false, component);
  }

  public static HomeViewpagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeViewpagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a home_viewpager_fragment layout; the library's
    // result is cast to this type.
    return (HomeViewpagerFragmentBinding)bind(component, view, R.layout.home_viewpager_fragment);
  }
}
