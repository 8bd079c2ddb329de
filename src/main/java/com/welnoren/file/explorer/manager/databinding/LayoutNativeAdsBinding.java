/*
 * Declares the data-binding base type for layout_native_ads. The static inflate and bind methods
 * delegate to ViewDataBinding, which builds the concrete binding for that layout id and returns it
 * cast to this type; baseNativeAds is the only view exposed.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class LayoutNativeAdsBinding extends ViewDataBinding {
  @NonNull
  public final View baseNativeAds;

  public LayoutNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseNativeAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseNativeAds = baseNativeAds;
  }

  @NonNull
  public static LayoutNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without an explicit component, the library's default binding component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent and no attaching are passed, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<LayoutNativeAdsBinding>inflateInternal(inflater, R.layout.layout_native_ads,
        null, false, component);
  }

  public static LayoutNativeAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNativeAdsBinding bind(@NonNull View view, Object component) {
    return (LayoutNativeAdsBinding)bind(component, view, R.layout.layout_native_ads);
  }
}
