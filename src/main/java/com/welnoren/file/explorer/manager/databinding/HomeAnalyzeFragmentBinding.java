/*
 * Exposes the views of the home_analyze_fragment layout as typed final fields. These include the
 * per-type data rows, the storage circle, the file-category items and the premium and ad areas.
 * Each inflate or bind entry point ends in a subclass constructor that passes every view to the
 * constructor here, where each field is set once. The default-component overloads only add
 * DataBindingUtil's default component and forward to the overloads that take an explicit
 * component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnoren.file.explorer.manager.base.widget.CommonCircleProgressMultiColor;
import com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class HomeAnalyzeFragmentBinding extends ViewDataBinding {
  /**
   * A FrameLayout container, separate from nativeAds, which is typed only as View.
   */
  public final FrameLayout adContainer;

  public final CommonItemAnalyzeView allFileItem;

  public final CommonItemAnalyzeView apkItem;

  public final LinearLayout appDataContainer;

  public final LinearLayout audioDataContainer;

  public final ConstraintLayout bannerPremium;

  public final TextView bannerPremiumGoButton;

  public final ImageView bannerPremiumImage;

  /**
   * Uses the multi-color circle widget, unlike the single-color one in the category binding.
   */
  public final CommonCircleProgressMultiColor circleView;

  public final LinearLayout documentDataContainer;

  public final CommonItemAnalyzeView duplicateFileItem;

  public final LinearLayout imageDataContainer;

  public final CommonItemAnalyzeView junkItem;

  public final CommonItemAnalyzeView largeFileItem;

  public final View nativeAds;

  public final LinearLayout otherDataContainer;

  public final CommonItemAnalyzeView recycleBinItem;

  public final CommonItemAnalyzeView redundantFileItem;

  public final NestedScrollView scrollView;

  public final LinearLayout selectAnalyzeContainer;

  public final ImageView selectImage;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView appDataText;

  public final TextView audioDataText;

  public final TextView documentDataText;

  public final TextView headerText;

  public final TextView imageDataText;

  public final TextView otherDataText;

  public final TextView percentText;

  public final TextView percentUnitText;

  public final TextView videoDataText;

  /**
   * Declared last and passed last to the constructor, so it is out of order with the other
   * container fields.
   */
  public final LinearLayout videoDataContainer;

  /**
   * The parameter order is fixed and does not match field order; for example, selectImage sits
   * between imageDataContainer and junkItem. Many parameters share a type (twelve TextViews, seven
   * LinearLayouts), so a subclass that reorders them still compiles but fills the wrong fields.
   */
  public HomeAnalyzeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, CommonItemAnalyzeView allFileItem, CommonItemAnalyzeView apkItem,
      LinearLayout appDataContainer, LinearLayout audioDataContainer,
      ConstraintLayout bannerPremium, TextView bannerPremiumGoButton,
      ImageView bannerPremiumImage, CommonCircleProgressMultiColor circleView,
      LinearLayout documentDataContainer, CommonItemAnalyzeView duplicateFileItem,
      LinearLayout imageDataContainer, ImageView selectImage, CommonItemAnalyzeView junkItem,
      CommonItemAnalyzeView largeFileItem, View nativeAds, LinearLayout otherDataContainer,
      CommonItemAnalyzeView recycleBinItem, CommonItemAnalyzeView redundantFileItem,
      NestedScrollView scrollView, LinearLayout selectAnalyzeContainer,
      SwipeRefreshLayout swipeRefresh, TextView appDataText, TextView audioDataText,
      TextView documentDataText, TextView headerText, TextView imageDataText,
      TextView otherDataText, TextView percentText, TextView percentUnitText,
      TextView videoDataText, LinearLayout videoDataContainer) {
    // Passes the observable-field count straight to the base class; a count of zero means nothing
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.allFileItem = allFileItem;
    this.apkItem = apkItem;
    this.appDataContainer = appDataContainer;
    this.audioDataContainer = audioDataContainer;
    this.bannerPremium = bannerPremium;
    this.bannerPremiumGoButton = bannerPremiumGoButton;
    this.bannerPremiumImage = bannerPremiumImage;
    this.circleView = circleView;
    this.documentDataContainer = documentDataContainer;
    this.duplicateFileItem = duplicateFileItem;
    this.imageDataContainer = imageDataContainer;
    this.junkItem = junkItem;
    this.largeFileItem = largeFileItem;
    this.nativeAds = nativeAds;
    this.otherDataContainer = otherDataContainer;
    this.recycleBinItem = recycleBinItem;
    this.redundantFileItem = redundantFileItem;
    this.scrollView = scrollView;
    this.selectAnalyzeContainer = selectAnalyzeContainer;
    this.selectImage = selectImage;
    this.swipeRefresh = swipeRefresh;
    this.appDataText = appDataText;
    this.audioDataText = audioDataText;
    this.documentDataText = documentDataText;
    this.headerText = headerText;
    this.imageDataText = imageDataText;
    this.otherDataText = otherDataText;
    this.percentText = percentText;
    this.percentUnitText = percentUnitText;
    this.videoDataText = videoDataText;
    this.videoDataContainer = videoDataContainer;
  }

  @NonNull
  public static HomeAnalyzeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was set app-wide, and the explicit overload
    // receives it unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeAnalyzeFragmentBinding inflate(LayoutInflater inflater,
       Object component) {
    // With no parent and no attach, the inflated root comes back detached, and the caller must add
    // it to a container itself.
    return ViewDataBinding.<HomeAnalyzeFragmentBinding>inflateInternal(inflater, R.layout.home_analyze_fragment, null, false, component);
  }

  public static HomeAnalyzeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeAnalyzeFragmentBinding bind(View view, Object component) {
    // The bind result is cast to this class, so the view must come from home_analyze_fragment.
    return (HomeAnalyzeFragmentBinding)bind(component, view, R.layout.home_analyze_fragment);
  }
}
