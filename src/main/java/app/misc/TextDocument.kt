package app.misc

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.charset.Charset

/**
 * A text file opened in the editor: its text decoded with [EditorSettings.encoding], split into
 * pages of about [PAGE_SIZE] characters at line ends so that a large file stays editable. [save]
 * writes all pages back in the same encoding.
 */
class TextDocument(context: Context, val uri: Uri) {
    private val resolver: ContentResolver = context.contentResolver

    val encoding: String = EditorSettings.encoding
    val fileName: String = uri.lastPathSegment?.substringAfterLast('/') ?: ""
    val pages: MutableList<String>
    var currentPage = 0

    init {
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("cannot read $uri")
        pages = split(String(bytes, Charset.forName(encoding)))
    }

    val pageCount: Int get() = pages.size

    val text: String get() = pages.joinToString("")

    fun setPageText(page: Int, text: String) {
        pages[page] = text
    }

    /** Writes every page to the document, in the encoding it was read with. */
    fun save() {
        val bytes = text.toByteArray(Charset.forName(encoding))
        openOutput().use { it.write(bytes) }
    }

    private fun openOutput(): OutputStream {
        if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) {
            return FileOutputStream(File(uri.path ?: ""))
        }
        return resolver.openOutputStream(uri, "wt") ?: throw IllegalStateException("cannot write $uri")
    }

    companion object {
        const val PAGE_SIZE = 50_000

        fun split(text: String): MutableList<String> {
            val pages = ArrayList<String>()
            var start = 0
            while (text.length - start > PAGE_SIZE) {
                val cut = text.lastIndexOf('\n', start + PAGE_SIZE)
                val end = if (cut > start) cut + 1 else start + PAGE_SIZE
                pages.add(text.substring(start, end))
                start = end
            }
            pages.add(text.substring(start))
            return pages
        }
    }
}
