/*
 * Checks, under Robolectric, what tapping rows on the storage screen opens. Tapping a folder opens
 * its folder screen, and a file opens the viewer or editor for its type. The tests write real
 * files under the emulated external storage and tap them by their visible names. For each opened
 * viewer they check the activity intent recorded by the shadow application, or the fragment now on
 * top. The office test goes further: it launches the viewer activities from those intents and
 * waits until the content appears.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.os.Environment
import androidx.core.content.FileProvider
import app.misc.DetailFragment
import app.misc.FullImageFragment
import app.misc.FullVideoFragment
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TabHost
import com.ex_file.office.EzOffice
import com.welnoren.file.explorer.manager.base.office.activity.EzDocumentActivity
import com.welnoren.file.explorer.manager.base.office.activity.EzExcelFileActivity
import com.welnoren.file.explorer.manager.base.office.activity.EzOfficeViewActivity
import com.welnoren.file.explorer.manager.feature.database_viewer.DatabaseViewerActivity
import com.welnoren.file.explorer.manager.feature.text_edit.home.NewTextEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * From home: the storage card opens the storage's folder list; a row opens its folder, or its file in
 * the screen for its type (BaseFragment.openFile); a sub-folder's path bar goes back to a parent.
 */
@RunWith(RobolectricTestRunner::class)
class OpenFromHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun storageCardBrowsesFoldersAndOpensFilesByTypeAndPathBarGoesBack() {
        // The fake media store is installed before the activity starts, so the storage screens
        // have it from the first query.
        FakeMediaStore.install(app)
        val storage = Environment.getExternalStorageDirectory()
        File(storage, "Docs").mkdirs()
        File(storage, "Docs/todo.txt").writeText("milk")
        File(storage, "Docs/report.pdf").writeText("%PDF-1.4\n%%EOF\n")
        // shop.db holds 16 zero bytes. The test only checks which activity is asked for and its
        // "path" extra.
        File(storage, "Docs/shop.db").writeBytes(ByteArray(16))
        File(storage, "Docs/Old").mkdirs()
        File(storage, "Docs/Old/old.txt").writeText("old")
        val main = FromHome.start()

        FromHome.tap(main.window.decorView, app.getString(R.string.storage_internal))
        val root = FromHome.top(main) as DetailFragment
        assertTrue(FromHome.texts(root.requireView()).contains("Docs"))

        FromHome.tap(root.requireView(), "Docs")
        val docs = FromHome.top(main)
        // The path bar of a sub-folder goes back to its parent.
        FromHome.tap(docs.requireView(), "Old")
        val old = FromHome.top(main)
        assertTrue(FromHome.texts(old.requireView()).contains("old.txt"))
        // In Old's path bar, "Docs" must bring back the very same Docs fragment (assertSame), not
        // a new one.
        FromHome.tap(old.requireView(), "Docs")
        assertSame(docs, FromHome.top(main))

        FromHome.tap(docs.requireView(), "report.pdf")
        // Files open by starting an activity, which Robolectric records rather than runs. Each tap
        // is checked through the next started activity.
        val pdf = shadowOf(app).nextStartedActivity
        assertEquals(EzDocumentActivity::class.java.name, pdf.component!!.className)

        FromHome.tap(docs.requireView(), "shop.db")
        val db = shadowOf(app).nextStartedActivity
        assertEquals(DatabaseViewerActivity::class.java.name, db.component!!.className)
        assertEquals(File(storage, "Docs/shop.db").path, db.getStringExtra("path"))

