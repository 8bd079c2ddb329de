package com.welnoren.file.explorer.manager.feature.home

import android.os.Environment
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeRevType
import com.welnoren.file.explorer.manager.base.util.DataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeStorageAndRecentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun storageListRecentFilesAndCategorySizes() {
        FakeMediaStore.install(app)
        val downloads = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        File(downloads, "report.pdf").writeText("%PDF-1")
        File(downloads, "photo.jpg").writeBytes(ByteArray(2048))
        val home = HomeViewModel(DataRepository.getInstance(app))

        val storage = home.getAllStorage(app).awaitValue()
        assertEquals(app.getString(R.string.storage_internal), storage.first().title)
        assertEquals(Environment.getExternalStorageDirectory().path, storage.first().pathString)

        val recent = home.getAllData(app).awaitValue()
        val rows = recent.filter { it.viewType == HomeRevType.TYPE_RECENT.ordinal }
        assertEquals(listOf("Download", "Download"), rows.map { it.title })
        assertEquals(setOf("report.pdf", "photo.jpg"), rows.flatMap { it.listChild.flatMap { c -> c.listSub } }.map { it.name }.toSet())

        val imageSize = home.getSizeFolder(app, HomeCategoryType.TYPE_IMAGE.value).awaitValue()
        assertTrue(imageSize, imageSize.startsWith("2"))
    }
}
