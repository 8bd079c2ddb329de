package app.shared.core

import android.content.Context
import app.misc.ExternalSdCardHelper
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** An output stream for a file, through the SAF tree when the file is on the SD card. */
object FileStreamHelper {
    @JvmStatic
    fun getOutputStream(target: File, context: Context?): OutputStream? {
        if (context != null && ExternalSdCardHelper.isOnExternalSdCard(target, context)
            && !WritableChecker.isWritable(target)
        ) {
            val document = ExternalSdCardHelper.toDocumentFile(target, false, context) ?: return null
            return context.contentResolver.openOutputStream(document.uri)
        }
        return FileOutputStream(target)
    }
}
