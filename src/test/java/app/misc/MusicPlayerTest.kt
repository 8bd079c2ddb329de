/*
 * Tests MusicPlayer through its media session: the tests call the callback set on the session
 * directly and read the state its controller publishes. ShadowMediaPlayer plays each file path
 * registered with a duration, or throws an exception registered for that path. Idling or advancing
 * the main looper lets the preparation, completion and error callbacks run. The tests cover
 * repeat-one replay and the stop at the end of a one-song queue, next and previous over a library
 * served by a content provider, and a file that fails to load.
 */
package app.misc

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val repository = SongRepository(app)
    private val player = MusicPlayer(app, repository)
    private val states = ArrayList<Boolean>()

    private fun transport(): MediaSessionCompat.Callback {
        // Reads the session's private mImpl field by reflection and calls its getCallback, so
        // tests reach the session's callback without going through a controller.
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }
            .get(player.getMediaSessionCompat())
        return impl.javaClass.getMethod("getCallback").invoke(impl) as MediaSessionCompat.Callback
    }

    private fun play(path: String) {
        val song = repository.getSong(path)
        // The Song also goes in the extras under "SONG_OTHER_FILE"; idling afterwards runs what
        // the call posted to the main looper.
        transport().onPlayFromMediaId(song.mediaId, Bundle().apply { putParcelable("SONG_OTHER_FILE", song) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun state() = player.getMediaSessionCompat().controller.playbackState.state

    @Test
    fun repeatOneStartsTheSongAgainAndAnEndedQueueStops() {
        val file = File(app.filesDir, "Loop.mp3").apply { writeBytes(ByteArray(16)) }
        // Duration 1000 ms and no preparation delay, so the track ends one second after it starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(1_000, 0))
        player.onPlayingState { states.add(it) }
        play(file.path)

        transport().onSetRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)
        // 1500 ms passes the 1000 ms end once, and repeat one restarts the song, so states holds
        // true for the first start and true again for the replay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_500))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state())
        assertEquals(listOf(true, true), states)

        // A one-song queue has no next song: skipping keeps it; at its end playback stops.
        transport().onSetRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
        transport().onSkipToNext()
        // Again 1500 ms passes the end; with no repeat and no next song the player stops and
        // reports false.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_500))
        assertEquals(PlaybackStateCompat.STATE_STOPPED, state())
        assertEquals(false, states.last())
    }

    @Test
    fun nextAndPreviousWalkTheLibraryQueue() {
        val files = listOf("One.mp3", "Two.mp3").map { File(app.filesDir, it).apply { writeBytes(ByteArray(8)) } }
        files.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(5_000, 0)) }
        // The device's music library, as MediaStore answers.
        val library = object : android.content.ContentProvider() {
            override fun onCreate() = true
            // The query ignores its arguments and returns both files every time: ids 1 and 2,
            // track numbers 1 and 2, 5000 ms each, with _data holding the path.
            override fun query(uri: android.net.Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
                android.database.MatrixCursor(arrayOf("_id", "album_id", "artist_id", "title", "artist", "album", "duration", "track", "_data")).apply {
                    files.forEachIndexed { i, f -> addRow(arrayOf<Any>(i + 1L, 0L, 0L, f.name, "", "", 5_000, i + 1, f.path)) }
                }
            override fun getType(uri: android.net.Uri): String? = null
            override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
            override fun delete(uri: android.net.Uri, s: String?, a: Array<out String>?) = 0
            override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
        }
        // "media" is the MediaStore authority, so resolver queries for MediaStore URIs reach this
        // provider.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", library)
        player.prepare()
        shadowOf(Looper.getMainLooper()).idle()

        // No extras here, so the song comes from the media id alone; skipping next lands on the
        // second file and skipping previous on the first.
        transport().onPlayFromMediaId(MediaIdBuilder("9", "1", null).build(), null)
        shadowOf(Looper.getMainLooper()).idle()
        transport().onSkipToNext()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataSource.toDataSource(files[1].path), shadowOf(audio()).dataSource)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state())

        transport().onSkipToPrevious()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataSource.toDataSource(files[0].path), shadowOf(audio()).dataSource)
    }

    /**
     * Reads the player's private mediaPlayer field so its shadow's data source shows which file is
     * loaded.
     */
    private fun audio() = MusicPlayer::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
        .get(player) as android.media.MediaPlayer

    @Test
    fun aFileThePlayerCannotReadEndsInTheErrorState() {
        player.onPlayingState { states.add(it) }
        val missing = File(app.filesDir, "Gone.mp3").path
        // Setting this data source throws IOException; the file itself is never created.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), java.io.IOException("no such file"))
        play(missing)

        assertEquals(PlaybackStateCompat.STATE_ERROR, state())
        assertEquals(listOf(false), states)
    }
}
