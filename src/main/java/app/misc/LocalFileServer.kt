/*
 * Runs an HTTP server on port 8996 that exposes files under the external storage root, but only
 * those whose paths are in castPaths. serve handles every request. For the root or a directory it
 * returns an HTML page linking each listed child found in castPaths. For a file it checks that the
 * canonical path stays inside the root and is listed, then hands off to serveRange to stream it.
 * serveRange answers 206 with a byte slice when a usable Range header is present, otherwise 200
 * with the whole file; castPaths is one synchronized set shared by every instance and by other
 * threads.
 */
package app.misc

import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Collections

class LocalFileServer : NanoHTTPD(8996) {


    companion object {
        /**
         * Files UtilsApp.getCastServerPath has handed to a cast device; only these are listed and
         * served.
         */
        val castPaths: MutableSet<String> = Collections.synchronizedSet(HashSet())
    }

    /**
     * Builds a 500 plain-text response carrying the exception message, or "Error" when the message
     * is null.
     */
    fun createErrorResponse(message: String?): Response {
        return newFixedLengthResponse(
            Response.Status.INTERNAL_ERROR,
            MIME_PLAINTEXT,
            message ?: "Error"
        )

    }

    /**
     * Expects range to start with "bytes=". For "bytes=100-199" it sends bytes 100 through 199
     * (length 100). For "bytes=-500" on a 1000-byte file it sends bytes 500 through 999. For
     * "bytes=100-" it sends everything from byte 100 to the last byte.
     */
    fun serveRange(uri: String?, mime: String?, range: String?): Response {
        val file = File(uri)
        val maxl = file.length()
        // Drop the "bytes=" prefix of the Range header
        val ran: String = if (range != null) {
            range.trim { it <= ' ' }.substring(6)
        } else {
            "0-"
        }
        var f: Long = 0
        var f2: Long = -1
        if (ran.startsWith("-")) {
            f2 = maxl - 1
            f = maxl - ran.substring(1).toLong()
        } else {
            val ranList = ran.split("-").toTypedArray()
            f = ranList[0].toLongOrNull() ?: 0
            f2 = ranList.getOrNull(1)?.toLongOrNull() ?: (maxl - 1)
        }
        // The end is clamped to the last byte. For an empty file max is -1, so b is negative and
        // the whole-file branch below runs.
        val max = maxl - 1
        if (f2 > max) {
            f2 = max
        }
        val a = f
        val b = f2
        var persFile: InputStream?
        val response: Response

        // A null header, or a start past the end, falls back to a full 200 response.
        if (range != null && b >= 0 && a <= b) {
            val lt = b - a + 1
            val f = File(uri ?: "")
            try {
                persFile = FileInputStream(f)
            } catch (e: FileNotFoundException) {
                Log.e("TAGGGG", "FileNotFoundException: ${e.message}")
                return createErrorResponse(e.message)
            }
            // Positions the stream at the first requested byte; the fixed length lt stops the body
            // after the last one.
            persFile.skip(a)
            response = newFixedLengthResponse(
                Response.Status.PARTIAL_CONTENT,
                mime,
                persFile,
                lt
            )
            response.addHeader("Content-Length", "" + lt)
            response.addHeader("Content-Range", "bytes $a-$b/$maxl")
            response.addHeader("Content-Type", mime)
        } else {
            val f = File(uri ?: "")
            try {
                persFile = FileInputStream(f)
            } catch (e: FileNotFoundException) {
                Log.e("TAGGGG", "FileNotFoundException: ${e.message}")
                return createErrorResponse(e.message)
            }
            response = newFixedLengthResponse(
                Response.Status.OK,
                UtilsApp.getMimeType(uri),
                persFile,
                f.length()
            )
            // Advertises range support so clients can follow up with partial requests.
            response.addHeader("Accept-Ranges", "bytes")
        }
        return response
    }

    override fun serve(
        uri: String?,
        method: Method?,
        headers: MutableMap<String, String>?,
        parms: MutableMap<String, String>?,
        files: MutableMap<String, String>?
    ): Response {
        val rootFile = Environment.getExternalStorageDirectory()
        var path = ""
        // listFiles returns null for a path that is not a directory, which is why the listing
        // below uses orEmpty.
        val lstFiles = if (uri.isNullOrEmpty() || uri == "/") rootFile.listFiles()
        else {
            path = uri.trim()
            // Refuses any non-root path that resolves outside external storage before it is listed
            // or read.
            if (!isInsideRoot(rootFile, File(path))) {
                return createForbiddenResponse()
            }
            File(path).listFiles()
        }
        val f = if (path.isEmpty()) rootFile else File(path)


        if (f.isDirectory) {
            var link = ""
            // Only children whose path is registered in castPaths are linked; with none, the page
            // body is empty.
            for (fInt in lstFiles.orEmpty().filter { it.path in castPaths }) {
                // Escaping keeps names containing <, & or quotes from breaking the link markup.
                val escapedPath = TextUtils.htmlEncode(fInt.absolutePath)
                link += "<a href=\"$escapedPath\" alt = \"\">$escapedPath</a><br>"
            }
            Log.e("TAGGGG", "Link: $link")
            return newFixedLengthResponse(link)
        } else {
            val ran = headers?.get("range")
            var persFile: InputStream?
            val fi = File(uri ?: "")
            // A file must both resolve inside the root and appear verbatim in castPaths.
            if (!isInsideRoot(rootFile, fi) || fi.path !in castPaths) {
                return createForbiddenResponse()
            }
            // Opens the file only to check that it is readable, so a missing file yields a 500
            // before any range parsing. The stream is closed at once, and serveRange opens its
            // own.
            try {
                persFile = FileInputStream(fi)
            } catch (e: FileNotFoundException) {
                Log.e("TAGGGG", "FileNotFoundException: ${e.message}")
                return createErrorResponse(e.message)
            }
            persFile?.close()
            return serveRange(
                uri,
                UtilsApp.getMimeType(uri),
                ran
            )
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the check.
     * Appending the separator stops "/root2" passing as inside "/root". Any failure to resolve
     * counts as outside.
     */
    private fun isInsideRoot(root: File, target: File): Boolean {
        return try {
            val rootPath = root.canonicalPath
            val targetPath = target.canonicalPath
            targetPath == rootPath || targetPath.startsWith(rootPath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Plain-text 403 for requests that resolve outside the root or are not in castPaths.
     */
    private fun createForbiddenResponse(): Response {
        return newFixedLengthResponse(
            Response.Status.FORBIDDEN,
            MIME_PLAINTEXT,
            "Forbidden"
        )
    }

}
