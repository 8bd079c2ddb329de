package app.shared.core

import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException
import java.io.IOException

/** Runs one command through "su" and returns its output lines. */
object RootShell {
    @JvmStatic
    @Throws(ExShellNotRunningException::class)
    fun run(vararg command: String): List<String> {
        val process = try {
            // Each argument is single-quoted, and an inner quote becomes '\'' so that a'b turns
            // into 'a'\''b'. The shell therefore sees every argument literally, spaces included.
            ProcessBuilder("su", "-c", command.joinToString(" ") { "'" + it.replace("'", "'\\''") + "'" })
                .redirectErrorStream(true).start()
        } catch (e: IOException) {
            // When su cannot be started, for example because no su binary is present, this becomes
            // ExShellNotRunningException.
            throw ExShellNotRunningException()
        }
        // stderr is merged into this stream and read to the end before waitFor, so the process is
        // never stuck on a full output pipe.
        val lines = process.inputStream.bufferedReader().readLines()
        process.waitFor()
        return lines
    }
}
