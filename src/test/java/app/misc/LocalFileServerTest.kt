package app.misc

import android.os.Environment
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
            // Without a range the request carries no Range header, so the server has to answer
            // with the whole file.
            if (range != null) setRequestProperty("Range", range)
        }

    /** A player's range requests get the parts of the file it asks for. */
    @Test
    fun servesRangesOfAFileUnderStorage() {
        val movie = File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4")
        movie.parentFile!!.mkdirs()
        // Byte i holds i mod 251, so the content depends on position and an off-by-one range fails
        // the compare: byte 100 is 100, byte 300 is 49.
        val bytes = ByteArray(1000) { (it % 251).toByte() }
        movie.writeBytes(bytes)
        UtilsApp.getCastServerPath(movie.path)

        val whole = get(movie.path, "bytes=0-")
        assertEquals(206, whole.responseCode)
        assertTrue(bytes.contentEquals(whole.inputStream.readBytes()))

        val middle = get(movie.path, "bytes=100-199")
        assertEquals(206, middle.responseCode)
        // Both ends of "100-199" are inclusive, which makes 100 bytes; copyOfRange(100, 200) gives
        // the same bytes because its end is exclusive.
        assertEquals("bytes 100-199/1000", middle.getHeaderField("Content-Range"))
        assertTrue(bytes.copyOfRange(100, 200).contentEquals(middle.inputStream.readBytes()))

        // A suffix range asks for the last 10 bytes, offsets 990 to 999.
        val tail = get(movie.path, "bytes=-10")
        assertTrue(bytes.copyOfRange(990, 1000).contentEquals(tail.inputStream.readBytes()))

        val plain = get(movie.path)
        assertEquals(200, plain.responseCode)
        assertEquals(1000, plain.inputStream.readBytes().size)
    }

    /** Only files handed to a cast device are listed and served; the rest of storage is not. */
    @Test
    fun listsAndServesOnlyTheFilesHandedOut() {
        val storage = Environment.getExternalStorageDirectory()
        val cast = File(storage, "cast.jpg").apply { writeText("picture") }
        val other = File(storage, "other.txt").apply { writeText("private") }
        UtilsApp.getCastServerPath(cast.path)
        val root = get("/")
        assertEquals(200, root.responseCode)
        val listing = root.inputStream.reader().readText()
        assertTrue(listing.contains("/cast.jpg"))
        assertFalse(listing.contains("/other.txt"))
        assertEquals(200, get(cast.path).responseCode)
        assertEquals(403, get(other.path).responseCode)
        assertEquals(403, get("/etc/passwd").responseCode)
    }
}
