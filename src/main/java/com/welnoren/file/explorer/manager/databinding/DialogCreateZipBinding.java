/*
 * Declares the binding for the create-zip dialog layout, exposing its container, title, name input
 * layout, spinner, and cancel and rename buttons as fields. No data variables are declared, so
 * callers work with the views directly. inflate builds the tree from R.layout.dialog_create_zip
 * without a parent and unattached, and bind wraps a view already inflated from that layout. Each
 * one-argument form uses the default binding component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogCreateZipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final Spinner spinnerMenu;

  @NonNull
  public final TextView btnRename;

  @NonNull
  public final TextView tvTitle;

  public DialogCreateZipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, ConstraintLayout layoutContainer, TextInputLayout tilName,
      Spinner spinnerMenu, TextView btnRename, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.layoutContainer = layoutContainer;
    this.tilName = tilName;
    this.spinnerMenu = spinnerMenu;
    this.btnRename = btnRename;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCreateZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCreateZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root comes back detached and the caller
    // decides where it goes.
    return ViewDataBinding.<DialogCreateZipBinding>inflateInternal(inflater, R.layout.dialog_create_zip, null, false, component);
  }

  public static DialogCreateZipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCreateZipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for the given layout id.
    return (DialogCreateZipBinding)bind(component, view, R.layout.dialog_create_zip);
  }
}
