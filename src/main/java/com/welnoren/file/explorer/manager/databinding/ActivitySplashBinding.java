/*
 * Declares the typed view references of the splash layout and the static entry points that create
 * them. Each of the fifteen fields is final and assigned once by the constructor, which a subclass
 * calls with views already resolved from the inflated hierarchy. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and bind attaches to an existing view. Both
 * single-argument forms fall back to DataBindingUtil's default component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView actSplashTvPolicy;

  @NonNull
  public final Button splashFirstPermissionBtnAllow;

  @NonNull
  public final ConstraintLayout splashFirstPermissionContainer;

  @NonNull
  public final ImageView splashFirstPermissionImg;

  @NonNull
  public final TextView splashFirstPermissionTvDes;

  @NonNull
  public final TextView splashFirstPermissionTvTitle;

  @NonNull
  public final ImageView splashImgSplash;

  /**
   * Receives the layout root; the implementing class passes slot 0 of its bindings array here.
   */
  @NonNull
  public final RelativeLayout splashRootView;

  @NonNull
  public final Button splashSecondPermissionBtnAllow;

  @NonNull
  public final ConstraintLayout splashSecondPermissionContainer;

  @NonNull
  public final ImageView splashSecondPermissionImg;

  @NonNull
  public final TextView splashSecondPermissionTvDes;

  @NonNull
  public final TextView splashSecondPermissionTvDetail;

  @NonNull
  public final TextView splashSecondPermissionTvTitle;

  @NonNull
  public final ConstraintLayout splashSplashView;

  /**
   * Parameters are positional and several share a type, for example five TextViews. Swapping two
   * of them still compiles but wires the wrong views. _localFieldCount tells the superclass how
   * many observable fields to track.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actSplashTvPolicy, Button splashFirstPermissionBtnAllow,
      ConstraintLayout splashFirstPermissionContainer, ImageView splashFirstPermissionImg,
      TextView splashFirstPermissionTvDes, TextView splashFirstPermissionTvTitle,
      ImageView splashImgSplash, RelativeLayout splashRootView, Button splashSecondPermissionBtnAllow,
      ConstraintLayout splashSecondPermissionContainer, ImageView splashSecondPermissionImg,
      TextView splashSecondPermissionTvDes, TextView splashSecondPermissionTvDetail,
      TextView splashSecondPermissionTvTitle, ConstraintLayout splashSplashView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actSplashTvPolicy = actSplashTvPolicy;
    this.splashFirstPermissionBtnAllow = splashFirstPermissionBtnAllow;
    this.splashFirstPermissionContainer = splashFirstPermissionContainer;
    this.splashFirstPermissionImg = splashFirstPermissionImg;
    this.splashFirstPermissionTvDes = splashFirstPermissionTvDes;
    this.splashFirstPermissionTvTitle = splashFirstPermissionTvTitle;
    this.splashImgSplash = splashImgSplash;
    this.splashRootView = splashRootView;
    this.splashSecondPermissionBtnAllow = splashSecondPermissionBtnAllow;
    this.splashSecondPermissionContainer = splashSecondPermissionContainer;
    this.splashSecondPermissionImg = splashSecondPermissionImg;
    this.splashSecondPermissionTvDes = splashSecondPermissionTvDes;
    this.splashSecondPermissionTvDetail = splashSecondPermissionTvDetail;
    this.splashSecondPermissionTvTitle = splashSecondPermissionTvTitle;
    this.splashSplashView = splashSplashView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so callers without a custom DataBindingComponent get the same
    // binding as the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached. Its layout_
    // attributes are not resolved against a parent until the caller adds it to one.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for R.layout.activity_splash is this type. The view
    // must be the root of that layout for the lookup to match.
    return (ActivitySplashBinding)ViewDataBinding.bind(component, view, R.layout.activity_splash);
  }
}
