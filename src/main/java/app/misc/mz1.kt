package app.misc

import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException
import java.io.IOException

/**
 * Root shell for the mount helpers: b runs a command, c runs it and returns its output lines.
 * Both throw ExShellNotRunningException when no root shell ("su") can be started.
 */
abstract class mz1 {

    @Throws(ExShellNotRunningException::class)
    fun b(command: String) {
        c(command)
    }

    @Throws(ExShellNotRunningException::class)
    fun c(command: String): List<String> {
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
            val lines = process.inputStream.bufferedReader().readLines()
            process.waitFor()
            return lines
        } catch (e: IOException) {
            throw ExShellNotRunningException(e)
        } finally {
            process.destroy()
        }
    }
}
