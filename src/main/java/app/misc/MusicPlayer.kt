/*
 * Wraps a MediaSessionCompat around one reused MediaPlayer. A session callback picks a queue
 * position, and play() resets the player, sets its data source and prepares it asynchronously. The
 * prepared, completion and error listeners then publish the resulting playback state. queue and
 * index are the shared state: setState reads them to mark the active queue item, and nextIndex,
 * previousIndex and onSongCompleted apply the stored repeat and shuffle modes to them. prepare
 * loads the library on its calling thread and posts the queue change to the main looper.
 */
package app.misc

import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.welnoren.file.explorer.manager.feature.music_player.models.Song

/**
 * The playback engine of EzMusicService: a media session whose transport controls drive the
 * platform MediaPlayer over a queue of songs (the MediaStore library, or the one outside file).
 */
class MusicPlayer(private val context: Context, private val songRepository: SongRepository) {
    private val session = MediaSessionCompat(context, "EzMusicService")
    /**
     * prepare posts through this handler, so the queue is replaced on the main looper and not on
     * the thread that loaded the songs.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created by the first play and reused for every later song, with a reset each time; release
     * sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var queue: List<Song> = emptyList()
    /**
     * Position of the current song in queue; -1 means nothing has been chosen, which onPlay treats
     * as "start at 0".
     */
    private var index = -1
    private var repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE
    private var shuffleMode = PlaybackStateCompat.SHUFFLE_MODE_NONE
    /**
     * Gets true when playback starts or resumes, and false on pause, stop, error or the end of the
     * queue.
     */
    private var playingStateCallback: ((Boolean) -> Unit)? = null
    private var completionCallback: (() -> Unit)? = null

    /**
     * The session starts active with STATE_NONE and the initial modes, before anything is queued.
     */
    init {
        session.setCallback(SessionCallback())
        session.setRepeatMode(repeatMode)
        session.setShuffleMode(shuffleMode)
        setState(PlaybackStateCompat.STATE_NONE)
        session.isActive = true
    }

    fun getMediaSessionCompat(): MediaSessionCompat = session

    fun onPlayingState(callback: (Boolean) -> Unit) {
        playingStateCallback = callback
    }

    fun onCompletion(callback: () -> Unit) {
        completionCallback = callback
    }

    /**
     * Loads the library as the queue; runs off the main thread. A library song played before it
     * loaded (the first open, while audio access was asked) keeps playing as part of it.
     */
    fun prepare() {
        val songs = songRepository.loadSongs()
        mainHandler.post {
            // singleOrNull is null both for an empty queue and for a queue of several songs; in
            // the second case neither branch below changes anything.
            val playing = queue.singleOrNull()
            // Example: if library song id 7 was played as a one-song queue and the loaded library
            // holds it at position 12, the queue becomes the whole library with index 12. A song
            // marked isFromOutSource, or one missing from the library (at == -1), keeps its
            // one-song queue.
            val at = songs.indexOfFirst { it.id == playing?.id }
            // With an empty queue the library is loaded with index -1, so no item is marked
            // active.
            if (queue.isEmpty()) setQueue(songs, -1)
            else if (playing != null && !playing.isFromOutSource && at != -1) setQueue(songs, at)
        }
    }

