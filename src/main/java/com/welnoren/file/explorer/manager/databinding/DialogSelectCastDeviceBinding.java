/*
 * Holds the views of the cast-device selection dialog as public final fields: a title, a device
 * RecyclerView, a container for the device search with a not-found text and a linear progress
 * indicator, and the outer container. Static factories either inflate dialog_select_cast_device or
 * wrap a view that is already inflated. Overloads without a component take the default component
 * from DataBindingUtil. The component overloads cast what the data binding library returns to this
 * type.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class DialogSelectCastDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout findDeviceContainer;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView notFoundText;

  @NonNull
  public final TextView titleText;

  public DialogSelectCastDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, LinearLayout findDeviceContainer,
      LinearProgressIndicator progressLoading, RecyclerView deviceList, TextView notFoundText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.findDeviceContainer = findDeviceContainer;
    this.progressLoading = progressLoading;
    this.deviceList = deviceList;
    this.notFoundText = notFoundText;
    this.titleText = titleText;
  }

  public static DialogSelectCastDeviceBinding bind(@NonNull View view) {
    // DataBindingUtil returns null as the default component unless the app has set one, and null
    // is then passed through as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectCastDeviceBinding bind(@NonNull View view, Object component) {
    // The view passed in must be the root of an inflated dialog_select_cast_device layout for the
    // library to return this binding.
    return (DialogSelectCastDeviceBinding)bind(component, view, R.layout.dialog_select_cast_device);
  }

  @NonNull
  public static DialogSelectCastDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectCastDeviceBinding inflate(LayoutInflater inflater, Object component) {
    // The root is inflated with no parent and is not attached, so the caller must add getRoot() to
    // the dialog or window that shows it.
    return (DialogSelectCastDeviceBinding)inflateInternal(inflater, R.layout.dialog_select_cast_device, null, false, component);
  }
}
