/*
 * Full-screen video player fragment that resolves its file from the path argument, plays it, and
 * can share it or cast it to a TV. initViews builds the view model, ad banner, the player's back
 * and share callbacks, both pairing dialogs and the cast device listener, and watches the shared
 * list to show a playlist button; initListeners wires the cast button; initObservers loads the
 * file's details and sets up the player. currentItem holds the item being shown: the detail
 * observer and onCurrentItemChanged write it, while sharing and startCast read it. While a cast
 * device is connected, each new item restarts casting, and onDestroyView detaches the cast
 * listener, the shared current-item observer and all players.
 */
package app.misc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.core.ui.BaseFragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.BaseBottomSheetFragment;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.FragmentVideoPlayerBinding;
import com.welnoren.file.explorer.manager.feature.video.FullVideoViewModel;
import com.welnoren.file.explorer.manager.utils.video_player.ExVideoCommonView;
import com.welnoren.file.explorer.manager.utils.video_player.ExVideoCoreCommon;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FullVideoFragment extends BaseFragment<FragmentVideoPlayerBinding> {
    /**
     * Builds instances carrying the title, path and source arguments that the lifecycle methods
     * read back from getArguments().
     */
    public static final Factory factory = new Factory();
    /**
     * Created in initViews; until then it is null, which makes initObservers load nothing and
     * makes the share button show the file-not-found error.
     */
    public FullVideoViewModel viewModel;
    /**
     * Shown when the cast device asks for PIN-code or mixed pairing; the device listener dismisses
     * it once the device is ready or disconnects.
     */
    public PinCodeDialog pairingDialog;
    /**
     * Shown when the cast device asks for first-screen pairing; dismissed by the device listener
     * just like pairingDialog.
     */
    public ConfirmDialogs firstScreenDialog;

    public Map<Integer, View> viewCache28 = new LinkedHashMap<>();
    /**
     * Item currently on screen; null until the detail LiveData or the shared current item delivers
     * one. The share action and startCast both depend on it being set.
     */
    public HomeSubListDto currentItem;

    /**
     * Kept as one stored instance so that onDestroyView can remove exactly the observer the
     * shared-list observer registered.
     */
    private final Observer<HomeSubListDto> currentItemObserver = this::onCurrentItemChanged;

    public static final class Factory {
        public Factory() {
        }

        /**
         * Null strings are stored as they are; readers fall back to an empty string for a missing
         * path and to "device" for a missing source.
         */
        public final FullVideoFragment newInstance(String title, String path, String openFrom) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_TITLE", title);
            bundle.putString("KEY_PATH", path);
            bundle.putString("KEY_OPEN_FROM", openFrom);
            FullVideoFragment fragment = new FullVideoFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public boolean onBackPressed() {
        // The player's static back handler gets the first chance; only if it does not consume the
        // press does the activity's own back handling run. True is returned in both cases, so the
        // caller always treats the press as handled.
        if (ExVideoCoreCommon.Companion.backPress()) {
            return true;
        } else {
            final FragmentActivity activityOrNull = getActivity();
            if (activityOrNull != null) {
                activityOrNull.onBackPressed();
            }
            return true;
        }
    }

    @Override
    public void initViews() {
        // The factory hands the view model the application context; ViewModelProvider(this) makes
        // the fragment its owner.
        viewModel = new ViewModelProvider(this, new DataViewModelFactory(MyApp.Companion.context())).get(FullVideoViewModel.class);
        Bundle nullCheck = getArguments();
        if (nullCheck != null) {
            nullCheck.getString("KEY_TITLE");
        }
        BaseHeaderView iGetHeaderView = getHeaderView();
        if (iGetHeaderView != null) {
            iGetHeaderView.setVisibleBottomLayout(false);
        }
        ConfigAds inst = ConfigAds.Companion.getInstance();
        FragmentActivity iGetActivity = getActivity();
        FragmentVideoPlayerBinding mBinding = getMBinding();
        // The ad slot is passed to loadBanner only when it is a ViewGroup; otherwise loadBanner
        // gets null as its container.
        View adsContainer = mBinding != null ? mBinding.adsView : null;

        // Callback given to loadBanner that hides the ad slot when invoked.
        final class AdsCallbackAction extends Lambda implements Function0 {

            public final void doInvoke() {
                // The binding is read again when the callback fires rather than captured now, so
                // firing after the view was destroyed just does nothing.
                FragmentVideoPlayerBinding mBinding = FullVideoFragment.this.getMBinding();
                if (mBinding != null) {
                    View adsView = mBinding.adsView;
                    if (adsView != null) {
                        ViewUtils.hide(adsView);
                    }
                }
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public AdsCallbackAction() {
                super(0);
            }
        }
        inst.loadBanner(iGetActivity, adsContainer instanceof ViewGroup ? (ViewGroup) adsContainer : null, "full_video_fm", null, null,
                new AdsCallbackAction(), null);

        FragmentVideoPlayerBinding mBinding1 = getMBinding();
        ExVideoCoreCommon videoView = mBinding1 != null ? mBinding1.videoView : null;
        if (videoView != null) {
            // Receives the player's back result: false means the player did not handle it, so the
            // activity's back handling runs; true leaves the screen as it is.
            final class BackAction extends Lambda implements Function1 {
                public final void onBackResult(boolean z) {
                    if (!z) {
                        final FragmentActivity activityOrNull = FullVideoFragment.this.getActivity();
                        if (activityOrNull != null) {
                            activityOrNull.onBackPressed();
                        }
                    }
                }

                @Override
                public Object invoke(Object bool) {
                    // The argument arrives as Object and must be a non-null Boolean for the
                    // unboxing to succeed.
                    onBackResult((Boolean) bool);
                    return Unit.INSTANCE;
                }

                public BackAction() {
                    super(1);
                }
            }
            videoView.setMBackAction(new BackAction());
        }


        showPathHeader();

        // Missing arguments or a missing path leave this empty; the same string is later given to
        // fileExt for the start event and used as the share fallback URI.
        String argPathUrl = "";
        Bundle pathArgs = getArguments();
        if (pathArgs != null) {
            String argPath = pathArgs.getString("KEY_PATH");
            if (argPath != null) {
                argPathUrl = argPath;
            }
        }
        String filePath = argPathUrl;
        FragmentVideoPlayerBinding mBinding2 = getMBinding();
        ExVideoCoreCommon iExVideoView = mBinding2 != null ? mBinding2.videoView : null;
        if (iExVideoView != null) {
            // Share button callback: asks the view model to prepare the current item for sharing
            // and, when the result arrives, sends it to another app through a send intent.
            final class ShareActionClass extends Lambda implements Function0 {

                /**
                 * The result is treated as a Pair of MIME type and content URI list. A null
                 * result, null list or empty list shows the exception's message, if any, as an
                 * error, and nothing is shared.
                 */
                public static final void shareResult(FullVideoFragment fragment, String filePath, AsyncTaskResultKotlin asyncTaskResult) {
                    Pair<String, ArrayList<Uri>> result = (Pair) asyncTaskResult.result;
                    boolean hasUris = false;
                    if ((result == null ? null : (ArrayList) result.getSecond()) != null && !result.getSecond().isEmpty()) {
                        hasUris = true;
                    }
                    if (!hasUris) {
                        Throwable th = asyncTaskResult.exception;
                        fragment.showDialogError(th != null ? th.getMessage() : null);
                        return;
                    }
                    final Intent intent = new Intent();
                    // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                    // receiving app read the shared content URIs.
                    intent.setFlags(1);
                    Pair result2 = (Pair) asyncTaskResult.result;
                    // setDataAndType further down overwrites the type, so the type set here is
                    // read back through intent.getType() and passed in again to keep it.
                    intent.setType(result2 == null ? null : (String) result2.getFirst());
                    int size = 0;
                    Pair result3 = (Pair) asyncTaskResult.result;
                    if (result3 != null) {
                        ArrayList<Uri> urisList = (ArrayList<Uri>) result3.getSecond();
                        if (urisList != null) {
                            size = urisList.size();
                        }
                    }
                    // Exactly one URI takes ACTION_SEND with a single stream extra; any other
                    // count takes SEND_MULTIPLE with the whole list. An empty list already
                    // returned above, so for example three URIs take the multiple branch.
                    if (size == 1) {
                        Pair result4 = (Pair) asyncTaskResult.result;
                        ArrayList uris4 = result4 == null ? null : (ArrayList) result4.getSecond();
                        Uri uri = uris4 == null ? null : (Uri) CollectionsKt.firstOrNull(uris4);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        Pair result5 = (Pair) asyncTaskResult.result;
                        ArrayList uris5 = result5 == null ? null : (ArrayList) result5.getSecond();
                        Uri uri2 = uris5 == null ? null : (Uri) CollectionsKt.firstOrNull(uris5);
                        String uriPath = uri2 == null ? null : uri2.toString();
                        // Data is the first URI; the raw file path is parsed instead only when
                        // that URI or its string is null.
                        intent.setDataAndType(Uri.parse(uriPath == null ? filePath : uriPath), intent.getType());
                        intent.setAction("android.intent.action.SEND");
                    } else {
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                        Pair result6 = (Pair) asyncTaskResult.result;
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", result6 == null ? null : (ArrayList) result6.getSecond());
                        Pair result7 = (Pair) asyncTaskResult.result;
                        ArrayList uris7 = result7 != null ? (ArrayList) result7.getSecond() : null;
                        Uri uri3 = uris7 == null ? null : (Uri) CollectionsKt.firstOrNull(uris7);
                        String uriPath2 = uri3 == null ? null : uri3.toString();
                        intent.setDataAndType(Uri.parse(uriPath2 == null ? filePath : uriPath2), intent.getType());
                    }
                    // With no attached activity the intent is never started.
                    final FragmentActivity activityOrNull = fragment.getActivity();
                    if (activityOrNull != null) {
                        activityOrNull.startActivity(intent);
                    }
                }

                @Override
                public Object invoke() {
                    doInvoke();
                    return Unit.INSTANCE;
                }

                /**
                 * unit stays null when there is no current item, the view model is null, or
                 * shareFile returns null; each of these three cases shows the file-not-found error
                 * instead.
                 */
                public final void doInvoke() {
                    HomeSubListDto currentItem = FullVideoFragment.this.currentItem;
                    Unit unit = null;
                    if (currentItem != null) {
                        FullVideoFragment fragment = FullVideoFragment.this;
                        String str = filePath;
                        FullVideoViewModel viewModel = FullVideoFragment.this.viewModel;
                        if (viewModel != null) {
                            final LiveData shareFile = viewModel.shareFile(currentItem);
                            if (shareFile != null) {
                                // Each tap observes the LiveData returned for that tap, with the
                                // fragment as lifecycle owner, and forwards every emission to
                                // shareResult.
                                shareFile.observe(fragment, new Observer() {
                                    @Override
                                    public final void onChanged(Object obj) {
                                        shareResult(fragment, str, (AsyncTaskResultKotlin) obj);
                                    }
                                });
                                unit = Unit.INSTANCE;
                            }
                        }
                    }
                    if (unit == null) {
                        FullVideoFragment.this.showDialogError(FullVideoFragment.this.getStringRes(R.string.error_file_not_found));
                    }
                }

                public ShareActionClass() {
                    super(0);
                }
            }
            iExVideoView.setMShareAction(new ShareActionClass());
        }

        // Defaults to "device" when no source argument was given; it is logged with the path's
        // extension as the video start event.
        String openFrom = "device";
        Bundle ar = getArguments();
        if (ar != null) {
            String op = ar.getString("KEY_OPEN_FROM");
            if (op != null) {
                openFrom = op;
            }
        }
        final String fileFormat = UtilsApp.INSTANCE.fileExt(filePath);
        AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.VIDEO,
                new Pair<>("from", openFrom),
                new Pair<>("format", fileFormat),
                new Pair<>("action_type", "start"),
                new Pair<>("show_state", "success"));

        // The first callback does nothing; the second sends the entered key to the currently
        // connected cast device.
        pairingDialog = PinCodeDialog.factory.newInstance(PairingDismissAction.INSTANCE, PairingKeyAction.INSTANCE);

        // First-screen pairing prompt: the cancel button is built without an action of its own,
        // and OK runs the no-op OkAction.
        firstScreenDialog = ConfirmDialogs.create(getStringRes(R.string.txt_tv_cast_title_pairing),
                getStringRes(R.string.txt_tv_cast_message_pairing),
                null,
                new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), null, 2, null),
                new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok), OkAction.INSTANCE));

        // Sets the initial cast icon; CastIconUpdater and onDeviceReady repeat the same connected
        // check later.
        if (CastHelper.companion.getInstance().isConnected()) {
            FragmentVideoPlayerBinding mBind = getMBinding();
            ExVideoCommonView videoV = mBind != null ? mBind.videoView : null;
            if (videoV != null) {
                videoV.setIconCastAction(R.drawable.ic_cast_connected);
            }
        } else {
            FragmentVideoPlayerBinding mBind = getMBinding();
            ExVideoCommonView videoV = mBind != null ? mBind.videoView : null;
            if (videoV != null) {
                videoV.setIconCastAction(R.drawable.ic_cast_not_connect);
            }

        }
        // Replaces the single listener the cast helper holds; onDestroyView sets it back to null
        // so these callbacks stop reaching this fragment after its view is gone.
        CastHelper.companion.getInstance().setListener(new ConnectableDeviceListener() {
            @Override
            public void onDeviceReady(ConnectableDevice connectableDevice) {
                // Device ready: any pairing prompt still on screen is closed, the icon is
                // refreshed, and casting of currentItem starts at once.
                PinCodeDialog pinCodeDialog = pairingDialog;
                if (pinCodeDialog != null && pinCodeDialog.getDialog() != null && pinCodeDialog.getDialog().isShowing()) {
                    // dismissAllowingStateLoss lets the dialog close even if the activity has
                    // already saved its state.
                    pinCodeDialog.dismissAllowingStateLoss();
                }
                ConfirmDialogs confirmDialogs = firstScreenDialog;
                if (confirmDialogs != null && confirmDialogs.getDialog() != null && confirmDialogs.getDialog().isShowing()) {
                    confirmDialogs.dismissAllowingStateLoss();
                }
                if (CastHelper.companion.getInstance().isConnected()) {
                    FragmentVideoPlayerBinding mBind = getMBinding();
                    ExVideoCommonView videoV = mBind != null ? mBind.videoView : null;
                    if (videoV != null) {
                        videoV.setIconCastAction(R.drawable.ic_cast_connected);
                    }
                } else {
                    FragmentVideoPlayerBinding mBind = getMBinding();
                    ExVideoCommonView videoV = mBind != null ? mBind.videoView : null;
                    if (videoV != null) {
                        videoV.setIconCastAction(R.drawable.ic_cast_not_connect);
                    }

                }
                startCast();
            }

            @Override
            public void onDeviceDisconnected(ConnectableDevice connectableDevice) {
                // Disconnected: if the first-screen prompt was showing, only that prompt is
                // dismissed and the icon is left unchanged; otherwise the icon reverts to not
                // connected.
                PinCodeDialog pinCodeDialog = pairingDialog;
                if (pinCodeDialog != null && pinCodeDialog.getDialog() != null && pinCodeDialog.getDialog().isShowing()) {
                    pinCodeDialog.dismissAllowingStateLoss();
                }
                ConfirmDialogs confirmDialogs = firstScreenDialog;
                if (confirmDialogs != null && confirmDialogs.getDialog() != null && confirmDialogs.getDialog().isShowing()) {
                    confirmDialogs.dismissAllowingStateLoss();
                } else {
                    FragmentVideoPlayerBinding mBind = getMBinding();
                    ExVideoCommonView videoV = mBind != null ? mBind.videoView : null;
                    if (videoV != null) {
                        videoV.setIconCastAction(R.drawable.ic_cast_not_connect);
                    }
                }
            }

            @Override
            public void onPairingRequired(ConnectableDevice connectableDevice, DeviceService deviceService, DeviceService.PairingType pairingType) {
                // A null pairing type is ignored, and so is any type other than first screen, PIN
                // code or mixed, because the switch has no default branch.
                if (pairingType == null) {
                    return;
                }
                switch (pairingType) {
                    case FIRST_SCREEN:
                        LoggerUtil.INSTANCE.d("CastHelperFirst Screen");
                        if (firstScreenDialog != null) {
                            // show receives a null fragment manager when no activity is attached.
                            firstScreenDialog.show(getActivity() != null ? getActivity().getSupportFragmentManager() : null);
                        }
                        break;
                    case PIN_CODE:
                    case MIXED:
                        LoggerUtil.INSTANCE.d("CastHelperPin Code");
                        if (pairingDialog != null) {
                            pairingDialog.show(getActivity() != null ? getActivity().getSupportFragmentManager() : null);
                        }
                        break;
                }
            }

            @Override
            public void onCapabilityUpdated(ConnectableDevice connectableDevice, List<String> list, List<String> list2) {

            }

            @Override
            public void onConnectionFailed(ConnectableDevice connectableDevice, ServiceCommandError serviceCommandError) {
                // A failed connection only shows an error; the icon and any open pairing prompt
                // are left as they are.
                FullVideoFragment.this.showDialogError(R.string.txt_tv_cast_connect_fail);
            }
        });
        // Stores each new list back as the temp list. More than one item shows the playlist
        // button, wires it, and follows the shared current item; one or zero items hide the
        // button.
        getShareViewModel().getListCategoryDetailShare().observe(FullVideoFragment.this, new Observer<ArrayList<HomeSubListDto>>() {
            @Override
            public void onChanged(ArrayList<HomeSubListDto> listSub) {
                getShareViewModel().setTempListCategoryDetailShare(listSub);
                if (listSub.size() > 1) {
                    FragmentVideoPlayerBinding binding = getMBinding();
                    ImageView floatingListImage = binding != null && binding.videoView != null ? binding.videoView.getMFloatingListVideo() : null;
                    if (floatingListImage != null) {
                        floatingListImage.setVisibility(View.VISIBLE);
                    }

                    binding = getMBinding();
                    ExVideoCommonView videoView = binding != null ? binding.videoView : null;
                    if (videoView != null) {
                        ImageView floatingListVideo = videoView.getMFloatingListVideo();
                        if (floatingListVideo != null) {
                            floatingListVideo.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View it) {
                                    // Opens the list sheet at the shared view model's current
                                    // position; the sheet's show call gets null when no activity
                                    // is attached.
                                    int curPosition = getShareViewModel().getCurrentPosition();
                                    BaseBottomSheetFragment bottomSheetFragment = VideoListBottomSheet.Companion.newInstance(curPosition);
                                    FragmentActivity activity = getActivity();
                                    FragmentManager fragmentManager = activity == null ? null : activity.getSupportFragmentManager();
                                    bottomSheetFragment.show(fragmentManager);
                                }
                            });
                        }
                    }
                    // The same observer is registered each time the list changes and holds more
                    // than one item; repeat registrations are ignored.
                    getShareViewModel().getCurrentItem().observe(FullVideoFragment.this, currentItemObserver);
                } else {
                    // With a single item there is nothing to choose from, so the playlist button
                    // is removed from the layout with GONE.
                    FragmentVideoPlayerBinding binding = getMBinding();
                    ImageView floatingListImage = binding != null && binding.videoView != null ? binding.videoView.getMFloatingListVideo() : null;
                    if (floatingListImage != null) {
                        floatingListImage.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    @Override
    public void initListeners() {
        Bundle pathArgs = getArguments();
        if (pathArgs != null) {
            pathArgs.getString("KEY_PATH");
        }
        Bundle titleArgs = getArguments();
        if (titleArgs != null) {
            titleArgs.getString("KEY_TITLE");
        }

        FragmentVideoPlayerBinding mBinding = getMBinding();
        ExVideoCommonView iExVideoControl = mBinding != null ? mBinding.videoView : null;
        if (iExVideoControl != null) {
            // Cast button: nothing happens unless the wifi permission check passes. When a device
            // is already connected it asks whether to disconnect; otherwise it opens the device
            // selection dialog, whose dismissal refreshes the cast icon.
            final class CastAction extends Lambda implements Function0 {
                public final void doInvoke() {
                    if (!WifiPermissionHelper.Companion.check(WifiPermissionHelper.ConnectionKind.S_WIFI, getContext(), getActivity() == null ? null : getActivity().getSupportFragmentManager())) {
                        return;
                    }
                    if (CastHelper.companion.getInstance().isConnected()) {
                        // Cancel runs the no-op CancelAction and the second button runs
                        // CastDisconnectAction.
                        BaseDialog newInstance = ConfirmDialogs.create("", "isConnected",
                                null,
                                new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), CancelAction.INSTANCE),
                                new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cast_disconnect), CastDisconnectAction.INSTANCE)
                        );
                        newInstance.show(getActivity() != null ? getActivity().getSupportFragmentManager() : null);
                    } else {
                        BaseDialog dialog = SelectDialogFactory.factory.newInstance(ConnectDeviceAction.INSTANCE);
                        // The icon can only be set correctly once the user has left the selection
                        // dialog, so CastIconUpdater runs on its dismissal.
                        dialog.setOnDialogDismissListener(new CastIconUpdater(FullVideoFragment.this));
                        dialog.show(getActivity() != null ? getActivity().getSupportFragmentManager() : null);
                    }
                }

                @Override
                public Object invoke() {
                    doInvoke();
                    return Unit.INSTANCE;
                }

                public CastAction() {
                    super(0);
                }
            }
            iExVideoControl.setCastAction(new CastAction());
        }

    }

    /**
     * Depends on viewModel having been created in initViews; if it is still null, no details are
     * loaded and the player is never set up.
     */
    @Override
    public void initObservers() {
        String str = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            String argPath = arguments.getString("KEY_PATH");
            if (argPath == null) {
                argPath = str;
            }
            str = argPath;
        }
        final FullVideoViewModel fullVideoViewModel = viewModel;
        if (fullVideoViewModel != null) {
            // Falls back to the application context when the fragment has no context.
            Context context = getContext();
            if (context == null) {
                context = MyApp.Companion.context();
            }
            LiveData<HomeSubListDto> detailFile = fullVideoViewModel.getDetailFile(context, str);
            if (detailFile != null) {
                // Each detail emission becomes currentItem, restarts casting if a device is
                // connected, sets the player up, and stores the item in the shared view model.
                detailFile.observe(this, new Observer<HomeSubListDto>() {
                    @Override
                    public void onChanged(HomeSubListDto homeSubListDto) {
                        currentItem = homeSubListDto;
                        if (CastHelper.companion.getInstance().isConnected()) {
                            startCast();
                        }

                        FragmentVideoPlayerBinding binding = getMBinding();
                        ExVideoCoreCommon videoPlayerControl = binding != null ? binding.videoView : null;
                        if (videoPlayerControl != null) {
                            Bundle bundleOrNull = getArguments();
                            String string = "";
                            if (bundleOrNull != null) {
                                String argPath = bundleOrNull.getString("KEY_PATH");
                                if (argPath != null) {
                                    string = argPath;
                                }
                            }
                            // The player gets the path argument here, not the item's own path,
                            // with the item's name as the title.
                            videoPlayerControl.setUp(string, homeSubListDto.getName());
                        }
                        getShareViewModel().setCurrentItem(homeSubListDto);
                        // Start playback shortly after the player is set up
                        FragmentVideoPlayerBinding mBinding1 = getMBinding();
                        if (mBinding1 != null && mBinding1.videoView != null) {
                            // The delayed task reads the binding again when it runs, so a view
                            // destroyed within the 500 ms leaves it doing nothing.
                            mBinding1.videoView.postDelayed(() -> startPreloadedVideo(), 500);
                        }
                        // hidePanels runs right away, before the delayed playback start.
                        hidePanels();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Players are released first, then the shared observer and cast listener are detached, so
        // those callbacks no longer reach this fragment once its view is torn down.
        ExVideoCoreCommon.Companion.releaseAllVideos();
        getShareViewModel().getCurrentItem().removeObserver(currentItemObserver);
        CastHelper.companion.getInstance().setListener(null);
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming go through the player's static helpers, not a reference to this
        // fragment's player.
        ExVideoCoreCommon.Companion.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ExVideoCoreCommon.Companion.goOnPlayOnResume();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache28.clear();
    }

    @Override
    public int getLayoutId() {
        // Layout whose binding supplies videoView, adsView, castLoadingLayout and loadingText.
        return R.layout.fragment_video_player;
    }


    /**
     * Needs a non-blank path on currentItem; otherwise it logs a cast error with format "null" and
     * shows the fail message with suffix 0x10. With a path, the path is mapped through
     * getCastServerPath, the loading overlay shows the item's name (or the path when it has no
     * name), and the cast helper plays it with failure and success callbacks that log the outcome
     * and hide the overlay.
     */
    public final void startCast() {
        HomeSubListDto thisItem = currentItem;
        Unit unit = null;
        // isBlank treats whitespace as empty, so for example a path of "  " takes this error
        // branch as well.
        if (((thisItem == null) ? null : thisItem.getPath()) == null || StringsKt.isBlank(thisItem.getPath())) {
            showDialogError(getStringRes(R.string.txt_tv_cast_fail) + "0x10");
            AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.CAST_TV, new Pair<>("from", TrackingEventName.VIDEO.getValue()), new Pair<>("format", "null"), new Pair<>("action_type", "start"), new Pair<>("cast_state", "error"));
            return;
        }
        HomeSubListDto currentItem = this.currentItem;
        if (currentItem != null) {
            final String thisCurrentPath = currentItem.getPath();
            if (thisCurrentPath != null) {
                String castPath = UtilsApp.INSTANCE.getCastServerPath(thisCurrentPath);

                HomeSubListDto currentItem2 = this.currentItem;
                String title = currentItem2 != null ? currentItem2.getName() : null;
                if (title == null) {
                    title = thisCurrentPath;
                }
                showCastOverlay(title);

                Context context = getContext();
                if (context != null) {
                    CastHelper.companion.getInstance().playVideo(context, castPath, new VideoCastFailureAction(thisCurrentPath, this), new VideoCastSuccessAction(thisCurrentPath, this));
                    unit = Unit.INSTANCE;
                }
            }
        }

        // The path checks above already returned, so this is reached only when getContext() is
        // null. Logging and the error dialog sit in a try so that an exception here is swallowed.
        if (unit == null) {
            try {
                AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.CAST_TV, new Pair<>("from", TrackingEventName.VIDEO.getValue()), new Pair<>("format", "null"), new Pair<>("action_type", "start"), new Pair<>("cast_state", "error"));
                showDialogError(getStringRes(R.string.txt_tv_cast_fail) + "0x11");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Observer of the shared current item, registered once the list holds more than one entry.
     * Unlike the detail observer, it sets the player up with the item's own path and does not
     * store the item back into the shared view model.
     */
    public final void onCurrentItemChanged(HomeSubListDto it) {
        this.currentItem = it;
        if (CastHelper.companion.getInstance().isConnected()) {
            startCast();
        }
        FragmentVideoPlayerBinding binding = getMBinding();
        ExVideoCoreCommon videoPlayerControl = binding != null ? binding.videoView : null;
        if (videoPlayerControl != null) {
            // The item must be non-null, because its path and name are read without a check.
            videoPlayerControl.setUp(it.getPath(), it.getName());
        }
        
        // Start playback shortly after the player is set up
        FragmentVideoPlayerBinding mBinding = getMBinding();
        if (mBinding != null && mBinding.videoView != null) {
            mBinding.videoView.postDelayed(() -> resumePreloadedVideo(), 500);
        }
        
        hidePanels();
    }
    
    /**
     * Same body as startPreloadedVideo: both call the player's start-after-preloading and do
     * nothing once the binding is gone.
     */
    private void resumePreloadedVideo() {
        FragmentVideoPlayerBinding mBinding = getMBinding();
        if (mBinding != null && mBinding.videoView != null) {
            mBinding.videoView.startVideoAfterPreloading();
        }
    }
    
    private void startPreloadedVideo() {
        FragmentVideoPlayerBinding mBinding = getMBinding();
        if (mBinding != null && mBinding.videoView != null) {
            mBinding.videoView.startVideoAfterPreloading();
        }
    }

    /**
     * Shows the loading overlay with the try-to-cast string, a space and the title; for example, a
     * title of clip.mp4 gives that string followed by " clip.mp4".
     */
    public final void showCastOverlay(String title) {
        FragmentVideoPlayerBinding binding = getMBinding();
        ViewGroup overlay = binding == null ? null : binding.castLoadingLayout;
        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
        }

        binding = getMBinding();
        TextView text = binding == null ? null : binding.loadingText;
        if (text != null) {
            text.setText(getStringRes(R.string.txt_try_to_cast) + " " + title);
        }
    }

    /**
     * Called by both cast callbacks once playVideo reports an outcome.
     */
    public final void hideCastOverlay() {
        FragmentVideoPlayerBinding binding = getMBinding();
        ViewGroup overlay = binding == null ? null : binding.castLoadingLayout;
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }

    
}
