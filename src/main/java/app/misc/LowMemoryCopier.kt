/*
 * Copies one HomeSubListDto into another through their streams in 64 KiB chunks. Before each read
 * it checks the shared CopyProgressHandler for cancellation, and it adds each written chunk to
 * that handler and to updatePosition. A cancelled copy deletes the target; a finished copy takes
 * the source's modification time. onDone runs in both cases, but not after an exception.
 */
package app.misc

import android.content.Context
import com.welnoren.file.explorer.common_file.file_operations.utils.OnLowMemory
import com.welnoren.file.explorer.common_file.file_operations.utils.UpdatePosition
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.IOException

/**
 * Streams one file into its target in small chunks, reporting each chunk; stops when the batch is
 * cancelled (the partial target is removed) and tells onLowMemory when the target runs out of room.
 */
class LowMemoryCopier(private val context: Context, private val progress: CopyProgressHandler) {

    @Throws(IOException::class)
    fun copy(
        source: HomeSubListDto,
        target: HomeSubListDto,
        onLowMemory: OnLowMemory,
        updatePosition: UpdatePosition,
        onDone: () -> Unit
    ) {
        val input = source.getInputStream(context) ?: throw IOException("Cannot read " + source.path)
        // If the output cannot be opened, the already open input is closed here, because the use
        // blocks that would close it are not reached yet.
        val output = target.getOutputStream(context) ?: run {
            input.close()
            throw IOException("Cannot write " + target.path)
        }
        var cancelled = false
        try {
            input.use { inStream ->
                output.use { outStream ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        if (progress.isCancelled) {
                            cancelled = true
                            break
                        }
                        val read = inStream.read(buffer)
                        if (read < 0) break
                        try {
                            outStream.write(buffer, 0, read)
                        } catch (e: IOException) {
                            // Example: a failed 65,536-byte write with 10,000 bytes usable reports
                            // low memory before rethrowing; with more room it is treated as an
                            // ordinary I/O error.
                            if (target.getUsableSpace() < read) onLowMemory.onLowMemory()
                            throw e
                        }
                        progress.addProgress(read.toLong())
                        updatePosition.updatePosition(read.toLong())
                    }
                }
            }
        } finally {
            if (cancelled) target.delete(context, false)
        }
        if (!cancelled) target.setLastModified(source.lastModified())
        onDone()
    }

    companion object {
        private const val BUFFER_SIZE = 64 * 1024
    }
}
