/*
 * Drives the real app from its home screen through `FromHome`: taps category tiles, reads the
 * texts shown, and checks which fragment is on top. Files are written to the emulated storage
 * after `FakeMediaStore.install` and before `FromHome.start`. Intents the app launches are read
 * back from the activity shadow, and started services from the application shadow. Selection-bar
 * actions follow a fixed order: a row is long-pressed (`tick`), then a bar button is tapped
 * (`bar`), and any dialog is driven through its binding. Each test ends by waiting until the files
 * on disk and the shown list agree.
 */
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
import app.misc.ConfirmDeleteDialog
import app.misc.DetailFragment
import app.misc.RenameDialog
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.utils.asynchronous.services.CopyService
import com.welnoren.file.explorer.manager.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowStatFs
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
        // The files exist before the activity starts, so the first listing already includes them.
        val main = FromHome.start()

        FromHome.tap(main.window.decorView, "Image")
        val category = FromHome.top(main)
        assertTrue(category.toString(), category is CategoryDetailFragment)
        // The Albums tab groups by folder. The two PNGs in DCIM show as "+2 photos", and
        // notes.txt, which is not an image, must not appear.
        FromHome.tap(category.requireView(), "Albums")
        val shown = FromHome.texts(category.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("DCIM", "+2 photos")) && "notes.txt" !in shown)

        // Tapping the album opens a `DetailFragment` for that folder, and its list shows the
        // folder's own files.
        FromHome.tap(category.requireView(), "DCIM")
        val folder = FromHome.top(main)
        assertTrue(folder.toString(), folder is DetailFragment)
        assertTrue(FromHome.texts(folder.requireView()).contains("a.png"))
    }

    @Test
    fun eachCategoryListsOnlyItsOwnFiles() {
        FakeMediaStore.install(app)
        val storage = Environment.getExternalStorageDirectory()
        // Each of the four files belongs to a different category. The bytes are all zeros, so only
        // the extension tells them apart.
        val files = listOf("clip.mp4", "song.mp3", "cv.pdf", "tool.apk").map { File(storage, it) }
        files.forEach { it.writeBytes(ByteArray(16)) }
        // Durations are given in milliseconds: 65000 ms shows as "01:05" and 125000 ms as "02:05",
        // which are the texts waited for below.
        ShadowMediaMetadataRetriever.addMetadata(files[0].path, METADATA_KEY_DURATION, "65000")
        ShadowMediaMetadataRetriever.addMetadata(files[1].path, METADATA_KEY_DURATION, "125000")
        // The APK written here becomes the installed app's source, so it appears both as the
        // "Notes" app and as an APK file.
        installNotes(files[3])
        val main = FromHome.start()
        // "Notes" is the label of the installed app, so it is checked like the file names.
        val names = files.map { it.name } + "Notes"

        for ((category, own) in listOf("Video" to "clip.mp4", "Audio" to "song.mp3", "Document" to "cv.pdf", "Apps" to "Notes")) {
            FromHome.tap(main.window.decorView, category)
            // The rows read their durations on a worker thread.
            val duration = mapOf("Video" to "01:05", "Audio" to "02:05")[category]
            // Reading the page only after the duration appears keeps the assertion from running on
            // rows still being filled in.
            if (duration != null) waitUntil { duration in FromHome.texts(page<CategoryDetailFirstFragment>(main).requireView()) }
            val shown = FromHome.texts(page<CategoryDetailFirstFragment>(main).requireView())
            // Filtering the five known names by what is shown must leave exactly the category's
            // own entry. Any other category's file on screen would make the list longer.
            assertEquals(shown.toString(), listOf(own), names.filter { it in shown })
            if (category == "Apps") {
                // The second tab lists the APK files; a tap offers to install one.
                val apks = page<CategoryDetailFragment2>(main).requireView()
                assertEquals(listOf("tool.apk"), names.filter { it in FromHome.texts(apks) })
                // The APK tab is opened before its row is tapped, so the tap reaches that page's
                // row.
                FromHome.tap(FromHome.top(main).requireView(), "APK files")
                FromHome.tap(apks, "tool.apk")
                val install = shadowOf(main).nextStartedActivity
                // The install request is recognised by the Android package-archive MIME type and
                // nothing else.
                assertTrue(install.toString(), install.type == "application/vnd.android.package-archive")
            }
            // Going back returns to the home screen, so the next loop round can tap the next tile.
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
        // The apps page view is kept and reused for the tap and for both long-presses below.
        val apps = page<CategoryDetailFirstFragment>(main).requireView()

        FromHome.tap(apps, "Notes")
        val details = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The details screen is opened for the app's package by a `package:` URI.
        assertEquals("package:com.example.notes", details.dataString)

        fun tick() {
            // This climbs from the "Notes" label up through its parents to the first
            // long-clickable view, the row. The cast throws if no view on the way up is
            // long-clickable.
            var row = FromHome.find(apps) { it is TextView && it.text == "Notes" }!!
            while (!row.isLongClickable) row = row.parent as View
            row.performLongClick()
            FromHome.settle(1)
        }
        tick()
        // Uninstall is found by its string resource text on the selection bar.
        FromHome.tap(main.window.decorView, main.getString(R.string.uninstall))
        val uninstall = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.notes", uninstall.dataString)

        // The tick is repeated because the uninstall step leaves no row ticked for the share.
        tick()
        FromHome.tap(main.window.decorView, main.getString(R.string.share))
        // The shared file is the APK that `installNotes` set as the app's source directory.
        FromHome.assertSent(main, apk)
    }

    /** The Document tile's selection bar: Copy copies, Move moves the ticked file into the folder picked. */
    @Test
    fun documentCopyAndMoveIntoAPickedFolder() {
        FakeMediaStore.install(app)
        val storage = Environment.getExternalStorageDirectory()
        // The storage is given free space before the paste, so the copy has room.
        ShadowStatFs.registerStats(storage, 1_000_000, 1_000_000, 1_000_000)
        val docs = File(storage, "Docs").apply { mkdirs() }
        File(docs, "a.pdf").writeText("aaa")
        File(docs, "b.pdf").writeText("bbb")
        val dst = File(storage, "Dst").apply { mkdirs() }
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, "Document")
        // The first round copies a.pdf and the second moves b.pdf, each into Dst through the
        // folder picker.
        for ((name, button) in listOf("a.pdf" to R.id.selectModeView_copyContainer, "b.pdf" to R.id.selectModeView_moveContainer)) {
            tick(main, name)
            bar(main, button)
            // The picker is walked from internal storage into Dst, one tap per level, on whichever
            // fragment is on top.
            for (step in listOf(app.getString(R.string.storage_internal), "Dst")) FromHome.tap(FromHome.top(main).requireView(), step)
            FromHome.click(main.findViewById<View>(R.id.selectPasteView_pasteContainer)!!)
            if (name == "a.pdf") {
                // Android starts the copy service that the paste queued.
                var copy: Intent? = null
                // Started services other than `CopyService` are taken off the queue and skipped.
                // The matching intent is kept so the service can be run with it.
                waitUntil { shadowOf(app).nextStartedService?.takeIf { it.component?.className == CopyService::class.java.name }?.also { copy = it } != null }
                // Robolectric does not run a started service by itself. The test builds it with
                // the queued intent and calls `onStartCommand` with flags 0 and start id 1.
                Robolectric.buildService(CopyService::class.java, copy).create().startCommand(0, 1)
            }
            // The paste ends back on the category screen.
            waitUntil { File(dst, name).exists() && FromHome.top(main) is CategoryDetailFragment }
            FromHome.settle()
        }
        assertEquals(setOf("a.pdf", "b.pdf"), dst.list()!!.toSet())
        assertEquals("aaa", File(dst, "a.pdf").readText())
        // A copy leaves its source in place.
        assertTrue(File(docs, "a.pdf").exists())
        assertEquals("bbb", File(dst, "b.pdf").readText())
        // A move removes its source.
        assertFalse(File(docs, "b.pdf").exists())
    }

    /** The Document tile's selection bar: Rename renames the ticked file; Delete bins the two ticked (the second by a tap on its shown row), or with the box ticked deletes for good; the list follows. */
    @Test
    fun documentRenameAndDelete() {
        FakeMediaStore.install(app)
        val docs = File(Environment.getExternalStorageDirectory(), "Docs").apply { mkdirs() }
        listOf("a.pdf", "b.pdf", "c.pdf", "d.pdf").forEach { File(docs, it).writeText(it) }
        // The folder sits in the storage root beside Docs, and its name holds a '#'.
        val hashed = File(docs.parentFile, "My#Docs").apply { mkdirs() }
        File(hashed, "e.pdf").writeText("e.pdf")
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, "Document")
        // This re-reads the shown texts on each call, since the list changes after every rename
        // and delete.
        fun shown() = FromHome.texts(page<CategoryDetailFirstFragment>(main).requireView())

        tick(main, "a.pdf")
        bar(main, R.id.selectModeView_renameContainer)
        // `single()` fails unless exactly one `RenameDialog` is open.
        val rename = main.supportFragmentManager.fragments.filterIsInstance<RenameDialog>().single().mBinding!!
        rename.editLayout.editText!!.setText("renamed.pdf")
        FromHome.click(rename.renameButton)
        // The new name must hold the old content, which proves the file was renamed rather than
        // created afresh.
        assertEquals("a.pdf", File(docs, "renamed.pdf").readText())
        assertTrue(shown().toString(), "renamed.pdf" in shown() && "a.pdf" !in shown())
        // in a folder whose name holds '#' the file is renamed in place too
        tick(main, "e.pdf")
        bar(main, R.id.selectModeView_renameContainer)
        main.supportFragmentManager.fragments.filterIsInstance<RenameDialog>().single().mBinding!!.let { it.editLayout.editText!!.setText("e2.pdf"); FromHome.click(it.renameButton) }
        assertEquals("e.pdf", File(hashed, "e2.pdf").readText())

        // The recycle bin folder in the app's external files directory is where binned files are
        // looked for.
        val bin = app.getExternalFilesDir(".exRecycleBinFolder")!!
        // Round one bins b.pdf and c.pdf together. Round two deletes d.pdf for good, with the
        // dialog's box ticked.
        for ((names, forGood) in listOf(listOf("b.pdf", "c.pdf") to false, listOf("d.pdf") to true)) {
            tick(main, names[0])
            if (names.size > 1) {
                // Once selection mode is on, a plain tap on a second row adds it, and the header
                // count becomes "2 selected".
                FromHome.tap(page<CategoryDetailFirstFragment>(main).requireView(), names[1])
                val header = FromHome.texts(FromHome.top(main).requireView())
                assertTrue(header.toString(), "2 selected" in header)
            }
            bar(main, R.id.selectModeView_deleteContainer)
            val confirm = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDeleteDialog>().single().mBinding!!
            if (forGood) FromHome.click(confirm.deleteCheckBox)
            // Clicking the binding's `cancelButton` carries out the delete here, as the wait below
            // for the files to vanish shows.
            FromHome.click(confirm.cancelButton)
            // The delete finishes off the main thread, so the test waits on the files themselves.
            waitUntil { names.none { File(docs, it).exists() } }
            FromHome.settle()
            for (name in names) {
                // Walking the whole bin tree finds a binned file at any depth. It must be present
                // exactly when it was not deleted for good.
                assertEquals(name, !forGood, bin.walk().any { it.name == name })
                assertFalse(shown().toString(), name in shown())
            }
        }
    }

    /** Long-presses the shown row of that name, as a user starts a selection. */
    private fun tick(main: MainActivity, name: String) {
        // The row is found by its label on the last shown first page. `!!` fails the test if the
        // name is not shown.
        var row = FromHome.find(page<CategoryDetailFirstFragment>(main).requireView()) { it is TextView && it.text == name }!!
        // Climbing to the first long-clickable ancestor reaches the row that starts selection
        // mode.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        FromHome.settle(1)
    }

    /** Taps the category screen's shown selection-bar button (its pages have bars of their own, hidden). */
    private fun bar(main: MainActivity, id: Int) = FromHome.click(FromHome.find(FromHome.top(main).requireView()) { it.id == id }!!)

    /** One installed user app, "Notes", with a launcher entry and the APK it came from. */
    private fun installNotes(apk: File) {
        // The package manager shadow lets the test add a package without any real install.
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply {
                // Setting both source dirs to the given file makes that file the app's APK, which
                // is what sharing the app sends.
                packageName = "com.example.notes"; nonLocalizedLabel = "Notes"; sourceDir = apk.path; publicSourceDir = apk.path
            }
        })
        val launcher = ComponentName("com.example.notes", "com.example.notes.Main")
        pm.addActivityIfNotPresent(launcher)
        // A `MAIN` and `LAUNCHER` intent filter is what a query for launchable activities matches.
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * This returns the last fragment of type T whose view is on screen. `last` throws if none is
     * shown.
     */
    private inline fun <reified T : Fragment> page(main: MainActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().last { it.view?.isShown == true }
}
