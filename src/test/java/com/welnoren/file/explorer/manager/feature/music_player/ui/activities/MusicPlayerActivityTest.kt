package com.welnoren.file.explorer.manager.feature.music_player.ui.activities

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.databinding.LayoutBottomsheetControlsBinding
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.misc.BottomSheetControlsFragment
import app.misc.CastHelper
import app.misc.SelectDialogFactory
import app.misc.onWifiWithCastService
import app.misc.HomeFragment
import app.misc.MusicPlayer
import app.misc.SongListAdapter
import com.welnoren.file.explorer.manager.feature.music_player.ui.fragments.MusicSettingsFragment
import com.welnoren.file.explorer.manager.feature.music_player.ui.fragments.NowPlayingFragment
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel
import com.welnoren.file.explorer.manager.feature.music_player.models.Song
import com.welnoren.file.explorer.manager.feature.music_player.playback.EzMusicService
import com.welnoren.file.explorer.manager.feature.music_player.playback.ShadowSessionSystem
import com.welnoren.file.explorer.manager.feature.music_player.playback.ShadowTransportControls
import com.welnoren.file.explorer.manager.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTransportControls::class, ShadowSessionSystem.Session::class, ShadowSessionSystem.Controller::class])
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
        // The now-playing screen and the mini player are up (their texts: nowPlayingShowsTheSongAndItsButtonsDriveTheService).
        val screens = activity.supportFragmentManager.fragments
        assertEquals(1, screens.filterIsInstance<NowPlayingFragment>().size)
        assertEquals(1, screens.filterIsInstance<BottomSheetControlsFragment>().size)
        // Cast: on Wi-Fi, the header's cast button pairs the TV, which fetches the song from the local server.
        onWifiWithCastService()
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

    /** Storage granted, two songs in the library's Music folder, the service up; returns them in its queue's order. */
    private fun libraryOfTwo(): Triple<EzMusicService, MusicPlayer, List<File>> {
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
        // The service queues the library.
        val queue = MusicPlayer::class.java.getDeclaredField("queue").apply { isAccessible = true }
        waitUntil { (queue.get(player) as List<*>).size == 2 }
        return Triple(service, player, (queue.get(player) as List<*>).map { File((it as Song).filePath) })
    }

    /**
     * With two songs in the library's folder, next and previous move between them through the
     * service, which posts its notification anew.
     */
    @Test
    fun nextAndPreviousMoveBetweenTheFoldersSongs() {
        val (service, player, order) = libraryOfTwo()
        val music = order[0].parentFile!!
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

    /**
     * The now-playing screen shows the playing song (title, length, seek bar, elapsed time, up
     * next), as does the mini player; its buttons pause, resume and skip, and repeat and shuffle
     * change the order the service plays in.
     */
    @Test
    fun nowPlayingShowsTheSongAndItsButtonsDriveTheService() {
        val (_, player, order) = libraryOfTwo()
        val controller = Robolectric.buildActivity(MusicPlayerActivity::class.java, openFromTheFileList(order[0].parentFile!!, order[0].name))
            .setup()
        val activity = controller.get()
        assertEquals(DataSource.toDataSource(order[0].path), playing(player))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<NowPlayingFragment>().single()
        val view = screen.getMBinding()!!
        assertEquals(order[0].name, screen.getHeaderView()!!.getTitleText())
        assertEquals("01:00", view.artistText.text.toString())
        assertEquals(60_000, view.seekBar.max)
        // The seek bar and the elapsed time follow the playing position.
        assertTrue(view.seekBar.progress >= 4_000)
        assertEquals(DateUtils.formatElapsedTime(view.seekBar.progress / 1000L), view.currentTimeText.text.toString())
        assertEquals(order[1].name, view.subtitleText.text.toString())
        val mini = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetControlsFragment>().single()
        assertEquals(order[0].name, DataBindingUtil.getBinding<LayoutBottomsheetControlsBinding>(mini.requireView())!!.titleText.text.toString())

        val session = player.getMediaSessionCompat().controller
        fun tap(button: View) {
            check(FromHome.onScreen(button)) { "not on screen: $button" }
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(view.playButton)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState.state)
        tap(view.playButton)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState.state)
        tap(view.coverImage) // the next button
        assertEquals(DataSource.toDataSource(order[1].path), playing(player))
        assertEquals(order[1].name, screen.getHeaderView()!!.getTitleText())
        assertEquals(app.getString(R.string.queue_ended), view.subtitleText.text.toString())

        // Repeat cycles none, one, all: with all, next after the last song starts the first.
        tap(view.repeatButton)
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ONE, session.repeatMode)
        tap(view.repeatButton)
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ALL, session.repeatMode)
        tap(view.coverImage)
        assertEquals(DataSource.toDataSource(order[0].path), playing(player))
        tap(view.repeatButton)
        assertEquals(PlaybackStateCompat.REPEAT_MODE_NONE, session.repeatMode)
        // Shuffle: next from the last song picks another one instead of stopping.
        tap(view.coverImage)
        tap(view.shuffleButton)
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, session.shuffleMode)
        tap(view.coverImage)
        assertEquals(DataSource.toDataSource(order[0].path), playing(player))
        // Once the player is closed, the cast helper no longer holds the screen's listener.
        controller.pause().stop().destroy()
        assertNull(CastHelper.companion.getInstance().listener)
    }

    /** Another app's VIEW intent plays its audio, file: as it is and content: from a copy; the title is the file's tag. */
    @Test
    fun audioFromAnotherAppsViewIntentPlays() {
        val (_, player, _) = libraryOfTwo()
        val file = Uri.fromFile(File(app.cacheDir, "Night.mp3").apply { writeBytes(ByteArray(32)) })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.toString()), ShadowMediaPlayer.MediaInfo(90_000, 0))
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.toString()), MediaMetadataRetriever.METADATA_KEY_TITLE, "Night Song")
        var activity = Robolectric.buildActivity(MusicPlayerActivity::class.java, Intent(Intent.ACTION_VIEW, file)).setup().get()
        assertEquals(DataSource.toDataSource(file.toString()), playing(player))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Night Song", activity.supportFragmentManager.fragments.filterIsInstance<NowPlayingFragment>().single()
            .getHeaderView()!!.getTitleText())

        // A content: uri with no file path behind it is copied into the app's files first.
        val rain = Uri.parse("content://com.other.player.files/Rain.mp3")
        Robolectric.setupContentProvider(OtherAppFiles::class.java, rain.authority)
        shadowOf(app.contentResolver).registerInputStream(rain, ByteArrayInputStream(byteArrayOf(1, 2, 3, 4)))
        val copy = File(app.getExternalFilesDir(null), "Rain.mp3")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.path), ShadowMediaPlayer.MediaInfo(90_000, 0))
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(copy.path), MediaMetadataRetriever.METADATA_KEY_TITLE, "Rain Song")
        activity = Robolectric.buildActivity(MusicPlayerActivity::class.java,
            Intent(Intent.ACTION_VIEW, rain)).setup().get()
        waitUntil { copy.exists() && playing(player) == DataSource.toDataSource(copy.path) }
        assertEquals(4, copy.length())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Rain Song", activity.supportFragmentManager.fragments.filterIsInstance<NowPlayingFragment>().single()
            .getHeaderView()!!.getTitleText())
    }

    /** A WAV file of [ms] milliseconds (8 kHz, 8-bit mono) that the platform player plays for that long. */
    private fun wav(file: File, ms: Int): File {
        val data = ByteArray(8 * ms) { 128.toByte() }
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data.size).array()
        file.writeBytes(header + data)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(ms, 0))
        return file
    }

    /** Three songs of their own titles and lengths in Music/, the music service up; audio access granted or not yet. */
    private fun threeSongs(audioGranted: Boolean = true): MusicPlayer {
        FakeMediaStore.install(app)
        val music = File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }
        mapOf("Dawn.wav" to 40_000, "Noon.wav" to 50_000, "Dusk.wav" to 70_000).forEach { (name, ms) -> wav(File(music, name), ms) }
        if (audioGranted) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        return startMusicService().second
    }

    /** From home, the Audio tile, then the song: the player the app starts with it. */
    private fun openFromHome(song: String): org.robolectric.android.controller.ActivityController<MusicPlayerActivity> {
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, "Audio")
        FromHome.tap(FromHome.top(main).requireView(), song)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MusicPlayerActivity::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(MusicPlayerActivity::class.java, opened).setup().also { FromHome.settle() }
    }

    private fun nowPlaying(activity: MusicPlayerActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NowPlayingFragment>().single()

    private fun queueTitles(activity: MusicPlayerActivity): List<String> {
        val list = activity.supportFragmentManager.fragments.filterIsInstance<MusicSettingsFragment>().single().getMBinding()!!.recyclerView
        return (1 until list.adapter!!.itemCount).mapNotNull { (list.findViewHolderForAdapterPosition(it) as? SongListAdapter.SongViewHolder)?.binding?.titleText?.text?.toString() }
    }

    /** First open: the player asks for audio access; once the user allows it, the song plays in the library's queue. */
    @Test
    fun firstOpenAsksForAudioAccessThenQueuesTheLibrary() {
        val player = threeSongs(audioGranted = false)
        val activity = openFromHome("Noon.wav").get()
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertEquals(DataSource.toDataSource(File(Environment.getExternalStorageDirectory(), "Music/Noon.wav").path), playing(player))
        FromHome.settle()
        FromHome.click(nowPlaying(activity).getMBinding()!!.previousButton) // the queue button
        assertEquals(setOf("Dawn.wav", "Noon.wav", "Dusk.wav"), queueTitles(activity).toSet())
    }

    /** While the player still waits for audio access, back leaves it. */
    @Test
    fun backBeforeAudioAccessLeavesThePlayer() {
        threeSongs(audioGranted = false)
        val activity = openFromHome("Noon.wav").get()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** Dragging the seek bar moves the song there, and the bar and elapsed time stay at the new place. */
    @Test
    fun draggingTheSeekBarMovesTheSong() {
        val player = threeSongs()
        val activity = openFromHome("Dusk.wav").get()
        val view = nowPlaying(activity).getMBinding()!!
        val bar = view.seekBar
        assertTrue(FromHome.onScreen(bar))
        fun touch(action: Int, part: Float) = bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0,
            android.os.SystemClock.uptimeMillis(), action, bar.width * part, bar.height / 2f, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 0.1f)
        touch(android.view.MotionEvent.ACTION_MOVE, 0.5f)
        touch(android.view.MotionEvent.ACTION_UP, 0.75f)
        FromHome.settle(1)
        // About 52 s into the 70 s song, a second later.
        assertTrue("${bar.progress}", bar.progress in 45_000..60_000)
        assertEquals(DateUtils.formatElapsedTime(bar.progress / 1000L), view.currentTimeText.text.toString())
        val audio = MusicPlayer::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(player) as android.media.MediaPlayer
        assertTrue("${audio.currentPosition}", audio.currentPosition in 45_000..60_000)
    }

    /** A song another app opens while the player is up plays at once, and the queue lists it. */
    @Test
    fun aSongFromAnotherAppWhileThePlayerIsUpPlaysAndIsQueued() {
        val player = threeSongs()
        val controller = openFromHome("Dawn.wav")
        val night = Uri.fromFile(wav(File(app.cacheDir, "Night.wav"), 30_000))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(night.toString()), ShadowMediaPlayer.MediaInfo(30_000, 0))
        controller.newIntent(Intent(Intent.ACTION_VIEW, night))
        assertEquals(DataSource.toDataSource(night.toString()), playing(player))
        FromHome.settle()
        val activity = controller.get()
        assertEquals("Night.wav", nowPlaying(activity).getHeaderView()!!.getTitleText())
        FromHome.click(nowPlaying(activity).getMBinding()!!.previousButton)
        assertEquals(listOf("Night.wav"), queueTitles(activity))
    }

    /**
     * The mini player (over the queue) shows the song playing and pauses it; a song cast to the TV
     * shows there as "Casting to" the TV with its progress, until the TV disconnects.
     */
    @Test
    fun theMiniPlayerShowsPlaybackAndTheSongCastToTheTv() {
        val player = threeSongs()
        onWifiWithCastService()
        val helper = CastHelper.companion.getInstance()
        CastHelper.setLaunchSession(helper, null) // none from an earlier test's cast
        val activity = openFromHome("Dusk.wav").get()
        val session = player.getMediaSessionCompat().controller
        FromHome.click(nowPlaying(activity).getMBinding()!!.previousButton)
        val mini = DataBindingUtil.getBinding<LayoutBottomsheetControlsBinding>(
            activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetControlsFragment>().single().requireView())!!
        assertEquals("Dusk.wav", mini.titleText.text.toString())
        assertTrue(mini.playPauseView.isActivated)
        FromHome.click(mini.playPauseView)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState.state)
        assertTrue(!mini.playPauseView.isActivated)
        FromHome.click(mini.playPauseView)
        assertTrue(mini.playPauseView.isActivated)

        // Back on the now-playing screen, its cast button pairs the TV, which plays the song.
        activity.onBackPressed()
        FromHome.settle()
        val screen = nowPlaying(activity)
        FromHome.click(screen.getHeaderView()!!.binding!!.rlHeaderOption)
        val list = activity.supportFragmentManager.fragments.filterIsInstance<SelectDialogFactory>().single().mBinding!!.deviceList
        list.measure(0, 0); list.layout(0, 0, 400, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        FromHome.settle(1)
        screen.pinDialog.mBinding!!.input.editText!!.setText("4821")
        screen.pinDialog.mBinding!!.container.performClick()
        waitUntil { helper.launchSession != null } // the TV fetched the song
        FromHome.settle(3)
        FromHome.click(screen.getMBinding()!!.previousButton)
        FromHome.settle(2)
        assertEquals(app.getString(R.string.casting_to_x, helper.getDeviceName()), mini.titleText.text.toString())
        assertEquals(app.getString(R.string.now_playing_format, "Dusk.wav"), mini.artistText.text.toString())
        // The phone paused; the bar follows the TV.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState.state)
        val onTv = mini.progressBar.progress
        FromHome.settle(2)
        assertTrue("$onTv", onTv in 1_000..30_000 && mini.progressBar.progress >= onTv + 1_500)
        assertEquals(session.metadata.getLong(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION).toInt(), mini.progressBar.max)

        // The TV goes away: the mini player is the phone's again, and plays on.
        helper.disconnect()
        FromHome.settle(2)
        assertEquals("Dusk.wav", mini.titleText.text.toString())
        FromHome.click(mini.playPauseView)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState.state)
    }

    /**
     * From home, the now-playing screen's queue button opens the queue; the playing mark stays on
     * the playing song after the header's sort Z to A and after a row's "play next"; a tapped row plays.
     */
    @Test
    fun queueButtonListsTheSongsSortsThemAndPlaysATappedOne() {
        val player = threeSongs()
        val activity = openFromHome("Noon.wav").get()
        FromHome.click(nowPlaying(activity).getMBinding()!!.previousButton)
        val list = activity.supportFragmentManager.fragments.filterIsInstance<MusicSettingsFragment>().single().getMBinding()!!.recyclerView
        fun rows() = (1 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as SongListAdapter.SongViewHolder }
        fun marked() = rows().filter { it.binding.visualizer.visibility == View.VISIBLE }.map { it.binding.titleText.text.toString() }
        fun choose(id: Int) {
            val menu = shadowOf(app).latestPopupWindow.contentView as android.widget.ListView
            menu.performItemClick(null, (0 until menu.adapter.count).single { (menu.adapter.getItem(it) as android.view.MenuItem).itemId == id }, 0)
            FromHome.settle()
        }
        assertEquals(listOf("Noon.wav"), marked())
        val before = queueTitles(activity)

        FromHome.click((list.findViewHolderForAdapterPosition(0) as SongListAdapter.HeaderViewHolder).binding.sortMenu)
        choose(R.id.menu_sort_by_za)
        assertEquals(listOf("Noon.wav", "Dusk.wav", "Dawn.wav"), queueTitles(activity))
        assertEquals("was $before", listOf("Noon.wav"), marked())

        // "Play next" on Dusk: the queue, in its own order again, has Dusk after Noon; the mark stays on Noon.
        FromHome.click(rows()[1].binding.popupMenu)
        choose(R.id.popup_song_play_next)
        val titles = queueTitles(activity)
        assertEquals("Dusk.wav", titles[titles.indexOf("Noon.wav") + 1])
        assertEquals("now $titles", listOf("Noon.wav"), marked())

        FromHome.click(rows()[titles.indexOf("Dawn.wav")].itemView)
        assertEquals(DataSource.toDataSource(File(Environment.getExternalStorageDirectory(), "Music/Dawn.wav").path), playing(player))
        FromHome.settle()
        assertEquals(listOf("Dawn.wav"), marked())

        // A list without a header that saw Dawn playing before it had songs marks Dawn once they come.
        val songs = (list.adapter as SongListAdapter).getSongs()
        val bare = SongListAdapter(activity).apply { setSongs(songs) }
        assertEquals(songs.indexOfFirst { File(it.filePath).name == "Dawn.wav" }, bare.playingIndex)
        // Dragging the first row (under the header) below the second moves the first song below the second.
        (list.adapter as SongListAdapter).moveSong(1, 2)
        assertEquals(listOf(songs[1], songs[0]) + songs.drop(2), (list.adapter as SongListAdapter).getSongs())
    }

    @org.junit.After
    fun disconnectTheTv() = CastHelper.companion.getInstance().disconnect()

    /** Another app's files by content uri: their names (the resolver serves their bytes). */
    class OtherAppFiles : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri) = "audio/mpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
