/*
 * OTG paths get 1 at once. Otherwise a missing folder is created first, and then writability is
 * tested through SAF on an external SD card, or with a probe file elsewhere.
 */
package app.misc

import android.content.Context
import app.shared.core.WritableChecker
import java.io.File

/** 1 when a target folder can be written directly (or through SAF), 0 otherwise. */
object StorageChecker {
    @JvmStatic
    fun check(path: String?, context: Context): Int {
        // A null path counts as not writable.
        if (path == null) return 0
        if (path.startsWith("otg:/")) return 1
        val folder = File(path)
        if (!folder.exists()) app.shared.core.mkdirFolder(folder, context)
        if (ExternalSdCardHelper.isOnExternalSdCard(folder, context)) {
            return if (WritableChecker.isWritableWithSaf(folder, context)) 1 else 0
        }
        return if (WritableChecker.isWritable(File(folder, ".ExFileManagerDummyWriteFile.exfm"))) 1 else 0
    }
}
