@file:JvmName("FileMaker")

package app.shared.core

import android.content.Context
import app.misc.ExternalSdCardHelper
import java.io.File

/** Makes a folder (and its parents); on the SD card through the granted SAF tree. */
fun mkdirFolder(folder: File, context: Context?): Boolean {
    if (folder.exists()) return folder.isDirectory
    if (folder.mkdirs()) return true
    if (context != null && ExternalSdCardHelper.isOnExternalSdCard(folder, context)) {
        val document = ExternalSdCardHelper.toDocumentFile(folder, true, context)
        return document != null && document.exists()
    }
    return false
}
