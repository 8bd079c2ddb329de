/*
 * Shows one image full screen and lets the user cast it to a TV, view its details and share it.
 * initViews reads the title and path from the arguments, loads a banner ad and builds the two
 * pairing dialogs. It then registers a device listener on the cast helper singleton, wires the
 * header's cast and back buttons, observes the file details and loads the image into the zoom
 * view. The observed details go into fileItem, which startCast, the info listener and the share
 * listener all read. Casting starts when details arrive while a device is connected, or when a
 * device becomes ready. onDestroyView clears the listener so the singleton stops calling into a
 * dead view.
 */
package app.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.ui.BaseFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.FragmentFullImageViewBinding;
import com.welnoren.file.explorer.manager.feature.image.FullImageViewModel;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.LinkedHashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FullImageFragment extends BaseFragment<FragmentFullImageViewBinding> {
    /**
     * Entry point used to build instances with their argument bundle.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Created in initViews. The share listener reads it and reports file not found while it is
     * null.
     */
    public FullImageViewModel viewModel;
    /**
     * Shown when the device asks for first-screen pairing. It is dismissed when a device becomes
     * ready or disconnects.
     */
    public ConfirmDialogs firstScreenDialog;
    /**
     * Shown for PIN-code or mixed pairing. The key the user enters goes to SendPairingKeyAction,
     * which forwards it to the connected device.
     */
    public PinCodeDialog pinDialog;
    /**
     * Set each time the detail LiveData emits and null until the first emission. startCast, the
     * info button and the share button each report an error while it is null.
     */
    public HomeSubListDto fileItem;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Static bridge used by the cast callbacks to hide the casting panel.
     */
    public static final void dismissCastLayout(FullImageFragment fragment) {
        fragment.hideCastLayout();
    }

    // Bit 4 of the mask selects the default container.
    public static void showAdThenNavigateWithDefaults(FullImageFragment fragment, Fragment target, String tag, int containerId, int mask, Object unused) {
        // Example: ParentFolderCallback passes containerId 0 and mask 4. Since 4 & 4 is nonzero,
        // the main frame container id is used instead of 0.
        fragment.showAdThenNavigate(target, tag, (mask & 4) != 0 ? R.id.mainFrameLayoutContainer : containerId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_image_view;
    }

    @Override
    public void initViews() {
        showBottomBar();
        // With no arguments the path is empty. The info and share listeners read the same key and
        // then show file not found.
        String path = getArguments() != null ? getArguments().getString("KEY_PATH", "") : "";

        setTouchEnabled(false);
        // Scoped to this fragment, so each screen instance gets its own view model and LiveData.
        viewModel = new ViewModelProvider(this, new DataViewModelFactory(MyApp.Companion.getAppContext())).get(FullImageViewModel.class);

        String title = getArguments() != null ? getArguments().getString("KEY_TITLE", "") : "";
        ConfigAds ads = ConfigAds.Companion.getInstance();
        FragmentActivity adsActivity = getActivity();
        View adsView = getMBinding() != null ? getMBinding().placeholderView : null;
        // The callback given here hides the placeholder view when the ad loader invokes it. A
        // missing placeholder, or one that is not a ViewGroup, is passed as a null container.
        ads.loadBanner(adsActivity, adsView instanceof ViewGroup ? (ViewGroup) adsView : null, "full_image_fm", null, null, () -> {
            FragmentFullImageViewBinding binding = getMBinding();
            if (binding != null && binding.placeholderView != null) {
                ViewUtils.hide(binding.placeholderView);
            }
            return Unit.INSTANCE;
        }, null);
        if (getHeaderView() != null) {
            getHeaderView().setVisibleBottomLayout(false);
        }
        // Both pairing dialogs are built up front so the device listener can show or dismiss them
        // whenever a callback arrives.
        pinDialog = PinCodeDialog.factory.newInstance(NoOpPinAction.INSTANCE, SendPairingKeyAction.INSTANCE);
        // The OK button gets a no-op action. The cancel button is built without an action of its
        // own.
        firstScreenDialog = ConfirmDialogs.create(getStringRes(R.string.txt_tv_cast_title_pairing), getStringRes(R.string.txt_tv_cast_message_pairing), null, new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), null, 2, null), new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok), NoOpDismissAction.INSTANCE));
        // Replaces whatever listener the shared cast helper held; onDestroyView sets it back to
        // null.
        CastHelper.companion.getInstance().setListener(new ConnectableDeviceListener() {
            @Override
            public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
                // A connection failure only shows an error and leaves the header icon as it was.
                showDialogError(R.string.txt_tv_cast_connect_fail);
            }


            @Override
            public void onDeviceDisconnected(ConnectableDevice device) {
                // Open pairing dialogs are closed with state loss allowed, so a callback that
                // arrives after the fragment's state is saved does not throw.
                if (FullImageFragment.this.pinDialog != null && FullImageFragment.this.pinDialog.getDialog() != null && FullImageFragment.this.pinDialog.getDialog().isShowing()) {
                    FullImageFragment.this.pinDialog.dismissAllowingStateLoss();
                }
                if (FullImageFragment.this.firstScreenDialog != null && FullImageFragment.this.firstScreenDialog.getDialog() != null && FullImageFragment.this.firstScreenDialog.getDialog().isShowing()) {
                    FullImageFragment.this.firstScreenDialog.dismissAllowingStateLoss();
                }

                if (getMBinding() != null && getMBinding().headerView != null) {
                    getMBinding().headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
                }
            }

            @Override
            public void onDeviceReady(ConnectableDevice device) {
                if (FullImageFragment.this.pinDialog != null && FullImageFragment.this.pinDialog.getDialog() != null && FullImageFragment.this.pinDialog.getDialog().isShowing()) {
                    FullImageFragment.this.pinDialog.dismissAllowingStateLoss();
                }
                if (FullImageFragment.this.firstScreenDialog != null && FullImageFragment.this.firstScreenDialog.getDialog() != null && FullImageFragment.this.firstScreenDialog.getDialog().isShowing()) {
                    FullImageFragment.this.firstScreenDialog.dismissAllowingStateLoss();
                }
                // The icon follows isConnected() at this moment rather than the fact that the
                // device reported ready.
                if (CastHelper.companion.getInstance().isConnected()) {

                    if (getMBinding() != null && getMBinding().headerView != null) {
                        getMBinding().headerView.setIconRightAction(R.drawable.ic_cast_connected);
                    }
                } else {
                    if (getMBinding() != null && getMBinding().headerView != null) {
                        getMBinding().headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
                    }
                }

                // Casting starts whenever a device becomes ready. If fileItem has not loaded yet,
                // startCast shows its own "0x10" error.
                FullImageFragment.this.startCast();
            }

            @Override
            public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
                // First-screen pairing shows the confirmation dialog, and PIN-code or mixed
                // pairing shows pinDialog. Any other pairing type shows nothing.
                if (pairingType == DeviceService.PairingType.FIRST_SCREEN) {
                    LoggerUtil.INSTANCE.d("CastHelperFirst Screen");
                    if (FullImageFragment.this.firstScreenDialog != null) {
                        FullImageFragment.this.firstScreenDialog.show(getActivity() != null ? getActivity().getSupportFragmentManager() : null);
                    }
                } else if (pairingType == DeviceService.PairingType.PIN_CODE || pairingType == DeviceService.PairingType.MIXED) {
                    LoggerUtil.INSTANCE.d("CastHelperPin Code");
                    if (FullImageFragment.this.pinDialog != null) {
                        FullImageFragment.this.pinDialog.show(getActivity() != null ? getActivity().getSupportFragmentManager() : null);
                    }
                }
            }

            @Override
            public void onCapabilityUpdated(ConnectableDevice connectableDevice, List<String> list, List<String> list1) {

            }
        });

        if (getMBinding() != null && getMBinding().headerView != null) {
            getMBinding().headerView.setOptionAction(new ArrayList<>(CollectionsKt.listOf(new CommonAction[]{new CommonAction(null, () -> {
                // The cast button does nothing unless the Wi-Fi check passes. When a device is
                // connected it offers a disconnect dialog; otherwise it opens a device picker
                // whose choice connects and whose dismissal refreshes the icon.
                if (WifiPermissionHelper.Companion.check(WifiPermissionHelper.ConnectionKind.S_WIFI, getContext(), getActivity() != null ? getActivity().getSupportFragmentManager() : null)) {
                    if (CastHelper.companion.getInstance().isConnected()) {
                        // Concatenation turns the device name into the text "null" when no
                        // connected device is stored.
                        ConfirmDialogs dialog = ConfirmDialogs.create("", getStringRes(R.string.txt_cast_connected) + " " + (CastHelper.companion.getInstance().getConnectedDevice() != null ? CastHelper.companion.getInstance().getConnectedDevice().getFriendlyName() : null), null, new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), CancelNoOpAction.INSTANCE), new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cast_disconnect), new DisconnectCastAction(this)));
                        dialog.show(getActivity() != null ? getActivity().getSupportFragmentManager() : null);

                    } else {
                        BaseDialog selectDevicesDialog = SelectDialogFactory.factory.newInstance(ConnectDeviceAction.INSTANCE);
                        // The icon is recomputed from isConnected() when the picker closes.
                        selectDevicesDialog.setOnDialogDismissListener(new CastDismissListener(this));
                        selectDevicesDialog.show(getActivity() != null ? getActivity().getSupportFragmentManager() : null);
                    }
                }

                return Unit.INSTANCE;
            }, 1, null)})), R.drawable.ic_cast_not_connect, false, true);
            if (CastHelper.companion.getInstance().isConnected()) {
                getMBinding().headerView.setIconRightAction(R.drawable.ic_cast_connected);
            } else {
                getMBinding().headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
            }
            // The title from the arguments shows first; the detail observer replaces it with the
            // file name once the details load.
            getMBinding().headerView.setTitle(title);
            // The header's back action delegates to the activity's back handling when an activity
            // is attached.
            getMBinding().headerView.setHeaderAction(new CommonAction(null, () -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return Unit.INSTANCE;
            }, 1, null), null);
        }
        if (viewModel != null) {
            // Falls back to the application context when the fragment has no context.
            LiveData detailFile = viewModel.getDetailFile(getContext() != null ? getContext() : MyApp.Companion.getAppContext(), path);
            if (detailFile != null) {
                detailFile.observe(this, (Observer<HomeSubListDto>) itemResult -> {
                    fileItem = itemResult;
                    if (getMBinding() != null && getMBinding().headerView != null) {
                        String name = itemResult.getName();
                        // A blank or whitespace-only name shows the app name instead.
                        getMBinding().headerView.setTitle(StringsKt.isBlank(name) ? getStringRes(R.string.app_name) : name);
                    }
                    hidePanels();

                    // This and onDeviceReady are the two places in this class that start a cast.
                    if (CastHelper.companion.getInstance().isConnected()) {
                        startCast();
                    }
                });
            }
        }

        Context context = getContext();
        if (context != null) {
            // The open-from value defaults to "device" for analytics when the argument is missing.
            String from = getArguments() != null ? getArguments().getString("KEY_OPEN_FROM", "device") : "device";
            String extension = UtilsApp.INSTANCE.fileExt(path);
            if (getMBinding() != null && getMBinding().zoomImageView != null) {
                // The listener toggles the date text and logs a photo event in the success or
                // error state, tagged with the origin and the file extension.
                Glide.with(context).load(path).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        if (getMBinding() != null) {
                            if (getMBinding().dateText != null) {
                                getMBinding().dateText.setVisibility(View.GONE);
                            }
                        }
                        AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.PHOTO, new Pair<>("from", from), new Pair<>("format", extension), new Pair<>("action_type", "start"), new Pair<>("show_state", "success"));
                        // Returning false lets the library put the image into the zoom view as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (getMBinding() != null) {
                            if (getMBinding().dateText != null) {
                                getMBinding().dateText.setVisibility(View.VISIBLE);
                            }
                        }
                        AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.PHOTO, new Pair<>("from", from), new Pair<>("format", extension), new Pair<>("action_type", "start"), new Pair<>("show_state", "error"));

                        // Returning true marks the failure as handled, so the target's own failure
                        // handling is not called.
                        return true;
                    }
                }).into(getMBinding().zoomImageView);
            }
        }
    }

    @Override
    public String getAdsScreenName() {
        // Screen name passed to the interstitial request in showAdThenNavigate.
        return "fm_other";
    }

    public final void startCast() {
        // Two error suffixes are possible. A null or blank path gives "0x10" and logs format
        // "null". If the path is set but no cast request is made, for example because there is no
        // context, the suffix is "0x11".
        String currentPath = fileItem != null ? fileItem.getPath() : null;
        if (currentPath == null || StringsKt.isBlank(currentPath)) {
            showDialogError(getStringRes(R.string.txt_tv_cast_fail) + "0x10");
            AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.CAST_TV, new Pair<>("from", TrackingEventName.PHOTO.getValue()), new Pair<>("format", "null"), new Pair<>("action_type", "start"), new Pair<>("cast_state", "error"));
        } else {
            Unit started = null;
            HomeSubListDto item = fileItem;
            if (item != null) {
                String realPath = item.getPath();
                if (realPath != null) {
                    // The device gets the path returned by getCastServerPath. The callbacks get
                    // the local path, from which they take the file extension for analytics.
                    String newPath = UtilsApp.INSTANCE.getCastServerPath(realPath);
                    String name = fileItem != null ? fileItem.getName() : null;
                    // Falls back to the path as the display name, so a null name shows the full
                    // path after the try-to-cast text.
                    if (name == null) {
                        name = realPath;
                    }
                    // The status panel is shown before the request is sent; each of the two
                    // callbacks hides it again.
                    showCastingStatus(name);
                    Context context = getContext();
                    if (context != null) {
                        CastHelper.companion.getInstance().displayImage(context, newPath, new CastErrorCallback(realPath, this), new CastSuccessCallback(realPath, this));
                        started = Unit.INSTANCE;
                    }
                }
            }
            // started stays null when there is no context, or when the item or its path reads null
            // here. Both cases log the error event and use the "0x11" suffix.
            if (started == null) {
                try {
                    AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.CAST_TV, new Pair<>("from", TrackingEventName.PHOTO.getValue()), new Pair<>("format", "null"), new Pair<>("action_type", "start"), new Pair<>("cast_state", "error"));
                    showDialogError(getStringRes(R.string.txt_tv_cast_fail) + "0x11");
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Hides the casting status panel. Does nothing once the view binding is gone.
     */
    public final void hideCastLayout() {
        if (getMBinding() != null && getMBinding().contentContainer != null) {
            getMBinding().contentContainer.setVisibility(View.GONE);
        }
    }

    // Shows the ad for this screen and opens the fragment once it is done.
    public final void showAdThenNavigate(Fragment fragment, String tag, int containerId) {
        // The navigation is registered as the ad action before the interstitial is requested, so
        // the ad flow can run it when it finishes.
        ConfigAds.Companion.getInstance().setAdsAction(new CommonAdsAction(() -> {
            pushScreenWithAnimate(fragment, tag, containerId);
            return Unit.INSTANCE;
        }));
        FragmentActivity activity = getActivity();
        // Without an activity no ad is requested, and nothing here runs the stored navigation.
        if (activity != null) {
            ConfigAds.Companion.getInstance().showInterstitialAds(activity, getAdsScreenName(), null, 0L);
        }
    }

    public final void showCastingStatus(String name) {
        if (getMBinding() != null && getMBinding().contentContainer != null) {
            getMBinding().contentContainer.setVisibility(View.VISIBLE);
        }
        if (getMBinding() != null && getMBinding().nameText != null) {
            // Example: the name photo.jpg gives the try-to-cast text, a space, then photo.jpg.
            getMBinding().nameText.setText(getStringRes(R.string.txt_try_to_cast) + " " + name);
        }
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initListeners() {
        // Defaults to true only when there is no bundle. Bundle.getBoolean returns false when the
        // key is absent from an existing bundle.
        boolean isShowInfo = true;
        if (getArguments() != null) {
            isShowInfo = getArguments().getBoolean("KEY_IS_SHOW_INFO");
        }

        String path = "";
        if (getArguments() != null) {
            path = getArguments().getString("KEY_PATH", "");
        }

        if (getMBinding() != null && getMBinding().controlsLayout != null) {
            // Both listeners get the path read here rather than fileItem, and each checks both
            // before acting.
            getMBinding().controlsLayout.setOnClickListener(new PhotoInfoClickListener(path, this, isShowInfo));
        }

        if (getMBinding() != null && getMBinding().footerLayout != null) {
            getMBinding().footerLayout.setOnClickListener(new ShareClickListener(path, this));
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        // Clears the singleton's listener first, so device callbacks stop touching this view and
        // its dialogs.
        CastHelper.companion.getInstance().setListener(null);
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Constructor used for the static factory field; the marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 4 of the mask makes the info button open the parent folder.
        public static FullImageFragment newInstanceWithDefaults(Factory factory, String title, String path, boolean isShowInfo, String openFrom, int mask, Object unused) {
            // Example: mask 4 forces isShowInfo to true whatever value was passed, while mask 0
            // keeps the passed value.
            if ((mask & 4) != 0) {
                isShowInfo = true;
            }
            return factory.newInstance(title, path, isShowInfo, openFrom);
        }

        /**
         * Title, path and openFrom must be non-null. All four values go into the argument bundle
         * that initViews and initListeners read back.
         */
        public final FullImageFragment newInstance(String title, String path, boolean isShowInfo, String openFrom) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(openFrom, "openFrom");
            Bundle bundle = new Bundle();
            bundle.putString("KEY_TITLE", title);
            bundle.putString("KEY_PATH", path);
            bundle.putString("KEY_OPEN_FROM", openFrom);
            bundle.putBoolean("KEY_IS_SHOW_INFO", isShowInfo);
            FullImageFragment fragment = new FullImageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
