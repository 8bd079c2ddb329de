/*
 * Drives the home screen's data and views against files written under external storage. The
 * storage list puts internal storage first, and the recent list groups the Download files. The
 * category tiles show per-category sizes, and a mounted removable volume adds a second storage
 * page that opens its folder. The first test calls the view model directly; the second starts the
 * app through FromHome and reads the texts shown on screen. Each test installs FakeMediaStore
 * before writing its files.
 */
package com.welnoren.file.explorer.manager.feature.home

import android.os.Environment
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.awaitValue
import com.welnoren.file.explorer.manager.base.model.HomeRevType
import com.welnoren.file.explorer.manager.base.util.DataRepository
import android.os.Process
import android.os.storage.StorageManager
import app.misc.DetailFragment
import com.welnoren.file.explorer.manager.FromHome
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeStorageAndRecentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun storageListAndRecentFiles() {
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
        // The set comparison ignores which of the two rows holds which file, and in what order.
        assertEquals(setOf("report.pdf", "photo.jpg"), rows.flatMap { it.listChild.flatMap { c -> c.listSub } }.map { it.name }.toSet())

    }

    /** Home's figures: each category tile its size; with an SD card in, a storage page each, a tap on the SD card's page opens it. */
    @Test
    fun homeShowsCategorySizesAndAPagePerStorage() {
        FakeMediaStore.install(app)
        File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }.resolve("photo.jpg").writeBytes(ByteArray(2048))
        // The card's folder is made under the app's data directory and becomes a storage volume
        // once it is registered below.
        val sdCard = File(app.filesDir.parentFile, "sdcard1").apply { mkdirs() }
        File(sdCard, "trip.mp4").writeText("video")
        // 1000 blocks with 600 available leaves 400 used, which the SD card page shows as 40%.
        ShadowStatFs.registerStats(sdCard, 1000, 600, 600)
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("1A2B-3C4D", sdCard, "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsRemovable(true).build()
        )
        val main = FromHome.start()
        val home = FromHome.texts(FromHome.top(main).requireView())
        // A tile's size stands under its name; the photo counts for Images, not for Download.
        assertEquals(home.toString(), "2.0 KB", home[home.indexOf(app.getString(R.string.txt_image)) + 1])
        assertEquals(home.toString(), "0.0 B", home[home.indexOf(app.getString(R.string.txt_download)) + 1])

        val pages = FromHome.find(main.window.decorView) { it.id == R.id.homeItemCard_vp2 } as ViewPager2
        // Two pages: internal storage and the removable volume.
        assertEquals(2, pages.adapter!!.itemCount)

        // Jumps to the second page without animation; settle(1) comes before its texts are read.
        pages.setCurrentItem(1, false)
        FromHome.settle(1)
        assertTrue(FromHome.texts(pages).toString(), FromHome.texts(pages).containsAll(listOf("SD card", "40%")))
        // Tapping the card's name replaces the top screen with a folder listing of the card,
        // checked through its texts.
        FromHome.tap(pages, "SD card")
        val folder = FromHome.top(main)
        assertTrue(folder is DetailFragment)
        assertTrue(FromHome.texts(folder.requireView()).toString(), FromHome.texts(folder.requireView()).contains("trip.mp4"))
    }
}