        FromHome.tap(docs.requireView(), "todo.txt")
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(NewTextEditorActivity::class.java.name, editor.component!!.className)
        // The text editor gets the file path under the "TEXT_EDITOR_FROM_APP_PATH" extra.
        assertEquals(File(storage, "Docs/todo.txt").path, editor.getStringExtra("TEXT_EDITOR_FROM_APP_PATH"))
    }

    @Test
    fun imagesAndVideosOpenInTheirViewers() {
        FakeMediaStore.install(app)
        val pics = File(Environment.getExternalStorageDirectory(), "Pics").apply { mkdirs() }
        File(pics, "a.png").writeBytes(ByteArray(16))
        File(pics, "b.png").writeBytes(ByteArray(16))
        File(pics, "clip.mp4").writeBytes(ByteArray(16))
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, app.getString(R.string.storage_internal))
        FromHome.tap(FromHome.top(main).requireView(), "Pics")
        val folder = FromHome.top(main)

        FromHome.tap(folder.requireView(), "a.png")
        val image = FromHome.top(main)
        // The image viewer is a fragment, identified here by its tag, which equals its class name.
        assertEquals(FullImageFragment::class.java.name, image.tag)
        // Info shows the file's details; its "open folder" shows the folder that holds the image.
        FromHome.infoOpensFolder(main, (image as FullImageFragment).mBinding!!.controlsLayout, File(pics, "a.png"))
        // Share sends the image's content URI from the app's FileProvider, with the image's type.
        FromHome.click((image as FullImageFragment).mBinding!!.footerLayout)
        assertEquals("image/png", FromHome.assertSent(main, File(pics, "a.png")).type)
        // Back from the image viewer must return to the folder, so the video row can be tapped
        // next.
        main.onBackPressed()
        FromHome.settle()

        FromHome.tap(folder.requireView(), "clip.mp4")
        val video = FromHome.top(main)
        assertTrue(video.toString(), video is FullVideoFragment)
        // The player's share and back buttons.
        val player = (video as FullVideoFragment).mBinding!!.videoView.binding
        // The test taps the player's volumeLayout and expects a share of the clip with the
        // "video/mp4" type.
        FromHome.click(player.volumeLayout)
        assertEquals("video/mp4", FromHome.assertSent(main, File(pics, "clip.mp4")).type)
        // The player's clarityLayout is the one tapped for back; the folder fragment must be on
        // top again.
        FromHome.click(player.clarityLayout)
        assertSame(folder, FromHome.top(main))
    }

    /** Excel, Word and PowerPoint files tapped in a folder reach their viewers, which show them. */
    @Test
    fun officeFilesOpenInTheirViewersAndShowTheirContent() {
        FakeMediaStore.install(app)
        val office = File(Environment.getExternalStorageDirectory(), "Office").apply { mkdirs() }
        XSSFWorkbook().use { wb ->
            wb.createSheet("Stock").createRow(0).createCell(0).setCellValue("Apple")
            File(office, "stock.xlsx").outputStream().use { wb.write(it) }
        }
        // old.xls is written with jxl in the older binary Excel format, next to the XSSF-built
        // stock.xlsx.
        jxl.Workbook.createWorkbook(File(office, "old.xls")).apply {
            createSheet("Old", 0).addCell(jxl.write.Label(0, 0, "legacy")); write(); close()
        }
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("Dear reader,")
            File(office, "letter.docx").outputStream().use { doc.write(it) }
        }
        XMLSlideShow().use { show -> File(office, "deck.pptx").outputStream().use { show.write(it) } }
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, app.getString(R.string.storage_internal))
        FromHome.tap(FromHome.top(main).requireView(), "Office")
        val folder = FromHome.top(main).requireView()

        // Taps a file and checks that the recorded intent names the viewer and carries the file's
        // path as "file_path". It then builds and sets up that viewer activity from the same
        // intent.
        fun opened(name: String, viewer: Class<*>): android.app.Activity {
            FromHome.tap(folder, name)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(viewer.name, intent.component!!.className)
            assertEquals(File(office, name).path, intent.getStringExtra("file_path"))
            return Robolectric.buildActivity(viewer as Class<android.app.Activity>, intent).setup().get()
        }
        // Polls for up to 30 seconds, sleeping 20 ms between tries and idling the main looper so
        // posted work can run. The view is returned even if it never becomes ready; the assertion
        // after it then fails.
        fun <T : View> shown(view: T, ready: (T) -> Boolean): T {
            val end = System.currentTimeMillis() + 30_000
            while (!ready(view) && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            return view
        }
        // The slide deck is only checked through its intent, which must name the office viewer
        // with "PPT" as "file_type"; no activity is built for it.
        FromHome.tap(folder, "deck.pptx")
        val slides = shadowOf(app).nextStartedActivity
        assertEquals(EzOfficeViewActivity::class.java.name, slides.component!!.className)
        assertEquals("PPT", slides.getStringExtra("file_type"))
        val word = shown(opened("letter.docx", EzOfficeViewActivity::class.java)
            .findViewById<RelativeLayout>(R.id.frl_activity_office__view)!!) { it.childCount > 0 }
        assertTrue((word.getChildAt(0) as EzOffice.DocumentView).text.contains("Dear reader,"))
        for ((name, cell) in listOf("old.xls" to "legacy", "stock.xlsx" to "Apple")) {
            // A current tab of 0 or more means a sheet is shown. Its text views are then searched
            // for the first cell's value.
            val tabs = shown(opened(name, EzExcelFileActivity::class.java).findViewById<TabHost>(R.id.sheets)!!) { it.currentTab >= 0 }
            // Collects the text of every TextView below v, depth-first. Views that are neither
            // TextViews nor ViewGroups add nothing.
            fun texts(v: View): List<String> = (v as? android.widget.TextView)?.let { listOf(it.text.toString()) }
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
            assertTrue(name, texts(tabs.currentView).contains(cell))
        }
    }
}
