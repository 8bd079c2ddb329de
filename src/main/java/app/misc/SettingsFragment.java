/*
 * Settings screen that copies stored preferences into switches and writes each toggle straight
 * back. initViews sets every switch from its stored value, and initListeners attaches the
 * handlers. Each plain switch handler only persists its new checked state. The notification switch
 * is handled differently: turning it on restarts ServiceManager and sets the flag, while turning
 * it off opens a confirm dialog. Cancelling that dialog re-checks the switch, and confirming runs
 * DisableNotificationAction. The language row opens a single-choice picker. Choosing a language
 * saves the code and the index, applies the locale, and then offers to restart the app through
 * SplashActivity.
 */
package app.misc;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.StringCompanionObject;

import app.core.ui.BaseFragment;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.SettingFragmentBinding;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;
import com.welnoren.file.explorer.manager.service.ServiceManager;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every view access goes through getMBinding() with a null check, so work that touches views is
 * skipped while no binding exists.
 */
public final class SettingsFragment extends BaseFragment<SettingFragmentBinding> {

    /**
     * The null goes to the DefaultConstructorMarker overload, which only delegates to the no-arg
     * constructor.
     */
    public static final SettingsFragmentFactory Companion = new SettingsFragmentFactory(null);
    public Map<Integer, View> viewCache7 = new LinkedHashMap<>();
    /**
     * Static entry point that the language row's single-click listener forwards to.
     */
    public static final void onLanguageRowClick(SettingsFragment fragment) { fragment.showLanguagePicker(); }
    /**
     * Writes under the raw key PREFERENCE_KEY_SHOW_HIDDEN_FILE. initViews reads the same literal
     * with a default of false, so the two strings must stay identical.
     */
    public static final void onShowHiddenFileToggled(CompoundButton compoundButton, boolean checked) {
        CommonSharedPreferences.Companion.getInstance().putBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", checked);
    }
    /**
     * This handler and the toggle handlers that follow ignore the button argument and persist only
     * the checked value. initViews reads each value back through the matching getter.
     */
    public static final void onInstallNotifyToggled(CompoundButton compoundButton, boolean checked) {
        CommonSharedPreferences.Companion.getInstance().setShowInstallNotify(checked);
    }
    public static final void onUninstallNotifyToggled(CompoundButton compoundButton, boolean checked) {
        CommonSharedPreferences.Companion.getInstance().setShowUnInstallNotify(checked);
    }
    public static final void onCleanSuggestToggled(CompoundButton compoundButton, boolean checked) {
        CommonSharedPreferences.Companion.getInstance().setShowSuggestNotifyClean(checked);
    }
    public static final void onBatterySuggestToggled(CompoundButton compoundButton, boolean checked) {
        CommonSharedPreferences.Companion.getInstance().setShowSuggestNotifyBattery(checked);
    }

