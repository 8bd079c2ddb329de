package app.misc

import android.content.Context
import com.welnoren.file.explorer.common_file.file_operations.utils.CallbackUpdate
import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor
import java.io.File
import java.util.Locale

/** Picks the extractor of an archive by its extension (zip family and bz2). */
object ExtractorFactory {
    private val ZIP = listOf(".zip", ".jar", ".apk", ".xapk", ".apks")
    private const val BZIP2 = ".bz2"

    @JvmStatic
    fun create(
        context: Context,
        file: File,
        outputPath: String,
        listener: Extractor.ExtractCallback,
        updatePosition: CallbackUpdate
    ): Extractor? {
        val name = file.name.lowercase(Locale.ROOT)
        return when {
            ZIP.any { name.endsWith(it) } -> ZipArchiveExtractor(context, file.path, outputPath, listener, updatePosition)
            name.endsWith(BZIP2) -> BZip2ExtractTask(context, file.path, outputPath, listener, updatePosition)
            else -> null
        }
    }

    /** An extractor of the archive, for its name and place; nothing is extracted. */
    @JvmStatic
    fun createExtractor(context: Context, file: File?): Extractor? {
        file ?: return null
        return create(context, file, file.parent ?: "", object : Extractor.ExtractCallback {
            override fun onFinish() {}
            override fun isCancelled() = false
        }) { _, _ -> }
    }

    /** The folder an archive extracts into: its name without the archive extension. */
    @JvmStatic
    fun getFolderName(archiveName: String): String {
        val lower = archiveName.lowercase(Locale.ROOT)
        val extension = (ZIP + BZIP2).firstOrNull { lower.endsWith(it) } ?: return archiveName.substringBeforeLast('.')
        return archiveName.substring(0, archiveName.length - extension.length)
    }

    /** Entry names that can't be written safely (outside the target, or empty) are skipped. */
    @JvmStatic
    fun isSupported(entryName: String?): Boolean {
        if (entryName.isNullOrEmpty()) return false
        return entryName.replace('\\', '/').split('/').none { it == ".." }
    }

    @JvmStatic
    fun isPathExists(path: String?): Boolean = path != null && File(path).exists()
}
