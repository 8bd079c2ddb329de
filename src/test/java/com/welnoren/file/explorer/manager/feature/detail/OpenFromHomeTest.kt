package com.welnoren.file.explorer.manager.feature.detail

import android.os.Environment
import app.misc.DetailFragment
import app.misc.FullImageFragment
import app.misc.FullVideoFragment
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.base.office.activity.EzDocumentActivity
import com.welnoren.file.explorer.manager.feature.database_viewer.DatabaseViewerActivity
import com.welnoren.file.explorer.manager.feature.text_edit.home.NewTextEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * From home: the storage card opens the storage's folder list; a row opens its folder, or its file in
 * the screen for its type (BaseFragment.openFile).
 */
@RunWith(RobolectricTestRunner::class)
class OpenFromHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun storageCardBrowsesFoldersAndOpensFilesByType() {
        FakeMediaStore.install(app)
        val storage = Environment.getExternalStorageDirectory()
        File(storage, "Docs").mkdirs()
        File(storage, "Docs/todo.txt").writeText("milk")
        File(storage, "Docs/report.pdf").writeText("%PDF-1.4\n%%EOF\n")
        File(storage, "Docs/shop.db").writeBytes(ByteArray(16))
        val main = FromHome.start()

        FromHome.tap(main.window.decorView, app.getString(R.string.storage_internal))
        val root = FromHome.top(main) as DetailFragment
        assertTrue(FromHome.texts(root.requireView()).contains("Docs"))

        FromHome.tap(root.requireView(), "Docs")
        val docs = FromHome.top(main)
        assertTrue(FromHome.texts(docs.requireView()).contains("report.pdf"))

        FromHome.tap(docs.requireView(), "report.pdf")
        val pdf = shadowOf(app).nextStartedActivity
        assertEquals(EzDocumentActivity::class.java.name, pdf.component!!.className)

        FromHome.tap(docs.requireView(), "shop.db")
        val db = shadowOf(app).nextStartedActivity
        assertEquals(DatabaseViewerActivity::class.java.name, db.component!!.className)
        assertEquals(File(storage, "Docs/shop.db").path, db.getStringExtra("path"))

        FromHome.tap(docs.requireView(), "todo.txt")
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(NewTextEditorActivity::class.java.name, editor.component!!.className)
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
        assertEquals(FullImageFragment::class.java.name, image.tag)
        main.onBackPressed()
        FromHome.settle()

        FromHome.tap(folder.requireView(), "clip.mp4")
        val video = FromHome.top(main)
        assertTrue(video.toString(), video is FullVideoFragment)
    }
}
