/*
 * Exposes typed references to the cleaner home screen views and static ways to inflate or bind
 * them. The fields cover four feature rows (junk clean, phone boost, power saving, CPU cooler),
 * each with a button, an image and a description text, plus a junk banner block with its own
 * image, title, description and arrow image, a native ads view and a Lottie animation. inflate
 * creates a new tree from home_cleaner_fragment, and bind wraps an existing one; in both cases
 * ViewDataBinding chooses the concrete subclass, which finds each view and passes it to the
 * constructor. The fields are final, so one binding always refers to the views of one tree.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeCleanerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cpuCoolerButton;

  @NonNull
  public final ImageView cpuCoolerImage;

  @NonNull
  public final TextView cpuCoolerDescription;

  /**
   * Typed only as a plain View, so callers that need a more specific type must cast it.
   */
  @NonNull
  public final View nativeAdsView;

  /**
   * Container for the junk banner; the image, title, description and arrow fields that follow are
   * separate references, not looked up through this layout.
   */
  @NonNull
  public final ConstraintLayout junkBannerAds;

  @NonNull
  public final ImageView junkBannerAdsImage;

  @NonNull
  public final TextView junkBannerAdsDescription;

  @NonNull
  public final TextView junkBannerAdsTitle;

  @NonNull
  public final ImageView junkBannerNextImage;

  @NonNull
  public final Button junkCleanButton;

  /**
   * Only the view reference is exposed; this binding neither starts nor configures the animation.
   */
  @NonNull
  public final LottieAnimationView junkCleanFileAnimation;

  @NonNull
  public final ImageView junkImage;

  @NonNull
  public final TextView junkDescription;

  @NonNull
  public final Button phoneBoostButton;

  @NonNull
  public final ImageView phoneBoostImage;

  @NonNull
  public final TextView phoneBoostDescription;

  @NonNull
  public final Button powerSavingButton;

  @NonNull
  public final ImageView powerSavingImage;

  @NonNull
  public final TextView powerSavingDescription;

  public HomeCleanerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cpuCoolerButton, ImageView cpuCoolerImage, TextView cpuCoolerDescription,
      View nativeAdsView, ConstraintLayout junkBannerAds, ImageView junkBannerAdsImage,
      TextView junkBannerAdsDescription, TextView junkBannerAdsTitle, ImageView junkBannerNextImage,
      Button junkCleanButton, LottieAnimationView junkCleanFileAnimation, ImageView junkImage,
      TextView junkDescription, Button phoneBoostButton, ImageView phoneBoostImage,
      TextView phoneBoostDescription, Button powerSavingButton, ImageView powerSavingImage,
      TextView powerSavingDescription) {
    // The parameter order does not follow the slot order the subclass uses. Each argument is
    // matched by position, so swapping two arguments of the same type, such as two TextViews,
    // would compile but bind the wrong view to the field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cpuCoolerButton = cpuCoolerButton;
    this.cpuCoolerImage = cpuCoolerImage;
    this.cpuCoolerDescription = cpuCoolerDescription;
    this.nativeAdsView = nativeAdsView;
    this.junkBannerAds = junkBannerAds;
    this.junkBannerAdsImage = junkBannerAdsImage;
    this.junkBannerAdsDescription = junkBannerAdsDescription;
    this.junkBannerAdsTitle = junkBannerAdsTitle;
    this.junkBannerNextImage = junkBannerNextImage;
    this.junkCleanButton = junkCleanButton;
    this.junkCleanFileAnimation = junkCleanFileAnimation;
    this.junkImage = junkImage;
    this.junkDescription = junkDescription;
    this.phoneBoostButton = phoneBoostButton;
    this.phoneBoostImage = phoneBoostImage;
    this.phoneBoostDescription = phoneBoostDescription;
    this.powerSavingButton = powerSavingButton;
    this.powerSavingImage = powerSavingImage;
    this.powerSavingDescription = powerSavingDescription;
  }

  @NonNull
  public static HomeCleanerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent, which may be null when the app has not set
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCleanerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must attach the returned root to a
    // container itself.
    return ViewDataBinding.<HomeCleanerFragmentBinding>inflateInternal(inflater, R.layout.home_cleaner_fragment, null, false, component);
  }

  public static HomeCleanerFragmentBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from home_cleaner_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeCleanerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding found for this layout id is of this class or a subclass.
    return (HomeCleanerFragmentBinding)bind(component, view, R.layout.home_cleaner_fragment);
  }
}
