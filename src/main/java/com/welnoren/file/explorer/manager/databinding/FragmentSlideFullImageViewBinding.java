/*
 * Holds typed references to the views of fragment_slide_full_image_view and offers static
 * factories that return them as this type. The views are a header, an image ViewPager2, a loading
 * overlay with a progress indicator and text, and an edit-mode bar with two icon-and-title
 * entries. The inflate overloads build a new, unattached view tree from the layout, while the bind
 * overloads wrap a tree that already exists. FragmentSlideFullImageViewBindingImpl passes every
 * view into the constructor once, which stores each in a final field.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentSlideFullImageViewBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 1, which has no id entry in the subclass's id table but is still read
   * from the bindings array.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout castLoadingLayout;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final LinearLayout editModeContainer;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstTitle;

  /**
   * Filled from slot 2, the view with id fullImage_headerView.
   */
  @NonNull
  public final BaseHeaderView headerView;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView tvLoading;

  /**
   * Filled from slot 3, the view with id fullImage_viewPagerImage.
   */
  @NonNull
  public final ViewPager2 viewPagerImage;

  /**
   * Takes each view already cast to its type, but the parameter order does not follow the binding
   * slots, so a caller must map each slot to the right position. For example, the subclass passes
   * bindings[4] as castLoadingLayout and bindings[2] as headerView. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields, and the subclass passes 0.
   */
  public FragmentSlideFullImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ConstraintLayout castLoadingLayout,
      CircularProgressIndicator circularProgressIndicator, LinearLayout editModeContainer,
      LinearLayout firstContainer, ImageView firstIcon, TextView firstTitle, BaseHeaderView headerView,
      LinearLayout secondContainer, ImageView secondIcon, TextView secondTitle, TextView tvLoading,
      ViewPager2 viewPagerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.castLoadingLayout = castLoadingLayout;
    this.circularProgressIndicator = circularProgressIndicator;
    this.editModeContainer = editModeContainer;
    this.firstContainer = firstContainer;
    this.firstIcon = firstIcon;
    this.firstTitle = firstTitle;
    this.headerView = headerView;
    this.secondContainer = secondContainer;
    this.secondIcon = secondIcon;
    this.secondTitle = secondTitle;
    this.tvLoading = tvLoading;
    this.viewPagerImage = viewPagerImage;
  }

  /**
   * Shortcut for callers without a custom DataBindingComponent; the root it returns has no parent.
   */
  @NonNull
  public static FragmentSlideFullImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSlideFullImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the returned root detached, so the caller
    // must add binding.getRoot() to its own container.
    return ViewDataBinding.<FragmentSlideFullImageViewBinding>inflateInternal(inflater, R.layout.fragment_slide_full_image_view, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere instead of creating one; the view should be the root of
   * fragment_slide_full_image_view.
   */
  public static FragmentSlideFullImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSlideFullImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a plain ViewDataBinding for the given layout id, so the result is
    // cast down to this type.
    return (FragmentSlideFullImageViewBinding)bind(component, view, R.layout.fragment_slide_full_image_view);
  }
}
