/*
 * Writes a document to the app's files folder, opens EzOfficeViewActivity with its path, type and
 * title extras, and reads back the text of the view the activity puts in its container. Both the
 * readable Word file and the unreadable one go through shownText().
 */
package com.welnoren.file.explorer.manager.base.office.activity

import android.content.Intent
import android.os.Looper
import android.widget.RelativeLayout
import com.ex_file.office.EzOffice
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EzOfficeViewActivityTest {

    private fun shownText(file: File, type: String): String {
        val intent = Intent(RuntimeEnvironment.getApplication(), EzOfficeViewActivity::class.java)
            .putExtra("file_path", file.path).putExtra("file_type", type).putExtra("file_title", file.name)
        val activity = Robolectric.buildActivity(EzOfficeViewActivity::class.java, intent).setup().get()
        val container = activity.findViewById<RelativeLayout>(R.id.frl_activity_office__view)!!
        val end = System.currentTimeMillis() + 30_000
        // The container stays empty until the document view is added. Sleeping between looper
        // drains lets that work finish, for at most 30 seconds of real time.
        while (container.childCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The cast fails the test if the first child is not a DocumentView, so the broken-file
        // case passes only if its error text is shown in one too.
        return (container.getChildAt(0) as EzOffice.DocumentView).text.toString()
    }

    @Test
    fun showsTheTextOfAWordDocument() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "letter.docx")
        XWPFDocument().use { doc ->
            doc.createParagraph().createRun().setText("Dear reader,")
            doc.createParagraph().createRun().setText("the meeting moves to Friday.")
            file.outputStream().use { doc.write(it) }
        }
        val text = shownText(file, "DOCX")
        assertTrue(text.contains("Dear reader,"))
        assertTrue(text.contains("the meeting moves to Friday."))
    }

    @Test
    fun saysSoWhenAFileCannotBeRead() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "broken.pptx").apply { writeText("not a slide show") }
        // A plain-text file named .pptx and tagged PPT cannot be parsed, so the whole shown text
        // must be exactly the cannot_open_document string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cannot_open_document), shownText(file, "PPT"))
    }
}
