/*
 * Declares the views of the grid form of an app selection item (a checkbox, an icon, the app name
 * and a total time text, with no switch or per-use time) and the factories that inflate or bind
 * item_app_select_grid. Component-free overloads use DataBindingUtil's default component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ItemAppSelectGridBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView totalTimeUse;

  /**
   * The subclass must pass checkbox, icon, name and total time in this order.
   */
  public ItemAppSelectGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectCheckBox, ImageView icon, TextView appName, TextView totalTimeUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheckBox = selectCheckBox;
    this.icon = icon;
    this.appName = appName;
    this.totalTimeUse = totalTimeUse;
  }

  @NonNull
  public static ItemAppSelectGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAppSelectGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller attaches the root.
    return ViewDataBinding.<ItemAppSelectGridBinding>inflateInternal(inflater, R.layout.item_app_select_grid, null, false, component);
  }

  public static ItemAppSelectGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAppSelectGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAppSelectGridBinding)bind(component, view, R.layout.item_app_select_grid);
  }
}
