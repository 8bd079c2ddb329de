/*
 * Declares the data-binding shape of the main activity layout through public final references.
 * These cover its drawer, the included slide menu, a frame container, a loading overlay with two
 * progress indicators and several texts, and three paste, create and cancel items, each with a
 * container, an icon and a title. The class is abstract: inflate and bind go through
 * ViewDataBinding, which resolves the subclass registered for R.layout.main_layout_activity, and
 * that subclass fills these fields through the constructor. When no binding component is given,
 * both entry points use DataBindingUtil's default.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Extends ViewDataBinding rather than ViewBinding, so subclasses also carry the rebind scheduling
 * and dirty-flag handling that the library drives.
 */
public abstract class MainLayoutActivityBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view: the included slide-menu layout is wrapped in its own
   * LayoutSlideMenuBinding, so its toggles are reached as menu.swNotify and so on.
   */
  @NonNull
  public final LayoutSlideMenuBinding menu;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView homeLoadingOpenAds;

  @NonNull
  public final CardView homeLoadingProgressContainer;

  @NonNull
  public final TextView homeLoadingProgressDes;

  @NonNull
  public final LinearProgressIndicator homeLoadingProgressProgressBar;

  @NonNull
  public final TextView homeLoadingProgressTitle;

  @NonNull
  public final TextView homeLoadingProgressTvProgress;

  @NonNull
  public final FrameLayout mainFrameLayoutContainer;

  @NonNull
  public final ConstraintLayout mainLoadingContainer;

  @NonNull
  public final LinearLayout selectPasteViewCancelContainer;

  @NonNull
  public final ImageView selectPasteViewCancelIcon;

  @NonNull
  public final TextView selectPasteViewCancelTitle;

  @NonNull
  public final LinearLayout selectPasteViewContainerView;

  @NonNull
  public final LinearLayout selectPasteViewCreateContainer;

  @NonNull
  public final ImageView selectPasteViewCreateIcon;

  @NonNull
  public final TextView selectPasteViewCreateTitle;

  @NonNull
  public final LinearLayout selectPasteViewPasteContainer;

  @NonNull
  public final ImageView selectPasteViewPasteIcon;

  @NonNull
  public final TextView selectPasteViewPasteTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields, and
   * MainLayoutActivityBindingImpl passes 0. The views are stored in parameter order, so a subclass
   * must pass them in exactly this order.
   */
  public MainLayoutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSlideMenuBinding menu, CircularProgressIndicator circularProgressIndicator,
      DrawerLayout drawerLayout, TextView homeLoadingOpenAds,
      CardView homeLoadingProgressContainer, TextView homeLoadingProgressDes,
      LinearProgressIndicator homeLoadingProgressProgressBar,
      TextView homeLoadingProgressTitle, TextView homeLoadingProgressTvProgress,
      FrameLayout mainFrameLayoutContainer, ConstraintLayout mainLoadingContainer,
      LinearLayout selectPasteViewCancelContainer, ImageView selectPasteViewCancelIcon,
      TextView selectPasteViewCancelTitle, LinearLayout selectPasteViewContainerView,
      LinearLayout selectPasteViewCreateContainer, ImageView selectPasteViewCreateIcon,
      TextView selectPasteViewCreateTitle, LinearLayout selectPasteViewPasteContainer,
      ImageView selectPasteViewPasteIcon, TextView selectPasteViewPasteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menu = menu;
    this.circularProgressIndicator = circularProgressIndicator;
    this.drawerLayout = drawerLayout;
    this.homeLoadingOpenAds = homeLoadingOpenAds;
    this.homeLoadingProgressContainer = homeLoadingProgressContainer;
    this.homeLoadingProgressDes = homeLoadingProgressDes;
    this.homeLoadingProgressProgressBar = homeLoadingProgressProgressBar;
    this.homeLoadingProgressTitle = homeLoadingProgressTitle;
    this.homeLoadingProgressTvProgress = homeLoadingProgressTvProgress;
    this.mainFrameLayoutContainer = mainFrameLayoutContainer;
    this.mainLoadingContainer = mainLoadingContainer;
    this.selectPasteViewCancelContainer = selectPasteViewCancelContainer;
    this.selectPasteViewCancelIcon = selectPasteViewCancelIcon;
    this.selectPasteViewCancelTitle = selectPasteViewCancelTitle;
    this.selectPasteViewContainerView = selectPasteViewContainerView;
    this.selectPasteViewCreateContainer = selectPasteViewCreateContainer;
    this.selectPasteViewCreateIcon = selectPasteViewCreateIcon;
    this.selectPasteViewCreateTitle = selectPasteViewCreateTitle;
    this.selectPasteViewPasteContainer = selectPasteViewPasteContainer;
    this.selectPasteViewPasteIcon = selectPasteViewPasteIcon;
    this.selectPasteViewPasteTitle = selectPasteViewPasteTitle;
  }

  @NonNull
  public static MainLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was registered through DataBindingUtil, and it may be null
    // when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is free to be passed to
    // setContentView or added to a container.
    return ViewDataBinding.<MainLayoutActivityBinding>inflateInternal(inflater, R.layout.main_layout_activity, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one, using the default binding
   * component.
   */
  public static MainLayoutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainLayoutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the static ViewDataBinding.bind, which resolves the binding class
    // registered for it; the result is cast to this abstract type.
    return (MainLayoutActivityBinding)bind(component, view, R.layout.main_layout_activity);
  }
}
