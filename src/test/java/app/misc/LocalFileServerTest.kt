package app.misc

import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LocalFileServerTest {
    // MyApp.initDiscoveryAndServer started the server on the code's port.
    private fun get(path: String, range: String? = null): HttpURLConnection =
        (URL("http://127.0.0.1:8996$path").openConnection() as HttpURLConnection).apply {
            if (range != null) setRequestProperty("Range", range)
        }

    /** A player's range requests get the parts of the file it asks for. */
    @Test
    fun servesRangesOfAFileUnderStorage() {
        val movie = File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4")
        movie.parentFile!!.mkdirs()
        val bytes = ByteArray(1000) { (it % 251).toByte() }
        movie.writeBytes(bytes)

        val whole = get(movie.path, "bytes=0-")
        assertEquals(206, whole.responseCode)
        assertTrue(bytes.contentEquals(whole.inputStream.readBytes()))

        val middle = get(movie.path, "bytes=100-199")
        assertEquals(206, middle.responseCode)
        assertEquals("bytes 100-199/1000", middle.getHeaderField("Content-Range"))
        assertTrue(bytes.copyOfRange(100, 200).contentEquals(middle.inputStream.readBytes()))

        val tail = get(movie.path, "bytes=-10")
        assertTrue(bytes.copyOfRange(990, 1000).contentEquals(tail.inputStream.readBytes()))

        val plain = get(movie.path)
        assertEquals(200, plain.responseCode)
        assertEquals(1000, plain.inputStream.readBytes().size)
    }

    @Test
    fun listsTheStorageRootAndRefusesOtherFolders() {
        File(Environment.getExternalStorageDirectory(), "Music").mkdirs()
        val root = get("/")
        assertEquals(200, root.responseCode)
        assertTrue(root.inputStream.reader().readText().contains("/Music"))
        assertEquals(403, get("/etc/passwd").responseCode)
    }
}
