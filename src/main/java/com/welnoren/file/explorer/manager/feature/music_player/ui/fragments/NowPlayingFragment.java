/*
 * Shows the item now playing in the music player, lets the user control playback, and sends the
 * current song to a TV through Connect SDK. onViewReady binds the layout to the now-playing view
 * model, observes the queue, the current item and the media controller, loads a native ad into the
 * divider, and then calls setupControls. setupControls wires the buttons, builds both pairing
 * dialogs, and registers the cast listener and the header cast menu. Queue updates and
 * current-item updates both end in updateQueueSongInfo. Casting starts when a device reports
 * ready, or during setup if a device is already connected.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.FragmentNowPlayingBinding;
import com.welnoren.file.explorer.manager.feature.music_player.models.PlayingQueue;
import com.welnoren.file.explorer.manager.feature.music_player.models.Song;
import com.welnoren.file.explorer.manager.feature.music_player.ui.AboutPage;
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.SongViewModel;
import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SquareImageView;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.bumptech.glide.Glide;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.exfile.explorer.filemanager.fileexplorer.R;

import app.misc.AnalyticsLogger;
import app.misc.CastHelper;
import app.misc.ConfirmDialogs;
import app.misc.FragmentNavigator;
import app.misc.MediaQueueItem;
import app.misc.PinCodeDialog;
import app.misc.PlayerRouteFactory;
import app.misc.SelectDialogFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.koin.java.KoinJavaComponent;

/**
 * Fragment to display the currently playing song with shuffle and loop options.
 */
public final class NowPlayingFragment extends BaseMusicFragment<FragmentNowPlayingBinding> {

    /**
     * Latest queue delivered by the queue observer. It stays null until the first emission, and
     * while it is null updateQueueSongInfo returns without touching the views.
     */
    public PlayingQueue queueData;
    /**
     * Confirm dialog shown when the device asks for first-screen pairing. It is built in
     * setupControls, and the cast listener dismisses it once the device becomes ready or
     * disconnects.
     */
    public ConfirmDialogs firstScreenDialog;
    /**
     * Dialog that collects a pairing key and forwards it to the connected device. It is shown for
     * PIN_CODE and MIXED pairing and is dismissed by the same listener callbacks as
     * firstScreenDialog.
     */
    public PinCodeDialog pinDialog;
    /**
     * View cache emptied by _$_clearFindViewByIdCache, which onDestroyView calls after super.
     */
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    /**
     * Song lookup that updateQueueSongInfo reads, through getCastViewModel, to fetch the next
     * queued song's title and artist.
     */
    public final Lazy<SongViewModel> castViewModel;

