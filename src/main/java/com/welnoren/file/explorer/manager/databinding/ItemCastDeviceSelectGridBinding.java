/*
 * Declares an icon and a device name text for a grid item in a cast device picker, with factories
 * that inflate or bind item_cast_device_select_grid. Component-free overloads pass
 * DataBindingUtil's default component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ItemCastDeviceSelectGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView deviceName;

  /**
   * The subclass passes the icon first and the name second.
   */
  public ItemCastDeviceSelectGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView deviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.deviceName = deviceName;
  }

  @NonNull
  public static ItemCastDeviceSelectGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCastDeviceSelectGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemCastDeviceSelectGridBinding>inflateInternal(inflater, R.layout.item_cast_device_select_grid, null, false, component);
  }

  public static ItemCastDeviceSelectGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCastDeviceSelectGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCastDeviceSelectGridBinding)bind(component, view, R.layout.item_cast_device_select_grid);
  }
}
