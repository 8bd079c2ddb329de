package app.shared.core

import android.os.Environment

/** Whether shared storage can take file operations now (it is mounted read-write). */
object FileOperationChecker {
    @JvmStatic
    fun check(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
