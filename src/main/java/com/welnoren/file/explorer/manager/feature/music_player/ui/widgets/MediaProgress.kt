/*
 * Three progress views share ProgressTracker, which registers on one MediaControllerCompat and
 * reports position and duration to a lambda chosen by each view. The tracker recomputes on every
 * state or metadata change and, while playing, reposts itself on the host view every second, so
 * each view only decides how to show the two numbers. disconnectController must be called when a
 * view is done, or the controller keeps its callback.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.widgets

import android.content.Context
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView

/**
 * Follows a media controller: the playing position (ms) and the song's duration, refreshed every
 * second while the session plays.
 */
private class ProgressTracker(
    private val view: View,
    private val onProgress: (position: Int, duration: Int) -> Unit
) : MediaControllerCompat.Callback(), Runnable {
    var controller: MediaControllerCompat? = null
        private set

    fun attach(newController: MediaControllerCompat?) {
        // Detaching first means a tracker never listens to two controllers, and any pending tick
        // is dropped.
        detach()
        controller = newController ?: return
        newController.registerCallback(this)
        update()
    }

    fun detach() {
        controller?.unregisterCallback(this)
        controller = null
        view.removeCallbacks(this)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) = update()

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) = update()

    override fun run() = update()

    private fun update() {
        // Cancels the queued tick, so a state change arriving between ticks does not leave two
        // loops running.
        view.removeCallbacks(this)
        val c = controller ?: return
        val state = c.playbackState
        // The duration is 0 when there is no metadata.
        val duration = c.metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)?.toInt() ?: 0
        var position = state?.position ?: 0L
        if (state?.state == PlaybackStateCompat.STATE_PLAYING) {
            // The session reports its position as of its last update, so the elapsed time times
            // the speed is added. Example: 30000 ms updated 2500 ms ago at speed 1.0 gives 32500
            // ms.
            position += ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()
            view.postDelayed(this, 1000)
        }
        onProgress(position.toInt(), duration)
    }
}

/** The playing position as m:ss. */
class MediaProgressTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val tracker = ProgressTracker(this) { position, _ ->
        text = DateUtils.formatElapsedTime(position / 1000L)
    }

    fun setMediaController(controller: MediaControllerCompat?) = tracker.attach(controller)

    fun disconnectController() = tracker.detach()
}

/** The playing position as a bar. */
class MediaProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    private val tracker = ProgressTracker(this) { position, duration ->
        max = duration
        progress = position
    }

    fun setMediaController(controller: MediaControllerCompat?) = tracker.attach(controller)

    fun disconnectController() = tracker.detach()
}

/** The playing position; dragging it seeks the song. */
class MediaSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    private var dragging = false
    private val tracker = ProgressTracker(this) { position, duration ->
        if (!dragging) {
            max = duration
            progress = position
        }
    }

    init {
        super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                dragging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dragging = false
                // The bar's value is in milliseconds because max was set to the duration, so it
                // can be passed straight to seekTo.
                tracker.controller?.transportControls?.seekTo(seekBar.progress.toLong())
            }
        })
    }

    fun setMediaController(controller: MediaControllerCompat?) = tracker.attach(controller)

    fun disconnectController() = tracker.detach()
}
