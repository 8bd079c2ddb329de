/*
 * Declares the binding for the exit-app dialog, exposing a RelativeLayout, an image, a view slot
 * named viewNativeAds, and text views for continue, description, exit and title. viewNativeAds is
 * typed only as View, so only View methods are available on it without a cast. inflate builds the
 * tree from R.layout.dialog_exit_app unattached, and bind wraps an existing view; each
 * one-argument form uses the default binding component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogExitAppBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final View viewNativeAds;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  public DialogExitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootRelative, ImageView imgExit, View viewNativeAds, TextView tvContinue,
      TextView tvDescription, TextView tvExit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootRelative = rootRelative;
    this.imgExit = imgExit;
    this.viewNativeAds = viewNativeAds;
    this.tvContinue = tvContinue;
    this.tvDescription = tvDescription;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is detached and the caller must
    // add it.
    return ViewDataBinding.<DialogExitAppBinding>inflateInternal(inflater, R.layout.dialog_exit_app, null, false, component);
  }

  public static DialogExitAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogExitAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the given layout id.
    return (DialogExitAppBinding)bind(component, view, R.layout.dialog_exit_app);
  }
}
