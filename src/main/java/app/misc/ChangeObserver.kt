package app.misc

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store's files while a category screen is open. A change reported with the
 * changed item's uri goes to the change listener; one reported without a uri to the default
 * listener. Both run on the main thread.
 */
class ChangeObserver : ContentObserver(Handler(Looper.getMainLooper())) {
    private var defaultListener: (() -> Unit)? = null
    private var changeListener: (() -> Unit)? = null

    fun setDefaultListener(listener: () -> Unit) {
        defaultListener = listener
    }

    fun setOnChangeListener(listener: () -> Unit) {
        changeListener = listener
    }

    fun register(context: Context) {
        context.contentResolver.registerContentObserver(MediaStore.Files.getContentUri("external"), true, this)
    }

    fun unregister(context: Context?) {
        context?.contentResolver?.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        defaultListener?.invoke()
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        if (uri == null) defaultListener?.invoke() else changeListener?.invoke()
    }
}
