/*
 * Extracts zip entries with zip4j into an output folder. extract first applies any cached
 * password, then scans every header. Unsupported names go to skippedFiles, while accepted entries
 * are queued and their uncompressed sizes summed. After onStart receives that total, extractEntry
 * writes each queued entry until the listener reports cancellation, and then onFinish runs.
 */
package app.misc

import android.content.Context
import com.welnoren.file.explorer.common_file.file_operations.filesystem.compressed.ArchivePasswordCache
import com.welnoren.file.explorer.common_file.file_operations.utils.CallbackUpdate
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.FileHeader
import net.lingala.zip4j.util.Zip4jUtil
import app.shared.core.FileStreamHelper
import app.shared.core.mkdirFolder

class ZipArchiveExtractor(context: Context,
                          filePath: String,
                          outputPath: String,
                          listener: Extractor.ExtractCallback,
                          updatePosition: CallbackUpdate
) : Extractor(context, filePath,outputPath, listener, updatePosition

) {

    @Throws(IOException::class)
    override fun extract(filter: Extractor.EntryFilter) {

        var extractedSize = 0L
        val entriesToExtract = mutableListOf<FileHeader>()
        try {
            val file = ZipFile(filePath)
            // The cache is keyed by archive path, and a null stored password becomes an empty char
            // array.
            if (ArchivePasswordCache.getInstance().containsKey(filePath)) {
                val pass = ArchivePasswordCache.getInstance()[filePath]
                file.setPassword(pass?.toCharArray() ?: charArrayOf())
            }
            val entries = file.fileHeaders
            entries.forEach {

                if (ExtractorFactory.isSupported(it.fileName)){
                    if (filter.accept(it.fileName, it.isDirectory)) {
                        entriesToExtract += it
                        extractedSize += it.uncompressedSize
                    }
                }else{
                    skippedFiles.add(it.fileName)
                }

            }
            // The first entry name is null when no entry was accepted.
            listener.onStart(extractedSize, entriesToExtract.getOrNull(0)?.fileName)

            entriesToExtract.forEach {
                // Cancellation skips the remaining entries, but onFinish is still called.
                if (!listener.isCancelled) {
                    listener.onEntryStart(it.fileName)

                    // Each update carries the grand total and the size of the latest chunk, not a
                    // running sum.
                    extractEntry(context, file, it,outputPath){ progress ->
                        updateCallback.onUpdate(extractedSize,progress)
                    }
                }
            }
            listener.onFinish()

        }catch (e: ZipException) {
            // Callers see zip4j failures as an IOException with the original exception as its
            // cause.
            throw IOException(e)
        }

    }

    @Throws(IOException::class)
    fun extractEntry(
        context: Context,
        zipFile: ZipFile,
        entry: FileHeader,
        outputDir: String,
        onProgress: (progress: Long) -> Unit
    ) {
        val entryPath = sanitizeEntryPath(entry.fileName)
        val entryOutput = File(outputDir, entryPath)

        // Rejects entries whose resolved path falls outside outputDir, such as names with ../
        // segments. The check compares against outputDir as given, so outputDir must already be
        // canonical for valid entries to pass.
        if (!entryOutput.canonicalPath.startsWith(outputDir, false)) {
            throw IOException("Incorrect ZipEntry path!")
        }

        if (entry.isDirectory) {
            mkdirFolder(entryOutput,context)
            return
        }

        if (entryOutput.parentFile == null || !entryOutput.parentFile.exists()) {
            mkdirFolder(entryOutput.parentFile,context)

        }
        val srcStream = BufferedInputStream(zipFile.getInputStream(entry))
        try {
        val outputStream = FileStreamHelper.getOutputStream(entryOutput,context)
        if (outputStream != null) {
            val dstStream = BufferedOutputStream(outputStream)
            val buffer = ByteArray(8 * 1024)
            var bytesRead: Int
            try {
                // The cancel check runs once per 8 KiB chunk, so cancellation can stop copying
                // partway through a file.
                while (srcStream.read(buffer).also { bytesRead = it } != -1 && !listener.isCancelled) {
                    dstStream.write(buffer, 0, bytesRead)
                    onProgress(bytesRead.toLong())
                }
            } finally {
                dstStream.close()
            }

            // Sets the file's modification time from the entry's DOS timestamp.
            entryOutput.setLastModified(Zip4jUtil.dosToExtendedEpochTme(entry.lastModifiedTime))
        } else {
            // A null stream means the destination could not be opened. A failing toast is
            // swallowed so the remaining entries still get extracted.
            try {
                val errorMsg = context.getString(
                    R.string.error_archive_cannot_extract,
                    entry.fileName, outputDir
                )
                MyApp.showToastMessage(context, errorMsg)
            } catch (e: Exception) {
                // ignore
            }
        }
        } finally {
            // Closing the source here covers both the copy path and the null-stream path.
            srcStream.close()
        }

    }
}
