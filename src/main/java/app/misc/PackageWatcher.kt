/*
 * A dynamic receiver for package installs and removals. onReceive skips replace broadcasts
 * (updates), takes the package name from the data uri, stores it, then calls the service popup
 * that matches the action.
 */
package app.misc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.service.ServiceManager

/**
 * Registered by ServiceManager: an app installed or removed (not an update) is stored as
 * "PKG_RECERVER_DATA" and handed to the service's install / uninstall popup.
 */
class PackageWatcher : BroadcastReceiver() {

    fun register(context: Context) {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // These broadcasts carry the package as a "package:" data uri; without this scheme the
        // filter matches none of them.
        filter.addDataScheme("package")
        context.registerReceiver(this, filter)
    }

    fun unregister(context: Context) {
        // The exception, for example from a receiver that was never registered, is ignored.
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        val pkg = intent.data?.schemeSpecificPart ?: return
        // Without a running service instance, nothing is stored or shown.
        val service = ServiceManager.getInstance() ?: return
        CommonSharedPreferences.getInstance().putString("PKG_RECERVER_DATA", pkg)
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> service.showInstallNotify(pkg)
            Intent.ACTION_PACKAGE_REMOVED -> service.showUninstallNotify(pkg)
        }
    }
}
