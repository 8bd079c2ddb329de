package app.misc

import android.content.Context
import com.welnoren.file.explorer.manager.MyApp

/**
 * Paths the lists leave out: the app's recycle bin (its items show only in the trash screen) and
 * the write-probe file.
 */
class ExclusionFilter private constructor() {

    private var recycleBinPath: String? = null

    /** Finds the recycle-bin folder of this install. */
    fun prepare(context: Context? = MyApp.getInstance()) {
        recycleBinPath = context?.getExternalFilesDir(RECYCLE_BIN)?.path
    }

    fun isExcluded(path: String?): Boolean {
        if (path == null) return false
        if (recycleBinPath == null) prepare()
        val bin = recycleBinPath
        if (bin != null && (path == bin || path.startsWith("$bin/"))) return true
        return path.endsWith("/$WRITE_PROBE")
    }

    companion object {
        private const val RECYCLE_BIN = ".exRecycleBinFolder"
        private const val WRITE_PROBE = ".ExFileManagerDummyWriteFile.exfm"

        @JvmField
        val instance = ExclusionFilter()

        @JvmStatic
        fun getInstance(): ExclusionFilter = instance

        @JvmStatic
        fun create(): ExclusionFilter = instance
    }
}
