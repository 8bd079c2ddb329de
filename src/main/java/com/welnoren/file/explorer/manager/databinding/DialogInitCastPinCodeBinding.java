/*
 * Declares typed view fields for the pin-code dialog: cancel and ok text views, a title, an inner
 * ConstraintLayout container and a Material TextInputLayout for the entry. The concrete subclass
 * passes the found views to the constructor. The static inflate and bind helpers work with the
 * dialog_init_cast_pin_code layout and use the default binding component when none is given.
 */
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
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogInitCastPinCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputLayout input;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView title;

  public DialogInitCastPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, ConstraintLayout container, TextInputLayout input, TextView okButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.container = container;
    this.input = input;
    this.okButton = okButton;
    this.title = title;
  }

  @NonNull
  public static DialogInitCastPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogInitCastPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached.
    return ViewDataBinding.<DialogInitCastPinCodeBinding>inflateInternal(inflater, R.layout.dialog_init_cast_pin_code, null, false, component);
  }

  public static DialogInitCastPinCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogInitCastPinCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInitCastPinCodeBinding)bind(component, view, R.layout.dialog_init_cast_pin_code);
  }
}
