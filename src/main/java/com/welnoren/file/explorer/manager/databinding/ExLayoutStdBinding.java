/*
 * Holds the views of the ex_layout_std player layout: top and bottom bars, icons for play, skip,
 * repeat, shuffle, favorite, lock and close, a seek bar, time and title labels, loading and volume
 * progress bars, and clarity, speed, volume and brightness panels around a content frame. The
 * class is an abstract data binding, so it only stores view references, and its constructor
 * receives them from a concrete subclass. Six static factories cover inflating with or without a
 * parent and binding an existing view. Each of the three overloads without a component forwards
 * DataBindingUtil's default component to its counterpart.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ExLayoutStdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ProgressBar volumeProgress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconPrevious;

  @NonNull
  public final ImageView iconRepeat;

  @NonNull
  public final ImageView iconShuffle;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout clarityLayout;

  @NonNull
  public final RelativeLayout speedLayout;

  @NonNull
  public final RelativeLayout volumeLayout;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView remainingText;

  /**
   * Argument order must match the order the subclass passes views. Many arguments share a type
   * (seven TextViews, ten ImageViews), so swapping, for example, currentText and totalText still
   * compiles and silently binds each field to the other label.
   */
  public ExLayoutStdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight, LinearLayout controlsLayout,
      ProgressBar volumeProgress, SeekBar seekBar, TextView timeText, TextView durationText,
      ImageView iconPlay, ImageView iconNext, TextView titleText, ImageView iconPrevious,
      ImageView iconRepeat, ImageView iconShuffle, ImageView iconFavorite, LinearLayout topLayout,
      ConstraintLayout infoLayout, ProgressBar loadingProgress, ImageView iconClose,
      TextView currentText, TextView totalText, LinearLayout bottomLayout,
      RelativeLayout clarityLayout, RelativeLayout speedLayout, RelativeLayout volumeLayout,
      ImageView iconLock, LinearLayout brightnessLayout, FrameLayout contentFrame,
      TextView elapsedText, TextView remainingText) {
    // _localFieldCount sizes the superclass's table of observed fields, and the superclass keeps
    // the root and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.controlsLayout = controlsLayout;
    this.volumeProgress = volumeProgress;
    this.seekBar = seekBar;
    this.timeText = timeText;
    this.durationText = durationText;
    this.iconPlay = iconPlay;
    this.iconNext = iconNext;
    this.titleText = titleText;
    this.iconPrevious = iconPrevious;
    this.iconRepeat = iconRepeat;
    this.iconShuffle = iconShuffle;
    this.iconFavorite = iconFavorite;
    this.topLayout = topLayout;
    this.infoLayout = infoLayout;
    this.loadingProgress = loadingProgress;
    this.iconClose = iconClose;
    this.currentText = currentText;
    this.totalText = totalText;
    this.bottomLayout = bottomLayout;
    this.clarityLayout = clarityLayout;
    this.speedLayout = speedLayout;
    this.volumeLayout = volumeLayout;
    this.iconLock = iconLock;
    this.brightnessLayout = brightnessLayout;
    this.contentFrame = contentFrame;
    this.elapsedText = elapsedText;
    this.remainingText = remainingText;
  }

  @NonNull
  public static ExLayoutStdBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component; the result is detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  public static ExLayoutStdBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Null parent with attach false means the root's XML layout params are not resolved, so the
    // caller must supply them when adding the view.
    return ViewDataBinding.<ExLayoutStdBinding>inflateInternal(inflater, R.layout.ex_layout_std, null, false, component);
  }

  public static ExLayoutStdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  public static ExLayoutStdBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from ex_layout_std, since the base bind resolves the
    // binding by that layout id.
    return (ExLayoutStdBinding)bind(component, view, R.layout.ex_layout_std);
  }

  public static ExLayoutStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  public static ExLayoutStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root. With attachToRoot
    // false, root only supplies layout params. With a null root, neither applies.
    return ViewDataBinding.<ExLayoutStdBinding>inflateInternal(inflater, R.layout.ex_layout_std, root, attachToRoot, component);
  }
}
