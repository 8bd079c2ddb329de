/*
 * Reports files that appear in Pictures/Screenshots. startWatching creates and starts a
 * FileObserver for finished writes and moves into that folder, and stopWatching stops it and drops
 * it.
 */
package app.misc

import android.content.Context
import android.os.Environment
import android.os.FileObserver
import java.io.File

/**
 * Watches the Screenshots folder; each new screenshot is handed to the listener by its path.
 */
class CacheWatcher(private val context: Context) {
    /**
     * Read when each event arrives, so the listener may be set before or after startWatching.
     */
    private var listener: ((String) -> Unit)? = null
    private var observer: FileObserver? = null

    fun setOnChangedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    @Suppress("DEPRECATION")
    fun startWatching() {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Screenshots"
        )
        observer = object : FileObserver(dir.path, CLOSE_WRITE or MOVED_TO) {
            override fun onEvent(event: Int, path: String?) {
                // Every file name counts, whatever its type, and events without a name are
                // dropped.
                if (path != null) listener?.invoke(File(dir, path).path)
            }
        }
        observer?.startWatching()
    }

    fun stopWatching() {
        observer?.stopWatching()
        observer = null
    }
}
