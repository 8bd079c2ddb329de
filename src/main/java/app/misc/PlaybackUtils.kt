/*
 * Small platform helpers: whether a media session counts as playing, whether the OS has
 * notification channels, and the MediaStore album-art uri for an album id.
 */
package app.misc

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

object PlaybackUtils {
    @JvmStatic
    fun isPlaying(session: MediaSessionCompat): Boolean {
        val state = session.controller.playbackState?.state
        // Buffering counts as playing; a session with no playback state gives null, which matches
        // neither, so the result is false.
        return state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING
    }
}

object IconUriResolver {
    /**
     * True from Android 8.0 (API 26) on.
     */
    fun supportsNotificationChannels(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

object Platform {
    /** The album-art uri of MediaStore for an album id. */
    fun resolveIconUri(albumId: Long): Uri =
        ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
}
