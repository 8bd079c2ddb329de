package app.misc

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.databinding.DialogLostInternetBinding

/**
 * Checks for the connection a feature needs before it starts: Wi-Fi (FTP, casting) or any network
 * (cloud, purchases). Without it the lost-connection dialog is shown (when a fragment manager is
 * given) and the check answers false.
 */
class WifiPermissionHelper {

    enum class ConnectionKind { S_WIFI, S_ALL }

    companion object {
        private const val TAG = "WifiPermissionHelper"

        @JvmStatic
        fun checkConnection(kind: ConnectionKind, context: Context?, fragmentManager: FragmentManager?): Boolean {
            if (context == null) return false
            val connected = when (kind) {
                ConnectionKind.S_ALL -> PurchaseManager.isNetworkAvailable(context)
                ConnectionKind.S_WIFI -> {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                }
            }
            if (!connected && fragmentManager != null && !fragmentManager.isStateSaved &&
                fragmentManager.findFragmentByTag(TAG) == null
            ) {
                LostConnectionDialog.newInstance(kind).show(fragmentManager, TAG)
            }
            return connected
        }
    }

    /** "No connection": Cancel closes it, the other button opens the matching settings screen. */
    class LostConnectionDialog : DialogFragment() {
        companion object {
            private const val KEY_KIND = "kind"

            fun newInstance(kind: ConnectionKind) = LostConnectionDialog().apply {
                arguments = Bundle().apply { putString(KEY_KIND, kind.name) }
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val wifi = requireArguments().getString(KEY_KIND) == ConnectionKind.S_WIFI.name
            val binding = DialogLostInternetBinding.inflate(LayoutInflater.from(requireContext()))
            binding.title.setText(if (wifi) R.string.txt_wifi_disconnected else R.string.txt_no_connection)
            binding.description.setText(if (wifi) R.string.txt_turn_on_wifi else R.string.txt_no_connection_des)
            binding.cancelButton.setText(android.R.string.cancel)
            binding.submitButton.setText(R.string.txt_open_settings)
            binding.cancelButton.setOnClickListener { dismiss() }
            binding.exitImage.setOnClickListener { dismiss() }
            binding.submitButton.setOnClickListener {
                dismiss()
                val action = if (wifi) Settings.ACTION_WIFI_SETTINGS else Settings.ACTION_WIRELESS_SETTINGS
                runCatching { startActivity(Intent(action)) }
            }
            return AlertDialog.Builder(requireContext()).setView(binding.root).create()
        }
    }
}
