/*
 * load must run before currentMode and freeBytes; until then they return the constructor's mode
 * and 0. load picks OTG by path prefix, keeps ROOT, and uses FILE for everything else. It measures
 * free space on the nearest existing folder.
 */
package app.misc

import android.content.Context
import android.os.StatFs
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import java.io.File

/** Which storage a target path is on, and its free bytes. */
class StorageInfo(private val openMode: CommonFileOpenMode, private val path: String) {
    private var mode: CommonFileOpenMode = openMode
    private var free: Long = 0L

    fun load(context: Context) {
        mode = when {
            path.startsWith("otg:/") -> CommonFileOpenMode.OTG
            openMode == CommonFileOpenMode.ROOT -> CommonFileOpenMode.ROOT
            else -> CommonFileOpenMode.FILE
        }
        var folder: File? = File(path)
        // For /a/b/new where only /a exists, free space is read from /a.
        while (folder != null && !folder.exists()) folder = folder.parentFile
        free = try {
            if (folder == null) 0L else StatFs(folder.path).availableBytes
        } catch (e: IllegalArgumentException) {
            folder?.usableSpace ?: 0L
        }
    }

    fun currentMode(): CommonFileOpenMode = mode

    fun freeBytes(): Long = free
}
