/*
 * Runs mount commands through the root shell to remount the file system that holds a path. Both
 * lookups split each line of the mount output on spaces and keep the longest mount point that
 * prefixes the path. On Android N and later the columns are read one position further right.
 */
package app.misc

import android.os.Build
import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException

object MountManager : RootShell() {

    @Throws(ExShellNotRunningException::class)
    fun applyMountOperation(path: String, operation: String): String? {
        var mountPoint: String? = null
        // Any operation other than "RW" or "RO" runs nothing and returns null, and "RO" also
        // returns null.
        if (operation == "RW") {
            mountPoint = findMountPoint(path)
        } else if (operation == "RO") {
            // When no mount point prefixes the path, the path itself is remounted read-only.
            val target = mountPointOf(path).ifEmpty { path }
            // Each single quote becomes '\'' so the target stays a single quoted shell word.
            execute("mount -o ro,remount '${target.replace("'", "'\\''")}'")
        }
        return mountPoint
    }

    @Throws(ExShellNotRunningException::class)
    private fun mountPointOf(path: String): String {
        var bestMatch = ""
        executeForOutput("mount").forEach { line ->
            val columns = line.split(" ")
            val mountPoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) columns[2] else columns[1]
            if (path.startsWith(mountPoint) && mountPoint.length > bestMatch.length) {
                bestMatch = mountPoint
            }
        }
        return bestMatch
    }

    @Throws(ExShellNotRunningException::class)
    fun findMountPoint(path: String): String? {
        var bestMatch = ""
        var bestFilesystem: String? = null
        var bestOptions: String? = null

        executeForOutput("mount").forEach { line ->
            val columns = line.split(" ")
            var mountPoint = columns[1]
            var filesystem = columns[2]
            var options = columns[3]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mountPoint = columns[2]
                filesystem = columns[4]
                options = columns[5]
            }
            if (path.startsWith(mountPoint)) {
                if (mountPoint.length > bestMatch.length) {
                    bestMatch = mountPoint
                    bestFilesystem = filesystem
                    bestOptions = options
                }
            }
        }

        return if (bestMatch != "" && bestFilesystem != null && bestOptions != null) {
            // A mount already marked rw returns null. A ro mount returns its point only when the
            // rw remount prints no output.
            if (bestOptions!!.contains("rw")) {
                null
            } else if (bestOptions!!.contains("ro") && executeForOutput("mount -o rw,remount $bestMatch").isEmpty()) {
                bestMatch
            } else {
                null
            }
        } else {
            null
        }
    }
}
