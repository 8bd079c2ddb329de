package app.misc

import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException
import java.io.IOException

/**
 * Runs file commands through the root shell ("su").
 */
object RootHelper {

    /** Copies source to destination as root; throws when there is no root shell to run it. */
    @JvmStatic
    @Throws(ExShellNotRunningException::class)
    fun copy(source: String, destination: String) {
        run("cp ${quote(source)} ${quote(destination)}")
    }

    @Throws(ExShellNotRunningException::class)
    private fun run(command: String): Int {
        val process = try {
            ProcessBuilder("su").redirectErrorStream(true).start()
        } catch (e: IOException) {
            throw ExShellNotRunningException(e)
        }
        try {
            process.outputStream.bufferedWriter().use {
                it.write(command)
                it.write("\nexit\n")
            }
            process.inputStream.readBytes()
            return process.waitFor()
        } catch (e: Exception) {
            throw ExShellNotRunningException(e)
        } finally {
            process.destroy()
        }
    }

    private fun quote(path: String): String = "'" + path.replace("'", "'\\''") + "'"
}
