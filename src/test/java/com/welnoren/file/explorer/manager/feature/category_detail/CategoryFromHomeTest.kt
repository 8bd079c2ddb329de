package com.welnoren.file.explorer.manager.feature.category_detail

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.exfile.explorer.filemanager.fileexplorer.R
import androidx.fragment.app.Fragment
import app.misc.CategoryDetailFirstFragment
import app.misc.CategoryDetailFragment
import app.misc.CategoryDetailFragment2
import app.misc.DetailFragment
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** From home: each category lists only its own files (images grouped by folder; video and audio with durations; apps and APKs), and the apps' actions. */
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
        FromHome.tap(category.requireView(), "Second image")
        val shown = FromHome.texts(category.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("DCIM", "+2 photos")) && "notes.txt" !in shown)

        FromHome.tap(category.requireView(), "DCIM")
        val folder = FromHome.top(main)
        assertTrue(folder.toString(), folder is DetailFragment)
        assertTrue(FromHome.texts(folder.requireView()).contains("a.png"))
    }

    @Test
    fun eachCategoryListsOnlyItsOwnFiles() {
        FakeMediaStore.install(app)
        val storage = Environment.getExternalStorageDirectory()
        val files = listOf("clip.mp4", "song.mp3", "cv.pdf", "tool.apk").map { File(storage, it) }
        files.forEach { it.writeBytes(ByteArray(16)) }
        ShadowMediaMetadataRetriever.addMetadata(files[0].path, METADATA_KEY_DURATION, "65000")
        ShadowMediaMetadataRetriever.addMetadata(files[1].path, METADATA_KEY_DURATION, "125000")
        installNotes(files[3])
        val main = FromHome.start()
        val names = files.map { it.name } + "Notes"

        for ((category, own) in listOf("Video" to "clip.mp4", "Audio" to "song.mp3", "Document" to "cv.pdf", "Apps" to "Notes")) {
            FromHome.tap(main.window.decorView, category)
            val shown = FromHome.texts(page<CategoryDetailFirstFragment>(main).requireView())
            assertEquals(shown.toString(), listOf(own), names.filter { it in shown })
            if (category == "Video") assertTrue(shown.toString(), "01:05" in shown)
            if (category == "Audio") assertTrue(shown.toString(), "02:05" in shown)
            if (category == "Apps") {
                // The second tab lists the APK files; a tap offers to install one.
                val apks = page<CategoryDetailFragment2>(main).requireView()
                assertEquals(listOf("tool.apk"), names.filter { it in FromHome.texts(apks) })
                FromHome.tap(FromHome.top(main).requireView(), "Second app")
                FromHome.tap(apks, "tool.apk")
                val install = shadowOf(main).nextStartedActivity
                assertTrue(install.toString(), install.type == "application/vnd.android.package-archive")
            }
            main.onBackPressedDispatcher.onBackPressed()
            FromHome.settle()
        }
    }

    /** The apps tab: a tap shows the app's details; a ticked app is uninstalled, or its APK shared, from the selection bar. */
    @Test
    fun appsTabDetailsUninstallAndShare() {
        FakeMediaStore.install(app)
        val apk = File(Environment.getExternalStorageDirectory(), "notes.apk").apply { writeBytes(ByteArray(16)) }
        installNotes(apk)
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, "Apps")
        val apps = page<CategoryDetailFirstFragment>(main).requireView()

        FromHome.tap(apps, "Notes")
        val details = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:com.example.notes", details.dataString)

        fun tick() {
            var row = FromHome.find(apps) { it is TextView && it.text == "Notes" }!!
            while (!row.isLongClickable) row = row.parent as View
            row.performLongClick()
            FromHome.settle(1)
        }
        tick()
        FromHome.tap(main.window.decorView, main.getString(R.string.uninstall))
        val uninstall = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.notes", uninstall.dataString)

        tick()
        FromHome.tap(main.window.decorView, main.getString(R.string.share))
        FromHome.assertSent(main, apk)
    }

    /** One installed user app, "Notes", with a launcher entry and the APK it came from. */
    private fun installNotes(apk: File) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.notes"; nonLocalizedLabel = "Notes"; sourceDir = apk.path; publicSourceDir = apk.path
            }
        })
        val launcher = ComponentName("com.example.notes", "com.example.notes.Main")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private inline fun <reified T : Fragment> page(main: MainActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().last { it.view?.isShown == true }
}
