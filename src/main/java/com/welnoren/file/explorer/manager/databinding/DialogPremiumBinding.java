package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Data binding base for the premium offer dialog.
 */
public abstract class DialogPremiumBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final TextView btnClose;

  public DialogPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvDes, TextView btnUpgrade, TextView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDes = tvDes;
    this.btnUpgrade = btnUpgrade;
    this.btnClose = btnClose;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPremiumBinding>inflateInternal(inflater, R.layout.dialog_premium, null, false, component);
  }

  public static DialogPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPremiumBinding)bind(component, view, R.layout.dialog_premium);
  }
}
