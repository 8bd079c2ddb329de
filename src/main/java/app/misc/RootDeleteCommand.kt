/*
 * Forced recursive removal as root: RootShell.run gets rm -rf and the path.
 */
package app.misc

import app.shared.core.RootShell
import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException

/** Deletes a path as root. */
object RootDeleteCommand {
    @JvmStatic
    @Throws(ExShellNotRunningException::class)
    fun deleteFile(path: String) {
        RootShell.run("rm", "-rf", path)
    }
}
