/*
 * Typed holder for the open-screen layout. It covers a splash view with its image and title, two
 * permission panels, and a frame container. Each panel has a container, an image, a title, a
 * description and an allow button, and the second panel also has a detail text. The constructor
 * only stores the sixteen views the subclass passes in. The static bind and inflate methods build
 * the binding from an existing view or from a fresh inflation, using the default component when
 * none is given.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class CommonOpenActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout splashView;

  @NonNull
  public final Button firstAllowButton;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstDescription;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final Button secondAllowButton;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondDescription;

  @NonNull
  public final TextView secondDetail;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView splashTitle;

  /**
   * Parameters are grouped by name, not by slot. The subclass must pass them in exactly this
   * order: many share a type, so a swap would still compile but bind the wrong view.
   */
  public CommonOpenActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutContainer, RelativeLayout rootLayout, ConstraintLayout splashView,
      Button firstAllowButton, ConstraintLayout firstContainer, ImageView firstImage,
      TextView firstDescription, TextView firstTitle, ImageView splashImage,
      Button secondAllowButton, ConstraintLayout secondContainer, ImageView secondImage,
      TextView secondDescription, TextView secondDetail, TextView secondTitle,
      TextView splashTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutContainer = frameLayoutContainer;
    this.rootLayout = rootLayout;
    this.splashView = splashView;
    this.firstAllowButton = firstAllowButton;
    this.firstContainer = firstContainer;
    this.firstImage = firstImage;
    this.firstDescription = firstDescription;
    this.firstTitle = firstTitle;
    this.splashImage = splashImage;
    this.secondAllowButton = secondAllowButton;
    this.secondContainer = secondContainer;
    this.secondImage = secondImage;
    this.secondDescription = secondDescription;
    this.secondDetail = secondDetail;
    this.secondTitle = secondTitle;
    this.splashTitle = splashTitle;
  }

  public static CommonOpenActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonOpenActivityBinding bind(@NonNull View view, Object component) {
    // The layout id lets the base confirm the view came from common_open_activity before the cast.
    return (CommonOpenActivityBinding) bind(component, view, R.layout.common_open_activity);
  }

  @NonNull
  public static CommonOpenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonOpenActivityBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and not attached, so the caller must add the root itself.
    return (CommonOpenActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_open_activity, null, false, component);
  }
}
