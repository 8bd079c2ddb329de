/*
 * Declares the typed view fields of the scan_analyze_category_fragment layout. These are four
 * RotateLoading indicators, an expandable list, a Lottie animation view, a button, three text
 * views, a frame container and a LinearLayout. The class is abstract: inflate and bind go through
 * ViewDataBinding, which builds the generated implementation for this layout id and returns it
 * cast to this type. The one-argument forms fall back to the default binding component. Fields are
 * final and set once in the constructor, so they always point at the views of the tree the binding
 * was built for.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welnoren.file.explorer.manager.base.widget.AnimatedExpandableListView;
import com.welnoren.file.explorer.manager.base.widget.RotateLoading;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ScanAnalyzeCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final RotateLoading scanLoading;

  @NonNull
  public final RotateLoading analyzeLoading;

  @NonNull
  public final RotateLoading categoryLoading;

  @NonNull
  public final RotateLoading emptyLoading;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AnimatedExpandableListView expandableList;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Called by the generated implementation with views resolved from the tree, in this parameter
   * order. _localFieldCount is how many observable fields the superclass tracks for this binding.
   */
  public ScanAnalyzeCategoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, RotateLoading scanLoading, RotateLoading analyzeLoading,
      RotateLoading categoryLoading, RotateLoading emptyLoading, FrameLayout contentContainer,
      AnimatedExpandableListView expandableList, LottieAnimationView animationView,
      TextView titleText, TextView sizeText, TextView countText, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.scanLoading = scanLoading;
    this.analyzeLoading = analyzeLoading;
    this.categoryLoading = categoryLoading;
    this.emptyLoading = emptyLoading;
    this.contentContainer = contentContainer;
    this.expandableList = expandableList;
    this.animationView = animationView;
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.countText = countText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ScanAnalyzeCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScanAnalyzeCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates detached with no parent, so the caller must attach the returned root itself.
    return (ScanAnalyzeCategoryFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scan_analyze_category_fragment, null, false, _bindingComponent);
  }

  public static ScanAnalyzeCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ScanAnalyzeCategoryFragmentBinding bind(@NonNull View view, Object _bindingComponent) {
    // Wraps an existing view tree. The layout id lets the library pick the generated class, and
    // the cast holds only when that class extends this one.
    return (ScanAnalyzeCategoryFragmentBinding)bind(_bindingComponent, view, R.layout.scan_analyze_category_fragment);
  }
}
