/*
 * Typed holder for the fragment_full_image_view layout. It exposes fifteen views, among them a
 * ViewPager2, an ExCustomZoomImageView, a BaseHeaderView and a progress indicator. The static
 * inflate and bind entry points go through ViewDataBinding, which builds the concrete binding for
 * this layout id, and that binding calls the constructor with views it has cast from its slot
 * array. The one-argument overloads pass DataBindingUtil's default component to the two-argument
 * forms.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
import com.welnoren.file.explorer.manager.base.widget.ExCustomZoomImageView;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentFullImageViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final BaseHeaderView headerView;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView optionsImage;

  /**
   * Typed as a plain View, so only View methods are available on it through this field.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ExCustomZoomImageView zoomImageView;

  /**
   * Callers must follow this parameter order, which differs from the field order. Five parameters
   * are TextViews and three are LinearLayouts, so passing two of the same type in swapped
   * positions still compiles but binds the wrong views.
   */
  public FragmentFullImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView, ConstraintLayout contentContainer,
      CircularProgressIndicator loadingIndicator, LinearLayout bottomBar,
      LinearLayout controlsLayout, ImageView actionImage, TextView titleText,
      BaseHeaderView headerView, LinearLayout footerLayout, ImageView optionsImage,
      TextView counterText, TextView dateText, TextView nameText, ViewPager2 imagePager,
      ExCustomZoomImageView zoomImageView) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
    this.contentContainer = contentContainer;
    this.loadingIndicator = loadingIndicator;
    this.bottomBar = bottomBar;
    this.controlsLayout = controlsLayout;
    this.actionImage = actionImage;
    this.titleText = titleText;
    this.headerView = headerView;
    this.footerLayout = footerLayout;
    this.optionsImage = optionsImage;
    this.counterText = counterText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.imagePager = imagePager;
    this.zoomImageView = zoomImageView;
  }

  @NonNull
  public static FragmentFullImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component is registered globally with DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFullImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and without attaching, so the root is unparented until the
    // caller adds it; the layout id picks the binding class to build.
    return ViewDataBinding.<FragmentFullImageViewBinding>inflateInternal(inflater, R.layout.fragment_full_image_view, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentFullImageViewBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFullImageViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the library can build this binding from a view that already exists,
    // then casts the result.
    return (FragmentFullImageViewBinding)bind(bindingComponent, view, R.layout.fragment_full_image_view);
  }
}