    /**
     * The player is released before the session is deactivated and released.
     */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        session.isActive = false
        session.release()
    }

    private fun setQueue(songs: List<Song>, current: Int) {
        queue = songs
        index = current
        // Queue item ids are song ids; onSkipToQueueItem and setActiveQueueItemId rely on this.
        session.setQueue(songs.map { MediaSessionCompat.QueueItem(it.description, it.id) })
    }

    private fun play(position: Int) {
        // An out-of-range position returns here without changing index or the published state.
        val song = queue.getOrNull(position) ?: return
        index = position
        val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        // reset returns the reused player to idle, which setDataSource needs.
        player.reset()
        // The BUFFERING state is published with position 0, because setState does not read the
        // player position while buffering.
        setState(PlaybackStateCompat.STATE_BUFFERING)
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build()
            )
            val path = song.filePath
            when {
                path.startsWith("content://") -> player.setDataSource(context, Uri.parse(path))
                path.isNotEmpty() -> player.setDataSource(path)
                else -> player.setDataSource(context, SongRepository.contentUri(song.id))
            }
            // Playback starts only after the asynchronous prepare completes; the listeners are set
            // again on every play.
            player.setOnPreparedListener {
                it.start()
                setState(PlaybackStateCompat.STATE_PLAYING)
                playingStateCallback?.invoke(true)
            }
            player.setOnCompletionListener { onSongCompleted() }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and advance the queue.
            player.setOnErrorListener { _, _, _ ->
                setState(PlaybackStateCompat.STATE_ERROR)
                playingStateCallback?.invoke(false)
                true
            }
            setMetadata(song)
            player.prepareAsync()
        } catch (e: Exception) {
            // Reached when setting the data source or preparing throws, for example on an
            // unreadable path; prepare never runs and the state becomes ERROR.
            setState(PlaybackStateCompat.STATE_ERROR)
            playingStateCallback?.invoke(false)
        }
    }

    /**
     * With shuffle on and more than one song, the next index is any index except the current one;
     * for example, with size 3 and index 1 it picks 0 or 2. In that case repeat mode is ignored
     * and the queue never runs out. Without shuffle, the last song wraps to 0 only under
     * REPEAT_MODE_ALL.
     */
    private fun nextIndex(): Int? = when {
        queue.isEmpty() -> null
        shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL && queue.size > 1 ->
            (queue.indices - index).random()
        index + 1 < queue.size -> index + 1
        repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL -> 0
        else -> null
    }

    /**
     * Shuffle is ignored here. From index 0, or from -1, it wraps to the last song only under
     * REPEAT_MODE_ALL; otherwise it returns null and a skip does nothing.
     */
    private fun previousIndex(): Int? = when {
        queue.isEmpty() -> null
        index - 1 >= 0 -> index - 1
        repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL -> queue.size - 1
        else -> null
    }

    private fun onSongCompleted() {
        // REPEAT_MODE_ONE replays the same index; otherwise a null next index means the queue has
        // ended.
        val next = if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) index else nextIndex()
        if (next != null) {
            play(next)
        } else {
            setState(PlaybackStateCompat.STATE_STOPPED)
            playingStateCallback?.invoke(false)
            completionCallback?.invoke()
        }
    }

    private fun setMetadata(song: Song) {
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.mediaId)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artist)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.album)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.filePath)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, Platform.resolveIconUri(song.albumId).toString())
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.duration.toLong())
        song.imageByteArray?.let {
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, BitmapFactory.decodeByteArray(it, 0, it.size))
        }
        session.setMetadata(builder.build())
    }

    private fun setState(state: Int, sought: Long? = null) {
        // An explicit seek position wins. Otherwise the player's current position is used, or 0
        // while buffering, with no player, or when the player is in a state where currentPosition
        // throws.
        val position = sought ?: try {
            mediaPlayer?.takeIf { state != PlaybackStateCompat.STATE_BUFFERING }?.currentPosition?.toLong() ?: 0L
        } catch (e: IllegalStateException) {
            0L
        }
        session.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setActiveQueueItemId(queue.getOrNull(index)?.id ?: MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong())
                .setState(state, position, if (state == PlaybackStateCompat.STATE_PLAYING) 1f else 0f)
                .build()
        )
    }

    private inner class SessionCallback : MediaSessionCompat.Callback() {
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            // The class loader must be Song's, or getParcelable cannot rebuild the app's Song from
            // the extras.
            extras?.classLoader = Song::class.java.classLoader
            val outside = extras?.getParcelable<Song>("SONG_OTHER_FILE")
            // Without an outside song, the song id is read from the media id's parameter value; a
            // value that is not a number gives null.
            val songId = mediaId?.let { MediaIdBuilder().fromString(it).getParamValue()?.toLongOrNull() }
            // A song marked isFromOutSource never matches, so an outside file always replaces the
            // queue. The order is: a match in the current queue, then the outside song, then a
            // repository lookup. If none applies, nothing happens.
            val inQueue = queue.indexOfFirst { it.id == (outside?.id ?: songId) && outside?.isFromOutSource != true }
            when {
                inQueue != -1 -> play(inQueue)
                outside != null -> {
                    setQueue(listOf(outside), 0)
                    play(0)
                }
                // A library song that is not queued becomes a one-song queue; if prepare's post
                // runs after this, it widens that queue to the library.
                songId != null -> songRepository.getSongForId(songId)?.let {
                    setQueue(listOf(it), 0)
                    play(0)
                }
            }
        }

        override fun onPlay() {
            val player = mediaPlayer
            val state = session.controller.playbackState?.state
            // Only PAUSED resumes the existing player. STOPPED, ERROR, NONE and BUFFERING restart
            // the current song from its start, or the first song when index is -1.
            if (player != null && (state == PlaybackStateCompat.STATE_PAUSED)) {
                player.start()
                setState(PlaybackStateCompat.STATE_PLAYING)
                playingStateCallback?.invoke(true)
            } else if (index != -1 || queue.isNotEmpty()) {
                play(if (index == -1) 0 else index)
            }
        }

        override fun onPause() {
            val player = mediaPlayer ?: return
            // Pausing is ignored unless the published state is PLAYING, so a pause during
            // buffering has no effect.
            if (session.controller.playbackState?.state != PlaybackStateCompat.STATE_PLAYING) return
            player.pause()
            setState(PlaybackStateCompat.STATE_PAUSED)
            playingStateCallback?.invoke(false)
        }

        override fun onStop() {
            // The player stays allocated after stop; the next onPlay sees STOPPED and goes through
            // play, which resets it.
            mediaPlayer?.let {
                if (it.isPlaying) it.stop()
            }
            setState(PlaybackStateCompat.STATE_STOPPED)
            playingStateCallback?.invoke(false)
        }

        override fun onSkipToNext() {
            nextIndex()?.let { play(it) }
        }

        override fun onSkipToPrevious() {
            previousIndex()?.let { play(it) }
        }

        override fun onSkipToQueueItem(id: Long) {
            // Queue item ids are song ids, so this finds the first queued song with that id.
            val position = queue.indexOfFirst { it.id == id }
            if (position != -1) play(position)
        }

        override fun onSeekTo(pos: Long) {
            val player = mediaPlayer ?: return
            player.seekTo(pos.toInt())
            // The player reaches the new position only when the seek completes: the state carries it.
            setState(session.controller.playbackState?.state ?: PlaybackStateCompat.STATE_PAUSED, pos)
        }

        override fun onSetRepeatMode(mode: Int) {
            // The stored modes drive nextIndex, previousIndex and onSongCompleted; the session
            // copy lets controllers read them.
            repeatMode = mode
            session.setRepeatMode(mode)
        }

        override fun onSetShuffleMode(mode: Int) {
            shuffleMode = mode
            session.setShuffleMode(mode)
        }

        /** Play next: the song moves (or joins the queue) right after the playing one. */
        override fun onCustomAction(action: String?, extras: Bundle?) {
            // After a cast ends, the mini player shows this session again: its state is published anew.
            if (action == ACTION_RESTORE_MEDIA_SESSION) {
                setState(session.controller.playbackState?.state ?: PlaybackStateCompat.STATE_NONE)
                return
            }
            if (action != ACTION_PLAY_NEXT) return
            // Bundle.getLong gives 0 for a missing key, so only a missing bundle stops here.
            val id = extras?.getLong(EXTRA_SONG_ID) ?: return
            val current = queue.getOrNull(index)
            // A song that is already playing is left where it is.
            if (current?.id == id) return
            // The song comes from the queue if present, else from the repository; an unknown id
            // ends here.
            val song = queue.firstOrNull { it.id == id } ?: songRepository.getSongForId(id) ?: return
            val songs = queue.filter { it.id != id }.toMutableList()
            // Example: [A,B,C,D] playing B, play next D: the filter gives [A,B,C], indexOf(B) is 1
            // and D is inserted at 2, giving [A,B,D,C]. With nothing playing, indexOf(null) is -1,
            // so the song goes first.
            songs.add(songs.indexOf(current) + 1, song)
            // The index is looked up again because removing the song ahead of the current one
            // shifts it; for example, [D,A,B] playing B (index 2) becomes [A,B,D] with index 1.
            setQueue(songs, songs.indexOf(current))
        }
    }

    companion object {
        /**
         * Custom action names and the extra key that onCustomAction accepts from controllers.
         */
        const val ACTION_PLAY_NEXT = "action_play_next"
        const val ACTION_RESTORE_MEDIA_SESSION = "action_restore_media_session"
        const val EXTRA_SONG_ID = "song_id"
        /**
         * The same action set is advertised in every state update, whatever the state.
         */
        private const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM or PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_SET_REPEAT_MODE or
            PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE
    }
}
