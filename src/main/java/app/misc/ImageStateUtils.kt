package app.misc

import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.widget.ImageView
import android.widget.TextView
import com.exfile.explorer.filemanager.fileexplorer.R

/** The mini player's play/pause view shows playing as its activated state. */
fun android.view.View.setPlaybackState(state: Int) {
    isActivated = state == PlaybackStateCompat.STATE_PLAYING
}

/** Binding adapters of the player layouts: play, repeat and shuffle states and time texts. */
object ImageStateUtils {
    @JvmStatic
    fun setPlayState(view: ImageView, state: Int) {
        val playing = state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING
        view.setImageResource(if (playing) R.drawable.ic_mini_pause else R.drawable.ic_mini_play)
    }

    /** Level 0 none, 1 one, 2 all; a mode that repeats nothing is shown dimmed. */
    @JvmStatic
    fun setRepeatState(view: ImageView, mode: Int) {
        view.setImageLevel(mode)
        view.alpha = if (mode == PlaybackStateCompat.REPEAT_MODE_NONE) 0.4f else 1f
    }

    @JvmStatic
    fun setShuffleState(view: ImageView, mode: Int) {
        view.setImageLevel(mode)
        view.alpha = if (mode == PlaybackStateCompat.SHUFFLE_MODE_NONE) 0.4f else 1f
    }

    /** Milliseconds as m:ss. */
    @JvmStatic
    fun setTimeText(view: TextView, millis: Int) {
        view.text = DateUtils.formatElapsedTime(millis / 1000L)
    }

    @JvmStatic
    fun setDurationText(view: TextView, millis: Int) = setTimeText(view, millis)

    @JvmStatic
    fun bindImageState(view: ImageView, repeatMode: Int) = setRepeatState(view, repeatMode)

    @JvmStatic
    fun bindFavoriteState(view: ImageView, repeatMode: Int) = setRepeatState(view, repeatMode)

    @JvmStatic
    fun bindPlaylistState(view: ImageView, shuffleMode: Int) = setShuffleState(view, shuffleMode)

    @JvmStatic
    fun bindTextState(view: TextView, millis: Int) = setTimeText(view, millis)
}
