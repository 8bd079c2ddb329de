/*
 * Recursive copy as root: RootShell.run gets cp -r with source and target as separate arguments.
 */
package app.misc

import app.shared.core.RootShell
import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException

/** Copies one path as root. */
object RootCopier {
    @JvmStatic
    @Throws(ExShellNotRunningException::class)
    fun copyFile(sourcePath: String, targetPath: String) {
        RootShell.run("cp", "-r", sourcePath, targetPath)
    }
}
