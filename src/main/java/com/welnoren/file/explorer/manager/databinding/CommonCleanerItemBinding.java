/*
 * Typed holder for the cleaner item card layout, storing the action button, header, icon and two
 * text views passed in by the subclass. The static bind methods wrap an existing view tree, and
 * the inflate methods create a new one. Each overload without a component fills in the default
 * component from DataBindingUtil.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class CommonCleanerItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  /**
   * Views arrive already cast and in this parameter order; the constructor only stores them.
   */
  public CommonCleanerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout headerLayout, ImageView iconView,
      TextView descriptionView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  public static CommonCleanerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonCleanerItemBinding bind(@NonNull View view, Object component) {
    // The layout id lets the base check that the view was inflated from common_cleaner_item before
    // the cast.
    return (CommonCleanerItemBinding) bind(component, view, R.layout.common_cleaner_item);
  }

  @NonNull
  public static CommonCleanerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonCleanerItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent, the root is built without parent layout params and is left unattached.
    return (CommonCleanerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_cleaner_item, null, false, component);
  }

  public static CommonCleanerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Use this overload when a container is known, so the root's layout params come from parent.
    // attachToParent decides whether the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CommonCleanerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (CommonCleanerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_cleaner_item, parent, attachToParent, component);
  }
}
