package app.misc

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.exfile.explorer.filemanager.fileexplorer.R

/**
 * Entry check of the network screens: S_WIFI needs a Wi-Fi (or wired local) network, as the FTP
 * server and casting do; S_ALL needs any network with internet. Without one it tells the user to
 * turn Wi-Fi on and answers false.
 */
class WifiPermissionHelper {
    enum class ConnectionKind { S_WIFI, S_ALL }

    companion object {
        @JvmStatic
        fun check(kind: ConnectionKind, context: Context?, fragmentManager: FragmentManager?): Boolean {
            context ?: return false
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val capabilities = manager?.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            val connected = when (kind) {
                ConnectionKind.S_WIFI -> capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ConnectionKind.S_ALL -> capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
            if (!connected) {
                Toast.makeText(context, R.string.txt_turn_on_wifi, Toast.LENGTH_SHORT).show()
            }
            return connected
        }
    }
}
