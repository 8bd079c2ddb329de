package com.welnoren.file.explorer.manager.feature.category_detail

import android.os.Environment
import app.misc.CategoryDetailFragment
import app.misc.DetailFragment
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** From home: the image category's folder tab groups the images by folder; a folder lists its images. */
@RunWith(RobolectricTestRunner::class)
class CategoryFromHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun imageCategoryGroupsImagesByFolder() {
        FakeMediaStore.install(app)
        val dcim = File(Environment.getExternalStorageDirectory(), "DCIM").apply { mkdirs() }
        File(dcim, "a.png").writeBytes(ByteArray(16))
        File(dcim, "b.png").writeBytes(ByteArray(16))
        File(Environment.getExternalStorageDirectory(), "notes.txt").writeText("not an image")
        val main = FromHome.start()

        FromHome.tap(main.window.decorView, "Image")
        val category = FromHome.top(main)
        assertTrue(category.toString(), category is CategoryDetailFragment)
        val shown = FromHome.texts(category.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("DCIM", "2 File")) && "notes.txt" !in shown)

        FromHome.tap(category.requireView(), "DCIM")
        val folder = FromHome.top(main)
        assertTrue(folder.toString(), folder is DetailFragment)
        assertTrue(FromHome.texts(folder.requireView()).contains("a.png"))
    }
}
