/*
 * Declares the views of an app selection row (a checkbox, an icon, a SwitchCompat, the app name
 * and two time texts) and the factories that inflate or bind the item_app_select layout. Overloads
 * without a component use DataBindingUtil's default one and all paths end in the data binding
 * library with this layout id.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class ItemAppSelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchCompat selectSwitch;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView timeUse;

  @NonNull
  public final TextView totalTimeUse;

  /**
   * This parameter order fixes how the subclass must pass its slots: checkbox, icon, switch, name,
   * time used, total time.
   */
  public ItemAppSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectCheckBox, ImageView icon, SwitchCompat selectSwitch, TextView appName,
      TextView timeUse, TextView totalTimeUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheckBox = selectCheckBox;
    this.icon = icon;
    this.selectSwitch = selectSwitch;
    this.appName = appName;
    this.timeUse = timeUse;
    this.totalTimeUse = totalTimeUse;
  }

  @NonNull
  public static ItemAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so an adapter or caller must add the root view
    // where it belongs.
    return ViewDataBinding.<ItemAppSelectBinding>inflateInternal(inflater, R.layout.item_app_select, null, false, component);
  }

  public static ItemAppSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAppSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The result from the library is cast to this type, so the view must come from
    // item_app_select.
    return (ItemAppSelectBinding)bind(component, view, R.layout.item_app_select);
  }
}
