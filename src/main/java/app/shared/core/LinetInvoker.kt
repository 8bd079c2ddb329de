/*
 * A single mv runs through RootShell, which quotes both paths so that spaces survive.
 */
package app.shared.core

import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException

/** Renames (moves) a path as root. */
object LinetInvoker {
    @JvmStatic
    @Throws(ExShellNotRunningException::class)
    fun renameAsRoot(oldPath: String, newPath: String) {
        // A failure inside mv does not throw here.
        RootShell.run("mv", oldPath, newPath)
    }
}
