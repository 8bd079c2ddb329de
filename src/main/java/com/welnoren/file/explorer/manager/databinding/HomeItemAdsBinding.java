/*
 * Exposes the single view that holds a native ad in the home_item_ads layout, together with
 * inflate and bind factories that route through the library's default component when none is
 * given.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeItemAdsBinding extends ViewDataBinding {
  @NonNull
  public final View nativeAds;

  /**
   * The root ConstraintLayout is not stored here. Only the ad holder view is kept, under the
   * nativeAds field.
   */
  public HomeItemAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View nativeAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAds = nativeAds;
  }

  @NonNull
  public static HomeItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemAdsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attach, the caller must place the returned view into a container.
    return ViewDataBinding.<HomeItemAdsBinding>inflateInternal(inflater, R.layout.home_item_ads, null, false, component);
  }

  public static HomeItemAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeItemAdsBinding bind(View view, Object component) {
    // The layout id chooses the binding type, so the view must come from home_item_ads.
    return (HomeItemAdsBinding)bind(component, view, R.layout.home_item_ads);
  }
}
