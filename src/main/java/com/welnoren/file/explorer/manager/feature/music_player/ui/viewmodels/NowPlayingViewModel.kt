/*
 * Exposes two LiveData derived from the shared connection. The queue ids are mapped into a
 * PlayingQueue, and a MediatorLiveData rebuilds a MediaQueueItem whenever the metadata, playback
 * state, repeat mode or shuffle mode changes.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.misc.MediaQueueItem
import com.welnoren.file.explorer.manager.feature.music_player.models.PlayingQueue

/** The current song with the session's state, and the queue, for the player screens. */
class NowPlayingViewModel(private val connection: MusicServiceConnection) : ViewModel() {
    private val currentData = CurrentItemData(connection)
    private val queueData: LiveData<PlayingQueue> = connection.queue.map { PlayingQueue(it.toLongArray()) }

    fun getCurrentData(): LiveData<MediaQueueItem> = currentData

    fun getQueueData(): LiveData<PlayingQueue> = queueData

    private class CurrentItemData(private val c: MusicServiceConnection) : MediatorLiveData<MediaQueueItem>() {
        init {
            addSource(c.metadata) { update() }
            addSource(c.playbackState) { update() }
            addSource(c.repeatMode) { update() }
            addSource(c.shuffleMode) { update() }
        }

        /**
         * Each rebuild reads all four current values, so any one change yields a complete item.
         * Null modes fall back to 0. The sources are only observed while this LiveData has an
         * active observer.
         */
        private fun update() {
            value = MediaQueueItem.from(
                c.metadata.value, c.playbackState.value,
                c.repeatMode.value ?: 0, c.shuffleMode.value ?: 0
            )
        }
    }
}
