package app.shared.core

import android.content.Context
import app.misc.ExternalSdCardHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Write probes: plain java.io, and through the granted SAF tree on the SD card. */
object WritableChecker {

    /** Creates and removes the probe file; true when that worked. */
    @JvmStatic
    fun isWritable(file: File): Boolean {
        val existed = file.exists()
        try {
            FileOutputStream(file, true).close()
        } catch (e: IOException) {
            return false
        } catch (e: SecurityException) {
            return false
        }
        val ok = file.canWrite()
        if (!existed) file.delete()
        return ok
    }

    /** A folder on the SD card is writable when the granted tree gives it a writable document. */
    @JvmStatic
    fun isWritableWithSaf(folder: File, context: Context): Boolean {
        if (isWritable(File(folder, ".ExFileManagerDummyWriteFile.exfm"))) return true
        val document = ExternalSdCardHelper.toDocumentFile(folder, true, context) ?: return false
        return document.canWrite()
    }
}
