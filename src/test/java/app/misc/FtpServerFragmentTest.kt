package app.misc

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FtpServerFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Home's FTP entry opens the screen; the chooser picks the shared folder; its button starts the server that a client lists, downloads from and uploads to, then stops it. */
    @Test
    fun homeFtpEntryStartsServesAndStopsTheServer() {
        ShadowEnvironment.addExternalDir("sdcard")
        // One app per process: the store the app opens on its first activity is this app's.
        CommonSharedPreferences.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val folder = File(Environment.getExternalStorageDirectory(), "Shared").apply { mkdirs() }
        File(folder, "hello.txt").writeText("hello ftp")
        val port = ServerSocket(0).use { it.localPort }
        app.getSharedPreferences("es_app_sf", Context.MODE_PRIVATE).edit().putString("ftp_path", folder.parent).putInt("ftpPort", port).commit()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val home = main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment
        val row = home.homeAdapter.listData.first { row -> row.listChild.any { it.viewType == HomeCategoryType.TYPE_FTP.value } }
        home.homeAdapter.callback.onItemClick(row, row.listChild.first { it.viewType == HomeCategoryType.TYPE_FTP.value }, null)
        settle()
        val screen = main.supportFragmentManager.findFragmentByTag(FtpServerFragment::class.java.name) as FtpServerFragment
        val binding = screen.mBinding!!

        // The path line opens the folder chooser; opening "Shared" and choosing it makes it the shared folder.
        binding.pathCastText.performClick()
        settle()
        val chooser = (main.supportFragmentManager.fragments.single { it is FolderDialogBuilder } as FolderDialogBuilder).dialog as AlertDialog
        chooser.listView.performItemClick(null, (0 until chooser.listView.adapter.count).first { chooser.listView.adapter.getItem(it) == "Shared" }, 0)
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(folder.path, screen.getFtpPath())

        binding.sharePathButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Android starts the service the start broadcast asked for.
        val service = Robolectric.buildService(FtpService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitUntil { FtpService.isRunning() && binding.shareIpLayout.visibility == View.VISIBLE }
        val address = FtpService.getLocalInetAddress(app)?.hostAddress
        assertEquals(if (address == null) "URL:\u00a0" else "URL:\u00a0ftp://$address:$port", binding.ipDataText.text.toString())

        val ftp = FTPClient().apply { connect("127.0.0.1", port); login("anonymous", "guest"); enterLocalPassiveMode() }
        assertEquals(listOf("hello.txt"), ftp.listNames().toList())
        ftp.setFileType(FTP.BINARY_FILE_TYPE)
        assertEquals("hello ftp", java.io.ByteArrayOutputStream().also { ftp.retrieveFile("hello.txt", it) }.toString())
        assertTrue(ftp.storeFile("up.txt", "from client".byteInputStream()))
        assertEquals("from client", File(folder, "up.txt").readText())
        ftp.disconnect()

        settle()
        binding.sharePathButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FtpService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        service.destroy()
        assertFalse(FtpService.isRunning())
        settle()
        assertEquals(View.GONE, binding.shareIpLayout.visibility)
    }
}
