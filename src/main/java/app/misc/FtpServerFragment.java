/*
 * Runs the screen that controls a local FTP server. It shows Wi‑Fi state, starts and stops the
 * server, and lets the user choose the shared folder. Start and stop requests go out as broadcasts
 * limited to this app's package. The fragment learns the result from FtpService.Signal events on
 * EventBus and then redraws through updateUi. Settings live in shared preferences under ftp_path,
 * ftpPort, ftp_secure, ftp_readonly and ftp_saf_filesystem. The folder-picker launchers are
 * registered in the constructor, initViews registers the connectivity receiver and the EventBus
 * subscription, and onDestroy releases both.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import app.core.ui.BaseFragment;
import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.databinding.FtpFragmentBinding;
import com.welnoren.file.explorer.manager.service.ftp.FtpService;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view binding from getMBinding() is treated as nullable. Every view access reads it again and
 * checks both the binding and the view, so any UI update does nothing when no binding is present.
 */
public final class FtpServerFragment extends BaseFragment<FtpFragmentBinding> {
    /**
     * Singleton holder whose only member shown is newInstance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Emptied by _$_clearFindViewByIdCache whenever the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Registered for connectivity-change broadcasts in initViews. On Wi‑Fi it re-enables the
     * toggle, marks Wi‑Fi as connected and closes any open Wi‑Fi prompt. Otherwise it stops the
     * server, disables the toggle, resets its label to the turn-on text and asks the user to open
     * Wi‑Fi settings.
     */
    public final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores the intent's contents and asks FtpService for the current Wi‑Fi state on
            // each delivery, which differs from the UtilsApp check used in initViews and onResume.
            if (FtpService.Companion.isConnectedToWifi(context)) {
                FtpFragmentBinding mBinding = FtpServerFragment.this.getMBinding();
                Button button = mBinding == null ? null : mBinding.sharePathButton;
                if (button != null) {
                    button.setEnabled(true);
                }
                FtpServerFragment.this.showWifiConnected();
                FtpServerFragment.this.dismissDialog();
                // Early return keeps the disconnected branch below from running after a connected
                // event.
                return;
            }
            // Broadcasts the stop action and hides the address panel. It calls requireContext, so
            // the fragment must be attached when a disconnect arrives.
            FtpServerFragment.this.showServerStopped();
            FtpFragmentBinding mBinding2 = FtpServerFragment.this.getMBinding();
            Button button2 = mBinding2 == null ? null : mBinding2.sharePathButton;
            if (button2 != null) {
                button2.setEnabled(false);
            }
            FtpFragmentBinding mBinding3 = FtpServerFragment.this.getMBinding();
            Button button3 = mBinding3 != null ? mBinding3.sharePathButton : null;
            if (button3 != null) {
                FtpServerFragment ftpServerFragment = FtpServerFragment.this;
                button3.setText(ftpServerFragment.getStringRes(R.string.txt_wifi_ftp_turn_on));
            }
            // Each disconnect builds a fresh dialog and overwrites wifiDialog, so a later
            // reconnect closes only the most recent prompt.
            FtpServerFragment.this.showWifiDialog();
            FtpServerFragment.this.showWifiDisconnected();
        }
    };
    /**
     * Latest dialog built by showWifiDialog. It is null until the first prompt, and dismissDialog
     * closes it when Wi‑Fi comes back.
     */
    public ConfirmDialogs wifiDialog;
    /**
     * Parsed "URL: <address>" text built by updateInfoText and copied into ipDataText while the
     * server runs. It stays null until updateInfoText first runs in initViews.
     */
    public Spanned infoText;
    /**
     * Directory-tree picker launched by chooseFolder in SAF mode. Its callback stores the picked
     * tree URI as ftp_path and refreshes the path text.
     */
    public final ActivityResultLauncher<Intent> treePickerLauncher;
    /**
     * Same picker flow, but after saving the folder the callback also sends the start broadcast,
     * so the start request follows the new ftp_path value.
     */
    public final ActivityResultLauncher<Intent> treePickerStartLauncher;

    /**
     * Both launchers must be registered here: registerForActivityResult may only be called before
     * the fragment reaches the created state, and calling it later, for example from a click
     * handler, throws IllegalStateException.
     */
    public FtpServerFragment() {
        // Function1 adapter. invoke casts its argument to Uri and returns Unit, so the launcher
        // result path must always pass a Uri.
        final class FolderPickedCallback extends Lambda implements Function1 {
            public FolderPickedCallback() {
                super(1);
            }

            public final void onDirectoryPicked(Uri directoryUri) {
                FtpServerFragment fragment = FtpServerFragment.this;
                String s = directoryUri.toString();
                fragment.savePath(s);
                fragment.updatePathText();
            }

            @Override
            public Object invoke(Object parameter0) {
                onDirectoryPicked((Uri) parameter0);
                return Unit.INSTANCE;
            }
        }
        treePickerLauncher = registerFolderPicker(new FolderPickedCallback());
        final class FolderPickedStartCallback extends Lambda implements Function1 {
            public FolderPickedStartCallback() {
                super(1);
            }

            public final void onDirectoryPicked(Uri directoryUri) {
                final FtpServerFragment fragment = FtpServerFragment.this;
                String s = directoryUri.toString();
                fragment.savePath(s);
                fragment.updatePathText();
                // Sent last, after ftp_path has already been written and the path text refreshed.
                fragment.sendStartBroadcast();
            }

            @Override
            public Object invoke(Object parameter0) {
                onDirectoryPicked((Uri) parameter0);
                return Unit.INSTANCE;
            }
        }
        treePickerStartLauncher = registerFolderPicker(new FolderPickedStartCallback());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ftp_fragment;
    }

    @Override
    public void initViews() {
        BaseHeaderView view = getHeaderView();
        if (view != null) {
            view.setTitle(getStringRes(R.string.txt_ftp_title));
            final class NavigateBackAction extends Lambda implements Function0 {
                public NavigateBackAction() {
                    super(0);
                }

                /**
                 * Hands the header's back action to the host activity's back handling; does
                 * nothing if the fragment is detached.
                 */
                final void navigateBack() {
                    ComponentActivity activity;
                    activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }

                @Override
                public Object invoke() {
                    navigateBack();
                    return Unit.INSTANCE;
                }
            }
            view.setLeftAction(new CommonAction(null, new NavigateBackAction(), 1, null), null);
        }
        UtilsApp utilsApp = UtilsApp.INSTANCE;
        // Sets the initial status icon. Later changes come from wifiReceiver and onResume.
        if (utilsApp.isConnectWifi(getContext())) {
            showWifiConnected();
        } else {
            showWifiDisconnected();
        }

        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        final Context context = getContext();
        if (context != null) {
            // Registered only when a context exists; onDestroy unregisters it under the same null
            // check.
            context.registerReceiver(wifiReceiver, filter);
        }

        final EventBus eventBus = EventBus.getDefault();
        // EventBus throws if the same subscriber is registered twice, so this call must stay
        // paired with the unregister in onDestroy.
        eventBus.register(this);
        this.updateInfoText();
        this.updateUi();

        // The banner is only loaded while an activity is attached; its container is
        // frameContainer, or null when the binding is missing.
        final FragmentActivity activity = getActivity();
        if (activity != null) {

            final ConfigAds configAds = ConfigAds.Companion.getInstance();
            final FrameLayout frameLayout;
            FtpFragmentBinding mBinding = getMBinding();
            if (mBinding == null) {
                frameLayout = null;
            } else {
                frameLayout = mBinding.frameContainer;
            }

            final class HideAdLayoutAction extends Lambda implements Function0 {
                public HideAdLayoutAction() {
                    super(0);
                }

                /**
                 * Reads the binding again at call time instead of capturing frameLayout, so the
                 * action still does nothing safely once the view is gone.
                 */
                final void hideAdLayout() {
                    FrameLayout layout;
                    FtpFragmentBinding mBinding = getMBinding();
                    layout = mBinding == null ? null : mBinding.frameContainer;
                    if (layout != null) {
                        // 8 is View.GONE, so the ad container stops taking layout space.
                        layout.setVisibility(8);
                    }
                }

                @Override
                public Object invoke() {
                    hideAdLayout();
                    return Unit.INSTANCE;
                }
            }

            final ViewGroup viewGroup;
            if (frameLayout instanceof ViewGroup) {
                viewGroup = frameLayout;
            } else {
                viewGroup = null;
            }

            // Passes the ad config a callback that collapses the container and a no-op action in
            // the last callback slot.
            configAds.loadBanner(activity,
                    viewGroup,
                    "fm_other",
                    null,
                    null,
                    new HideAdLayoutAction(),
                    NoOpAction.INSTANCE);
        }
    }

    /**
     * Reads ftp_path, using FtpService's default path when the key is unset, and falls back to
     * that default again if the stored value is null. The result then goes through resolvePath.
     * Example: with nothing saved, the default path matches in resolvePath and the result is the
     * external storage root, such as /storage/emulated/0. When detached, the context falls back to
     * MyApp's application context.
     */
    public final String getFtpPath() {
        final CommonSharedPreferences preferences = CommonSharedPreferences.Companion.getInstance();
        final FtpService.Companion ftpService = FtpService.Companion;
        final Context context = getContext();
        final Context context1 = context != null ? context : MyApp.Companion.context();
        final String string = preferences.getString("ftp_path", ftpService.getDefaultPath(context1));
        String result;
        if (string != null) {
            result = string;
        } else {
            final Context context2 = getContext();
            result = ftpService.getDefaultPath(context2 != null ? context2 : MyApp.Companion.context());
        }
        return resolvePath(result);
    }

    /**
     * Click handler for sharePathButton. Without Wi‑Fi it only shows the Wi‑Fi prompt. If the
     * server is stopped, it starts it when a local network, Wi‑Fi or hotspot is present. If the
     * server is running, it stops it through showServerStopped. The requireContext calls throw if
     * the fragment is detached.
     */
    public static final void onToggleClick(FtpServerFragment fragment, View view) {
        final FtpService.Companion ftpService = FtpService.Companion;
        final Context context = fragment.getContext();
        final Context context1 = context != null ? context : MyApp.Companion.context();
        if (!ftpService.isConnectedToWifi(context1)) {
            fragment.showWifiDialog();
            return;
        }

        if (!ftpService.isRunning()) {
            final Context context4 = fragment.requireContext();

            if (!ftpService.isConnectedToLocalNetwork(context4)) {
                final Context context3 = fragment.requireContext();

                if (!ftpService.isConnectedToWifi(context3)) {
                    final Context context2 = fragment.requireContext();

                    if (!ftpService.isWifiHotspotEnabled(context2)) {
                        // None of the three connections is present, so the server stays off and
                        // nothing on screen changes.
                        return;
                    }
                }
            }

            // Starting is only a broadcast here; buttons and labels change later, when a Signal
            // arrives.
            fragment.startServer();
            return;
        }

        fragment.showServerStopped();
    }

    /**
     * Wraps registerForActivityResult with a StartActivityForResult contract. The returned
     * launcher sends every result through onFolderPickerResult, which drops cancelled picks before
     * the callback runs.
     */
    public final ActivityResultLauncher<Intent> registerFolderPicker(final Function1<? super Uri, Unit> callback) {
        final FtpServerFragment owner = this;
        ActivityResultLauncher<Intent> launcher;
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onFolderPickerResult(owner, callback, result));

        return launcher;
    }

    /**
     * A result with no data intent or no URI, as when the user cancels, returns silently. The
     * callback therefore only ever receives a non-null Uri.
     */
    public static final void onFolderPickerResult(FtpServerFragment fragment, Function1<? super Uri, Unit> callback, ActivityResult result) {
        Intent data = result.getData();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return;
        }
        // keep read and write access to the picked folder
        fragment.requireContext().getContentResolver().takePersistableUriPermission(uri, 3);
        callback.invoke(uri);
    }

    /**
     * Writes the raw string under ftp_path, then redraws the whole screen; updateUi also refreshes
     * the path text.
     */
    public final void savePath(String str) {
        CommonSharedPreferences.Companion.getInstance().putString("ftp_path", str);
        updateUi();
    }

    /**
     * Returns null when no dialog has ever been created and Unit otherwise. Any exception thrown
     * while dismissing is swallowed and still yields Unit. dismissAllowingStateLoss lets the
     * receiver close the dialog even after instance state has been saved.
     */
    public final Unit dismissDialog() {
        final ConfirmDialogs dialog = wifiDialog;
        Unit result;
        try {
            if (dialog == null) {
                result = null;
            } else {
                dialog.dismissAllowingStateLoss();
                result = Unit.INSTANCE;
            }
        } catch (Exception e) {
            result = Unit.INSTANCE;
        }

        return result;
    }

    public final void sendStartBroadcast() {
        // setPackage restricts delivery to receivers inside this app's own package.
        requireContext().sendBroadcast(new Intent("ez.ftpservice.FTPReceiver.ACTION_START_FTPSERVER").setPackage(requireContext().getPackageName()));
    }

    /**
     * Turns a stored path into a filesystem-style path for display and for the folder dialog. The
     * default path maps to the external storage root, file and content URIs are rewritten, and any
     * other string is returned unchanged.
     */
    public final String resolvePath(String path) {
        String str = path;
        FtpService.Companion ftpService = FtpService.Companion;
        Context context = getContext();
        if (context == null) {
            context = MyApp.Companion.context();
        }
        if (Intrinsics.areEqual(str, ftpService.getDefaultPath(context))) {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            str = absolutePath;
        } else {
            if (StringsKt.startsWith(str, "file:///", false)) {
                str = StringsKt.substringAfter(str, "file://", str);
            } else if (StringsKt.startsWith(str, "content://", false)) {
                // Example: for a tree URI whose decoded path is "/tree/primary:Music", colons
                // become slashes and the prefix is added, giving "/storage/tree/primary/Music".
                String path2 = Uri.parse(str).getPath();
                str = "/storage" + (path2 != null ? StringsKt.replace(path2, ':', '/', false) : null);
            }
        }

        return str;
    }

    /**
     * Builds a new confirm dialog on every call and stores it in wifiDialog. OK opens the system
     * Wi‑Fi settings, and cancel has no callback. Nothing is shown when create returns null; a
     * detached fragment passes a null fragment manager to show.
     */
    public final void showWifiDialog() {
        final class OpenWifiSettingsAction extends Lambda implements Function0 {
            public OpenWifiSettingsAction() {
                super(0);
            }

            final void openWifiSettings() {
                startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            }

            @Override
            public Object invoke() {
                openWifiSettings();
                return Unit.INSTANCE;
            }
        }
        ConfirmDialogs.Companion dialogs = ConfirmDialogs.Companion;
        String stringRes = getStringRes(R.string.txt_turn_on_wifi);
        String stringRes2 = getStringRes(R.string.ftp_server_open_settings);
        CommonAction cancelAction = new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), null, 2, null);
        CommonAction okAction = new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok), new OpenWifiSettingsAction());
        wifiDialog = dialogs.create(stringRes, stringRes2, cancelAction, null, okAction);
        if (wifiDialog != null) {
            FragmentActivity activity = getActivity();
            wifiDialog.show(activity != null ? activity.getSupportFragmentManager() : null);
        }
    }

    /**
     * Only the icon and label change; the toggle's enabled state is handled by the callers.
     */
    public final void showWifiConnected() {
        FtpFragmentBinding mBinding = getMBinding();
        ImageView imageView = mBinding == null ? null : mBinding.wifiStatusIcon;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_wifi_connected);
        }
        FtpFragmentBinding mBinding2 = getMBinding();
        TextView statusText = mBinding2 == null ? null : mBinding2.wifiStatusText;
        if (statusText != null) {
            statusText.setText(getStringRes(R.string.txt_wifi_connected));
        }
    }

    /**
     * Mirror of showWifiConnected with the disconnected icon and text.
     */
    public final void showWifiDisconnected() {
        FtpFragmentBinding mBinding = getMBinding();
        ImageView imageView = mBinding == null ? null : mBinding.wifiStatusIcon;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_wifi_disconnect);
        }
        FtpFragmentBinding mBinding2 = getMBinding();
        TextView statusText = mBinding2 == null ? null : mBinding2.wifiStatusText;
        if (statusText != null) {
            statusText.setText(getStringRes(R.string.txt_wifi_disconnected));
        }
    }

    /**
     * When no local address is found, it shows a short toast and uses an empty address, so
     * infoText reads just "URL:" followed by a non-breaking space. buildServerUrl uses
     * requireContext, so this throws if the fragment is detached.
     */
    public final void updateInfoText() {
        String serverUrl = buildServerUrl();
        if (serverUrl == null) {
            Toast.makeText(getContext(), getStringRes(R.string.local_inet_addr_error), 0).show();
            serverUrl = "";
        }

        getStringRes(R.string.ftp_status_title);

        infoText = HtmlCompat.fromHtml("URL:&nbsp;" + serverUrl, 63);
    }

    /**
     * Port from the ftpPort preference, 8998 when never set.
     */
    public final int getFtpPort() {
        return CommonSharedPreferences.Companion.getInstance().getInt("ftpPort", 8998);
    }

    public final String buildServerUrl() {
        final FtpService.Companion ftpService = FtpService.Companion;
        final Context context = requireContext();
        final InetAddress inetAddress = ftpService.getLocalInetAddress(context);
        if (inetAddress == null) {
            return null;
        } else {
            return (isSecure() ? "ftps://" : "ftp://") + inetAddress.getHostAddress() + ":" + (getFtpPort());
        }
    }

    /**
     * In SAF mode it launches the system directory-tree picker through treePickerLauncher.
     * Otherwise it opens the in-app folder dialog, which starts at the resolved current path and
     * is tagged "FtpServerFragment".
     */
    public final void chooseFolder() {
        if (isSafFilesystem()) {
            treePickerLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"));
            return;
        }

        new FolderDialogBuilder.Builder(requireActivity()).chooseButton(R.string.choose_folder).initialPath(getFtpPath()).goUpLabel(getString(R.string.folder_go_up_one_level)).cancelButton(com.ironsource.adqualitysdk.sdk.R.string.cancel).tag("FtpServerFragment").build().show(getActivity());
    }

    /**
     * SAF mode needs both the ftp_saf_filesystem preference and Android 6.0 (API 23) or newer.
     */
    public final boolean isSafFilesystem() {
        return CommonSharedPreferences.Companion.getInstance().getBoolean("ftp_saf_filesystem", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Redraws from FtpService.isRunning() instead of from the last Signal. When running, it shows
     * the address panel, hides the description, enables the toggle with the turn-off label and
     * shows infoText. When stopped, it hides the panel, shows the description, clears the address
     * and sets the turn-on label. The toggle is enabled only if some network is available.
     */
    public final void updateUi() {
        final FtpService.Companion ftpService = FtpService.Companion;
        if (ftpService.isRunning()) {
            FtpFragmentBinding mBinding = getMBinding();
            ViewGroup viewGroup = mBinding == null ? null : mBinding.shareIpLayout;
            if (viewGroup != null) {
                viewGroup.setVisibility(0);
            }
            FtpFragmentBinding mBinding2 = getMBinding();
            TextView descriptionText = mBinding2 == null ? null : mBinding2.descriptionText;
            if (descriptionText != null) {
                descriptionText.setVisibility(8);
            }
            FtpFragmentBinding mBinding3 = getMBinding();
            Button button = mBinding3 == null ? null : mBinding3.sharePathButton;
            if (button != null) {
                button.setEnabled(true);
            }
            FtpFragmentBinding mBinding4 = getMBinding();
            Button button2 = mBinding4 == null ? null : mBinding4.sharePathButton;
            if (button2 != null) {
                button2.setText(getStringRes(R.string.txt_wifi_ftp_turn_off));
            }
            FtpFragmentBinding mBinding5 = getMBinding();
            final TextView ipDataText = mBinding5 == null ? null : mBinding5.ipDataText;
            if (ipDataText != null) {
                ipDataText.setText(infoText);
            }
        } else {
            final Context context = requireContext();
            // Labelled block. The no-network case sets its own state and breaks out, which skips
            // the shared branch below that enables the toggle.
            label:
            {
                if (!ftpService.isConnectedToLocalNetwork(context)) {
                    final Context context2 = requireContext();
                    if (!ftpService.isConnectedToWifi(context2)) {
                        final Context context3 = requireContext();
                        if (!ftpService.isWifiHotspotEnabled(context3)) {
                            FtpFragmentBinding mBinding8 = getMBinding();
                            ViewGroup viewGroup2 = mBinding8 == null ? null : mBinding8.shareIpLayout;
                            if (viewGroup2 != null) {
                                viewGroup2.setVisibility(8);
                            }
                            FtpFragmentBinding mBinding9 = getMBinding();
                            TextView descriptionText2 = mBinding9 == null ? null : mBinding9.descriptionText;
                            if (descriptionText2 != null) {
                                descriptionText2.setVisibility(0);
                            }
                            FtpFragmentBinding mBinding10 = getMBinding();
                            Button button3 = mBinding10 == null ? null : mBinding10.sharePathButton;
                            if (button3 != null) {
                                button3.setEnabled(false);
                            }
                            break label;
                        }
                    }
                }
                // Reached when a local network, Wi‑Fi or hotspot is available, so the toggle stays
                // enabled and the server can be started.
                FtpFragmentBinding mBinding12 = getMBinding();
                ViewGroup viewGroup3 = mBinding12 == null ? null : mBinding12.shareIpLayout;
                if (viewGroup3 != null) {
                    viewGroup3.setVisibility(8);
                }
                FtpFragmentBinding mBinding13 = getMBinding();
                TextView descriptionText3 = mBinding13 == null ? null : mBinding13.descriptionText;
                if (descriptionText3 != null) {
                    descriptionText3.setVisibility(0);
                }
                FtpFragmentBinding mBinding14 = getMBinding();
                Button button5 = mBinding14 == null ? null : mBinding14.sharePathButton;
                if (button5 != null) {
                    button5.setEnabled(true);
                }
            }
            // Runs in both stopped cases.
            FtpFragmentBinding mBinding15 = getMBinding();
            TextView ipDataText2 = mBinding15 == null ? null : mBinding15.ipDataText;
            if (ipDataText2 != null) {
                ipDataText2.setText("");
            }
            FtpFragmentBinding mBinding16 = getMBinding();
            TextView buttonText = mBinding16 == null ? null : mBinding16.sharePathButton;
            if (buttonText != null) {
                buttonText.setText(getStringRes(R.string.txt_wifi_ftp_turn_on));
            }
        }
        // The path text is refreshed in every state.
        updatePathText();
    }

    /**
     * Builds "<path label>: <path>" with the whole resolved path underlined, and appends a marker
     * when ftp_readonly is set.
     */
    public final void updatePathText() {
        final SpannableString spannableString = new SpannableString(getFtpPath());
        spannableString.setSpan(new UnderlineSpan(), 0, getFtpPath().length(), 0);
        final SpannableStringBuilder appendBuilder = new SpannableStringBuilder(getStringRes(R.string.ftp_path)).append(": ").append(spannableString);
        if (isReadOnly()) {
            appendBuilder.append(" \ud83d\udd12");
        }
        final FtpFragmentBinding mBinding = getMBinding();
        TextView pathText = mBinding == null ? null : mBinding.pathCastText;
        if (pathText != null) {
            pathText.setText(appendBuilder);
        }
    }

    public final boolean isReadOnly() {
        return CommonSharedPreferences.Companion.getInstance().getBoolean("ftp_readonly", false);
    }

    public final boolean isSecure() {
        return CommonSharedPreferences.Companion.getInstance().getBoolean("ftp_secure", false);
    }

    public final void startServer() {
        sendStartBroadcast();
    }

    /**
     * Also acts as the stop command: it broadcasts the stop action to this package, then hides the
     * address panel and shows the description. The button label is left to other code; callers and
     * the STOPPED signal handle it.
     */
    public final void showServerStopped() {
        final Context context = this.requireContext();
        final Intent stopService = new Intent("ez.ftpservice.FTPReceiver.ACTION_STOP_FTPSERVER").setPackage(context.getPackageName());
        final Context context2 = this.requireContext();
        context2.sendBroadcast(stopService);
        final FtpFragmentBinding mBinding = getMBinding();
        ViewGroup shareIpLayout = mBinding == null ? null : mBinding.shareIpLayout;
        if (shareIpLayout != null) {
            shareIpLayout.setVisibility(8);
        }
        final FtpFragmentBinding mBinding2 = getMBinding();
        TextView descriptionText = mBinding2 == null ? null : mBinding2.descriptionText;
        if (descriptionText != null) {
            descriptionText.setVisibility(0);
        }
    }

    @Override
    public void initListeners() {
        FtpFragmentBinding mBinding = getMBinding();
        Button button = mBinding == null ? null : mBinding.sharePathButton;
        if (button != null) {
            OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (!UtilsApp.INSTANCE.isConnectWifi(FtpServerFragment.this.getContext())) {
                        try {
                            FtpServerFragment.this.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                        } catch (Exception e) {
                        }
                    }
                }
            };
            button.setOnClickListener(onSingleClickListener);
        }
        FtpFragmentBinding mBinding2 = getMBinding();
        Button button2 = mBinding2 == null ? null : mBinding2.sharePathButton;
        if (button2 != null) {
            final FtpServerFragment fragment = this;
            // Tapping the toggle runs onToggleClick.
            button2.setOnClickListener(view -> onToggleClick(fragment, view));
        }
        FtpFragmentBinding mBinding3 = getMBinding();
        TextView pathText = mBinding3 == null ? null : mBinding3.pathCastText;
        if (pathText != null) {
            pathText.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Tapping the path text opens the folder chooser.
                    FtpServerFragment.this.chooseFolder();
                }
            });
        }
        FtpFragmentBinding mBinding4 = getMBinding();
        ImageView imageView = mBinding4 == null ? null : mBinding4.shareImage;
        if (imageView != null) {
            OnSingleClickListener onSingleClickListener2 = new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Shares the server URL as plain text through the system chooser.
                    // buildServerUrl is called twice, once for the text and once for the chooser
                    // title, and either call can return null when no local address exists. Any
                    // exception, including having no activity to handle the intent, is swallowed.
                    try {
                        Intent intent = new Intent();
                        FtpServerFragment fragment = FtpServerFragment.this;
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", fragment.buildServerUrl());
                        intent.setType("text/plain");
                        Intent createChooser = Intent.createChooser(intent, FtpServerFragment.this.buildServerUrl());
                        FtpServerFragment.this.startActivity(createChooser);
                    } catch (Exception e) {
                    }
                }
            };
            imageView.setOnClickListener(onSingleClickListener2);
        }
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void onResume() {
        // Re-checks Wi‑Fi status each time the screen returns to the foreground.
        super.onResume();
        if (UtilsApp.INSTANCE.isConnectWifi(getContext())) {
            showWifiConnected();
        } else {
            showWifiDisconnected();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(wifiReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the handler can touch views even when
     * the signal is posted from another thread. updateInfoText runs first so the started branch
     * shows a fresh URL. updateUi runs last and reapplies the state from FtpService.isRunning(),
     * replacing the upper-case button label set in the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public final void onFtpReceiveActions(FtpService.Signal signal) {
        updateInfoText();
        switch (signal) {
            case STARTED:
            case STARTED_FROM_TILE:
                showWifiConnected();
                FtpFragmentBinding mBinding2 = getMBinding();
                TextView ipDataText = mBinding2 == null ? null : mBinding2.ipDataText;
                if (ipDataText != null) {
                    ipDataText.setText(infoText);
                }
                FtpFragmentBinding mBinding3 = getMBinding();
                Button button = mBinding3 == null ? null : mBinding3.sharePathButton;
                if (button != null) {
                    String label = getStringRes(R.string.txt_wifi_ftp_turn_off);
                    String uppercase = label.toUpperCase(Locale.ROOT);
                    button.setText(uppercase);
                }
                // The tile refresh gets true only for STARTED_FROM_TILE.
                ServiceTileUpdater.update(getContext(), FtpService.Signal.STARTED_FROM_TILE == signal);
                FtpFragmentBinding mBinding4 = getMBinding();
                ViewGroup viewGroup = mBinding4 == null ? null : mBinding4.shareIpLayout;
                if (viewGroup != null) {
                    viewGroup.setVisibility(0);
                }
                FtpFragmentBinding mBinding5 = getMBinding();
                TextView descriptionText = mBinding5 == null ? null : mBinding5.descriptionText;
                if (descriptionText != null) {
                    descriptionText.setVisibility(8);
                    break;
                }
                break;
            // A failed start resets the screen to the stopped state and shows a short
            // unknown-error toast.
            case FAILED_TO_START:
                FtpFragmentBinding mBinding6 = getMBinding();
                Button button2 = mBinding6 == null ? null : mBinding6.sharePathButton;
                if (button2 != null) {
                    String label2 = getStringRes(R.string.txt_wifi_ftp_turn_on);
                    String uppercase2 = label2.toUpperCase(Locale.ROOT);
                    button2.setText(uppercase2);
                }
                Toast.makeText(getContext(), R.string.unknown_error, 0).show();
                FtpFragmentBinding mBinding7 = getMBinding();
                TextView ipDataText2 = mBinding7 == null ? null : mBinding7.ipDataText;
                if (ipDataText2 != null) {
                    ipDataText2.setText("");
                }
                FtpFragmentBinding mBinding8 = getMBinding();
                ViewGroup viewGroup2 = mBinding8 == null ? null : mBinding8.shareIpLayout;
                if (viewGroup2 != null) {
                    viewGroup2.setVisibility(8);
                }
                FtpFragmentBinding mBinding9 = getMBinding();
                TextView descriptionText2 = mBinding9 == null ? null : mBinding9.descriptionText;
                if (descriptionText2 != null) {
                    descriptionText2.setVisibility(0);
                    break;
                }
                break;
            // Same reset as a failed start, without the toast.
            case STOPPED:
                FtpFragmentBinding mBinding10 = getMBinding();
                Button button3 = mBinding10 == null ? null : mBinding10.sharePathButton;
                if (button3 != null) {
                    String label3 = getStringRes(R.string.txt_wifi_ftp_turn_on);
                    String uppercase3 = label3.toUpperCase(Locale.ROOT);
                    button3.setText(uppercase3);
                }
                FtpFragmentBinding mBinding11 = getMBinding();
                TextView ipDataText3 = mBinding11 == null ? null : mBinding11.ipDataText;
                if (ipDataText3 != null) {
                    ipDataText3.setText("");
                }
                FtpFragmentBinding mBinding12 = getMBinding();
                ViewGroup viewGroup3 = mBinding12 == null ? null : mBinding12.shareIpLayout;
                if (viewGroup3 != null) {
                    viewGroup3.setVisibility(8);
                }
                FtpFragmentBinding mBinding13 = getMBinding();
                TextView descriptionText3 = mBinding13 == null ? null : mBinding13.descriptionText;
                if (descriptionText3 != null) {
                    descriptionText3.setVisibility(0);
                    break;
                }
                break;
            // Other signal values only get the URL refresh and the final updateUi.
            default:
                break;
        }
        updateUi();
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Creates the fragment with an empty argument bundle.
         */
        public final FtpServerFragment newInstance() {
            Bundle bundle = new Bundle();
            FtpServerFragment fragment = new FtpServerFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
