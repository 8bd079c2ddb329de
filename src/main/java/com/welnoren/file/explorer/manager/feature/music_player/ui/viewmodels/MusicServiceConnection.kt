/*
 * Connects a MediaBrowserCompat to EzMusicService as soon as the object is built. Once connected,
 * it mirrors the session's metadata, playback state, repeat and shuffle modes, queue ids and
 * session events into LiveData. On connect it registers its controller callback and replays the
 * controller's present values through that callback before publishing the controller and browser
 * root, so observers start with the current state. Updates use postValue, so they may come from
 * any thread and reach observers on the main thread.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import app.misc.ValueHolder
import com.welnoren.file.explorer.manager.feature.music_player.playback.EzMusicService

/**
 * The app's one MediaBrowser connection to EzMusicService, shared by the music view models.
 */
class MusicServiceConnection(private val context: Context) {
    val rootMediaId = MutableLiveData<String>()
    val mediaController = MutableLiveData<MediaControllerCompat>()
    val metadata = MutableLiveData<MediaMetadataCompat?>()
    val playbackState = MutableLiveData<PlaybackStateCompat?>()
    val repeatMode = MutableLiveData(PlaybackStateCompat.REPEAT_MODE_NONE)
    val shuffleMode = MutableLiveData(PlaybackStateCompat.SHUFFLE_MODE_NONE)
    /**
     * Only the queue ids are kept; readers who need titles use the controller's queue.
     */
    val queue = MutableLiveData<List<Long>>(emptyList())
    val customAction = MutableLiveData<ValueHolder<String>>()

    private val controllerCallback: ControllerCallback = ControllerCallback()

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(data: MediaMetadataCompat?) {
            metadata.postValue(data)
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.postValue(state)
        }

        override fun onRepeatModeChanged(mode: Int) {
            repeatMode.postValue(mode)
        }

        override fun onShuffleModeChanged(mode: Int) {
            shuffleMode.postValue(mode)
        }

        override fun onQueueChanged(items: MutableList<android.support.v4.media.session.MediaSessionCompat.QueueItem>?) {
            // A null queue becomes an empty list, so observers never see null.
            queue.postValue(items?.map { it.queueId } ?: emptyList())
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            if (event != null) customAction.postValue(ValueHolder(event))
        }

        override fun onSessionDestroyed() {
            // The session is gone, so the callback is unregistered just as on suspension.
            connectionCallback.onConnectionSuspended()
        }
    }

    private val connectionCallback: ConnectionCallback = ConnectionCallback()

    private inner class ConnectionCallback : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val controller = MediaControllerCompat(context, mediaBrowser.sessionToken)
            controller.registerCallback(controllerCallback)
            controllerCallback.onMetadataChanged(controller.metadata)
            controllerCallback.onPlaybackStateChanged(controller.playbackState)
            controllerCallback.onRepeatModeChanged(controller.repeatMode)
            controllerCallback.onShuffleModeChanged(controller.shuffleMode)
            controllerCallback.onQueueChanged(controller.queue)
            mediaController.postValue(controller)
            rootMediaId.postValue(mediaBrowser.root)
        }

        override fun onConnectionSuspended() {
            mediaController.value?.unregisterCallback(controllerCallback)
        }
    }

    /**
     * Declared after connectionCallback because initialisers run in order, so the callback exists
     * by the time connect() is called.
     */
    val mediaBrowser: MediaBrowserCompat = MediaBrowserCompat(
        context,
        ComponentName(context, EzMusicService::class.java),
        connectionCallback,
        null
    ).apply { connect() }

    fun transportControls(): MediaControllerCompat.TransportControls =
        checkNotNull(mediaController.value) { "Music service not connected" }.transportControls
}
