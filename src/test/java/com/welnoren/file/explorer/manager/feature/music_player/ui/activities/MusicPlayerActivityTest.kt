package com.welnoren.file.explorer.manager.feature.music_player.ui.activities

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.misc.BottomSheetControlsFragment
import app.misc.CastHelper
import app.misc.SelectDialogFactory
import com.welnoren.file.explorer.manager.base.cast.CastJobService
import app.misc.HomeFragment
import app.misc.MusicPlayer
import ax.bx.cx.NowPlayingFragment
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel
import com.welnoren.file.explorer.manager.feature.music_player.models.Song
import com.welnoren.file.explorer.manager.feature.music_player.playback.EzMusicService
import com.welnoren.file.explorer.manager.feature.music_player.playback.ShadowTransportControls
import com.welnoren.file.explorer.manager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTransportControls::class])
class MusicPlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Android creates the music service the player's browser binds. */
    private fun startMusicService(): Pair<EzMusicService, MusicPlayer> {
        val component = ComponentName(app, EzMusicService::class.java)
        val service = Robolectric.buildService(EzMusicService::class.java).create().get()
        val bind = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind))
        val player = EzMusicService::class.java.getDeclaredField("player").apply { isAccessible = true }.get(service) as MusicPlayer
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(player.getMediaSessionCompat())
        ShadowTransportControls.session = impl.javaClass.getMethod("getCallback").invoke(impl) as MediaSessionCompat.Callback
        return service to player
    }

    /** Home opens the folder's file [name]; returns the intent it starts the player with. */
    private fun openFromTheFileList(folder: File, name: String): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment
        val row = DetailChildViewModel(DataRepository.getInstance(app)).apply { currentPath = folder.path; mRootPath = folder.path }
            .getListFileData().awaitValue().first.single { it.name == name }
        home.openFile(row)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MusicPlayerActivity::class.java.name, opened.component?.className)
        return opened
    }

    private fun playing(player: MusicPlayer): DataSource {
        val controller = player.getMediaSessionCompat().controller
        waitUntil { controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        val audio = MusicPlayer::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(player) as android.media.MediaPlayer
        return shadowOf(audio).dataSource
    }

    /** A song tapped in a file list opens the player, which plays it through the music service. */
    @Test
    fun songOpenedFromTheFileListPlaysAndCastsToTheTv() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val music = File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }
        val song = File(music, "Evening.mp3").apply { writeBytes(ByteArray(32)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val (_, player) = startMusicService()
        val activity = Robolectric.buildActivity(MusicPlayerActivity::class.java, openFromTheFileList(music, song.name)).setup().get()
        // The player asks for audio access; the user allows it.
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertEquals(DataSource.toDataSource(song.path), playing(player))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The now-playing screen and the mini player are up (Robolectric's controllers do not
        // receive the session's metadata, so their texts are not checked).
        val screens = activity.supportFragmentManager.fragments
        assertEquals(1, screens.filterIsInstance<NowPlayingFragment>().size)
        assertEquals(1, screens.filterIsInstance<BottomSheetControlsFragment>().size)
        // Cast: on Wi-Fi, the header's cast button pairs the TV, which fetches the song from the local server.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val keepAlive = Intent(app, CastJobService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(keepAlive, keepAlive.component,
            Robolectric.buildService(CastJobService::class.java, keepAlive).create().get().onBind(keepAlive))
        val nowPlaying = screens.filterIsInstance<NowPlayingFragment>().single()
        nowPlaying.getHeaderView()!!.binding!!.rlHeaderOption.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = activity.supportFragmentManager.fragments.filterIsInstance<SelectDialogFactory>().single().mBinding!!.deviceList
        list.measure(0, 0); list.layout(0, 0, 400, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        nowPlaying.pinDialog.mBinding!!.input.editText!!.setText("4821")
        nowPlaying.pinDialog.mBinding!!.container.performClick()
        val helper = CastHelper.companion.getInstance()
        waitUntil { helper.fileName.substringAfterLast('/') == "Evening.mp3" }
        assertTrue(helper.isConnected)
        helper.disconnect()
    }

    /**
     * With two songs in the library's folder, next and previous move between them through the
     * service, which posts its notification anew (Robolectric's controllers lack the metadata it shows).
     */
    @Test
    fun nextAndPreviousMoveBetweenTheFoldersSongs() {
        ShadowEnvironment.addExternalDir("sdcard")
        FakeMediaStore.install(app)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_AUDIO)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val music = File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }
        for (name in listOf("Evening.mp3", "Morning.mp3")) {
            File(music, name).writeBytes(ByteArray(32))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(music, name).path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        val (service, player) = startMusicService()
        // The service queues the library (Robolectric's controllers do not receive the session's queue).
        val queue = MusicPlayer::class.java.getDeclaredField("queue").apply { isAccessible = true }
        waitUntil { (queue.get(player) as List<*>).size == 2 }
        val order = (queue.get(player) as List<*>).map { File((it as Song).filePath) }
        Robolectric.buildActivity(MusicPlayerActivity::class.java, openFromTheFileList(music, order[0].name)).setup()
        assertEquals(DataSource.toDataSource(order[0].path), playing(player))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun press(action: String) = service.onStartCommand(Intent(app, EzMusicService::class.java).setAction(action), 0, 1)
        val first = notifications.getNotification(888)
        press("action_next")
        assertEquals(DataSource.toDataSource(order[1].path), playing(player))
        val second = notifications.getNotification(888)
        assertNotSame(first, second)
        press("action_previous")
        assertEquals(DataSource.toDataSource(order[0].path), playing(player))
        assertNotSame(second, notifications.getNotification(888))
    }
}
