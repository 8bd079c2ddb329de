package com.welnoren.file.explorer.manager.base.office.activity

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.office.ReaderView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EzDocumentActivityTest {

    /** A PDF with the given number of empty pages, with its cross-reference table. */
    private fun pdf(pages: Int): ByteArray {
        val kids = (0 until pages).joinToString(" ") { "${it + 3} 0 R" }
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [$kids] /Count $pages >>") +
            List(pages) { "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>" }
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun tap(view: ReaderView, x: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 500L))
    }

    @Test
    fun opensPdfCountsItsPagesAndMovesBetweenThem() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "three.pdf").apply { writeBytes(pdf(3)) }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        EzDocumentActivity.openFilePDF(caller, file.path)
        val activity = Robolectric.buildActivity(EzDocumentActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val reader = activity.findViewById<FrameLayout>(R.id.document_contentView)!!.getChildAt(0) as ReaderView
        val pageNumber = activity.findViewById<TextView>(R.id.pageNumber)!!

        tap(reader, reader.width - 2f)
        assertEquals(1, reader.displayedViewIndex)
        assertEquals("2 / 3", pageNumber.text.toString())
        tap(reader, reader.width - 2f)
        tap(reader, reader.width - 2f)
        assertEquals("3 / 3", pageNumber.text.toString())
        tap(reader, 1f)
        assertEquals(1, reader.displayedViewIndex)
    }
}
