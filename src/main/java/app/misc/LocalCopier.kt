package app.misc

import java.io.File

/** Plain java.io copy of one file. */
object LocalCopier {
    @JvmStatic
    fun copyFile(sourcePath: String, targetPath: String) {
        File(sourcePath).copyTo(File(targetPath), overwrite = true)
    }
}