    public NowPlayingFragment() {
        // Resolved lazily from the DI container on first use
        castViewModel = LazyKt.lazy(() ->
                KoinJavaComponent.get(SongViewModel.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_now_playing;
    }

    @Override
    public void onFirstLaunch() {
        // No implementation needed
    }

    @Override
    public void onLayoutReady() {
    }

    /**
     * Hands the back press to the host activity and always reports it as handled. The fragment
     * must be attached, because a detached fragment throws IllegalStateException here; the header
     * back action also routes through this method.
     */
    @Override
    public boolean onBackPressed() {
        final ComponentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment not attached");
        }
        activity.onBackPressed();
        return true;
    }

    /**
     * The first call triggers the lazy Koin lookup, and later calls return the instance that
     * lookup produced.
     */
    public final SongViewModel getCastViewModel() {
        SongViewModel vm = castViewModel.getValue();
        return vm;
    }

    /**
     * Makes the title text open the player screen for the current item through onCurrentSongClick.
     * Nothing is bound while the binding is null.
     */
    public final void bindCastButton() {
        FragmentNowPlayingBinding binding = getMBinding();
        if (binding != null) {
            TextView textView = binding.titleText;
            if (textView != null) {
                textView.setOnClickListener(v -> NowPlayingFragment.onCurrentSongClick(NowPlayingFragment.this, v
                ));
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        {
            // The header starts with the app name; onCurrentDataChanged replaces it whenever an
            // item arrives with a non-blank title.
            final BaseHeaderView headerView = getHeaderView();
            if (headerView != null) {
                headerView.setTitle(getStringRes(R.string.app_name));
            }
        }

        final FragmentNowPlayingBinding mBinding = getMBinding();
        if (mBinding != null) {
            // The binding gets the view model and this fragment as its lifecycle owner, so
            // LiveData-backed expressions in the layout refresh while the fragment is active.
            mBinding.setViewModel(getNowPlayingViewModel());
            mBinding.setLifecycleOwner(this);

            // Each queue emission is stored in queueData, and then the up-next texts are
            // recomputed.
            getNowPlayingViewModel().getQueueData().observe(getViewLifecycleOwner(), n -> NowPlayingFragment.onQueueChanged(NowPlayingFragment.this, n
            ));

            {
                FragmentNowPlayingBinding mBinding1 = getMBinding();
                if (mBinding1 != null) {
                    // Hands each controller emitted by the main view model to the time text and
                    // the seek bar. onResume removes this observer and registers an equivalent
                    // one.
                    getMainViewModel().getMediaController().observe(getViewLifecycleOwner(), md -> NowPlayingFragment.attachMediaController(mBinding1, md
                    ));
                }
            }

            // Each change of the current item updates the header title, the artwork and the
            // up-next texts.
            getNowPlayingViewModel().getCurrentData().observe(getViewLifecycleOwner(), n -> NowPlayingFragment.onCurrentDataChanged(NowPlayingFragment.this, n
            ));
        }

        {
            // The divider is made invisible, so it still takes space while the ad loads. It is
            // passed to loadNativeAd as the container only when it is a ViewGroup; otherwise null
            // is passed.
            final FragmentActivity fa = getActivity();
            if (fa != null) {
                final FragmentNowPlayingBinding mBinding2 = getMBinding();
                final View view;
                if (mBinding2 == null) {
                    view = null;
                } else {
                    view = mBinding2.divider;
                }
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                ConfigAds.getInstance().loadNativeAd(
                        fa,
                        ((view instanceof ViewGroup) ? (ViewGroup) view : null),
                        "ac_music",
                        null,
                        AdsLayoutType.NORMAL_LAYOUT,
                        () -> {
                            // The first callback given to loadNativeAd removes the divider from
                            // the layout entirely.
                            FragmentNowPlayingBinding view2 = getMBinding();
                            final View divider;
                            if (view2 == null) {
                                divider = null;
                            } else {
                                divider = view2.divider;
                            }
                            if (divider != null) {
                                divider.setVisibility(View.GONE);
                            }
                            return Unit.INSTANCE;
                        },
                        () -> {
                            {
                                // The second callback shows the divider again and removes the
                                // thumbnail image from the layout.
                                FragmentNowPlayingBinding binding = getMBinding();
                                final View divider;
                                if (binding == null) {
                                    divider = null;
                                } else {
                                    divider = binding.divider;
                                }
                                if (divider != null) {
                                    divider.setVisibility(View.VISIBLE);
                                }
                            }
                            FragmentNowPlayingBinding binding1 = getMBinding();
                            final ImageView thumbnail;
                            if (binding1 == null) {
                                thumbnail = null;
                            } else {
                                thumbnail = binding1.thumbnailImage;
                            }
                            if (thumbnail != null) {
                                thumbnail.setVisibility(View.GONE);
                            }
                            return Unit.INSTANCE;
                        }
                );
            }
        }
        // Runs after the observers are attached, so the controls are wired on a binding that
        // already holds its view model.
        setupControls();
    }

    /**
     * Opens the player route for the current item, built from its path and title. It does nothing
     * when there is no current item or when either value is null, and it throws if the fragment is
     * detached at that point.
     */
    public static final void onCurrentSongClick(final NowPlayingFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final MediaQueueItem currentData = this$0.getNowPlayingViewModel().getCurrentData().getValue();
        String path = null;
        {
            if (currentData == null) {
                path = null;
            } else {
                path = currentData.getPath();
            }
            String title = null;
            if (currentData == null) {
                title = null;
            } else {
                title = currentData.getTitle();
            }
            if (path != null && title != null) {
                final FragmentActivity activity = this$0.getActivity();
                if (activity == null) {
                    throw new IllegalStateException("Fragment not attached");
                }
                FragmentNavigator.navigate(
                        activity,
                        R.id.container,
                        PlayerRouteFactory.Companion.createRoute(path, title),
                        null,
                        true
                );
            }
        }
    }

    /**
     * The queue must be stored before recomputing, because updateQueueSongInfo reads queueData
     * rather than taking the new queue as an argument.
     */
    public static final void onQueueChanged(final NowPlayingFragment this$0, final PlayingQueue finalQueue) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.queueData = finalQueue;
        this$0.updateQueueSongInfo();
    }

    /**
     * Connects both progress widgets to the controller emitted by the main view model.
     */
    public static final void attachMediaController(final FragmentNowPlayingBinding binding, final MediaControllerCompat it) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        {
            binding.currentTimeText.setMediaController(it);
            binding.seekBar.setMediaController(it);
        }
    }

    /**
     * A null or blank title keeps the previous header text. For example, a title of "   " leaves
     * the app name or the last song title in place.
     */
    public static final void onCurrentDataChanged(final NowPlayingFragment this$0, final MediaQueueItem it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String title = it.getTitle();
        {
            if (title != null && !StringsKt.isBlank(title)) {
                BaseHeaderView hv = this$0.getHeaderView();
                if (hv != null) {
                    hv.setTitle(title);
                }
            }
        }
        // Artwork is loaded only while a context is available. The placeholder drawable is shown
        // while Glide loads the art URI into the thumbnail.
        final Context context = this$0.getContext();
        if (context != null) {
            {
                FragmentNowPlayingBinding binding = this$0.getMBinding();
                if (binding != null) {
                    SquareImageView squareImageView = binding.thumbnailImage;
                    if (squareImageView != null) {
                        Glide.
                                with(context)
                                .load(it.getArtUri())
                                .placeholder(R.drawable.img_default_play).into(squareImageView);
                    }
                }
            }
        }

        // Called here as well as from the queue observer, because the up-next song depends on both
        // the queue and the current id, and either of them may change first.
        this$0.updateQueueSongInfo();
    }

    /**
     * Same wiring as attachMediaController; used by the observer that onResume registers.
     */
    public static final void attachMediaControllerOnResume(final FragmentNowPlayingBinding binding, final MediaControllerCompat controller
    ) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        {
            binding.currentTimeText.setMediaController(controller);
            binding.seekBar.setMediaController(controller);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        {
            FragmentNowPlayingBinding mBinding = getMBinding();
            if (mBinding != null) {
                // Removing every observer this view owner holds on the controller LiveData before
                // adding a new one keeps a single observer across repeated resumes. LiveData
                // delivers the current controller to the new observer straight away, which
                // reconnects the widgets that onStop disconnected.
                getMainViewModel().getMediaController().removeObservers(getViewLifecycleOwner());
                getMainViewModel().getMediaController().observe(getViewLifecycleOwner(), md -> NowPlayingFragment.attachMediaControllerOnResume(mBinding, md
                ));
            }
        }
    }

    @Override
    public void onStop() {
        // Both widgets release their controller while the fragment is stopped. They are bound
        // again by the observer that onResume registers.
        final FragmentNowPlayingBinding mBinding = getMBinding();
        if (mBinding != null) {
            mBinding.currentTimeText.disconnectController();
            mBinding.seekBar.disconnectController();
        }
        super.onStop();
    }

    public final void setupControls() {
        final FragmentNowPlayingBinding mBinding = getMBinding();
        if (mBinding != null) {
            // TextView only runs a marquee on a selected view, so this lets the file name scroll
            // when the layout asks for marquee ellipsizing.
            mBinding.fileNameText.setSelected(true);
            // The play button passes the current item to mediaItemClicked. Each view below goes to
            // the handler named in its lambda: the cover image skips forward, nextButton skips
            // back, repeatButton and shuffleButton cycle their modes, and previousButton opens the
            // music settings.
            mBinding.playButton.setOnClickListener(v -> NowPlayingFragment.onPlayPauseClick(NowPlayingFragment.this, v));
            mBinding.coverImage.setOnClickListener(v -> NowPlayingFragment.onNextClick(NowPlayingFragment.this, v));
            mBinding.nextButton.setOnClickListener(v -> NowPlayingFragment.onPreviousClick(NowPlayingFragment.this, v));
            mBinding.repeatButton.setOnClickListener(v -> NowPlayingFragment.onRepeatClick(NowPlayingFragment.this, v));

            mBinding.shuffleButton.setOnClickListener(v -> NowPlayingFragment.onShuffleClick(NowPlayingFragment.this, v));

            mBinding.previousButton.setOnClickListener(v -> NowPlayingFragment.onSettingsClick(NowPlayingFragment.this, v));

            {
                BaseHeaderView hv = getHeaderView();
                if (hv != null) {
                    // The header back arrow goes through onBackPressed, so it needs the fragment
                    // to be attached when tapped.
                    hv.setLeftAction(
                            new CommonAction(null, () -> {
                                onBackPressed();
                                return Unit.INSTANCE;
                            }),
                            null
                    );
                }
            }
            bindCastButton();
        }
        // Pairing-key dialog. Its first callback does nothing. Its second callback sends the
        // entered key to the helper's connected device, or drops the key when no device is set.
        pinDialog = PinCodeDialog.factory.newInstance(() -> {
            return Unit.INSTANCE;
        }, (key) -> {
            Intrinsics.checkNotNullParameter(key, "it");
            {
                final ConnectableDevice device = CastHelper.companion.getInstance().getConnectedDevice();
                if (device != null) {
                    device.sendPairingKey((String) key);
                }
            }
            return Unit.INSTANCE;
        }
        );
        // First-screen pairing prompt. Neither the cancel action nor the OK action runs any work
        // of its own.
        firstScreenDialog = ConfirmDialogs.create(
                getStringRes(R.string.txt_tv_cast_title_pairing), getStringRes(R.string.txt_tv_cast_message_pairing), null,
                new CommonAction(
                        getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel)
                ),
                new CommonAction(
                        getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok),
                        () -> Unit.INSTANCE
                )
        );
        // The listener is set on the shared CastHelper instance, and onDestroyView sets it to null
        // so callbacks stop reaching this fragment's views.
        CastHelper.companion.getInstance().setListener(new ConnectableDeviceListener() {
            @Override
            public void onDeviceReady(ConnectableDevice device) {
                {
                    // Each pairing dialog is dismissed only if its dialog exists and is showing.
                    // Dismissal allows state loss, so it does not throw after onSaveInstanceState.
                    Dialog dialog;
                    final DialogFragment pin = NowPlayingFragment.this.pinDialog;
                    if (pin != null && (dialog = pin.getDialog()) != null && dialog.isShowing()) {
                        final DialogFragment it = NowPlayingFragment.this.pinDialog;
                        if (it != null) {
                            it.dismissAllowingStateLoss();
                        }
                    }
                }
                {
                    Dialog dialog1;
                    final DialogFragment firstScreen = NowPlayingFragment.this.firstScreenDialog;
                    if (firstScreen != null && (dialog1 = firstScreen.getDialog()) != null && dialog1.isShowing()) {
                        final DialogFragment it = NowPlayingFragment.this.firstScreenDialog;
                        if (it != null) {
                            it.dismissAllowingStateLoss();
                        }
                    }
                }
                // The header icon follows the helper's connected flag, and then casting of the
                // current song is started.
                if (CastHelper.companion.getInstance().isConnected()) {
                    final BaseHeaderView headerView = NowPlayingFragment.this.getHeaderView();
                    if (headerView != null) {
                        headerView.setIconRightAction(R.drawable.ic_cast_connected);
                    }
                } else {
                    final BaseHeaderView headerView = NowPlayingFragment.this.getHeaderView();
                    if (headerView != null) {
                        headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
                    }
                }

                NowPlayingFragment.this.startCastSong();
            }

            @Override
            public void onDeviceDisconnected(final ConnectableDevice device
            ) {
                {
                    // Same dialog cleanup as in onDeviceReady. The header icon is then set to
                    // not-connected without asking the helper.
                    Dialog dialog;
                    final DialogFragment pin = NowPlayingFragment.this.pinDialog;
                    if (pin != null && (dialog = pin.getDialog()) != null && dialog.isShowing()) {
                        final DialogFragment it = NowPlayingFragment.this.pinDialog;
                        if (it != null) {
                            it.dismissAllowingStateLoss();
                        }
                    }
                }
                {
                    Dialog dialog1;
                    final DialogFragment firstScreen = NowPlayingFragment.this.firstScreenDialog;
                    if (firstScreen != null && (dialog1 = firstScreen.getDialog()) != null && dialog1.isShowing()) {
                        final DialogFragment it = NowPlayingFragment.this.firstScreenDialog;
                        if (it != null) {
                            it.dismissAllowingStateLoss();
                        }
                    }
                }
                final BaseHeaderView v = NowPlayingFragment.this.getHeaderView();
                if (v != null) {
                    v.setIconRightAction(R.drawable.ic_cast_not_connect);
                }
            }

            @Override
            public void onPairingRequired(
                    final ConnectableDevice device,
                    final DeviceService service,
                    final DeviceService.PairingType pairingType
            ) {
                // MIXED is handled like PIN_CODE. Pairing types other than these and FIRST_SCREEN
                // show nothing. The dialog is shown with a null fragment manager when the fragment
                // has no activity.
                if (pairingType == DeviceService.PairingType.PIN_CODE || pairingType == DeviceService.PairingType.MIXED) {
                    LoggerUtil.INSTANCE.d("CastHelperPin Code");
                    final BaseDialog it = NowPlayingFragment.this.pinDialog;
                    if (it != null) {
                        final FragmentActivity fa = NowPlayingFragment.this.getActivity();
                        FragmentManager fragmentManager;
                        {
                            fragmentManager = fa != null ? fa.getSupportFragmentManager() : null;
                        }
                        it.show(fragmentManager);
                    }
                } else if (pairingType == DeviceService.PairingType.FIRST_SCREEN) {
                    LoggerUtil.INSTANCE.d("CastHelperFirst Screen");
                    final BaseDialog it = NowPlayingFragment.this.firstScreenDialog;
                    if (it != null) {
                        final FragmentActivity fa = NowPlayingFragment.this.getActivity();
                        FragmentManager fragmentManager;
                        {
                            fragmentManager = fa != null ? fa.getSupportFragmentManager() : null;
                        }
                        it.show(fragmentManager);
                    }
                }
            }

            @Override
            public void onConnectionFailed(final ConnectableDevice device, final ServiceCommandError error) {
                // A failed connection only shows an error dialog; the header icon is left as it
                // was.
                NowPlayingFragment.this.showDialogError(R.string.txt_tv_cast_connect_fail);
            }

            @Override
            public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
            }
        });
        // Starts casting immediately when a device is already connected at setup time.
        if (CastHelper.companion.getInstance().isConnected()) {
            startCastSong();
        }
        {
            BaseHeaderView headerView = getHeaderView();
            if (headerView != null) {
                // The header option menu holds one action whose behaviour is decided when it is
                // tapped. If a device is connected, it shows a disconnect confirmation; otherwise
                // it shows a device picker.
                headerView.setOptionAction(
                        new java.util.ArrayList<>(CollectionsKt.listOf(new CommonAction[]{
                                new CommonAction(
                                        null,
                                        () -> {
                                            {
                                                final CastHelper helper;
                                                BaseDialog dialog;
                                                helper = CastHelper.companion
                                                        .getInstance();
                                                if (helper.isConnected()) {
                                                    // Disconnect prompt with an empty title and a fixed
                                                    // message. Only its second action calls disconnect
                                                    // on the helper.
                                                    dialog = ConfirmDialogs.create(
                                                            "",
                                                            "isConnected",
                                                            null,
                                                            new CommonAction(
                                                                    getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel),
                                                                    () -> Unit.INSTANCE
                                                            ),
                                                            new CommonAction(
                                                                    getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cast_disconnect),
                                                                    () -> {
                                                                        final CastHelper castHelper = CastHelper.companion
                                                                                .getInstance();
                                                                        castHelper.disconnect();
                                                                        return Unit.INSTANCE;
                                                                    }
                                                            )
                                                    );
                                                    {
                                                        final FragmentActivity it = getActivity();
                                                        FragmentManager fragmentManager;
                                                        {
                                                            fragmentManager = it != null ? it.getSupportFragmentManager() : null;
                                                        }
                                                        dialog.show(fragmentManager);
                                                    }
                                                } else {
                                                    // Picking a device stores it in the helper and then
                                                    // calls connect. Readiness, pairing requests and
                                                    // failures come back through the cast listener
                                                    // registered above.
                                                    dialog = SelectDialogFactory.factory.newInstance(data -> {
                                                        final ConnectableDevice selectedDevice = (ConnectableDevice) data;
                                                        Intrinsics.checkNotNullParameter(selectedDevice, "it");
                                                        {
                                                            final CastHelper castHelper = CastHelper.companion
                                                                    .getInstance();
                                                            castHelper.setConnectedDevice(selectedDevice);
                                                            final CastHelper castHelper2 = CastHelper.companion
                                                                    .getInstance();
                                                            castHelper2.connect();
                                                        }
                                                        return Unit.INSTANCE;
                                                    }
                                                    );
                                                    // When the picker closes, the header icon is
                                                    // refreshed from the helper, whether or not a device
                                                    // was chosen.
                                                    dialog.setOnDialogDismissListener(() -> {
                                                        if (CastHelper.companion.getInstance().isConnected()) {
                                                            final BaseHeaderView v2 = getHeaderView();
                                                            if (v2 != null) {
                                                                v2.setIconRightAction(R.drawable.ic_cast_connected);
                                                            }
                                                        } else {
                                                            final BaseHeaderView v2 = getHeaderView();
                                                            if (v2 != null) {
                                                                v2.setIconRightAction(R.drawable.ic_cast_not_connect);
                                                            }
                                                        }
                                                        return Unit.INSTANCE;
                                                    }
                                                            );
                                                    {
                                                        final FragmentActivity it = getActivity();
                                                        FragmentManager fragmentManager;
                                                        {
                                                            fragmentManager = it != null ? it.getSupportFragmentManager() : null;
                                                        }
                                                        dialog.show(fragmentManager);
                                                    }
                                                }
                                            }
                                            return Unit.INSTANCE;
                                        }
                                )
                        })),
                        R.drawable.ic_cast_not_connect,
                        false,
                        true
                );
            }
        }
        // The initial icon matches the connection state at setup, so a fragment created while
        // casting shows the connected icon.
        if (CastHelper.companion.getInstance().isConnected()) {
            BaseHeaderView headerView = getHeaderView();
            if (headerView != null) {
                headerView.setIconRightAction(R.drawable.ic_cast_connected);
            }
        } else {
            BaseHeaderView headerView = getHeaderView();
            if (headerView != null) {
                headerView.setIconRightAction(R.drawable.ic_cast_not_connect);
            }
        }
    }

    /**
     * Passes the current item's media item to mediaItemClicked with a null second argument.
     * Nothing happens while no item is current.
     */
    public static final void onPlayPauseClick(final NowPlayingFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        {
            final MediaQueueItem currentData = this$0.getNowPlayingViewModel().getCurrentData().getValue();
            if (currentData != null) {
                this$0.getMainViewModel().mediaItemClicked(currentData.getMediaItem(), null);
            }
        }
    }

    /**
     * Bound to the cover image in setupControls; asks the transport controls to skip to the next
     * item.
     */
    public static final void onNextClick(final NowPlayingFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        {
            this$0.getMainViewModel().transportControls().skipToNext();
        }
    }

    /**
     * Bound to nextButton in setupControls; asks the transport controls to skip to the previous
     * item.
     */
    public static final void onPreviousClick(final NowPlayingFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        {
            this$0.getMainViewModel().transportControls().skipToPrevious();
        }
    }

    /**
     * Advances the repeat mode read from the current item: 0 becomes 1, 1 becomes 2, and 2 becomes
     * 0. A missing item, a null mode or any other value leaves the mode unchanged.
     */
    public static final void onRepeatClick(final NowPlayingFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        {
            final MediaQueueItem currentData = this$0.getNowPlayingViewModel().getCurrentData().getValue();
            Integer repeat = null;
            {
                if (currentData == null) {
                    repeat = null;
                } else {
                    repeat = currentData.getRepeatMode();
                }
            }
            if (repeat != null && repeat.intValue() == 0) {
                this$0.getMainViewModel().transportControls().setRepeatMode(1);
                return;
            }
            if (repeat != null && repeat.intValue() == 1) {
                this$0.getMainViewModel().transportControls().setRepeatMode(2);
                return;
            }
            if (repeat != null && repeat.intValue() == 2) {
                this$0.getMainViewModel().transportControls().setRepeatMode(0);
            }
        }
    }

    /**
     * Toggles the shuffle mode read from the current item between 0 and 1. A missing item, a null
     * mode or any other value sends nothing.
     */
    public static final void onShuffleClick(final NowPlayingFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        {
            final MediaQueueItem currentData = this$0.getNowPlayingViewModel().getCurrentData().getValue();
            Integer shuffle = null;
            {
                if (currentData == null) {
                    shuffle = null;
                } else {
                    shuffle = currentData.getShuffleMode();
                }
            }
            if (shuffle != null && shuffle.intValue() == 0) {
                this$0.getMainViewModel().transportControls().setShuffleMode(1);
                return;
            }
            if (shuffle != null && shuffle.intValue() == 1) {
                this$0.getMainViewModel().transportControls().setShuffleMode(0);
            }
        }
    }

    /**
     * Bound to previousButton in setupControls. It opens MusicSettingsFragment in R.id.container
     * through the same navigator call used for the player route, and throws if the fragment is
     * detached.
     */
    public static final void onSettingsClick(final NowPlayingFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        {
            final FragmentActivity activity = this$0.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Fragment not attached");
            }
            FragmentNavigator.navigate(activity, R.id.container, new MusicSettingsFragment(), null, true);
        }
    }

    /**
     * Fills the up-next texts from the queue ids and the current media id. For example, with ids
     * [5, 9, 12] and media id "9", indexOf gives 1, so song 12 supplies the title and artist. With
     * "12" the next index is 3, which is past the end, so the queue-ended texts and the note icon
     * are shown instead.
     */
    public final void updateQueueSongInfo() {
        FragmentNowPlayingBinding binding = getMBinding();
        if (binding != null) {
            final PlayingQueue queueData1 = queueData;
            long[] allItems;
            {
                if (queueData1 == null) {
                    allItems = null;
                } else {
                    allItems = queueData1.getSongIds();
                }
            }
            // While there is no queue yet, the texts stay as they are. An empty id array or no
            // current item also skips the update, because of the condition below.
            if (allItems == null) {
                return;
            }
            if (allItems.length != 0 && getNowPlayingViewModel().getCurrentData().getValue() != null) {
                final MediaQueueItem currentData = getNowPlayingViewModel().getCurrentData().getValue();
                // A missing or non-numeric media id falls back to 0. If 0 is not in the queue,
                // indexOf returns -1, nextIndex becomes 0, and the first queued song is shown as
                // next.
                long currentId = 0;
                {
                    if (currentData != null) {
                        final String mediaId = currentData.getMediaId();
                        {
                            if (mediaId != null) {
                                final Long id = StringsKt.toLongOrNull(mediaId);
                                currentId = (id != null ? id.longValue() : 0);
                            }
                        }
                    }
                }
                int currentIndex = ArraysKt.indexOf(allItems, currentId);
                int nextIndex = currentIndex + 1;
                if (nextIndex < allItems.length) {
                    final SongViewModel songViewModel = getCastViewModel();
                    long nextId = allItems[nextIndex];
                    Song song = songViewModel.getSong(nextId);
                    binding.subtitleText.setText(song.getTitle());
                    binding.emptyText.setText(song.getArtist());
                } else {
                    // Only this branch sets the album art image; the next-song branch leaves it
                    // showing whatever it last held.
                    binding.albumArtImage.setImageResource(R.drawable.ic_music_note);
                    binding.subtitleText.setText(getString(R.string.queue_ended));
                    binding.emptyText.setText(getString(R.string.no_song_next));
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Adds the main menu items; the about item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The about item opens the about page but still falls through to super, whose result is
        // returned. The fragment must be attached, because a detached fragment throws here.
        if (item.getItemId() == R.id.menu_item_about) {
            final AboutPage.Companion aboutPage = AboutPage.Companion;
            final FragmentActivity activity = getActivity();
            if (activity == null) {
                throw new IllegalStateException("Fragment not attached");
            }
            aboutPage.open(activity
            );
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Start casting current song to device
     */
    public final void startCastSong() {
        // The current song path is read once for the blank check and again for the cast itself. A
        // null or blank first read logs an error event and shows the failure text with one suffix.
        // A null second read, or a missing context, leaves unit null and shows the failure text
        // with another suffix.
        String path = getMainViewModel().getCurrentSongPath();
        boolean pathIsEmpty = true;
        {
            if (path != null && !StringsKt.isBlank(path)) {
                pathIsEmpty = false;
            }
        }
        if (pathIsEmpty) {
            AnalyticsLogger.INSTANCE.trackAllEvents(
                    getContext(),
                    TrackingEventName.CAST_TV,
                    new Pair<>("from", TrackingEventName.MUSIC.getValue()),
                    new Pair<>("format", "null"),
                    new Pair<>("action_type", "start"),
                    new Pair<>("cast_state", "error")
            );
            showDialogError(getStringRes(R.string.txt_tv_cast_fail) + "0x10");
        } else {
            String mp3Url;
            mp3Url = getMainViewModel().getCurrentSongPath();
            Unit unit = null;
            {
                if (mp3Url != null) {
                    // The local path is mapped by UtilsApp to the address handed to the device.
                    // The panel label prefers the header title and falls back to the raw path when
                    // there is no header or its title is null.
                    String castPath = UtilsApp.INSTANCE.getCastServerPath(mp3Url);
                    String label = null;
                    final BaseHeaderView v = getHeaderView();
                    if (v == null || (label = v.getTitleText()) == null) {
                        label = mp3Url;
                    }
                    // The panel is shown before the request is sent, and both playAudio callbacks
                    // below hide it again.
                    showCastPanel(label);
                    final Context context = getContext();
                    if (context != null) {
                        CastHelper.companion.getInstance().playAudio(
                                context,
                                castPath,
                                () -> {
                                    // First callback passed to playAudio. It logs an error event,
                                    // using the file extension as the format, shows the failure
                                    // text, and hides the panel. Any exception inside is caught,
                                    // so the callback still returns Unit.
                                    try {
                                        String type = null;
                                        {
                                            type = UtilsApp.INSTANCE.fileExt(mp3Url);
                                        }
                                        AnalyticsLogger.INSTANCE.trackAllEvents(
                                                getContext(),
                                                TrackingEventName.CAST_TV,
                                                new Pair<>("from", TrackingEventName.MUSIC.getValue()),
                                                new Pair<>("format", type),
                                                new Pair<>("action_type", "start"),
                                                new Pair<>("cast_state", "error")
                                        );
                                        showDialogError(getStringRes(R.string.txt_tv_cast_fail) + "0x20");
                                        hideCastPanel();
                                    } catch (Exception e) {
                                    }
                                    return Unit.INSTANCE;
                                },
                                () -> {
                                    // Second callback passed to playAudio. It logs a success event
                                    // with the file extension, shows the casting message, and
                                    // hides the panel, catching exceptions the same way.
                                    try {
                                        String type = null;
                                        {
                                            type = UtilsApp.INSTANCE.fileExt(mp3Url);
                                        }
                                        AnalyticsLogger.INSTANCE.trackAllEvents(
                                                getContext(),
                                                TrackingEventName.CAST_TV,
                                                new Pair<>("from", TrackingEventName.MUSIC.getValue()),
                                                new Pair<>("format", type),
                                                new Pair<>("action_type", "start"),
                                                new Pair<>("cast_state", "success")
                                        );
                                        showDialogSuccess(getStringRes(R.string.txt_tv_casting));
                                        hideCastPanel();
                                    } catch (Exception e) {
                                    }
                                    return Unit.INSTANCE;
                                }
                        );
                        // Marks that playAudio was called. unit stays null only when mp3Url or the
                        // context was null.
                        unit = Unit.INSTANCE;
                    }
                }
            }
            if (unit == null) {
                try {
                    AnalyticsLogger.INSTANCE.trackAllEvents(
                            getContext(),
                            TrackingEventName.CAST_TV,
                            new Pair<>("from", TrackingEventName.MUSIC.getValue()),
                            new Pair<>("format", "null"),
                            new Pair<>("action_type", "start"),
                            new Pair<>("cast_state", "error")
                    );
                    showDialogError(getStringRes(R.string.txt_tv_cast_fail) + "0x11");
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Show cast panel when song is casting
     */
    public final void showCastPanel(String song) {
        // Shows the controls container and writes the try-to-cast text, a space and the song label
        // into durationText. For example, the label "Song A" yields the prefix, a space, then
        // "Song A".
        FragmentNowPlayingBinding mBinding = getMBinding();
        final ViewGroup controlsContainer;
        if (mBinding == null) {
            controlsContainer = null;
        } else {
            controlsContainer = mBinding.controlsContainer;
        }
        if (controlsContainer != null) {
            controlsContainer.setVisibility(View.VISIBLE);
        }
        {
            final FragmentNowPlayingBinding mBinding1 = getMBinding();
            TextView durationText = null;
            {
                if (mBinding1 != null) {
                    durationText = mBinding1.durationText;
                }
            }
            if (durationText != null) {
                durationText.setText(getStringRes(R.string.txt_try_to_cast) + " " + song);
            }
        }
    }

    /**
     * Removes the controls container from the layout; durationText keeps the text set by
     * showCastPanel.
     */
    public final void hideCastPanel() {
        FragmentNowPlayingBinding mBinding = getMBinding();
        final ViewGroup controlsContainer;
        if (mBinding == null) {
            controlsContainer = null;
        } else {
            controlsContainer = mBinding.controlsContainer;
        }
        if (controlsContainer != null) {
            controlsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        findViewCache.clear();
    }

    /**
     * The cast listener that setupControls gave the helper is let go with the view, and the view
     * cache is cleared after the view is destroyed, so no views from the old layout are kept.
     */
    @Override
    public void onDestroyView() {
        CastHelper.companion.getInstance().setListener(null);
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
