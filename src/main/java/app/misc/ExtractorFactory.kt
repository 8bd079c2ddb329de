package app.misc

import java.io.File

/** Checks made before an archive is opened. */
object ExtractorFactory {
    /** True when path names a file or folder that exists. */
    @JvmStatic
    fun isPathExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
}
