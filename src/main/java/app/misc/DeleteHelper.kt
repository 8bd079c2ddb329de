package app.misc

import android.content.Context
import java.io.File

/** Deletes a file or a folder with its contents; on the SD card through the granted SAF tree. */
object DeleteHelper {
    @JvmStatic
    fun deleteFile(file: File, context: Context?): Boolean {
        if (!file.exists()) return true
        if (file.deleteRecursively()) return true
        if (context != null && ExternalSdCardHelper.isOnExternalSdCard(file, context)) {
            val document = ExternalSdCardHelper.toDocumentFile(file, file.isDirectory, context)
            if (document != null) return document.delete()
        }
        return !file.exists()
    }
}
