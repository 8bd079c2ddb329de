/*
 * Checks that WifiPermissionHelper.check lets S_WIFI through only on a Wi-Fi network, with the
 * turn-on-Wi-Fi toast when it refuses, and lets S_ALL through on cellular too. network() sets the
 * active network's capabilities to a single transport plus internet, so each call swaps the
 * network that the next check reads.
 */
package app.misc

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WifiPermissionHelperTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun network(transport: Int) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are set on the active network itself, so check reads them without a new
        // network being added.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The home screen opens FTP only on Wi-Fi, the cloud on any connection. */
    @Test
    fun ftpNeedsWifiCloudAnyNetwork() {
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        assertFalse(WifiPermissionHelper.check(WifiPermissionHelper.ConnectionKind.S_WIFI, app, null))
        assertEquals(app.getString(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_turn_on_wifi), ShadowToast.getTextOfLatestToast())
        assertTrue(WifiPermissionHelper.check(WifiPermissionHelper.ConnectionKind.S_ALL, app, null))

        network(NetworkCapabilities.TRANSPORT_WIFI)
        assertTrue(WifiPermissionHelper.check(WifiPermissionHelper.ConnectionKind.S_WIFI, app, null))
    }
}
