/*
 * Declares the typed view fields of the number-picker dialog: a title, a NumberPicker input, and
 * cancel and confirm text views, for a data-binding layout. Subclasses fill the fields through the
 * constructor. The static helpers inflate or bind the dialog_fragment_seekbar layout and let the
 * data-binding library choose the concrete class for that layout id.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogFragmentSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final NumberPicker input;

  @NonNull
  public final TextView title;

  public DialogFragmentSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, NumberPicker input, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.input = input;
    this.title = title;
  }

  @NonNull
  public static DialogFragmentSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFragmentSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller places the returned
    // root itself.
    return ViewDataBinding.<DialogFragmentSeekbarBinding>inflateInternal(inflater, R.layout.dialog_fragment_seekbar, null, false, component);
  }

  public static DialogFragmentSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFragmentSeekbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create; the result is cast back to
    // this type.
    return (DialogFragmentSeekbarBinding)bind(component, view, R.layout.dialog_fragment_seekbar);
  }
}
