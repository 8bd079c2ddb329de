/*
 * Checks that MainViewModel connects to an in-process EzMusicService and that a song clicked
 * through the view model starts playing. The service's binder answers the view model's bind
 * request, and idling the main looper completes the connection. Reflection then exposes the
 * service's private player and its session callback for the playback step.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.misc.MusicPlayer
import app.misc.SongRepository
import com.welnoren.file.explorer.manager.feature.music_player.playback.ShadowTransportControls
import androidx.media.MediaBrowserServiceCompat
import com.welnoren.file.explorer.manager.feature.music_player.playback.EzMusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class MainViewModelTest {
    @Test
    fun connectsToTheMusicServiceAndPlaysTheSongTheUserPicks() {
        val app: Application = RuntimeEnvironment.getApplication()
        val component = ComponentName(app, EzMusicService::class.java)
        val service = Robolectric.buildService(EzMusicService::class.java).create().get()
        val intent = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component)
        // Any bindService call with this action and component now receives the created service's
        // own binder, so the view model's browser connects to this instance rather than to a new
        // one.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))

        // Koin's global container supplies the constructor argument, with its type inferred from
        // the parameter; GlobalContext.get() fails if no Koin context has been started.
        val viewModel = MainViewModel(org.koin.core.context.GlobalContext.get().get())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("-1||other", viewModel.rootMediaId.value)
        assertNotNull(viewModel.mediaController.value)

        // What MusicPlayerActivity does with a file opened from the list.
        val song = File(app.filesDir, "Evening.mp3").apply { writeBytes(ByteArray(32)) }
        // The file holds 32 zero bytes, not audio. The shadow player instead uses this registered
        // info, keyed by the path, with a 60 000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val player = EzMusicService::class.java.getDeclaredField("player").apply { isAccessible = true }
            .get(service) as MusicPlayer
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }
            .get(player.getMediaSessionCompat())
        // The callback sits behind MediaSessionCompat's private mImpl, so reflection reaches it.
        // It is then stored on the shadow that @Config registers.
        ShadowTransportControls.session = impl.javaClass.getMethod("getCallback").invoke(impl) as MediaSessionCompat.Callback
        val picked = SongRepository(app).getSong(song.path)
        viewModel.mediaItemClicked(picked, Bundle().apply { putParcelable("SONG_OTHER_FILE", picked) })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PlaybackStateCompat.STATE_PLAYING, player.getMediaSessionCompat().controller.playbackState.state)
    }
}
