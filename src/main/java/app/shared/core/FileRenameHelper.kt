package app.shared.core

import android.content.Context
import app.misc.ExternalSdCardHelper
import java.io.File

/** Renames a file; on the SD card through the granted SAF tree when java.io can't. */
object FileRenameHelper {
    @JvmStatic
    fun renameFile(source: File, target: File, context: Context?): Boolean {
        if (source.renameTo(target)) return true
        if (context != null && ExternalSdCardHelper.isOnExternalSdCard(source, context)) {
            val document = ExternalSdCardHelper.toDocumentFile(source, source.isDirectory, context)
            if (document != null && document.renameTo(target.name)) return true
        }
        return false
    }
}
