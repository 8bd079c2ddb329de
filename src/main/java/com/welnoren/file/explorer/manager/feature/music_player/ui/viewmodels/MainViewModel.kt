package com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.misc.CastStatus
import app.misc.MediaIdBuilder
import app.misc.ValueHolder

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
        if (item.isBrowsable) return
        mediaIdClicked(item.mediaId ?: return, extras)
    }

    fun mediaItemClicked(segments: List<String>, extras: Bundle?) {
        mediaIdClicked(
            MediaIdBuilder(segments.getOrNull(0), segments.getOrNull(1), segments.getOrNull(2)).build(),
            extras
        )
    }

    private fun mediaIdClicked(mediaId: String, extras: Bundle?) {
        val controller = connection.mediaController.value ?: return
        val nowPlaying = controller.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        val state = controller.playbackState?.state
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

    /** Casting (part of the cast feature) reports its session through castLiveData. */
    fun setupCastSession() {
    }

    fun pauseCastSession() {
    }
}
