/*
 * Tests EzDocumentActivity on PDFs that pdf() builds in memory. The first test pages through a
 * three-page file by tapping the reader's edges. The second opens a two-page file that is locked
 * with a password. For the locked case, aes128() derives an encryption dictionary with MD5 and the
 * local rc4(), and pdf() appends it as the last object and points the trailer at it. The file is
 * then reached by tapping through the app's storage browser. The pages hold no strings or streams,
 * so nothing in the file body is encrypted.
 */
package com.welnoren.file.explorer.manager.base.office.activity

import android.app.Activity
import android.os.Environment
import android.widget.Button
import android.widget.EditText
import com.welnoren.file.explorer.manager.FakeMediaStore
import com.welnoren.file.explorer.manager.FromHome
import java.security.MessageDigest
import org.robolectric.shadows.ShadowDialog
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
    private fun pdf(pages: Int, encrypt: String? = null): ByteArray {
        // Object 1 is the catalog and object 2 the page tree, so page objects start at 3: for
        // pages = 3 the kids read "3 0 R 4 0 R 5 0 R".
        val kids = (0 until pages).joinToString(" ") { "${it + 3} 0 R" }
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [$kids] /Count $pages >>") +
            List(pages) { "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>" } + listOfNotNull(encrypt)
        val out = StringBuilder("%PDF-1.4\n")
        // Each offset is the builder's length just before its object is appended. ISO-8859-1 maps
        // each character to one byte, so these lengths are byte offsets in the written file.
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        // Entry 0 is the head of the free list. Every entry is exactly 20 bytes, which is why the
        // format keeps the space before the newline.
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        // When given, the encryption dictionary is the last object, so its number equals
        // objects.size. The same ID also goes into the key derivation, so the two must match.
        val locked = if (encrypt == null) "" else " /Encrypt ${objects.size} 0 R /ID [<$ID><$ID>]"
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R$locked >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun tap(view: ReaderView, x: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
        // Down and up at one point make a single tap at mid-height. Idling past the double-tap
        // timeout lets any handler that waits to rule out a second tap run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 500L))
    }

    @Test
    fun opensPdfCountsItsPagesAndMovesBetweenThem() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "three.pdf").apply { writeBytes(pdf(3)) }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        EzDocumentActivity.openFilePDF(caller, file.path)
        // openFilePDF only records a start on the caller, so the queued intent is taken and used
        // to build the real viewer activity.
        val activity = Robolectric.buildActivity(EzDocumentActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val reader = activity.findViewById<FrameLayout>(R.id.document_contentView)!!.getChildAt(0) as ReaderView
        val pageNumber = activity.findViewById<TextView>(R.id.pageNumber)!!

        // A tap near the right edge moves forward. displayedViewIndex is zero-based while the
        // label is one-based, so index 1 shows "2 / 3".
        tap(reader, reader.width - 2f)
        assertEquals(1, reader.displayedViewIndex)
        assertEquals("2 / 3", pageNumber.text.toString())
        // The second tap reaches the last page, and the third has no page after it, so the label
        // stays "3 / 3". One tap at the left edge then gives index 1, which shows the extra tap
        // did not move past the end.
        tap(reader, reader.width - 2f)
        tap(reader, reader.width - 2f)
        assertEquals("3 / 3", pageNumber.text.toString())
        tap(reader, 1f)
        assertEquals(1, reader.displayedViewIndex)
    }

    /** A PDF locked with AES-128 (qpdf's default /V 4 /R 4 standard handler): wrong password asks again, the right one opens it. */
    @Test
    fun aes128LockedPdfOpensWithItsPassword() {
        FakeMediaStore.install(RuntimeEnvironment.getApplication())
        val docs = File(Environment.getExternalStorageDirectory(), "Docs").apply { mkdirs() }
        File(docs, "locked.pdf").writeBytes(pdf(2, aes128("secret")))
        val main = FromHome.start()
        FromHome.tap(main.window.decorView, main.getString(R.string.storage_internal))
        FromHome.tap(FromHome.top(main).requireView(), "Docs")
        FromHome.tap(FromHome.top(main).requireView(), "locked.pdf")
        val activity = Robolectric.buildActivity(EzDocumentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // Each pass fills the newest dialog's text field and presses its positive button. After
        // "wrong", a fresh prompt must appear, or the second pass would type into the dialog that
        // was already dismissed.
        for (password in listOf("wrong", "secret")) {
            val prompt = ShadowDialog.getLatestDialog()
            FromHome.find(prompt.window!!.decorView) { it is EditText }!!.let { (it as EditText).setText(password) }
            FromHome.click(prompt.findViewById<Button>(android.R.id.button1)!!)
        }
        assertEquals("1 / 2", activity.findViewById<TextView>(R.id.pageNumber)!!.text.toString())
    }

    /** The encryption dictionary of a /V 4 /R 4 AESV2 file with this user (and owner) password, as qpdf writes it. */
    private fun aes128(password: String): String {
        val md5 = { b: ByteArray -> MessageDigest.getInstance("MD5").digest(b) }
        // The password is followed by the padding bytes and cut to exactly 32 bytes, so any
        // password of up to 32 bytes gives a 32-byte input.
        val padded = (password.toByteArray() + PAD).copyOf(32)
        fun rounds(key: ByteArray, data: ByteArray) =
            (1..19).fold(rc4(key, data)) { x, i -> rc4(ByteArray(16) { (key[it].toInt() xor i).toByte() }, x) }
        fun stretch(b: ByteArray) = (1..50).fold(md5(b).copyOf(16)) { k, _ -> md5(k).copyOf(16) }
        // The owner password equals the user password, so the owner entry is the padded password
        // encrypted under a key stretched from that same padded password.
        val o = rounds(stretch(padded), padded)
        val p = -4
        // The permission value -4 is appended as four little-endian bytes (FC FF FF FF), followed
        // by the bytes of the file ID. The stretched hash of all this is the file key.
        val key = stretch(padded + o + byteArrayOf(p.toByte(), (p shr 8).toByte(), (p shr 16).toByte(), (p shr 24).toByte()) + hex(ID))
        // The user entry encrypts the MD5 of the padding plus the ID, which gives 16 bytes.
        // Sixteen zero bytes then bring it to 32.
        val u = rounds(key, md5(PAD + hex(ID))) + ByteArray(16)
        return "<< /CF << /StdCF << /AuthEvent /DocOpen /CFM /AESV2 /Length 16 >> >> /Filter /Standard /Length 128 " +
            "/O <${o.hex()}> /P $p /R 4 /StmF /StdCF /StrF /StdCF /U <${u.hex()}> /V 4 >>"
    }

    /**
     * Standard RC4: a key schedule over 256 states, then each data byte is XOR-ed with the next
     * keystream byte. Running it again with the same key restores the input.
     */
    private fun rc4(key: ByteArray, data: ByteArray): ByteArray {
        val s = IntArray(256) { it }
        var j = 0
        for (i in 0 until 256) { j = (j + s[i] + (key[i % key.size].toInt() and 255)) and 255; s[i] = s[j].also { s[j] = s[i] } }
        var a = 0; var b = 0
        return ByteArray(data.size) { n ->
            a = (a + 1) and 255; b = (b + s[a]) and 255; s[a] = s[b].also { s[b] = s[a] }
            (data[n].toInt() xor s[(s[a] + s[b]) and 255]).toByte()
        }
    }

    /**
     * hex() reads two characters per byte, so the 32-digit ID becomes 16 bytes. The extension
     * turns each byte back into two lowercase digits.
     */
    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
    private fun ByteArray.hex() = joinToString("") { "%02x".format(it) }

    private companion object {
        const val ID = "0123456789abcdef0123456789abcdef"
        val PAD = byteArrayOf(0x28, 0xBF.toByte(), 0x4E, 0x5E, 0x4E, 0x75, 0x8A.toByte(), 0x41, 0x64, 0x00, 0x4E, 0x56,
            0xFF.toByte(), 0xFA.toByte(), 0x01, 0x08, 0x2E, 0x2E, 0x00, 0xB6.toByte(), 0xD0.toByte(), 0x68, 0x3E, 0x80.toByte(),
            0x2F, 0x0C, 0xA9.toByte(), 0xFE.toByte(), 0x64, 0x53, 0x69, 0x7A)
    }
}
