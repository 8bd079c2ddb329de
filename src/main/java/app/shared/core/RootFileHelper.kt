/*
 * mkdir -p also makes missing parents and succeeds when the folder already exists. A null parent
 * gives "/name".
 */
package app.shared.core

import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException

/** Makes a folder as root. */
object RootFileHelper {
    @JvmStatic
    @Throws(ExShellNotRunningException::class)
    fun createRootFile(parent: String?, name: String) {
        RootShell.run("mkdir", "-p", (parent ?: "") + "/" + name)
    }
}
