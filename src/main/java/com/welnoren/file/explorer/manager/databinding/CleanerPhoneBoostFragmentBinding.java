/*
 * Declares typed references to the phone boost fragment layout's views and the static entry points
 * that produce them. inflate builds R.layout.cleaner_phone_boost_fragment and returns the
 * generated binding, while bind wraps a view already inflated from that layout. Both paths hand an
 * optional DataBindingComponent to ViewDataBinding. The constructor only stores the views a
 * subclass extracts from its binding array, so every field is fixed once built and the class holds
 * no other state.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.feature.views.ChangeColorGradientView;
import com.welnoren.file.explorer.manager.feature.views.CompletedView;
import com.welnoren.file.explorer.manager.feature.views.ScanProgressView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class CleanerPhoneBoostFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled by the implementation class from the view with id cleanerPhoneBoost_bg.
   */
  @NonNull
  public final ChangeColorGradientView gradientView;

  @NonNull
  public final Button cleanButton;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final CompletedView completedView;

  /**
   * Layout root; the implementation takes it from binding slot 0 and clears its tag after
   * construction.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final BaseHeaderView headerView;

  @NonNull
  public final ImageView headerImage;

  /**
   * Comes from the view with id cleanerPhoneBoost_ll.
   */
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * This and secondAnimation come from ids cleanerPhoneBoost_optimizeAnim and
   * cleanerPhoneBoost_optimizeAnimBattery, both inside the optimize container section of the
   * layout ids.
   */
  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final ConstraintLayout optimizeContainer;

  /**
   * Comes from cleanerPhoneBoost_optimizeTvProgress, while titleText comes from
   * cleanerPhoneBoost_optimizeTvTitle; their slots are 19 and 18, reverse of this declaration
   * order.
   */
  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final TextView rollingMemoryText;

  @NonNull
  public final ScanProgressView scanProgressView;

  @NonNull
  public final TextView contentHeaderText;

  /**
   * A ConstraintLayout, filled from the id cleanerPhoneBoost_tv_contentTop.
   */
  @NonNull
  public final ConstraintLayout contentTopLayout;

  @NonNull
  public final TextView totalAppsText;

  @NonNull
  public final TextView typeOneText;

  @NonNull
  public final TextView typeTwoText;

  /**
   * Comes from the id tv_select_all, which lacks the cleanerPhoneBoost prefix the other views
   * share.
   */
  @NonNull
  public final TextView selectAllText;

  /**
   * Parameter order must match the argument order in the implementation's super call; swapping two
   * views of the same type would still compile but store the wrong views.
   */
  public CleanerPhoneBoostFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ChangeColorGradientView gradientView,
      Button cleanButton, CheckBox selectAllCheckBox, CompletedView completedView,
      RelativeLayout mainLayout, BaseHeaderView headerView, ImageView headerImage,
      LinearLayout contentContainer, LottieAnimationView firstAnimation,
      LottieAnimationView secondAnimation, ConstraintLayout optimizeContainer,
      TextView progressText, TextView titleText, RecyclerView appRecyclerView,
      TextView rollingMemoryText, ScanProgressView scanProgressView, TextView contentHeaderText,
      ConstraintLayout contentTopLayout, TextView totalAppsText, TextView typeOneText,
      TextView typeTwoText, TextView selectAllText) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.gradientView = gradientView;
    this.cleanButton = cleanButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.completedView = completedView;
    this.mainLayout = mainLayout;
    this.headerView = headerView;
    this.headerImage = headerImage;
    this.contentContainer = contentContainer;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
    this.optimizeContainer = optimizeContainer;
    this.progressText = progressText;
    this.titleText = titleText;
    this.appRecyclerView = appRecyclerView;
    this.rollingMemoryText = rollingMemoryText;
    this.scanProgressView = scanProgressView;
    this.contentHeaderText = contentHeaderText;
    this.contentTopLayout = contentTopLayout;
    this.totalAppsText = totalAppsText;
    this.typeOneText = typeOneText;
    this.typeTwoText = typeTwoText;
    this.selectAllText = selectAllText;
  }

  @NonNull
  public static CleanerPhoneBoostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  public static CleanerPhoneBoostFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<CleanerPhoneBoostFragmentBinding>inflateInternal(inflater, R.layout.cleaner_phone_boost_fragment, null, false, component);
  }

  public static CleanerPhoneBoostFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  public static CleanerPhoneBoostFragmentBinding bind(View view,
      Object component) {
    // Returns the binding for a view inflated from this layout id; the cast assumes that layout
    // maps to this binding type.
    return (CleanerPhoneBoostFragmentBinding)bind(component, view, R.layout.cleaner_phone_boost_fragment);
  }
}
