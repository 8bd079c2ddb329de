/*
 * Starts the FTP server the way the app does and talks to it over loopback with Apache Commons Net
 * clients. startFromBroadcast saves the folder, a free port and the read-only and secure flags in
 * preferences, then sends the start broadcast. It builds the service from the intent the receiver
 * started and waits up to 10 s for it to report running. client connects, logs in anonymously,
 * switches to passive mode and binary type. stop destroys the service after each test.
 */
package com.welnoren.file.explorer.manager.service.ftp

import android.app.Application
import android.content.Context
import android.content.Intent
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPSClient
import org.apache.commons.net.util.TrustManagerUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class FtpServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var controller: ServiceController<FtpService>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    /** The start broadcast reaches FtpReceiver, which starts FtpService as Android would. */
    private fun startFromBroadcast(folder: File, readOnly: Boolean, secure: Boolean = false): Int {
        // Binding port 0 makes the system pick a free port, and use closes the socket so the
        // server can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        app.getSharedPreferences("es_app_sf", Context.MODE_PRIVATE).edit()
            .putString("ftp_path", folder.path).putInt("ftpPort", port).putBoolean("ftp_readonly", readOnly).putBoolean("ftp_secure", secure).commit()
        app.sendBroadcast(Intent(FtpReceiver.ACTION_START_FTPSERVER).setPackage(app.packageName))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Robolectric records the service start rather than running it, so the test builds the
        // service itself from that intent.
        val started = shadowOf(app).nextStartedService
        controller = Robolectric.buildService(FtpService::class.java, started).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until the server reports it is running, or until 10 s pass, at which point the
        // assertion below fails.
        while (!FtpService.isRunning() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(FtpService.isRunning())
        return port
    }

    /**
     * FTPSClient(true) uses implicit TLS, and the accept-all trust manager takes whatever
     * certificate the server presents.
     */
    private fun client(port: Int, secure: Boolean = false) = (if (secure) FTPSClient(true).apply {
        trustManager = TrustManagerUtils.getAcceptAllTrustManager()
    } else FTPClient()).apply {
        connect("127.0.0.1", port)
        assertTrue(login("anonymous", "guest"))
        // In passive mode the client opens the data connections, and binary type keeps the
        // transferred bytes unchanged for the comparisons.
        enterLocalPassiveMode()
        setFileType(FTP.BINARY_FILE_TYPE)
    }

    @Test
    fun servesTheChosenFolder() {
        val folder = File(app.filesDir, "shared").apply { mkdirs() }
        File(folder, "hello.txt").writeText("hello ftp")
        val ftp = client(startFromBroadcast(folder, readOnly = false))

        assertEquals(listOf("hello.txt"), ftp.listNames().toList())
        val out = ByteArrayOutputStream()
        assertTrue(ftp.retrieveFile("hello.txt", out))
        assertEquals("hello ftp", out.toString())
        // In writable mode an upload lands as a file in the shared folder.
        assertTrue(ftp.storeFile("up.txt", ByteArrayInputStream("uploaded".toByteArray())))
        assertEquals("uploaded", File(folder, "up.txt").readText())
        ftp.disconnect()

        // The stop broadcast leads to a recorded stop of FtpService.
        app.sendBroadcast(Intent(FtpReceiver.ACTION_STOP_FTPSERVER).setPackage(app.packageName))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(FtpService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun readOnlyRefusesUploads() {
        val folder = File(app.filesDir, "ro").apply { mkdirs() }
        val ftp = client(startFromBroadcast(folder, readOnly = true))
        // In read-only mode the store is refused and no file is created.
        assertFalse(ftp.storeFile("up.txt", ByteArrayInputStream("x".toByteArray())))
        assertFalse(File(folder, "up.txt").exists())
        ftp.disconnect()
    }

    @Test
    fun secureServesOverImplicitTls() {
        val folder = File(app.filesDir, "tls").apply { mkdirs() }
        File(folder, "a.txt").writeText("a")
        val ftp = client(startFromBroadcast(folder, readOnly = false, secure = true), secure = true) as FTPSClient
        // PROT P encrypts the data channel too, so the listing also travels over TLS.
        ftp.execPROT("P")
        assertEquals(listOf("a.txt"), ftp.listNames().toList())
        ftp.disconnect()
    }
}
