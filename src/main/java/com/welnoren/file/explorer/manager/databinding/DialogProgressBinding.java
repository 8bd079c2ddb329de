package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Data binding base for the copy progress dialog.
 */
public abstract class DialogProgressBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvExit;

  public DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, LinearProgressIndicator progressBar, TextView tvProgress, TextView tvBackground, TextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvBackground = tvBackground;
    this.tvExit = tvExit;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, null, false, component);
  }

  public static DialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogProgressBinding)bind(component, view, R.layout.dialog_progress);
  }
}
