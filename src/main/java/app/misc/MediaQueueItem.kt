/*
 * Immutable snapshot of what the player shows, built by from out of the session's metadata, its
 * playback state, and separate repeat and shuffle modes. Missing metadata or state leaves empty or
 * default values. The getters are plain reads, several of them aliases of one field for different
 * bindings; the song id and the file name are derived on request.
 */
package app.misc

import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import java.io.File

/** What the player screens show: the current song's metadata with the session's play state. */
data class MediaQueueItem(
    private val deeplink: String = "",
    private val title: String? = null,
    private val artist: String? = null,
    private val album: String? = null,
    private val path: String? = null,
    private val artUri: Uri? = null,
    private val duration: Int = 0,
    private val progress: Int = 0,
    private val playState: Int = PlaybackStateCompat.STATE_NONE,
    private val repeatMode: Int = PlaybackStateCompat.REPEAT_MODE_NONE,
    private val shuffleMode: Int = PlaybackStateCompat.SHUFFLE_MODE_NONE,
    private val mediaItem: MediaBrowserCompat.MediaItem? = null
) {
    /** The song id; the deeplink is the session's whole media id. */
    fun getMediaId(): String? = MediaIdBuilder().fromString(deeplink).getParamValue()
    fun getTitle(): String? = title
    fun getArtist(): String? = artist
    fun getAlbum(): String? = album
    fun getPath(): String? = path
    /**
     * Takes the path's last URI segment and falls back to the java.io name; for /music/a.mp3 both
     * give a.mp3.
     */
    fun getFileName(): String? = path?.let { Uri.parse(it).lastPathSegment ?: File(it).name }
    fun getArtUri(): Uri? = artUri
    fun getDuration(): Int = duration
    fun getProgress(): Int = progress
    fun getPlayState(): Int = playState
    fun getState(): Int? = playState
    fun getRepeatMode(): Int = repeatMode
    fun getPosition(): Int = progress
    fun getRepeatState(): Int = repeatMode
    fun getFavoriteState(): Int = repeatMode
    fun getPlaylistState(): Int = shuffleMode
    fun getShuffleMode(): Int = shuffleMode
    fun getMediaItem(): MediaBrowserCompat.MediaItem? = mediaItem
    /**
     * Null when the deeplink has no parameter or the parameter is not a whole number; "2|42|self"
     * gives 42.
     */
    fun getId(): Long? = getMediaId()?.toLongOrNull()
    fun getDeeplink(): String = deeplink
    /**
     * Splits on the same '|' as MediaIdBuilder, but keeps empty segments as empty strings instead
     * of null.
     */
    fun getDeeplinkSegments(): List<String> = deeplink.split("|")

    companion object {
        fun from(
            metadata: MediaMetadataCompat?,
            state: PlaybackStateCompat?,
            repeatMode: Int,
            shuffleMode: Int
        ): MediaQueueItem {
            // With no metadata there is no description, so the media item is null; otherwise it is
            // a playable MediaItem.
            val description = metadata?.description
            // Missing metadata gives an empty deeplink and zero duration, and missing state gives
            // position 0 and STATE_NONE. Duration and position are milliseconds narrowed from Long
            // to Int.
            return MediaQueueItem(
                deeplink = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "",
                title = metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                artist = metadata?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST),
                album = metadata?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM),
                path = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI),
                artUri = metadata?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.let { Uri.parse(it) },
                duration = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)?.toInt() ?: 0,
                progress = state?.position?.toInt() ?: 0,
                playState = state?.state ?: PlaybackStateCompat.STATE_NONE,
                repeatMode = repeatMode,
                shuffleMode = shuffleMode,
                mediaItem = description?.let { MediaBrowserCompat.MediaItem(it, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE) }
            )
        }
    }
}
