/*
 * Runs the controls inside a bottom sheet. They show the current track from the activity-scoped
 * NowPlayingViewModel and turn taps into transport-control calls or navigation through
 * MainViewModel. updatePlaybackUi decides again whether the sheet shows each time track data or
 * the back stack changes. The hosting MusicPlayerActivity calls onSlide and onStateChanged, which
 * swap the play/pause and collapse buttons as the sheet moves. Progress views connect to the media
 * controller on resume and disconnect on stop. Cast actions set isCasting, which hands title,
 * artist, play/pause and progress to cast data and keeps the full player from opening.
 */
package app.misc

import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.shared.common.observeValue
import com.welnoren.file.explorer.manager.feature.music_player.ui.fragments.NowPlayingFragment
import com.welnoren.file.explorer.manager.databinding.LayoutBottomsheetControlsBinding
import com.welnoren.file.explorer.manager.feature.music_player.ui.activities.MusicPlayerActivity
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.MainViewModel
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.NowPlayingViewModel
import com.exfile.explorer.filemanager.fileexplorer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BottomSheetControlsFragment :
    Fragment(), BottomSheetListener {
    /**
     * Set in onCreateView and always read through safe calls, so a handler that runs without a
     * view leaves the layout alone.
     */
    private var binding: LayoutBottomsheetControlsBinding? = null
    /**
     * True while a cast device is connected. Root taps are then ignored and an expanded sheet is
     * collapsed again. Only the cast observers in observeCustomActions set or clear it.
     */
    private var isCasting = false

    /**
     * Scoped to the parent activity, so the instance is shared
     * across that activity's fragments. Resolving it while detached throws.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * Also activity-scoped. Its current data is read by the play/pause, repeat, shuffle and title
     * handlers and by updatePlaybackUi.
     */
    private val nowPlayingViewModel: NowPlayingViewModel by sharedViewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModels()
    }

    private fun bindViewModels() {
        val vm = nowPlayingViewModel

        // Tied to the view lifecycle, so the observer is dropped with the view; each new value
        // also decides again whether the sheet shows.
        vm.getCurrentData().observeValue(viewLifecycleOwner) {
            // Outside a cast the play/pause view follows the session; the cast observer sets it while casting.
            if (!isCasting) binding?.playPauseView?.setPlaybackState(it.getPlayState())
            updatePlaybackUi()
        }
        // The sheet shows over every screen but the full player: it is checked again as screens open and close.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)

        binding?.rootLayout?.setOnClickListener {
            // While casting, tapping the bar does not open the full player.
            if (isCasting) return@setOnClickListener

            FragmentNavigator.navigateTo(
                activity,
                fragment = NowPlayingFragment(),
                tag = "now_playing",
            )
        }
        binding?.viewModel = vm
        binding?.lifecycleOwner = this

        setupControls()
        observeCustomActions()
    }

    private fun setupControls() {
        val progressBarLayoutParams = binding?.progressBar?.layoutParams as? LinearLayout.LayoutParams
        binding?.let {
            // Pull the progress bar up by half its height so it sits on the sheet's top edge
            it.progressBar.measure(0, 0)
            // measure(0, 0) asks for the natural size with no constraints, before layout has run.
            // For example, a measured height of 8 px gives a top margin of -4 px.
            progressBarLayoutParams?.setMargins(0, -(it.progressBar.measuredHeight / 2), 0, 0)
            it.progressBar.layoutParams = progressBarLayoutParams
            it.artistText.isSelected = true
            it.playPauseView.setOnClickListener(::onMediaItemClicked)
            it.playPauseView.setOnClickListener(::onPlayPauseClicked)
            it.btnNext.setOnClickListener(::onNextClicked)
            it.btnPrevious.setOnClickListener(::onPreviousClicked)
            it.btnFavorite.setOnClickListener(::onRepeatClicked)
            it.btnAddToPlaylist.setOnClickListener(::onShuffleClicked)

            (activity as? MusicPlayerActivity)?.let { sheetActivity ->
                it.btnCollapse.setOnClickListener { view -> onCollapseClicked(sheetActivity, view) }
                // Only under MusicPlayerActivity is the collapse button wired and this fragment
                // handed to the activity as its BottomSheetListener; under any other host neither
                // happens.
                sheetActivity.setBottomSheetListener(this)
            }
        }

        setupTitleClick()
    }

    private fun setupTitleClick() {
        binding?.btnLyrics?.let {
            it.setOnClickListener { view ->
                onTitleClicked(view)
            }
        }
    }

    private fun onCollapseClicked(
        activity: MusicPlayerActivity,
        view: View,
    ) {
        activity.collapseBottomSheet()
    }

    /**
     * Sends the current item's deeplink segments to mainViewModel.mediaItemClicked; with no
     * current data nothing is sent.
     */
    private fun onMediaItemClicked(view: View) {
        val vm = nowPlayingViewModel
        val mediaItem = vm.getCurrentData().value ?: return
        val segments = mediaItem.getDeeplinkSegments()
        mainViewModel.mediaItemClicked(segments, null)
    }

    /**
     * Takes the same path as onMediaItemClicked: the current item's deeplink segments go to
     * mainViewModel.mediaItemClicked.
     */
    private fun onPlayPauseClicked(view: View) {
        val vm = nowPlayingViewModel
        val mediaItem = vm.getCurrentData().value ?: return
        val segments = mediaItem.getDeeplinkSegments()
        mainViewModel.mediaItemClicked(segments, null)
    }

    private fun onNextClicked(view: View) {
        mainViewModel.transportControls().skipToNext()
    }

    private fun onPreviousClicked(view: View) {
        mainViewModel.transportControls().skipToPrevious()
    }

    // Cycles the repeat mode: none -> one -> all -> none
    private fun onRepeatClicked(view: View) {
        val vm = nowPlayingViewModel
        val mediaItem = vm.getCurrentData().value ?: return
        // Any other repeat mode, such as REPEAT_MODE_GROUP, matches no branch and leaves the mode
        // unchanged.
        when (mediaItem.getRepeatMode()) {
            PlaybackStateCompat.REPEAT_MODE_NONE ->
                mainViewModel
                    .transportControls()
                    .setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)
            PlaybackStateCompat.REPEAT_MODE_ONE ->
                mainViewModel
                    .transportControls()
                    .setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL)
            PlaybackStateCompat.REPEAT_MODE_ALL ->
                mainViewModel
                    .transportControls()
                    .setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
        }
    }

    /**
     * Toggles between SHUFFLE_MODE_NONE and SHUFFLE_MODE_ALL from the current item's mode;
     * SHUFFLE_MODE_GROUP or missing data sends nothing.
     */
    private fun onShuffleClicked(view: View) {
        val vm = nowPlayingViewModel
        val mediaItem = vm.getCurrentData().value ?: return
        when (mediaItem.getShuffleMode()) {
            PlaybackStateCompat.SHUFFLE_MODE_NONE -> {
                mainViewModel
                    .transportControls()
                    .setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL)
            }

            PlaybackStateCompat.SHUFFLE_MODE_ALL -> {
                mainViewModel
                    .transportControls()
                    .setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE)
            }
        }
    }

    /**
     * Needs a MusicPlayerActivity host and both an id and a deeplink from the current item;
     * otherwise the tap is ignored.
     */
    private fun onTitleClicked(view: View) {
        val vm = nowPlayingViewModel
        val mediaItem = vm.getCurrentData().value
        val id = mediaItem?.getId()
        val deeplink = mediaItem?.getDeeplink()

        val activity = activity as? MusicPlayerActivity ?: return
        if (id != null && deeplink != null) {
            activity.collapseBottomSheet()
            // The sheet is asked to collapse first, and the route opens 200 ms later from the
            // current thread's message queue.
            Handler().postDelayed({
                FragmentNavigator.navigateTo(
                    activity,
                    fragment = PlayerRouteFactory.newInstance(id, deeplink),
                )
            }, 200)
        }
    }

    /**
     * Any upward slide (offset above 0) hides play/pause and progress and shows the collapse
     * button. At 0 or below only the progress bar comes back; play/pause waits for STATE_COLLAPSED
     * in onStateChanged.
     */
    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
        binding?.let {
            when {
                slideOffset > 0f -> {
                    it.playPauseView.hide()
                    it.progressBar.hide()
                    it.btnCollapse.show()
                }
                else ->
                    it.progressBar.show()
            }
        }
    }

    /**
     * Dragging or expanded swaps play/pause for the collapse button, and collapsed swaps them
     * back; settling, hidden and other states change nothing.
     */
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        binding?.let {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING,
                BottomSheetBehavior.STATE_EXPANDED,
                -> {
                    it.playPauseView.hide()
                    it.btnCollapse.show()

                    // While casting the sheet may not stay open: it is collapsed as soon as it
                    // drags or expands.
                    if (isCasting) {
                        (activity as MusicPlayerActivity).collapseBottomSheet()
                    }
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    it.playPauseView.show()
                    it.btnCollapse.hide()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.layout_bottomsheet_controls,
                container,
                false,
            )
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Registered with the fragment's own lifecycle on each resume and removed in onPause, so
        // one controller observer exists at a time. Its latest value reconnects the three progress
        // views after onStop disconnected them.
        mainViewModel.mediaController.observeValue(this) { mediaController ->
            binding?.let {
                it.progressBar.setMediaController(mediaController)
                it.progressText.setMediaController(mediaController)
                it.seekBar.setMediaController(mediaController)
            }
        }
    }

    override fun onPause() {
        updatePlaybackUi()
        // onResume registers the controller observer again.
        mainViewModel.mediaController.removeObservers(this)
        super.onPause()
    }

    /**
     * Hides the sheet when the current item's deeplink is null or empty, or when
     * NowPlayingFragment fills R.id.container; otherwise it calls collapseIfHidden. Throws
     * IllegalStateException when detached, and returns early for another host activity or when
     * there is no current data.
     */
    private fun updatePlaybackUi() {
        val activity = this.activity ?: error("Fragment not attached")
        val sheetActivity = activity as? MusicPlayerActivity ?: return
        val mediaItem = nowPlayingViewModel.getCurrentData().value ?: return
        val hasMedia = !mediaItem.getDeeplink().isNullOrEmpty()
        if (!hasMedia) {
            sheetActivity.hideBottomSheet()
            return
        }

        val currentFragment =
            sheetActivity.supportFragmentManager.findFragmentById(R.id.container)

        if (currentFragment is NowPlayingFragment) {
            sheetActivity.hideBottomSheet()
        } else {
            sheetActivity.collapseIfHidden()
        }
    }

    /**
     * Created with the fragment, so it exists by the time bindViewModels registers it; the
     * activity check keeps updatePlaybackUi from throwing after detach.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (activity != null) updatePlaybackUi()
    }

    override fun onDestroyView() {
        // Pairs with the add in bindViewModels; without it each recreated view would register one
        // more listener on the parent manager.
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onStop() {
        binding?.let {
            it.progressBar.disconnectController()
            it.progressText.disconnectController()
            it.seekBar.disconnectController()
        }
        super.onStop()
    }

    private fun observeCustomActions() {
        val binding = binding ?: return

        // first is the position and second the duration, both narrowed to Int. For example,
        // (30000, 180000) sets progress 30000 and max 180000 on both bars, and max is reassigned
        // only when it changes.
        val castProgressObserver = Observer<Pair<Long, Long>> {
            binding.progressBar.progress = it.first.toInt()
            if (binding.progressBar.max != it.second.toInt()) {
                binding.progressBar.max = it.second.toInt()
            }

            binding.seekBar.progress = it.first.toInt()
            if (binding.seekBar.max != it.second.toInt()) {
                binding.seekBar.max = it.second.toInt()
            }
        }

        // Null values are ignored. On connect it follows cast progress and fills title, artist and
        // play/pause from cast state, with a current index of -1 showing nothing_playing. On
        // disconnect it only stops the progress observer.
        val castObserver = Observer<CastStatus?> {
            if (it == null) return@Observer

            if (it.isConnected()) {
                isCasting = true
                mainViewModel.castProgressLiveData.observe(viewLifecycleOwner, castProgressObserver)

                binding.titleText.text =
                    getString(
                        R.string.casting_to_x,
                        it.getDeviceName(),
                    )
                if (it.getCurrentIndex() == -1) {
                    binding.artistText.text = getString(R.string.nothing_playing)
                } else {
                    binding.artistText.text =
                        getString(
                            R.string.now_playing_format,
                            it.getTitle(),
                            it.getArtist(),
                        )
                }
                if (it.getPlayerState() == 0) {
                    // The layout has one play/pause view for both former buttons.
                    binding.playPauseView.setPlaybackState(3)
                } else {
                    binding.playPauseView.setPlaybackState(2)
                }
            } else {
                isCasting = false
                mainViewModel.castProgressLiveData.removeObserver(castProgressObserver)
            }
        }

        // CustomActionNameMapper reads each ValueHolder with peekContent. A connected action
        // starts the cast observer. A disconnected one clears isCasting, drops that observer and
        // sends the action_restore_media_session custom action.
        mainViewModel.customAction
            .map(CustomActionNameMapper.instance)
            .observeValue(this) { action ->
                when (action) {
                    "action_cast_connected" -> {
                        mainViewModel.castLiveData.observe(viewLifecycleOwner, castObserver)
                    }
                    "action_cast_disconnected" -> {
                        isCasting = false
                        mainViewModel.castLiveData.removeObserver(castObserver)
                        mainViewModel
                            .transportControls()
                            .sendCustomAction("action_restore_media_session", null)
                    }
                }
            }
    }
}
