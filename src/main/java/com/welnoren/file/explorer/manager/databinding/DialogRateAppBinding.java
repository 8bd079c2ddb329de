package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Data binding base for the rate-the-app dialog.
 */
public abstract class DialogRateAppBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnLater;

  public DialogRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvDes, RatingBar ratingBar, TextView btnRate, TextView btnLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDes = tvDes;
    this.ratingBar = ratingBar;
    this.btnRate = btnRate;
    this.btnLater = btnLater;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, null, false, component);
  }

  public static DialogRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRateAppBinding)bind(component, view, R.layout.dialog_rate_app);
  }
}
