/*
 * Checks the FTP screen end to end: the home tile opens it, the folder chooser sets the shared
 * folder, and the start button brings up a server that a real Apache Commons Net client lists,
 * downloads from and uploads to. A second press of the same button stops the server. The test sets
 * the port and the starting path in the shared preferences before opening the screen. It also runs
 * the service's lifecycle by hand, because Robolectric only records service starts and stops.
 */
package app.misc

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.FromHome
import com.welnoren.file.explorer.manager.service.ftp.FtpService
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.waitUntil
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FtpServerFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper for two simulated seconds, so tasks posted with delays in that window
     * run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Home's FTP tile opens the screen; the chooser picks the shared folder; its button starts the server that a client lists, downloads from and uploads to, then stops it. */
    @Test
    fun homeFtpEntryStartsServesAndStopsTheServer() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val main = FromHome.start()
        val folder = File(Environment.getExternalStorageDirectory(), "Shared").apply { mkdirs() }
        File(folder, "hello.txt").writeText("hello ftp")
        // Binding port 0 makes the OS pick a free port. The socket is closed at once so the FTP
        // server can bind that port itself.
        val port = ServerSocket(0).use { it.localPort }
        // The stored path is the parent of Shared. So when getFtpPath reads Shared later, it was
        // the chooser that set it, not this preference.
        CommonSharedPreferences.getInstance().putString("ftp_path", folder.parent)
        CommonSharedPreferences.getInstance().putInt("ftpPort", port)
        FromHome.tap(main.window.decorView, app.getString(R.string.txt_ftp_home))
        val screen = FromHome.top(main) as FtpServerFragment
        val binding = screen.mBinding!!
        // Stopped: the description shows, the address part hides, the path line and start button stay.
        assertTrue(FromHome.texts(screen.requireView()).contains(app.getString(R.string.ftp_status_des)))
        assertEquals(View.GONE, binding.shareIpLayout.visibility)

        // The path line opens the folder chooser; opening "Shared" and choosing it makes it the shared folder.
        FromHome.click(binding.pathCastText)
        // single throws unless exactly one FolderDialogBuilder fragment is present.
        val chooser = (main.supportFragmentManager.fragments.single { it is FolderDialogBuilder } as FolderDialogBuilder).dialog as AlertDialog
        // Scans the chooser's adapter for the item equal to "Shared" and clicks that position. If
        // there is no such item, first throws.
        chooser.listView.performItemClick(null, (0 until chooser.listView.adapter.count).first { chooser.listView.adapter.getItem(it) == "Shared" }, 0)
        FromHome.click(chooser.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(folder.path, screen.getFtpPath())

        FromHome.click(binding.sharePathButton)
        // Android starts the service the start broadcast asked for.
        val service = Robolectric.buildService(FtpService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitUntil { FtpService.isRunning() && binding.shareIpLayout.visibility == View.VISIBLE }
        val address = FtpService.getLocalInetAddress(app)?.hostAddress
        // The expected label depends on whether the device reports a local address. Without one,
        // only "URL:" and a non-breaking space show.
        assertEquals(if (address == null) "URL:\u00a0" else "URL:\u00a0ftp://$address:$port", binding.ipDataText.text.toString())

        // Connects over loopback to the chosen port and logs in anonymously. Passive mode has the
        // client open each data connection.
        val ftp = FTPClient().apply { connect("127.0.0.1", port); login("anonymous", "guest"); enterLocalPassiveMode() }
        // The listing of the server's root is just hello.txt, which shows the root is the chosen
        // folder.
        assertEquals(listOf("hello.txt"), ftp.listNames().toList())
        // Binary type sends the bytes unchanged, so the text compares exactly.
        ftp.setFileType(FTP.BINARY_FILE_TYPE)
        assertEquals("hello ftp", java.io.ByteArrayOutputStream().also { ftp.retrieveFile("hello.txt", it) }.toString())
        // storeFile returns true on success. The next line confirms the upload landed in the
        // shared folder.
        assertTrue(ftp.storeFile("up.txt", "from client".byteInputStream()))
        assertEquals("from client", File(folder, "up.txt").readText())
        ftp.disconnect()

        settle()
        FromHome.click(binding.sharePathButton)
        // The second press asks Android to stop the FtpService component.
        assertEquals(FtpService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // Destroying the service ourselves stands for the stop that Robolectric does not perform,
        // after which isRunning turns false.
        service.destroy()
        assertFalse(FtpService.isRunning())
        settle()
        assertEquals(View.GONE, binding.shareIpLayout.visibility)
    }
}
