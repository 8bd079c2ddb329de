/*
 * Holds the views of the sort dialog as public final fields: a title, a RadioGroup with name, date
 * and size buttons, OK and cancel texts, and a container. Static factories either inflate
 * dialog_select_sort or wrap a view that is already inflated. Each overload without a component
 * supplies the default component from DataBindingUtil and delegates to the overload that takes
 * one. That overload casts the binding the data binding library returns to this type.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogSelectSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RadioButton cbDate;

  @NonNull
  public final RadioButton cbName;

  @NonNull
  public final RadioButton cbSize;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  public DialogSelectSortBinding(Object _bindingComponent, View root_,
      int localFieldCount, TextView cancelButton, RadioButton cbDate, RadioButton cbName,
      RadioButton cbSize, ConstraintLayout container, TextView okButton, RadioGroup radioGroup,
      TextView title) {
    super(_bindingComponent, root_, localFieldCount);
    this.cancelButton = cancelButton;
    this.cbDate = cbDate;
    this.cbName = cbName;
    this.cbSize = cbSize;
    this.container = container;
    this.okButton = okButton;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  public static DialogSelectSortBinding bind(@NonNull View view) {
    // DataBindingUtil returns null as the default component unless the app has set one, and null
    // is then passed through as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectSortBinding bind(@NonNull View view, Object component) {
    // The view must be the root of an inflated dialog_select_sort layout for the library to return
    // this binding.
    return (DialogSelectSortBinding)bind(component, view, R.layout.dialog_select_sort);
  }

  @NonNull
  public static DialogSelectSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectSortBinding inflate(LayoutInflater inflater, Object component) {
    // The root is inflated with no parent and is not attached, so the caller must attach getRoot()
    // to its dialog or window.
    return (DialogSelectSortBinding)inflateInternal(inflater, R.layout.dialog_select_sort, null, false, component);
  }
}
