/*
 * Runs an Apache FtpServer on a background thread. The server is built from the stored preferences
 * with one anonymous user whose home is the shared folder. The server sits in a volatile companion
 * field; starting and destroying both lock on the companion object, so a start cannot create a
 * second server or run after onDestroy. Certificates for the secure mode are created on first use
 * and then reused.
 */
package com.welnoren.file.explorer.manager.service.ftp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.IBinder
import android.provider.DocumentsContract
import org.apache.ftpserver.ConnectionConfigFactory
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.Authority
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.ssl.SslConfigurationFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * Runs the FTP server of the FTP screen with the preferences that screen writes: the shared folder
 * "ftp_path" (a file path or a document tree URI), the port "ftpPort", "ftp_readonly" and
 * "ftp_secure" (implicit FTPS, as the screen's ftps:// address says, with this device's own
 * self-signed certificate). Start and
 * stop come from FtpReceiver; every change of state is posted on EventBus as a [Signal].
 */
class FtpService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Set in onDestroy under the lock, so a start thread that gets the lock afterwards does
     * nothing.
     */
    private var destroyed = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val fromTile = intent?.getBooleanExtra(EXTRA_FROM_TILE, false) ?: false
        // Starts on a separate thread because building the server can mean generating an RSA key
        // and binding a port.
        Thread {
            synchronized(FtpService) {
                // Returns without action if the service is being destroyed or a server is already
                // running, so repeated start broadcasts do not create a second server.
                if (destroyed || server?.isStopped == false) return@Thread
                try {
                    // The field is assigned only after start() returns; if start() throws, the
                    // catch clears it.
                    server = createServer(this).also { it.start() }
                    EventBus.getDefault().post(if (fromTile) Signal.STARTED_FROM_TILE else Signal.STARTED)
                } catch (e: Exception) {
                    server = null
                    EventBus.getDefault().post(Signal.FAILED_TO_START)
                    // Stopping here also runs onDestroy, which posts STOPPED after
                    // FAILED_TO_START.
                    stopSelf()
                }
            }
        }.start()
        // START_STICKY lets the system restart the service with a null intent, which is then
        // treated as not started from the tile.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        synchronized(FtpService) {
            // The reference is cleared before the server stops, so isRunning reports false from
            // this point on.
            destroyed = true
            val running = server
            server = null
            if (running != null && !running.isStopped) {
                running.stop()
            }
        }
        // Posted on every destroy, including after a failed start.
        EventBus.getDefault().post(Signal.STOPPED)
    }

    enum class Signal {
        STARTED, STARTED_FROM_TILE, FAILED_TO_START, STOPPED
    }

    companion object {
        const val EXTRA_FROM_TILE = "from_tile"
        const val DEFAULT_PORT = 8998
        private const val PREFS_NAME = "es_app_sf"
        private const val KEYSTORE_PASSWORD = "ftp-server"

        /**
         * Volatile so that isRunning on any thread sees the value the start thread wrote.
         */
        @Volatile
        private var server: FtpServer? = null

        /**
         * False both when no server exists and when the server has stopped.
         */
        fun isRunning(): Boolean = server?.isStopped == false

        fun getDefaultPath(context: Context): String =
            Environment.getExternalStorageDirectory().absolutePath

        fun isConnectedToWifi(context: Context): Boolean = hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI)

        fun isConnectedToLocalNetwork(context: Context): Boolean =
            isConnectedToWifi(context) || hasTransport(context, NetworkCapabilities.TRANSPORT_ETHERNET)

        /** The hotspot state is only offered by the hidden WifiManager.isWifiApEnabled. */
        fun isWifiHotspotEnabled(context: Context): Boolean {
            return try {
                val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Any failure of the reflective call, such as a missing method, is reported as a
                // hotspot that is off.
                wifi.javaClass.getMethod("isWifiApEnabled").invoke(wifi) as Boolean
            } catch (e: Exception) {
                false
            }
        }

        /** The first IPv4 address of an interface that is up and not loopback, or null. */
        fun getLocalInetAddress(context: Context): InetAddress? {
            return try {
                // getNetworkInterfaces can return null, which is treated as an empty list.
                NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                    .filter { it.isUp && !it.isLoopback }
                    .flatMap { it.inetAddresses.toList() }
                    .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            } catch (e: Exception) {
                null
            }
        }

        private fun hasTransport(context: Context, transport: Int): Boolean {
            // A missing manager, no active network or missing capabilities all give false.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val network = manager.activeNetwork ?: return false
            return manager.getNetworkCapabilities(network)?.hasTransport(transport) == true
        }

        /** A document tree URI is served through the folder it names on its volume. */
        fun sharedFolder(context: Context, path: String): File {
            if (!path.startsWith("content://")) {
                return File(if (path.startsWith("file://")) Uri.parse(path).path ?: path else path)
            }
            // The tree document id has the form volume:relative path. "primary:Music" maps to
            // Music under external storage, and "ABCD-1234:Docs" maps to /storage/ABCD-1234/Docs.
            val docId = DocumentsContract.getTreeDocumentId(Uri.parse(path))
            val volume = docId.substringBefore(':')
            val relative = docId.substringAfter(':', "")
            val root = if (volume == "primary") Environment.getExternalStorageDirectory() else File("/storage", volume)
            // An empty relative part shares the whole volume root.
            return if (relative.isEmpty()) root else File(root, relative)
        }

        /** The server's key and self-signed certificate, made once and kept in the app's files. */
        private fun keyStore(context: Context): File {
            val file = File(context.filesDir, "ftp_server.p12")
            // Once the file exists it is reused, so the same key and certificate stay in place
            // across restarts.
            if (file.exists()) return file
            val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            val name = X500Name("CN=" + context.packageName)
            val now = System.currentTimeMillis()
            val holder = JcaX509v3CertificateBuilder(
                name, BigInteger.valueOf(now), Date(now - 86_400_000L), Date(now + 3650L * 86_400_000L), name, keys.public
            ).build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private))
            val certificate = JcaX509CertificateConverter().getCertificate(holder)
            val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
            // The key entry and the store use the same password that createServer passes to
            // SslConfigurationFactory.
            store.setKeyEntry("ftp", keys.private, KEYSTORE_PASSWORD.toCharArray(), arrayOf(certificate))
            file.outputStream().use { store.store(it, KEYSTORE_PASSWORD.toCharArray()) }
            return file
        }

        private fun createServer(context: Context): FtpServer {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // The default path also covers a stored null.
            val path = prefs.getString("ftp_path", getDefaultPath(context)) ?: getDefaultPath(context)
            val folder = sharedFolder(context, path)
            val factory = FtpServerFactory()
            // Anonymous login is enabled, and the only user saved below is "anonymous", so clients
            // connect without a password.
            factory.connectionConfig = ConnectionConfigFactory().apply { isAnonymousLoginEnabled = true }.createConnectionConfig()
            factory.addListener("default", ListenerFactory().apply {
                // The port falls back to 8998 when none is stored.
                port = prefs.getInt("ftpPort", DEFAULT_PORT)
                if (prefs.getBoolean("ftp_secure", false)) {
                    sslConfiguration = SslConfigurationFactory().apply {
                        keystoreFile = keyStore(context)
                        keystorePassword = KEYSTORE_PASSWORD
                        keystoreType = "PKCS12"
                    }.createSslConfiguration()
                    isImplicitSsl = true
                }
            }.createListener())
            val authorities = ArrayList<Authority>()
            // Without WritePermission the anonymous user can only read.
            if (!prefs.getBoolean("ftp_readonly", false)) {
                authorities.add(WritePermission())
            }
            factory.userManager.save(BaseUser().apply {
                name = "anonymous"
                // The user's home, and so the root that clients see, is the resolved shared
                // folder.
                homeDirectory = folder.absolutePath
                this.authorities = authorities
            })
            return factory.createServer()
        }
    }
}
