/*
 * Abstract data-binding base for the settings layout, which exposes its switches and two text rows
 * as public final fields set once in the constructor. inflate and bind hand the setting_fragment
 * layout id to ViewDataBinding, which returns the concrete subclass (SettingFragmentBindingImpl
 * shown). That subclass passes the views in the order this constructor declares them.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial installNotifySwitch;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial suggestionNotifyBatterySwitch;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial suggestionNotifyCleanSwitch;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial autoOpenAppSwitch;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial hideFileSwitch;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial notifySwitch;
    public final TextView tvChangeLanguage;
    public final TextView tvRate;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial uninstallNotifySwitch;

    /**
     * Parameters arrive by position from the subclass, so reordering them here needs the same
     * change to the subclass's argument list.
     */
    public SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchMaterial installNotifySwitch, SwitchMaterial suggestionNotifyBatterySwitch,
        SwitchMaterial suggestionNotifyCleanSwitch, SwitchMaterial autoOpenAppSwitch,
        SwitchMaterial hideFileSwitch, SwitchMaterial notifySwitch, TextView tvChangeLanguage,
        TextView tvRate, SwitchMaterial uninstallNotifySwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installNotifySwitch = installNotifySwitch;
        this.suggestionNotifyBatterySwitch = suggestionNotifyBatterySwitch;
        this.suggestionNotifyCleanSwitch = suggestionNotifyCleanSwitch;
        this.autoOpenAppSwitch = autoOpenAppSwitch;
        this.hideFileSwitch = hideFileSwitch;
        this.notifySwitch = notifySwitch;
        this.tvChangeLanguage = tvChangeLanguage;
        this.tvRate = tvRate;
        this.uninstallNotifySwitch = uninstallNotifySwitch;
    }

    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached (null parent, attachToParent false), so the caller must attach the
        // returned root.
        return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, null, false, component);
    }

    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view by the setting_fragment layout id and casts the result to
        // this type.
        return (SettingFragmentBinding)bind(component, view, R.layout.setting_fragment);
    }

    public static SettingFragmentBinding bind(@NonNull View view) {
        // Same as the two-argument form, but with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
