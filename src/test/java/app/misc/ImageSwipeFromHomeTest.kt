/*
 * Both tests install FakeMediaStore and write two small files to one storage folder. Each then
 * starts from home and taps through the category, its grouping, the folder and the first file. The
 * image test checks the pager's page count and title, the page change, and info and share on the
 * current page. The video test checks the player's title, then picks the other file from the
 * playlist sheet.
 */
package app.misc

import android.graphics.PixelFormat
import android.os.Environment
import android.view.View
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** From home: an image or video tapped among several in its category opens the pager or the player with its playlist. */
@RunWith(RobolectricTestRunner::class)
class ImageSwipeFromHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun imageAmongSeveralSwipesAndRetitles() {
        FakeMediaStore.install(app)
        val dcim = File(Environment.getExternalStorageDirectory(), "DCIM").apply { mkdirs() }
        // The content is 16 zero bytes; only the names and the count are checked.
        File(dcim, "a.png").writeBytes(ByteArray(16))
        File(dcim, "b.png").writeBytes(ByteArray(16))
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, "Image")
        FromHome.tap(FromHome.top(main).requireView(), "Albums")
        FromHome.tap(FromHome.top(main).requireView(), "DCIM")
        FromHome.tap(FromHome.top(main).requireView(), "a.png")

        val pager = FromHome.top(main)
        assertTrue(pager.toString(), pager is FullImageFragment2)
        val binding = (pager as FullImageFragment2).mBinding!!
        // The pager covers home: its screen's background is opaque.
        assertEquals(PixelFormat.OPAQUE, pager.requireView().background.opacity)
        // Two pages, one for each png in DCIM.
        assertEquals(2, binding.viewPagerImage.adapter!!.itemCount)
        assertTrue(FromHome.texts(binding.headerView).toString(), FromHome.texts(binding.headerView).contains("a.png"))
        // Moving to page 1 shows b.png. The settle lets the header title follow.
        binding.viewPagerImage.currentItem = 1
        FromHome.settle()
        assertTrue(FromHome.texts(binding.headerView).toString(), FromHome.texts(binding.headerView).contains("b.png"))

        // Info and share act on the page shown; info's "open folder" shows the folder of the image.
        FromHome.infoOpensFolder(main, binding.secondContainer, File(dcim, "b.png"))
        // firstContainer shares; assertSent checks the file sent is b.png, the page now shown.
        FromHome.click(pager.mBinding!!.firstContainer)
        FromHome.assertSent(main, File(dcim, "b.png"))
    }

    @Test
    fun videoAmongSeveralPlaysTheOneChosenInItsPlaylist() {
        FakeMediaStore.install(app)
        val movies = File(Environment.getExternalStorageDirectory(), "Movies").apply { mkdirs() }
        File(movies, "one.mp4").writeBytes(ByteArray(16))
        File(movies, "two.mp4").writeBytes(ByteArray(16))
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, "Video")
        FromHome.tap(FromHome.top(main).requireView(), "Folder")
        FromHome.tap(FromHome.top(main).requireView(), "Movies")
        FromHome.tap(FromHome.top(main).requireView(), "one.mp4")

        val player = (FromHome.top(main) as FullVideoFragment).mBinding!!.videoView
        assertEquals("one.mp4", player.binding.titleText.text.toString())
        // The floating playlist button is shown because the folder holds more than one video.
        val list = player.getMFloatingListVideo()
        assertEquals(View.VISIBLE, list.visibility)
        FromHome.click(list)
        // single throws unless exactly one VideoListBottomSheet is attached.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<VideoListBottomSheet>().single()
        // The sheet draws in its own dialog window, so its rows are read from that window's decor
        // view.
        val rows = sheet.dialog!!.window!!.decorView
        assertTrue(FromHome.texts(rows).toString(), FromHome.texts(rows).containsAll(listOf("one.mp4", "two.mp4")))
        FromHome.tap(rows, "two.mp4")
        assertEquals("two.mp4", player.binding.titleText.text.toString())
        // The fragment's current item moves to two.mp4 too, not only the title.
        assertEquals(File(movies, "two.mp4").path, (FromHome.top(main) as FullVideoFragment).currentItem.path)
    }
}
