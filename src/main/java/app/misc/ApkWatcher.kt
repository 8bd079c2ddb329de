/*
 * Reports APK files that land in the public Download folder. start creates and starts a
 * FileObserver for finished writes and moves into that folder, and stop ends it.
 */
package app.misc

import android.content.Context
import android.os.Environment
import android.os.FileObserver
import java.io.File

/**
 * Watches the Download folder; each APK file written or moved there is handed to the listener
 * by its path.
 */
class ApkWatcher(private val context: Context) {
    /**
     * Read when each event arrives, so a listener set after start still gets later files.
     */
    private var listener: ((String) -> Unit)? = null
    private var observer: FileObserver? = null

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    @Suppress("DEPRECATION")
    fun start() {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        observer = object : FileObserver(dir.path, CLOSE_WRITE or MOVED_TO) {
            override fun onEvent(event: Int, path: String?) {
                // Matches the suffix ignoring case, so both "a.APK" and "a.apk" are reported;
                // events without a name are dropped.
                if (path != null && path.endsWith(".apk", true)) {
                    listener?.invoke(File(dir, path).path)
                }
            }
        }
        observer?.startWatching()
    }

    fun stop() {
        observer?.stopWatching()
        observer = null
    }
}
