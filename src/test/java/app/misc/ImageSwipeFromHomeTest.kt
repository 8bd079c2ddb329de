package app.misc

import android.os.Environment
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** From home: an image tapped among several in the image category opens the pager; a swipe retitles it. */
@RunWith(RobolectricTestRunner::class)
class ImageSwipeFromHomeTest {
    @Test
    fun imageAmongSeveralSwipesAndRetitles() {
        FakeMediaStore.install(RuntimeEnvironment.getApplication())
        val dcim = File(Environment.getExternalStorageDirectory(), "DCIM").apply { mkdirs() }
        File(dcim, "a.png").writeBytes(ByteArray(16))
        File(dcim, "b.png").writeBytes(ByteArray(16))
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, "Image")
        FromHome.tap(FromHome.top(main).requireView(), "DCIM")
        FromHome.tap(FromHome.top(main).requireView(), "a.png")

        val pager = FromHome.top(main)
        assertTrue(pager.toString(), pager is FullImageFragment2)
        val binding = (pager as FullImageFragment2).mBinding!!
        assertEquals(2, binding.viewPagerImage.adapter!!.itemCount)
        assertTrue(FromHome.texts(binding.headerView).toString(), FromHome.texts(binding.headerView).contains("a.png"))
        binding.viewPagerImage.currentItem = 1
        FromHome.settle()
        assertTrue(FromHome.texts(binding.headerView).toString(), FromHome.texts(binding.headerView).contains("b.png"))
    }
}
