package app.misc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.welnoren.file.explorer.manager.service.ServiceManager

/**
 * Registered by ServiceManager: when a storage volume is mounted, removed or rescanned, the
 * service notification is rebuilt, which rescans the junk sizes it shows.
 */
class FileScanner : BroadcastReceiver() {

    fun register(context: Context) {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED)
        filter.addAction(Intent.ACTION_MEDIA_REMOVED)
        filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED)
        filter.addDataScheme("file")
        context.registerReceiver(this, filter)
    }

    fun unregister(context: Context) {
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        ServiceManager.getInstance()?.updateNotification()
    }
}
