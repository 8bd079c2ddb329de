/*
 * Holds the views of the fragment_settings_edt layout as final fields: five TextViews, two
 * LinearLayout groups and eleven SwitchCompat toggles. It also provides static inflate and bind
 * entry points for that layout. Single-argument forms use the default binding component. The
 * concrete subclass finds each view and passes them to the constructor in a fixed order, and the
 * base class turns the layout id into that subclass.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Abstract so that view lookup stays in the subclass; instances come only from inflate or bind.
 */
public abstract class FragmentSettingsEdtBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView encodingButton;

  @NonNull
  public final TextView extraOptionsButton;

  @NonNull
  public final TextView fontSizeButton;

  @NonNull
  public final TextView themeButton;

  @NonNull
  public final LinearLayout drawerButtons;

  @NonNull
  public final LinearLayout otherOptions;

  /**
   * No bound expression in this layout sets these switches, so their checked state comes from the
   * layout and from whatever code holds the binding.
   */
  @NonNull
  public final SwitchCompat accessoryViewSwitch;

  @NonNull
  public final SwitchCompat autoSaveSwitch;

  @NonNull
  public final SwitchCompat ignoreBackButtonSwitch;

  @NonNull
  public final SwitchCompat lineNumbersSwitch;

  @NonNull
  public final SwitchCompat monospaceSwitch;

  @NonNull
  public final SwitchCompat pageSystemSwitch;

  @NonNull
  public final SwitchCompat readOnlySwitch;

  @NonNull
  public final SwitchCompat sendErrorReportsSwitch;

  @NonNull
  public final SwitchCompat storageAccessFrameworkSwitch;

  @NonNull
  public final SwitchCompat syntaxSwitch;

  @NonNull
  public final SwitchCompat wrapContentSwitch;

  /**
   * Parameter order must match the argument order in the concrete subclass. All eleven switches
   * share one type, so a swapped pair would still compile yet attach each field to the wrong
   * toggle.
   */
  public FragmentSettingsEdtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton, TextView encodingButton, TextView extraOptionsButton,
      TextView fontSizeButton, TextView themeButton, LinearLayout drawerButtons,
      LinearLayout otherOptions, SwitchCompat accessoryViewSwitch, SwitchCompat autoSaveSwitch,
      SwitchCompat ignoreBackButtonSwitch, SwitchCompat lineNumbersSwitch,
      SwitchCompat monospaceSwitch, SwitchCompat pageSystemSwitch, SwitchCompat readOnlySwitch,
      SwitchCompat sendErrorReportsSwitch, SwitchCompat storageAccessFrameworkSwitch,
      SwitchCompat syntaxSwitch, SwitchCompat wrapContentSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.encodingButton = encodingButton;
    this.extraOptionsButton = extraOptionsButton;
    this.fontSizeButton = fontSizeButton;
    this.themeButton = themeButton;
    this.drawerButtons = drawerButtons;
    this.otherOptions = otherOptions;
    this.accessoryViewSwitch = accessoryViewSwitch;
    this.autoSaveSwitch = autoSaveSwitch;
    this.ignoreBackButtonSwitch = ignoreBackButtonSwitch;
    this.lineNumbersSwitch = lineNumbersSwitch;
    this.monospaceSwitch = monospaceSwitch;
    this.pageSystemSwitch = pageSystemSwitch;
    this.readOnlySwitch = readOnlySwitch;
    this.sendErrorReportsSwitch = sendErrorReportsSwitch;
    this.storageAccessFrameworkSwitch = storageAccessFrameworkSwitch;
    this.syntaxSwitch = syntaxSwitch;
    this.wrapContentSwitch = wrapContentSwitch;
  }

  @NonNull
  public static FragmentSettingsEdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsEdtBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Uses a null parent and attachToParent false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentSettingsEdtBinding>inflateInternal(inflater, R.layout.fragment_settings_edt, null, false, component);
  }

  public static FragmentSettingsEdtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsEdtBinding bind(@NonNull View view,
      Object component) {
    // The cast relies on the base call producing the binding registered for fragment_settings_edt.
    return (FragmentSettingsEdtBinding)bind(component, view, R.layout.fragment_settings_edt);
  }
}