    // Turning on restarts the notification service; turning off asks for confirmation first
    public static final void onHideNotificationToggled(
            final SettingsFragment fragment,
            CompoundButton compoundButton,
            boolean enabled
    ) {
        // The branch follows the stored flag, not the enabled argument. A stored false means the
        // switch is being turned on, and a stored true means it is being turned off. The flag and
        // the switch must stay in step, or a toggle takes the opposite branch.
        if (!CommonSharedPreferences.Companion.getInstance().isShowHideNotificationManager()) {
            try {
                // The restart flag is cleared before onDestroy() is called, and only then is a new
                // instance started from the intent below. Each lookup returns null when no service
                // is running, and then that step is skipped.
                ServiceManager service = ServiceManager.Companion.getService();
                if (service != null) {
                    service.setRestartOnDestroy(false);
                }
                ServiceManager serviceManager = ServiceManager.Companion.getService();
                if (serviceManager != null) {
                    serviceManager.onDestroy();
                }
                // getContext() is null once the fragment is detached. In that case neither start
                // call runs, but the flag below is still set to true.
                Intent serviceIntent = new Intent(fragment.getContext(), ServiceManager.class);
                // From API 26, a service started from the background must be started as a
                // foreground service, so ContextCompat.startForegroundService is used there. Older
                // versions use plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // API 26
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        ContextCompat.startForegroundService(ctx, serviceIntent);
                    }
                } else {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        ctx.startService(new Intent(fragment.getContext(), ServiceManager.class));
                    }
                }
                CommonSharedPreferences.Companion.getInstance().setShowHideNotificationManager(true);
            } catch (Exception e) {
                LoggerUtil.e(ExceptionsKt.stackTraceToString(e));
                LoggerUtil.e("start service error");
            }
        } else {
            String message;
            try {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // The format string receives the app name as its single argument, and
                // Arrays.copyOf just builds that one-element varargs array. If formatting throws,
                // for example on a malformed placeholder, the message falls back to the bare app
                // name.
                String format = String.format(
                        fragment.getStringRes(R.string.txt_title_turn_off_notify), Arrays.copyOf(
                                new Object[]{fragment.getStringRes(R.string.app_name)}, 1)
                );
                message = format;
            } catch (Exception e2) {
                message = fragment.getStringRes(R.string.app_name);
            }
            // Cancelling the dialog turns the switch back on
            final class RestoreSwitchAction extends Lambda<Unit> implements Function0<Unit> {
                public RestoreSwitchAction() { super(0); }
                @Override public Unit invoke() { execute(); return Unit.INSTANCE; }
                public final void execute() {
                    SwitchCompat switchCompat;
                    // The binding may already be gone when the dialog is cancelled, and then
                    // nothing is restored.
                    SettingFragmentBinding mBinding = (SettingFragmentBinding) fragment.getMBinding();
                    if (mBinding == null) {
                        switchCompat = null;
                    } else {
                        switchCompat = mBinding.notifySwitch;
                    }
                    if (switchCompat != null) {
                        // The listener is removed before setChecked(true) so that the programmatic
                        // change does not call onHideNotificationToggled again. With the flag
                        // still true, that call would open another turn-off dialog. The same
                        // handler is then attached again.
                        switchCompat.setOnCheckedChangeListener(null);
                        switchCompat.setChecked(true);
                        switchCompat.setOnCheckedChangeListener(
                                (buttonView, isChecked) -> onHideNotificationToggled(fragment, buttonView, isChecked)
                        );
                    }
                }
            }
            Function0<Unit> restoreSwitchAction =
                    new RestoreSwitchAction();

            // Confirming leaves the switch unchecked, as the user left it, and the stored flag
            // becomes false through this action.
            Function0<Unit> disableAction =
                    DisableNotificationAction.INSTANCE;

            ConfirmDialogs.Companion companion3 = ConfirmDialogs.Companion;
            // The title is empty, so the whole prompt is carried by the formatted message.
            String title = "";
            String mes = message;
            String string = fragment.getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel);
            BaseDialog dialog = companion3.create(
                    title,
                    mes,
                    new CommonAction(string, restoreSwitchAction),
                    null,
                    new CommonAction(
                            fragment.getStringRes(R.string.txt_turn_off),
                            disableAction
                    )
            );
            FragmentActivity activity = fragment.getActivity();
            // When the fragment has no activity, a null fragment manager is passed to show().
            dialog.show(activity == null ? null : activity.getSupportFragmentManager());
        }
    }

    public static final void onAutoOpenAppToggled(CompoundButton compoundButton, boolean checked) {
        CommonSharedPreferences.Companion.getInstance().setSwitchAutoOpenApp(checked);
    }

    /**
     * The index comes from checkedItem, which onLanguageItemChecked last updated, and not from
     * which, the positive button's id. The arrLanguage labels and the language_code codes must be
     * parallel arrays of the same length, or the index can run past the codes. The steps run in
     * order: save the code and index, apply the locale to the app context, then offer a restart.
     */
    public static final void onLanguageSelected(String[] listLanguageCode, IntRef checkedItem,
            SettingsFragment fragment, DialogInterface dialog, int which) {
        CommonSharedPreferences.Companion companion = CommonSharedPreferences.Companion;
        companion.getInstance().saveLanguage(listLanguageCode[checkedItem.element]);
        companion.getInstance().saveLanguageIndex(checkedItem.element);
        UtilsApp app = UtilsApp.INSTANCE;
        String code = listLanguageCode[checkedItem.element];
        app.setSystemLocale(code, MyApp.Companion.getAppContext());
        fragment.confirmLanguageChange();
    }

    /**
     * IntRef gives the picker's lambdas one shared mutable index. Each tap on an item overwrites
     * it, and only OK commits it.
     */
    public static final void onLanguageItemChecked(IntRef checkedItem, DialogInterface dialog, int which) {
        checkedItem.element = which;
    }

    public SettingsFragment() { }

    @Override
    public void initListeners() {
        SettingFragmentBinding binding = getMBinding();
        if (binding != null) {
            TextView textView = binding.tvChangeLanguage;
            if (textView != null) {
                textView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        SettingsFragment.onLanguageRowClick(SettingsFragment.this);
                    }
                });
            }
        }
        SettingFragmentBinding mBinding = getMBinding();
        if (mBinding != null) {
            TextView textView2 = mBinding.tvRate;
            if (textView2 != null) {
                textView2.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        FragmentManager fragmentManager;
                        FragmentActivity activity = SettingsFragment.this.getActivity();
                        // The rate dialog is shown only when both the activity and its fragment
                        // manager exist; otherwise the click does nothing.
                        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
                            RateDialog.Companion.create().show(fragmentManager, null);
                        }
                    }
                });
            }
        }
        SettingFragmentBinding mBinding2 = getMBinding();
        if (mBinding2 != null) {
            SwitchCompat switchCompat = mBinding2.hideFileSwitch;
            if (switchCompat != null) {
                // Each plain switch takes effect at once through its own preference, with no
                // separate save step.
                switchCompat.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> onShowHiddenFileToggled(buttonView, isChecked)
                );
            }
        }
        SettingFragmentBinding mBinding3 = getMBinding();
        if (mBinding3 != null) {
            SwitchCompat switchCompat2 = mBinding3.installNotifySwitch;
            if (switchCompat2 != null) {
                switchCompat2.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> onInstallNotifyToggled(buttonView, isChecked)
                );
            }
        }
        SettingFragmentBinding mBinding4 = getMBinding();
        if (mBinding4 != null) {
            SwitchCompat switchCompat3 = mBinding4.uninstallNotifySwitch;
            if (switchCompat3 != null) {
                switchCompat3.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> onUninstallNotifyToggled(buttonView, isChecked)
                );
            }
        }
        SettingFragmentBinding mBinding5 = getMBinding();
        if (mBinding5 != null) {
            SwitchCompat switchCompat4 = mBinding5.suggestionNotifyCleanSwitch;
            if (switchCompat4 != null) {
                switchCompat4.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> onCleanSuggestToggled(buttonView, isChecked)
                );
            }
        }
        SettingFragmentBinding mBinding6 = getMBinding();
        if (mBinding6 != null) {
            SwitchCompat switchCompat5 = mBinding6.suggestionNotifyBatterySwitch;
            if (switchCompat5 != null) {
                switchCompat5.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> onBatterySuggestToggled(buttonView, isChecked)
                );
            }
        }
        SettingFragmentBinding mBinding7 = getMBinding();
        if (mBinding7 != null) {
            SwitchCompat switchCompat6 = mBinding7.notifySwitch;

        if (switchCompat6 != null) {
            // The same fragment is captured here and in RestoreSwitchAction, so both register an
            // identical handler on the notification switch.
            final SettingsFragment fragment = this;
            switchCompat6.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> onHideNotificationToggled(fragment, buttonView, isChecked)
            );
        }
    }
        SettingFragmentBinding mBinding8 = getMBinding();
        if (mBinding8 != null) {
            SwitchCompat switchCompat7 = mBinding8.autoOpenAppSwitch;
            if (switchCompat7 != null) {
                switchCompat7.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> onAutoOpenAppToggled(buttonView, isChecked)
                );
            }
        }
    }

    /**
     * Runs only after the new language has been saved and applied. Cancelling keeps the app
     * running with the new locale, and OK restarts it.
     */
    public final void confirmLanguageChange() {
        ConfirmDialogs.Companion dialogs = ConfirmDialogs.Companion;
        String stringRes = getStringRes(R.string.text_change_language);
        String stringRes2 = getStringRes(R.string.text_confirm_exit);
        String stringRes3 = getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel);
        final class RestartAppAction extends Lambda<Unit> implements Function0<Unit> {
            public RestartAppAction() { super(0); }
            @Override public Unit invoke() { execute(); return Unit.INSTANCE; }
            public final void execute() {
                MyApp.Companion companion = MyApp.Companion;
                // The locale is pushed into the app context before SplashActivity starts, so the
                // new screen is built with it.
                companion.getInstance().updateContextLocale();
                Activity activity = SettingsFragment.this.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(companion.getAppContext(),
                            SplashActivity.class);
                    intent.putExtra("KEY_FROM_SCREEN_SPLASH", "change_language");
                    activity.startActivity(intent);
                }
                Activity activity2 = SettingsFragment.this.getActivity();
                // finishAffinity() finishes this activity and the activities below it in the task
                // that share its affinity, which leaves the newly started SplashActivity.
                if (activity2 != null) activity2.finishAffinity();
            }
        }
        Function0<Unit> action = new RestartAppAction();
        String okText = getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok);
        // CommonAction(stringRes3, null, 2, null) uses Kotlin's default-argument constructor form.
        // Mask 2 sets bit 1, so the second parameter, the action, takes its default, and the null
        // passed for it is ignored.
        BaseDialog dialog = dialogs.create(stringRes, stringRes2,
                new CommonAction(stringRes3, null, 2, null),
                null,
                new CommonAction(okText, action)
        );
        Activity activity = getActivity();
        // The dialog is skipped while the activity is missing or finishing. By then the language
        // is already stored and applied, so only the restart prompt is lost.
        if (activity != null && !activity.isFinishing()) {
            FragmentActivity activity2 = getActivity();
            dialog.show(activity2 != null ? activity2.getSupportFragmentManager() : null);
        }
    }

    /**
     * Opens the picker with the stored index preselected. The working choice lives in checkedItem
     * until OK is pressed, and cancel discards it.
     */
    public final void showLanguagePicker() {
        IntRef checkedItem = new IntRef();
        checkedItem.element = CommonSharedPreferences.Companion.getInstance().getLanguageIndex();
        String[] listLanguage = MyApp.Companion
                .getAppContext().getResources().getStringArray(R.array.arrLanguage);
        String[] listLanguageCode = MyApp.Companion
                .getAppContext().getResources().getStringArray(R.array.language_code);
        SettingsFragment fragment = this;
        // AlertDialog.Builder needs a non-null context here. The activity check further down
        // guards only show(), not the building.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(getStringRes(R.string.text_change_language))
                .setNeutralButton(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), (dialog, which) -> onCancelDialogClick(dialog, which))
                .setPositiveButton(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok), (dialog, which) -> onLanguageSelected(listLanguageCode, checkedItem, fragment, dialog, which))
                .setSingleChoiceItems(listLanguage, checkedItem.element,
                (dialog, which) -> onLanguageItemChecked(checkedItem, dialog, which));
        Activity activity = getActivity();
        // The dialog is shown only while the activity is not destroyed.
        if (activity != null && !activity.isDestroyed()) {
            builder.show();
        }
    }
    @Override
    public void initViews() {
        BaseHeaderView baseHeaderView = getHeaderView();
        if (baseHeaderView != null) {
            baseHeaderView.setTitle(getStringRes(R.string.text_setting));
            final class BackPressAction extends Lambda<Unit> implements Function0<Unit> {
                public BackPressAction() { super(0); }
                @Override public Unit invoke() { execute(); return Unit.INSTANCE; }
                public final void execute() {
                    // The back arrow in the header delegates to the activity's own back handling.
                    ComponentActivity componentActivity = SettingsFragment.this.getActivity();
                    if (componentActivity != null) componentActivity.onBackPressed();
                }
            }
            Function0<Unit> onFirstAction = new BackPressAction();

            baseHeaderView.setFirstAction(
                    new CommonAction(null, onFirstAction, 1, null),
                    null
            );
        }
        // setChecked fires an attached OnCheckedChangeListener when the state changes, so these
        // values must be set before initListeners attaches handlers. Otherwise a stored true on
        // the notification switch would fire its handler and open the turn-off dialog.
        SettingFragmentBinding mBinding = getMBinding();
        SwitchCompat switchCompat = null;
        if (mBinding == null) {
            switchCompat = null;
        } else {
            switchCompat = mBinding.notifySwitch;
        }
        if (switchCompat != null) {
            switchCompat.setChecked(CommonSharedPreferences.Companion.getInstance().isShowHideNotificationManager());
        }
        SettingFragmentBinding mBinding2 = getMBinding();
        if (mBinding2 == null) {
            switchCompat = null;
        } else {
            switchCompat = mBinding2.installNotifySwitch;
        }
        if (switchCompat != null) {
            switchCompat.setChecked(CommonSharedPreferences.Companion.getInstance().isShowInstallNotify());
        }
        SettingFragmentBinding mBinding3 = getMBinding();
        if (mBinding3 == null) {
            switchCompat = null;
        } else {
            switchCompat = mBinding3.uninstallNotifySwitch;
        }
        if (switchCompat != null) {
            switchCompat.setChecked(CommonSharedPreferences.Companion.getInstance().isShowUnInstallNotify());
        }
        SettingFragmentBinding mBinding4 = getMBinding();
        if (mBinding4 == null) {
            switchCompat = null;
        } else {
            switchCompat = mBinding4.suggestionNotifyCleanSwitch;
        }
        if (switchCompat != null) {
            switchCompat.setChecked(CommonSharedPreferences.Companion.getInstance().isShowSuggestNotifyClean());
        }
        SettingFragmentBinding mBinding5 = getMBinding();
        if (mBinding5 == null) {
            switchCompat = null;
        } else {
            switchCompat = mBinding5.suggestionNotifyBatterySwitch;
        }
        if (switchCompat != null) {
            switchCompat.setChecked(CommonSharedPreferences.Companion.getInstance().isShowSuggestNotifyBattery());
        }
        SettingFragmentBinding mBinding6 = getMBinding();
        if (mBinding6 == null) {
            switchCompat = null;
        } else {
            switchCompat = mBinding6.autoOpenAppSwitch;
        }
        if (switchCompat != null) {
            switchCompat.setChecked(CommonSharedPreferences.Companion.getInstance().isSwitchAutoOpenApp());
        }
        // Reads the raw key with a default of false, the same key onShowHiddenFileToggled writes.
        boolean b = CommonSharedPreferences.Companion.getInstance()
                .getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", false);
        SettingFragmentBinding binding = getMBinding();
        if (binding == null) {
            switchCompat = null;
        } else {
            switchCompat = binding.hideFileSwitch;
        }
        if (switchCompat != null) {
            switchCompat.setChecked(b);
        }
    }

    /**
     * The cancel button needs no extra work, because AlertDialog dismisses itself after a button
     * click.
     */
    public static final void onCancelDialogClick(DialogInterface dialog, int which) { }

    @Override
    public void initObservers() { }

    public static final class SettingsFragmentFactory {
        public SettingsFragmentFactory() { }

        /**
         * The arguments Bundle is attached but left empty, since the fragment takes all its state
         * from preferences.
         */
        public final SettingsFragment newInstance() {
            Bundle args = new Bundle();
            SettingsFragment settingsFragment = new SettingsFragment();
            settingsFragment.setArguments(args);
            return settingsFragment;
        }

        public SettingsFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() { viewCache7.clear(); }
    @Override
    public void onDestroyView() { super.onDestroyView(); _$_clearFindViewByIdCache(); }
    @Override
    public int getLayoutId() { return R.layout.setting_fragment; }

}
