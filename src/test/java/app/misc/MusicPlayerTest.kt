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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicPlayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val repository = SongRepository(app)
    private val player = MusicPlayer(app, repository)
    private val states = ArrayList<Boolean>()

    private fun transport(): MediaSessionCompat.Callback {
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }
            .get(player.getMediaSessionCompat())
        return impl.javaClass.getMethod("getCallback").invoke(impl) as MediaSessionCompat.Callback
    }

    private fun play(path: String) {
        val song = repository.getSong(path)
        transport().onPlayFromMediaId(song.mediaId, Bundle().apply { putParcelable("SONG_OTHER_FILE", song) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun state() = player.getMediaSessionCompat().controller.playbackState.state

    @Test
    fun repeatOneStartsTheSongAgainAndAnEndedQueueStops() {
        val file = File(app.filesDir, "Loop.mp3").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(1_000, 0))
        player.onPlayingState { states.add(it) }
        play(file.path)

        transport().onSetRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_500))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state())
        assertEquals(listOf(true, true), states)

        // A one-song queue has no next song: skipping keeps it; at its end playback stops.
        transport().onSetRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
        transport().onSkipToNext()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_500))
        assertEquals(PlaybackStateCompat.STATE_STOPPED, state())
        assertEquals(false, states.last())
    }

    @Test
    fun aFileThePlayerCannotReadEndsInTheErrorState() {
        player.onPlayingState { states.add(it) }
        val missing = File(app.filesDir, "Gone.mp3").path
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), java.io.IOException("no such file"))
        play(missing)

        assertEquals(PlaybackStateCompat.STATE_ERROR, state())
        assertEquals(listOf(false), states)
    }
}
