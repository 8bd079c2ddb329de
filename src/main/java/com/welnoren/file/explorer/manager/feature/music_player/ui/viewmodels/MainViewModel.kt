/*
 * Turns user picks into MediaController commands on the shared MusicServiceConnection and follows
 * an active cast through a once-a-second poll on the main thread. mediaIdClicked toggles pause and
 * play for the item already loaded and otherwise asks the session to play the new id. While the
 * tick runs, updateCast reads CastHelper and the controller to publish CastStatus and progress,
 * and posts a custom action when casting starts or stops. pauseCastSession stops the tick and is
 * also called from onCleared.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.misc.CastHelper
import app.misc.CastStatus
import app.misc.MediaIdBuilder
import app.misc.ValueHolder
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError

/** The music screens' client of EzMusicService: plays what the user picks. */
class MainViewModel(private val connection: MusicServiceConnection) : ViewModel() {
    private var currentSongPath: String? = null

    val rootMediaId: LiveData<String> = connection.rootMediaId
    val mediaController: LiveData<MediaControllerCompat> = connection.mediaController
    val customAction: LiveData<ValueHolder<String>> = connection.customAction
    val castLiveData: LiveData<CastStatus?> = MutableLiveData()
    val castProgressLiveData: LiveData<Pair<Long, Long>> = MutableLiveData()

    fun transportControls(): MediaControllerCompat.TransportControls = connection.transportControls()

    fun setCurrentSongPath(path: String) {
        currentSongPath = path
    }

    fun getCurrentSongPath(): String? = currentSongPath

    /** The song playing now is paused or resumed; any other starts playing. */
    fun mediaItemClicked(item: MediaBrowserCompat.MediaItem, extras: Bundle?) {
        // Browsable items are folders of the media tree, not playable, so clicking one does
        // nothing here.
        if (item.isBrowsable) return
        mediaIdClicked(item.mediaId ?: return, extras)
    }

    fun mediaItemClicked(segments: List<String>, extras: Bundle?) {
        // Missing segments go to MediaIdBuilder as null, so a list of one or two entries still
        // builds an id.
        mediaIdClicked(
            MediaIdBuilder(segments.getOrNull(0), segments.getOrNull(1), segments.getOrNull(2)).build(),
            extras
        )
    }

    private fun mediaIdClicked(mediaId: String, extras: Bundle?) {
        // Before the service connects there is no controller, so the click is dropped.
        val controller = connection.mediaController.value ?: return
        val nowPlaying = controller.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        val state = controller.playbackState?.state
        // When extras are present, even the current item goes through playFromMediaId, so the
        // extras reach the session.
        if (nowPlaying == mediaId && extras == null) {
            when (state) {
                PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING ->
                    controller.transportControls.pause()
                else -> controller.transportControls.play()
            }
        } else {
            controller.transportControls.playFromMediaId(mediaId, extras)
        }
    }

    private val castHandler = Handler(Looper.getMainLooper())
    private var casting = false
    private val castTick = object : Runnable {
        override fun run() {
            updateCast()
            castHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Follows the song cast to a TV (NowPlayingFragment through CastHelper) while the player is in
     * front: castLiveData and castProgressLiveData carry the device, the song and the TV's
     * position; the cast's start (which pauses the phone's playback) and end reach the mini player
     * as the custom actions action_cast_connected / action_cast_disconnected.
     */
    fun setupCastSession() {
        // Removing first keeps a repeated call from starting a second tick loop.
        castHandler.removeCallbacks(castTick)
        castHandler.post(castTick)
    }

    fun pauseCastSession() {
        castHandler.removeCallbacks(castTick)
    }

    private fun updateCast() {
        val cast = CastHelper.companion.getInstance()
        // Being connected is not enough: a launched session must exist as well.
        val now = cast.isConnected && cast.launchSession != null
        if (now) {
            val controller = connection.mediaController.value
            val metadata = controller?.metadata
            val active = controller?.playbackState?.activeQueueItemId
            (castLiveData as MutableLiveData).value = CastStatus(
                true, cast.getDeviceName(), controller?.queue.orEmpty().indexOfFirst { it.queueId == active },
                metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                metadata?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST), 0
            )
            val duration = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
            cast.mediaControl?.getPosition(object : MediaControl.PositionListener {
                override fun onSuccess(position: Long) {
                    (castProgressLiveData as MutableLiveData).value = Pair(minOf(position, duration), duration)
                }

                override fun onError(error: ServiceCommandError) {
                }
            })
        }
        // Only a change posts an event, so the per-second tick does not repeat an action. casting
        // starts false, so a first tick with no cast posts nothing.
        if (now != casting) {
            casting = now
            // The TV plays the song now: the phone stops playing it.
            if (now) connection.mediaController.value?.transportControls?.pause()
            connection.customAction.value = ValueHolder(if (now) "action_cast_connected" else "action_cast_disconnected")
        }
    }

    override fun onCleared() {
        pauseCastSession()
    }
}
