package app.misc

import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException

/**
 * Runs file commands through the root shell ("su").
 */
object RootHelper : RootShell() {

    /** Copies source to destination as root; throws when there is no root shell to run it. */
    @JvmStatic
    @Throws(ExShellNotRunningException::class)
    fun copy(source: String, destination: String) {
        execute("cp ${quote(source)} ${quote(destination)}")
    }

    private fun quote(path: String): String = "'" + path.replace("'", "'\\''") + "'"
}
