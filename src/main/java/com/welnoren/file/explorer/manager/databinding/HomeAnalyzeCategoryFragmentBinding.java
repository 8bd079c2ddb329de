/*
 * Exposes the views of the home_analyze_category_fragment layout as typed final fields, so callers
 * can use them without looking them up by id. The inflate methods build a new view tree from the
 * layout. The bind methods wrap a tree that already exists. Both paths end in a concrete subclass
 * whose constructor passes each view to the constructor here. The one-argument overloads only add
 * the default component and then forward.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnoren.file.explorer.manager.base.widget.CommonCircleProgress;
import com.welnoren.file.explorer.manager.feature.analyze.viewholder.CommonItemAnalyzeView;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Abstract because this class only stores views and offers the factories, while a subclass finds
 * the views and runs the rebinding cycle.
 */
public abstract class HomeAnalyzeCategoryFragmentBinding extends ViewDataBinding {
  public final CommonItemAnalyzeView allFileItem;

  public final ConstraintLayout bannerPremium;

  public final TextView bannerPremiumGoButton;

  public final ImageView bannerPremiumImage;

  public final CommonCircleProgress circleView;

  public final ConstraintLayout countContainer;

  public final TextView countDataText;

  public final TextView countTitleText;

  public final ConstraintLayout dataContainer;

  public final TextView dataDataText;

  public final TextView dataTitleText;

  public final TextView dataUnitText;

  public final CommonItemAnalyzeView duplicateFileItem;

  public final TextView headerText;

  public final CommonItemAnalyzeView largeFileItem;

  /**
   * Typed as plain View, so code that needs a more specific ad view type has to cast it.
   */
  public final View nativeAds;

  public final TextView percentText;

  public final TextView percentUnitText;

  public final CommonItemAnalyzeView redundantFileItem;

  public final ImageView selectImage;

  public final NestedScrollView scrollView;

  public final LinearLayout selectAnalyzeContainer;

  public final TextView selectAnalyzeTitle;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameter order does not follow field order; for example, selectImage comes right after
   * duplicateFileItem. A subclass must pass its views in exactly this order, or views of the same
   * type, such as the TextViews, land in the wrong fields with no error.
   */
  public HomeAnalyzeCategoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonItemAnalyzeView allFileItem, ConstraintLayout bannerPremium,
      TextView bannerPremiumGoButton, ImageView bannerPremiumImage,
      CommonCircleProgress circleView, ConstraintLayout countContainer,
      ConstraintLayout dataContainer, CommonItemAnalyzeView duplicateFileItem,
      ImageView selectImage, CommonItemAnalyzeView largeFileItem, View nativeAds,
      CommonItemAnalyzeView redundantFileItem, NestedScrollView scrollView,
      LinearLayout selectAnalyzeContainer, TextView selectAnalyzeTitle,
      SwipeRefreshLayout swipeRefresh, TextView countDataText, TextView countTitleText,
      TextView dataDataText, TextView dataTitleText, TextView dataUnitText, TextView headerText,
      TextView percentText, TextView percentUnitText) {
    // The local field count is how many observable fields the base class tracks; a count of zero
    // means no change listeners are set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.allFileItem = allFileItem;
    this.bannerPremium = bannerPremium;
    this.bannerPremiumGoButton = bannerPremiumGoButton;
    this.bannerPremiumImage = bannerPremiumImage;
    this.circleView = circleView;
    this.countContainer = countContainer;
    this.countDataText = countDataText;
    this.countTitleText = countTitleText;
    this.dataContainer = dataContainer;
    this.dataDataText = dataDataText;
    this.dataTitleText = dataTitleText;
    this.dataUnitText = dataUnitText;
    this.duplicateFileItem = duplicateFileItem;
    this.headerText = headerText;
    this.largeFileItem = largeFileItem;
    this.nativeAds = nativeAds;
    this.percentText = percentText;
    this.percentUnitText = percentUnitText;
    this.redundantFileItem = redundantFileItem;
    this.selectImage = selectImage;
    this.scrollView = scrollView;
    this.selectAnalyzeContainer = selectAnalyzeContainer;
    this.selectAnalyzeTitle = selectAnalyzeTitle;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static HomeAnalyzeCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the app-wide component, which is null when none has been set;
    // that null is passed on as is.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeAnalyzeCategoryFragmentBinding inflate(LayoutInflater inflater,
       Object component) {
    // Inflating with a null parent and attachToParent false returns a detached root that the
    // caller must add to a container itself.
    return ViewDataBinding.<HomeAnalyzeCategoryFragmentBinding>inflateInternal(inflater, R.layout.home_analyze_category_fragment, null, false, component);
  }

  public static HomeAnalyzeCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeAnalyzeCategoryFragmentBinding bind(View view,
      Object component) {
    // Wraps a view already inflated from this layout; the result is cast to this type, so a view
    // from another layout fails here or inside bind.
    return (HomeAnalyzeCategoryFragmentBinding)bind(component, view, R.layout.home_analyze_category_fragment);
  }
}
