package com.welnoren.file.explorer.manager.utils.video_player

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExVideoCommonViewTest {
    @Test
    fun playsTheVideoItIsSetUpWithAndPausesWithTheHost() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The 64 zero bytes are never decoded, because the shadow supplies the media info.
        val video = File(activity.filesDir, "Holiday.mp4").apply { writeBytes(ByteArray(64)) }
        // The duration is 90 000 ms with no preparation delay. That is 1 min 30 s, which appears
        // as "01:30".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(90_000, 0))
        val player = ExVideoCommonView(activity, null)
        activity.setContentView(player)
        var backConsumed: Boolean? = null
        player.mBackAction = { backConsumed = it }

        // What FullVideoFragment does with the chosen file.
        player.setUp(video.path, "Holiday")
        player.startVideoAfterPreloading()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Holiday", player.binding.titleText.text.toString())
        assertEquals(ExVideoCoreCommon.STATE_PLAYING, player.state)
        assertEquals("01:30", player.binding.elapsedText.text.toString())

        ExVideoCoreCommon.goOnPlayOnPause()
        assertEquals(ExVideoCoreCommon.STATE_PAUSE, player.state)
        ExVideoCoreCommon.goOnPlayOnResume()
        assertEquals(ExVideoCoreCommon.STATE_PLAYING, player.state)

        player.binding.clarityLayout.performClick()
        assertEquals(false, backConsumed)
        // Releases the static player state so it does not carry into other tests.
        ExVideoCoreCommon.releaseAllVideos()
    }
}
