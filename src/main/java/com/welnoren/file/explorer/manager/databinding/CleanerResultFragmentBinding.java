/*
 * Declares typed references to the cleaner result fragment layout's views, plus the static inflate
 * and bind entry points for R.layout.cleaner_result_fragment. inflate creates the view tree with
 * no parent, while bind wraps an existing view. Both forward an optional DataBindingComponent to
 * ViewDataBinding. Besides plain views it holds overplayBinding, a nested binding of type
 * HomeItemOverplayBinding, so code can reach that included layout's views through it.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welnoren.file.explorer.manager.feature.views.HeaderChangeColorGradientView;
import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class CleanerResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final HeaderChangeColorGradientView headerGradientView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A binding object rather than a view; its own fields give access to the included layout's
   * views.
   */
  @NonNull
  public final HomeItemOverplayBinding overplayBinding;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * A subclass supplies these values in parameter order; swapping two views of the same type would
   * compile but bind the wrong ones.
   */
  public CleanerResultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderChangeColorGradientView headerGradientView,
      ConstraintLayout contentLayout, LottieAnimationView animationView, NestedScrollView scrollView,
      FrameLayout frameLayout, HomeItemOverplayBinding overplayBinding,
      LinearLayout actionContainer, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerGradientView = headerGradientView;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.frameLayout = frameLayout;
    this.overplayBinding = overplayBinding;
    this.actionContainer = actionContainer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static CleanerResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  public static CleanerResultFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<CleanerResultFragmentBinding>inflateInternal(inflater, R.layout.cleaner_result_fragment, null, false, component);
  }

  public static CleanerResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  public static CleanerResultFragmentBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from this layout, so the lookup yields this binding
    // type.
    return (CleanerResultFragmentBinding)bind(component, view, R.layout.cleaner_result_fragment);
  }
}
