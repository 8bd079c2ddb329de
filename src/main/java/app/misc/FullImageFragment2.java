/*
 * Pager-based image viewer that can cast the shown image to a TV. initViews loads a native ad,
 * creates the ViewModel and both pairing dialogs, registers a listener on the shared CastHelper,
 * wires the header's cast and back buttons, and observes a shared image list. Each list emission
 * goes through setupPager, which builds one page fragment per image, picks the launch path's page
 * and installs a PageChangeListener that keeps currentItem current. castCurrentImage sends
 * currentItem to the device and routes the outcome to CastFailureAction or CastSuccessAction. The
 * static accessors give the separate listener and action classes access to this state, and
 * onDestroyView clears the cast listener.
 */
package app.misc;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.core.ui.BaseFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.FragmentSlideFullImageViewBinding;
import com.welnoren.file.explorer.manager.feature.image.FullImageViewModel;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class FullImageFragment2 extends BaseFragment<FragmentSlideFullImageViewBinding> {

    public static final Factory FACTORY = new Factory(null);
    /**
     * castDialog and pairingDialog are created in initViews and shown from onPairingRequired; both
     * are dismissed, if showing, when a device becomes ready or disconnects.
     */
    public PinCodeDialog castDialog;
    public ConfirmDialogs pairingDialog;
    /**
     * Only PageChangeListener assigns currentItem, so it stays null until the first page is
     * selected; the share, info and cast paths all read it.
     */
    public HomeSubListDto currentItem;
    public FullImageViewModel viewModel;
    /**
     * Kept so that setupPager can unregister the previous callback before registering a new one on
     * each list emission.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public static final class Factory {

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: bit 2 in mask means showInfo was omitted and defaults to
         * true, and marker is ignored. For example, mask 2 with showInfo false still passes true.
         */
        public static FullImageFragment2 newInstance$default(Factory factory, String currentPath, boolean showInfo,
                                                             String openFrom, int mask, Object marker) {
            return factory.newInstance(currentPath, (mask & 2) != 0 ? true : showInfo, openFrom);
        }

        public final FullImageFragment2 newInstance(String currentPath,
                                                    boolean showInfo,
                                                    String openFrom) {
            // initViews reads KEY_PATH to choose the starting page, KEY_PATH also gates the share
            // and info clicks, and KEY_IS_SHOW_INFO decides whether the details dialog gets the
            // open-folder action.
            Bundle bundle = new Bundle();
            bundle.putString("KEY_PATH", currentPath);
            bundle.putString("KEY_OPEN_FROM", openFrom);
            bundle.putBoolean("KEY_IS_SHOW_INFO", showInfo);
            FullImageFragment2 fragment = new FullImageFragment2();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slide_full_image_view;
    }

    @Override
    public void initViews() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ConfigAds ads = ConfigAds.Companion.getInstance();
            FragmentSlideFullImageViewBinding mBinding = getMBinding();
            FrameLayout frameContainer = mBinding == null ? null : mBinding.frameContainer;

            // Hides the ad container when no ad can be shown in it
            final class HideAdContainerAction extends Lambda implements Function0 {
                public HideAdContainerAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                /**
                 * The binding is re-read when the callback runs, because the ad result can arrive
                 * after the view has been destroyed.
                 */
                public final void execute() {
                    FragmentSlideFullImageViewBinding binding = getMBinding();
                    FrameLayout container = binding == null ? null : binding.frameContainer;
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                }
            }
            // The ad is requested only while attached to an activity; NoOpAction fills the last
            // callback slot.
            ads.loadNativeAd(activity,
                    frameContainer,
                    getAdsScreenName(),
                    null,
                    null,
                    new HideAdContainerAction(),
                    NoOpAction.INSTANCE);
        }

        // The path is empty when there are no arguments or no KEY_PATH; then no item matches in
        // setupPager and the pager stays at index 0.
        String currentPath = getArguments() == null ? "" : getArguments().getString("KEY_PATH", "");
        setTouchEnabled(false);

        // PagerShareClickListener reads this ViewModel through getViewModel, so it must be assigned
        // before the first click.
        viewModel = new ViewModelProvider(
                this, new DataViewModelFactory(MyApp.Companion.getAppContext())
        ).get(FullImageViewModel.class);
        BaseHeaderView headerView = getHeaderView();
        if (headerView != null) {
            headerView.setVisibleBottomLayout(false);
        }

        // Both pairing dialogs are built up front so the listener callbacks only have to show
        // them.
        castDialog = PinCodeDialog.factory.newInstance(PairingCancelAction.INSTANCE, SendPairingKeyAction.INSTANCE);

        pairingDialog = ConfirmDialogs.create(
                getStringRes(R.string.txt_tv_cast_title_pairing),
                getStringRes(R.string.txt_tv_cast_message_pairing),
                null,
                new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), null, 2, null),
                new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok), PairingOkAction.INSTANCE)
        );

        // CastHelper is a shared instance; onDestroyView clears this listener. Every binding read
        // below is null-checked.
        CastHelper.companion.getInstance().setListener(new ConnectableDeviceListener() {
            @Override
            public void onDeviceReady(ConnectableDevice device) {
                // Only a dialog that is currently showing is dismissed. dismissAllowingStateLoss
                // avoids the state-loss exception if the callback arrives after the fragment's
                // state was saved.
                if (castDialog != null && castDialog.getDialog() != null && castDialog.getDialog().isShowing()) {
                    castDialog.dismissAllowingStateLoss();
                }

                if (pairingDialog != null && pairingDialog.getDialog() != null && pairingDialog.getDialog().isShowing()) {
                    pairingDialog.dismissAllowingStateLoss();
                }

                FragmentSlideFullImageViewBinding binding = getMBinding();
                if (CastHelper.companion.getInstance().isConnected()) {
                    if (binding != null && binding.headerView != null) {
                        binding.headerView.setIconRightAction(R.drawable.ic_cast_connected);
                    }
                } else {
                    if (binding != null && binding.headerView != null) {
                        binding.headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
                    }
                }
                // Once a device is ready, the current page is cast at once, with no further button
                // press.
                castCurrentImage();
            }

            @Override
            public void onDeviceDisconnected(ConnectableDevice device) {
                if (castDialog != null && castDialog.getDialog() != null && castDialog.getDialog().isShowing()) {
                    castDialog.dismissAllowingStateLoss();
                }

                if (pairingDialog != null && pairingDialog.getDialog() != null && pairingDialog.getDialog().isShowing()) {
                    pairingDialog.dismissAllowingStateLoss();
                }

                FragmentSlideFullImageViewBinding binding = getMBinding();
                if (binding != null && binding.headerView != null) {
                    binding.headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
                }
            }

            @Override
            public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
                // FIRST_SCREEN shows the OK/cancel confirm dialog, PIN_CODE and MIXED show the PIN
                // entry dialog, and any other pairing type shows nothing.
                if (pairingType == DeviceService.PairingType.FIRST_SCREEN) {
                    LoggerUtil.INSTANCE.d("CastHelperFirst Screen");
                    if (pairingDialog != null) {
                        // Without an activity, show receives a null FragmentManager.
                        pairingDialog.show(getActivity() == null ? null : getActivity().getSupportFragmentManager());
                    }
                } else if (pairingType == DeviceService.PairingType.PIN_CODE || pairingType == DeviceService.PairingType.MIXED) {
                    LoggerUtil.INSTANCE.d("CastHelperPin Code");
                    if (castDialog != null) {
                        castDialog.show(getActivity() == null ? null : getActivity().getSupportFragmentManager());
                    }
                }
            }

            @Override
            public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
                // This call passes the string resource id itself, whereas the other error calls
                // pass already-resolved text.
                showDialogError(R.string.txt_tv_cast_connect_fail);
            }

            @Override
            public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {

            }
        });

        FragmentSlideFullImageViewBinding titleBinding = getMBinding();
        if (titleBinding != null && titleBinding.headerView != null) {
            titleBinding.headerView.setTitle(getStringRes(R.string.app_name));
        }

        FragmentSlideFullImageViewBinding optionBinding = getMBinding();
        if (optionBinding != null && optionBinding.headerView != null) {
            // Cast button: checks Wi-Fi, then offers to disconnect or to pick a device
            final class CastButtonAction extends Lambda implements Function0 {
                public CastButtonAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    WifiPermissionHelper.Companion helper = WifiPermissionHelper.Companion;
                    WifiPermissionHelper.ConnectionKind kind = WifiPermissionHelper.ConnectionKind.S_WIFI;
                    Context context = getContext();
                    FragmentActivity activity = getActivity();
                    // When the Wi-Fi check returns false, the click ends here and no cast dialog
                    // opens.
                    if (!helper.check(kind, context, activity == null ? null : activity.getSupportFragmentManager())) {
                        return;
                    }
                    if (CastHelper.companion.getInstance().isConnected()) {
                        String stringRes = getStringRes(R.string.txt_cast_connected);
                        ConnectableDevice device = CastHelper.companion.getInstance().getConnectedDevice();
                        // The message is the connected text, a space and the device's friendly
                        // name; a null device makes Java append the text null.
                        BaseDialog confirmDialogs = ConfirmDialogs.create(
                                "",
                                stringRes + " " + (device == null ? null : device.getFriendlyName()),
                                null,
                                new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel),
                                        DisconnectCancelAction.INSTANCE),
                                new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cast_disconnect),
                                        new DisconnectAction(FullImageFragment2.this))
                        );
                        FragmentActivity activity1 = getActivity();
                        confirmDialogs.show(activity1 == null ? null : activity1.getSupportFragmentManager());
                    } else {
                        // When not connected, the device picker opens with ConnectDeviceAction,
                        // and CastDismissAction refreshes the header icon when the picker closes,
                        // whatever the user chose.
                        BaseDialog dialog = SelectDialogFactory.factory.newInstance(ConnectDeviceAction.INSTANCE);
                        dialog.setOnDialogDismissListener(new CastDismissAction(FullImageFragment2.this));
                        FragmentActivity activity1 = getActivity();
                        dialog.show(activity1 == null ? null : activity1.getSupportFragmentManager());
                    }
                }
            }
            // The last two arguments are the header's defaults (no launcher menu, create-folder on).
            optionBinding.headerView.setOptionAction(
                    CollectionsKt.arrayListOf(new CommonAction[]{new CommonAction(null, new CastButtonAction(), 1, null)}),
                    R.drawable.ic_cast_not_connect,
                    false,
                    true
            );
        }

        FragmentSlideFullImageViewBinding iconBinding = getMBinding();
        // The icon starts from the current state, because a device may already be connected when
        // this view is created.
        if (CastHelper.companion.getInstance().isConnected()) {
            if (iconBinding != null && iconBinding.headerView != null) {
                iconBinding.headerView.setIconRightAction(R.drawable.ic_cast_connected);
            }
        } else {
            if (iconBinding != null && iconBinding.headerView != null) {
                iconBinding.headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
            }
        }

        FragmentSlideFullImageViewBinding backBinding = getMBinding();
        if (backBinding != null && backBinding.headerView != null) {
            final class BackAction extends Lambda implements Function0 {
                public BackAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    ComponentActivity activity = getActivity();
                    if (activity != null) {
                        // Back goes through the activity's own back handling rather than popping
                        // this fragment directly.
                        activity.onBackPressed();
                    }
                }
            }
            backBinding.headerView.setHeaderAction(new CommonAction(null, new BackAction(), 1, null), null);
        }

        // The list source depends on whether CategoryDetailFragment2 reports itself active. Both
        // routes end in setupPager with the launch path, and every new emission rebuilds the
        // pager.
        if (CategoryDetailFragment2.factory.isActive()) {
            getShareViewModel().getFolderListCategoryDetailShare().observe(getViewLifecycleOwner(),
                    listImage -> onShareListLoaded(this, currentPath, listImage));
        } else {
            getShareViewModel().getListCategoryDetailShare().observe(getViewLifecycleOwner(),
                    listImage -> onCategoryListLoaded(this, currentPath, listImage));
        }
    }

    @Override
    public void initListeners() {
        // With no arguments, showInfo is true, matching the factory default; with arguments but no
        // key, getBoolean yields false.
        boolean isShowInfo = getArguments() == null ||
                getArguments().getBoolean("KEY_IS_SHOW_INFO");

        String currentPath = getArguments() == null ?
                "" : getArguments().getString("KEY_PATH", "");
        FragmentSlideFullImageViewBinding mBinding = getMBinding();
        if (mBinding != null) {
            LinearLayout infoContainer = mBinding.secondContainer;
            if (infoContainer != null) {
                infoContainer.setOnClickListener(new InfoClickListener(currentPath, this, isShowInfo));
            }
        }
        FragmentSlideFullImageViewBinding mBinding1 = getMBinding();
        if (mBinding1 != null) {
            LinearLayout shareContainer = mBinding1.firstContainer;
            if (shareContainer != null) {
                shareContainer.setOnClickListener(new PagerShareClickListener(currentPath, this));
            }
        }
    }

    // Shows a full-screen ad and opens the fragment once the ad flow is done
    public final void showAdThenOpen(Fragment fragment, String tag, int containerViewId) {
        // The push is handed to ConfigAds before showInterstitialAds is called. Without an
        // activity no interstitial is requested, so nothing here triggers the push.
        final class PushScreenAction extends Lambda implements Function0 {
            public PushScreenAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                pushScreenWithAnimate(fragment, tag, containerViewId);
            }
        }
        ConfigAds.Companion.getInstance().setAdsAction(new CommonAdsAction(new PushScreenAction()));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ConfigAds.Companion.getInstance().showInterstitialAds(activity, getAdsScreenName(), null, 0L);
        }
    }

    @Override
    public void initObservers() {
    }

    @Override
    public String getAdsScreenName() {
        return "fm_other";
    }

    public final void castCurrentImage() {
        String currentPath = null;
        if (currentItem != null) {
            currentPath = currentItem.getPath();
        }
        // A missing or blank path, for example before any page has been selected, shows the
        // cast-failed text with its suffix, logs format null and returns.
        if (currentPath == null || StringsKt.isBlank(currentPath)) {
            showDialogError(getStringRes(R.string.txt_tv_cast_fail) + "0x10");
            AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.CAST_TV,
                    new Pair<>("from", TrackingEventName.PHOTO.getValue()),
                    new Pair<>("format", "null"),
                    new Pair<>("action_type", "start"),
                    new Pair<>("cast_state", "error"));
            return;
        }
        // started stays null unless displayImage was reached; a null context leads to the second
        // error report below.
        Unit started = null;
        HomeSubListDto item = currentItem;
        if (item != null) {
            String path = item.getPath();
            if (path != null) {
                // The device receives a server path derived from the local path, while both
                // callbacks keep the local path for the event's format field.
                String pathCast = UtilsApp.INSTANCE.getCastServerPath(path);
                HomeSubListDto namedItem = currentItem;
                String name;
                // The status text falls back to the full path when the item has no name.
                if (namedItem == null || (name = namedItem.getName()) == null) {
                    name = path;
                }
                // The loading overlay is shown before displayImage and hidden by whichever result
                // callback runs.
                showCastStatus(name);
                Context context = getContext();
                if (context != null) {
                    CastHelper.companion.getInstance().displayImage(context, pathCast, new CastFailureAction(path, this), new CastSuccessAction(path, this));
                    started = Unit.INSTANCE;
                }
            }
        }
        if (started == null) {
            try {
                AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.CAST_TV,
                        new Pair<>("from", TrackingEventName.PHOTO.getValue()),
                        new Pair<>("format", "null"),
                        new Pair<>("action_type", "start"),
                        new Pair<>("cast_state", "error"));
                showDialogError(getStringRes(R.string.txt_tv_cast_fail) + "0x11");
            } catch (Exception e) {
            }
        }
    }

    public final void showCastStatus(String name) {
        FragmentSlideFullImageViewBinding mBinding = getMBinding();
        ViewGroup castLoadingLayout = mBinding == null ? null : mBinding.castLoadingLayout;
        if (castLoadingLayout != null) {
            castLoadingLayout.setVisibility(View.VISIBLE);
        }
        FragmentSlideFullImageViewBinding mBinding1 = getMBinding();
        TextView tvLoading = mBinding1 == null ? null : mBinding1.tvLoading;
        if (tvLoading != null) {
            tvLoading.setText(getStringRes(R.string.txt_try_to_cast) + " " + name);
        }
    }

    public final void hideCastStatusBar() {
        FragmentSlideFullImageViewBinding mBinding = getMBinding();
        ViewGroup castLoadingLayout = mBinding == null ? null : mBinding.castLoadingLayout;
        if (castLoadingLayout != null) {
            castLoadingLayout.setVisibility(View.GONE);
        }
    }

    public final void setupPager(ArrayList<HomeSubListDto> list, String currentPath) {
        // For example, list [a, b, c] with currentPath b yields three page fragments and
        // currentPage 1. If several items share the path, the indexOf result for the last match
        // wins.
        ArrayList listFragment = new ArrayList<>();
        // IntRef lets the posted lambdas read the chosen index after this method has returned.
        Ref.IntRef currentPage = new Ref.IntRef();
        for (HomeSubListDto item : list) {
            if (Intrinsics.areEqual(item.getPath(), currentPath)) {
                currentPage.element = list.indexOf(item);
            }
            listFragment.add(ImagePageFragment.FACTORY.newInstance(item.getPath()));
        }
        FragmentSlideFullImageViewBinding mBinding = getMBinding();
        ViewPager2 pager = mBinding == null ? null : mBinding.viewPagerImage;
        if (pager != null) {
            pager.setVisibility(View.VISIBLE);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentSlideFullImageViewBinding rootBinding = getMBinding();
            if (rootBinding != null) {
                View root = rootBinding.getRoot();
                if (root != null) {
                    // The adapter is set in a posted runnable, which posts the jump to the start
                    // page once more, so the jump runs after the adapter is attached.
                    root.post(() -> populatePager(this, activity, listFragment, currentPage));
                }
            }
        }
        FragmentSlideFullImageViewBinding mBinding1 = getMBinding();
        if (mBinding1 != null) {
            ViewPager2 pagerImage = mBinding1.viewPagerImage;
            if (pagerImage != null) {
                // Unregistering first keeps a single callback on the pager, even though setupPager
                // runs on every list emission.
                if (pageChangeCallback != null) {
                    pagerImage.unregisterOnPageChangeCallback(pageChangeCallback);
                }
                pageChangeCallback = new PageChangeListener(list, this);
                pagerImage.registerOnPageChangeCallback(pageChangeCallback);
            }
        }
    }

    /**
     * The listener and action classes in this package read and write the fragment's state through
     * these static accessors.
     */
    public static final HomeSubListDto getCurrentItem(FullImageFragment2 fullImageFragment2) {
        return fullImageFragment2.currentItem;
    }

    public static final void setCurrentItem(FullImageFragment2 fullImageFragment2, HomeSubListDto item) {
        fullImageFragment2.currentItem = item;
    }

    /**
     * Returns null until initViews has created the ViewModel; PagerShareClickListener treats null
     * as file-not-found.
     */
    public static final FullImageViewModel getViewModel(FullImageFragment2 fullImageFragment2) {
        return fullImageFragment2.viewModel;
    }

    public static final PinCodeDialog getCastDialog(FullImageFragment2 fullImageFragment2) {
        return fullImageFragment2.castDialog;
    }

    public static final void onCastReady(FullImageFragment2 fullImageFragment2) {
        fullImageFragment2.castCurrentImage();
    }

    public static final ConfirmDialogs getPairingDialog(FullImageFragment2 fullImageFragment2) {
        return fullImageFragment2.pairingDialog;
    }

    public static final void hideCastStatus(FullImageFragment2 fullImageFragment2) {
        fullImageFragment2.hideCastStatusBar();
    }

    /**
     * Runs from the root view's message queue, so the binding is re-read in case the view was
     * destroyed in the meantime.
     */
    public static final void populatePager(FullImageFragment2 owner, FragmentActivity it, ArrayList listFragment, Ref.IntRef currentPage) {
        FragmentSlideFullImageViewBinding mBinding = owner.getMBinding();
        ViewPager2 viewPagerImg = mBinding == null ? null : mBinding.viewPagerImage;
        if (viewPagerImg != null)
            viewPagerImg.setAdapter(new ImagePagerAdapter(it, listFragment));
        FragmentSlideFullImageViewBinding mBinding2 = owner.getMBinding();
        if (mBinding2 != null) {
            ViewGroup pagerImg2 = mBinding2.viewPagerImage;
            if (pagerImg2 != null)
                pagerImg2.post(() -> scrollToPage(owner, currentPage));
        }
    }

    /**
     * currentPage.element was fixed in setupPager; passing false jumps to that page without a
     * smooth-scroll animation.
     */
    public static final void scrollToPage(FullImageFragment2 owner, Ref.IntRef currentPage) {
        FragmentSlideFullImageViewBinding mBinding = owner.getMBinding();
        if (mBinding != null) {
            ViewPager2 pagerImage = mBinding.viewPagerImage;
            if (pagerImage != null)
                pagerImage.setCurrentItem(currentPage.element, false);
        }
    }

    /**
     * The emitted list is cast unchecked to HomeSubListDto elements and forwarded with the launch
     * path captured in initViews.
     */
    public static final void onShareListLoaded(FullImageFragment2 owner, String currentPath, ArrayList list) {
        ArrayList<HomeSubListDto> listImage = list;
        owner.setupPager(listImage, currentPath);
    }

    public static final void onCategoryListLoaded(FullImageFragment2 owner, String currentPath, ArrayList list) {
        ArrayList<HomeSubListDto> listImage = list;
        owner.setupPager(listImage, currentPath);
    }

    public static void showAdThenOpen$default(FullImageFragment2 owner, Fragment fragment, String tag, int containerViewId, int defaults, Object marker) {
        // Bit 4 in defaults means containerViewId was omitted, so the main frame layout container
        // is used; marker is ignored.
        owner.showAdThenOpen(fragment, tag, ((defaults & 4) != 0) ? R.id.mainFrameLayoutContainer : containerViewId);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache15.clear();
    }

    @Override
    public void onDestroyView() {
        // The view cache is cleared after the base teardown, so no cached view outlives the
        // destroyed view.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
        // initViews registers the cast listener again when the view is recreated.
        CastHelper.companion.getInstance().setListener(null);
    }

    public Map<Integer, View> viewCache15 = new LinkedHashMap<>();

    public FullImageFragment2() {
        super();
    }
}
