/*
 * Holds the views of the rename dialog layout as public final fields and builds them through
 * static factories that either inflate that layout or wrap a view that is already inflated. Each
 * overload without a component passes the default component from DataBindingUtil to the overload
 * that takes one. That overload asks the data binding library for the binding of the
 * dialog_rename_file layout and casts the result to this type, so callers only ever see the view
 * fields declared here.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogRenameFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputLayout editLayout;

  @NonNull
  public final TextView renameButton;

  @NonNull
  public final TextView title;

  public DialogRenameFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, ConstraintLayout container, TextInputLayout editLayout,
      TextView renameButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.container = container;
    this.editLayout = editLayout;
    this.renameButton = renameButton;
    this.title = title;
  }

  public static DialogRenameFileBinding bind(@NonNull View view) {
    // DataBindingUtil returns null as the default component unless the app has set one, and null
    // is then passed through as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRenameFileBinding bind(@NonNull View view, Object component) {
    return (DialogRenameFileBinding)bind(component, view, R.layout.dialog_rename_file);
  }

  @NonNull
  public static DialogRenameFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRenameFileBinding inflate(LayoutInflater inflater, Object component) {
    // The root is inflated with no parent and is not attached, so the caller must place getRoot()
    // into its dialog or window itself.
    return (DialogRenameFileBinding)inflateInternal(inflater, R.layout.dialog_rename_file, null, false, component);
  }
}
