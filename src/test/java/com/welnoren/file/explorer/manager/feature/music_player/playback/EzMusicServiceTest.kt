/*
 * Starts the music service on its own and plays a song file through its media session controller.
 * The test checks that the platform player is started on that file while the service runs in the
 * foreground. It then checks that the notification's play/pause action pauses both the session and
 * the player. Controller calls reach the session only because ShadowTransportControls is installed
 * and its static session field is set to the service's session callback before any transport call.
 * Reflection reaches the private fields holding the service's player and that player's media
 * player.
 */
package com.welnoren.file.explorer.manager.feature.music_player.playback

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.app.NotificationManager
import app.misc.MusicPlayer
import app.misc.SongRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTransportControls::class])
class EzMusicServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun playsAChosenSongInTheForegroundAndPausesFromTheNotification() {
        val song = File(app.filesDir, "Morning.mp3").apply { writeBytes(ByteArray(64)) }
        // Registers a 180,000 ms length for the file with no preparation delay, so the shadow
        // player can prepare it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(180_000, 0))

        val service = Robolectric.buildService(EzMusicService::class.java).create().get()
        // The service must be created first; the controller is built from the session token it
        // exposes.
        val controller = MediaControllerCompat(app, service.sessionToken!!)
        // ShadowTransportControls carries the controller's calls to this service's session.
        val session = service.javaClass.getDeclaredField("player").apply { isAccessible = true }
            .get(service) as MusicPlayer
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }
            .get(session.getMediaSessionCompat())
        ShadowTransportControls.session = impl.javaClass.getMethod("getCallback").apply { isAccessible = true }
            .invoke(impl) as MediaSessionCompat.Callback
        // What MusicPlayerActivity hands over for a file from the list.
        val picked = SongRepository(app).getSong(song.path)
        controller.transportControls.playFromMediaId(picked.mediaId, Bundle().apply { putParcelable("SONG_OTHER_FILE", picked) })
        // Runs the work that the play request posted to the main looper before any state is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)
        val audio = MusicPlayer::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
            .get(session) as android.media.MediaPlayer
        assertEquals(DataSource.toDataSource(song.path), shadowOf(audio).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(audio).state)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // The session's notification is posted under the foreground one's id.
        val manager = app.getSystemService(NotificationManager::class.java)
        assertNotNull(shadowOf(manager).getNotification(888))

        // The notification's play/pause button.
        service.onStartCommand(Intent(app, EzMusicService::class.java).setAction("action_play_pause"), 0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        // The pause is checked on both sides: the session's playback state and the shadow player's
        // state.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.playbackState.state)
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(audio).state)
        // Paused, the service leaves the foreground but keeps its notification.
        assertTrue(shadowOf(service).isForegroundStopped)
        assertFalse(shadowOf(service).notificationShouldRemoved)
    }
}
