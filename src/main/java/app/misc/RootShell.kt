package app.misc

import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException
import java.io.IOException

/**
 * Root shell for the mount helpers: execute runs a command, executeForOutput runs it and returns
 * its output lines.
 * Both throw ExShellNotRunningException when no root shell ("su") can be started.
 */
abstract class RootShell {

    @Throws(ExShellNotRunningException::class)
    fun execute(command: String) {
        executeForOutput(command)
    }

    @Throws(ExShellNotRunningException::class)
    fun executeForOutput(command: String): List<String> {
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
