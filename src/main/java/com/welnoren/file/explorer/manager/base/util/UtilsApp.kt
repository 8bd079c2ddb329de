/*
 * Collects app-wide helpers: file and media metadata, storage space and size formatting, path and
 * document-URI checks, intents for uninstalling, settings, feedback mail, browser and store,
 * PendingIntent creation, network and usage-access checks, locale switching, and rename lookup for
 * name clashes. Many helpers catch exceptions and return a neutral value such as 0, an empty
 * string, false or null instead of throwing. UtilsApp holds one mutable flag, and other shared
 * state lives in CommonSharedPreferences and in LocalFileServer.castPaths, which getCastServerPath
 * adds to. For renaming, findPerfectConflictRename detects a clash and asks
 * findPerfectConflictEndRename for a numbered suffix, which that method probes recursively.
 */
package com.welnoren.file.explorer.manager.base.util

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.StatFs
import android.provider.DocumentsContract
import android.provider.Settings
import android.text.Html
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.misc.LocalFileServer
import app.shared.core.OtgFileHelper
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.TaskInfoDto
import com.welnoren.file.explorer.manager.service.ServiceManager
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.log10
import kotlin.math.pow
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.NetworkInterface
import java.net.URL
import java.net.UnknownHostException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import android.media.MediaMetadataRetriever
import android.view.ViewGroup

/**
 * Returns the duration in seconds: the retriever reports milliseconds as text, so "215340" gives
 * 215. A missing file, absent or non-numeric metadata, or any exception gives 0.
 */
fun File.getMediaDuration(context: Context): Long {
    return try {
        if (!exists()) {
            return 0
        }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, Uri.parse(absolutePath))
            val time =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            (time?.toLongOrNull() ?: 0L) / 1000
        } finally {
            // Release in finally frees the native retriever even when setDataSource or extraction
            // throws.
            retriever.release()
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * Starts one async per element inside a coroutineScope so all of them run concurrently; awaitAll
 * keeps input order, and the first failure cancels the rest and is rethrown.
 */
suspend fun <A, B> Iterable<A>.pMap(f: suspend (A) -> B): List<B> =
    coroutineScope { map { async { f(it) } }.awaitAll() }

/**
 * Walks up each ViewGroup ancestor until a parent that is not a ViewGroup, setting both clipping
 * flags, so with false a child can draw outside its ancestors' bounds.
 */
fun View.setAllParentsClip(enabled: Boolean) {
    var parent = this.parent
    while (parent is ViewGroup) {
        parent.clipChildren = enabled
        parent.clipToPadding = enabled
        parent = parent.parent
    }
}

object UtilsApp {
    var mDisableFragmentAnimations: Boolean = false

    /**
     * Total size for a path: for FILE and ROOT the size of the partition holding it, for OTG the
     * length of the document OtgFileHelper finds, and 0 for other modes or on an exception.
     */
    fun getTotal(
        context: Context,
        path: String,
        mode: CommonFileOpenMode = CommonFileOpenMode.FILE
    ): Long {
        var retval = 0L
        try {
            val file = File(path)
            when (mode) {
                // File.totalSpace returns 0 when the path does not exist.
                CommonFileOpenMode.FILE, CommonFileOpenMode.ROOT -> retval = file.totalSpace
                CommonFileOpenMode.OTG ->
                    retval = OtgFileHelper.getDocumentFile(path, context, false)?.length() ?: 0L
                else -> {
                }
            }
        } catch (ignored: Exception) {
        }
        return retval
    }

    /**
     * Usable space of the partition holding path, for FILE and ROOT only; any other mode, OTG
     * included, gives 0.
     */
    fun getUsableSpace(path: String, mode: CommonFileOpenMode = CommonFileOpenMode.FILE): Long {
        var retval = 0L
        try {
            val file = File(path)
            when (mode) {
                CommonFileOpenMode.FILE, CommonFileOpenMode.ROOT -> retval = file.usableSpace
                else -> {
                }
            }
        } catch (ignored: Exception) {
        }
        return retval
    }

    private fun applyLocaleChange(context: Context, languageConfig: Configuration): Context {
        return context.createConfigurationContext(languageConfig)
    }

    private fun applyLocaleChangeLegacy(resources: Resources, languageConfig: Configuration) {
        resources.updateConfiguration(languageConfig, resources.displayMetrics)
    }

    /**
     * Builds an http URL on port 8996 at the first non-loopback IPv4 address and appends the path
     * after a slash, so an absolute path like /sdcard/a.mp4 appears after the port as
     * //sdcard/a.mp4.
     */
    fun getCastServerPath(path: String): String {
        val ip = getIPAddress(true)

        val url: URL = try {
            URL("http", ip, 8996, "")
        } catch (e: MalformedURLException) {
            return ""
        }

        // File(path).path normalizes the path, dropping duplicate and trailing separators, before
        // it is stored in castPaths.
        LocalFileServer.castPaths.add(File(path).path)
        return "$url/$path"
    }

    fun getDateOfFile(c: Context, time: Long): String {
        try {
            // Joins an abbreviated-month date and a time of day with " | "; any exception gives an
            // empty string.
            val date = String.format(
                "%s | %s",
                DateUtils.formatDateTime(c, time, DateUtils.FORMAT_ABBREV_MONTH),
                DateUtils.formatDateTime(c, time, DateUtils.FORMAT_SHOW_TIME)
            )
            return date
        } catch (e: Exception) {
            return ""
        }
    }

    fun getFileType(type: Int): String {
        return FileConstant.getInstance().mapFileType(type)
    }

    /**
     * @param useIPv4 true=return ipv4, false=return ipv6
     * @return address or empty string
     */
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr: String? = addr.hostAddress
                        // A colon marks IPv6 text; across all interfaces, in enumeration order,
                        // the first non-loopback address of the requested family wins.
                        val isIPv4 = sAddr!!.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr
                            }
                        } else {
                            if (!isIPv4) {
                                // For example fe80::1%wlan0 becomes FE80::1.
                                val delim = sAddr.indexOf('%') // drop ip6
                                // zone
                                // suffix
                                return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(
                                    0,
                                    delim
                                ).uppercase(Locale.getDefault())
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return ""
    }


    fun getParent(path: String): String {
        // Cuts off as many characters as getName returns, so /a/b/c.txt gives /a/b/ with the
        // trailing slash kept.
        return StringBuilder(path).substring(0, path.length - getName(path).length)
    }

    /**
     * Drops one trailing slash and then takes the text after the last slash; a path with no slash
     * comes back whole, and "/" gives an empty string.
     */
    fun getName(path: String): String {
        var path1 = path
        if (path1.endsWith("/")) {
            path1 = path1.substring(0, path1.length - 1)
        }

        return path1.substring(path1.lastIndexOf('/') + 1)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun isInternalStorage(uri: Uri?): Boolean {
        if (isExternalStorageDocument(uri)) {
            val docId = DocumentsContract.getTreeDocumentId(uri)
            val split = docId.contains("primary")
            return split
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isRootUri(uri: Uri?): Boolean {
        val docId = DocumentsContract.getTreeDocumentId(uri)
        // A tree id ending in a colon names a volume root with no folder after it.
        val split = docId.endsWith(":")
        return split
    }

    fun isExternalStorageDocument(uri: Uri?): Boolean {
        return "com.android.externalstorage.documents" == uri?.authority
    }

    /**
     * Opens the system uninstall confirmation for pkg; NEW_TASK lets a non-activity context launch
     * it, and true only means the screen was started.
     */
    fun unInstallApk(context: Context, pkg: String?): Boolean {
        if (pkg.isNullOrBlank()) return false
        try {
            val intent = Intent(Intent.ACTION_DELETE)
            intent.data = Uri.parse("package:$pkg")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            LoggerUtil.e("unInstallApk," + e.stackTraceToString())
            return false
        }
    }

    /**
     * Submits the uninstall to PackageInstaller with an immutable PendingIntent that relaunches
     * the calling activity class as the status receiver; true means the request was handed over,
     * not that removal finished.
     */
    fun unInstallApk1(context: Activity, pkg: String?): Boolean {
        if (pkg.isNullOrBlank()) return false
        return try {
            val i = Intent(context, context.javaClass)
            val pi = getActivityIntent(context, 0, i)
            val packageInstaller: PackageInstaller = context.packageManager.packageInstaller
            packageInstaller.uninstall(pkg, pi.intentSender)
            true
        } catch (e: Exception) {
            LoggerUtil.e("unInstallApk," + e.stackTraceToString())
            false
        }
    }

    /**
     * Opens the system app details page; a blank name is ignored and a failure is only logged.
     */
    fun viewDetailApplication(context: Context, packName: String?) {
        if (packName.isNullOrBlank()) return
        try {
            val detailsIntent = Intent()
            detailsIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            detailsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            detailsIntent.data = Uri.parse("package:$packName")
            context.startActivity(detailsIntent)
        } catch (e: Exception) {
            LoggerUtil.e("unInstallApk," + e.stackTraceToString())
        }
    }

    fun formatDate(timestamp: Long): String {
        val date = try {
            // The fixed dd/MM/yyyy pattern with Locale.US keeps the output independent of the
            // device locale.
            SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date(timestamp))
        } catch (ex: Exception) {
            LoggerUtil.d(ex.stackTraceToString())
            ""
        }
        return date
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked.
     */
    fun checkStoragePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Picks the largest binary unit the size reaches: 1536 bytes give (1.5, KB), 5 MiB gives (5.0,
     * MB), 3 GiB gives (3.0, GB), and sizes under 1024 stay in B.
     */
    fun convertStorageSize(bytes: Long): Pair<Double, String> {
        return when {
            bytes >= 1073741824 -> Pair(bytes / 1073741824.0, "GB")
            bytes >= 1048576 -> {
                val value = bytes / 1048576.0
                if (value > 1024) Pair(
                    value,
                    "GB"
                ) else Pair(value, "MB")
            }
            bytes >= 1024 -> {
                val value = bytes / 1024.0
                if (value > 1024) Pair(
                    value,
                    "MB"
                ) else Pair(value, "KB")
            }
            bytes > 1024 -> Pair(bytes / 1024.0, "KB")
            else -> Pair(bytes.toDouble(), "B")
        }
    }

    /**
     * One decimal with English symbols whatever the device locale; both full and one-letter units
     * are accepted, and any other unit is labelled B, so (1.46, "G") gives "1.5 GB".
     */
    fun formatStorage(storageSize: Pair<Double, String>): String {
        return when {
            storageSize.second == "GB" || storageSize.second == "G" ->
                DecimalFormat(
                    "0.0",
                    DecimalFormatSymbols(Locale.ENGLISH)
                ).format(storageSize.first) + " GB"
            storageSize.second == "MB" || storageSize.second == "M" ->
                DecimalFormat(
                    "0.0",
                    DecimalFormatSymbols(Locale.ENGLISH)
                ).format(storageSize.first) + " MB"
            storageSize.second == "KB" || storageSize.second == "K" ->
                DecimalFormat(
                    "0.0",
                    DecimalFormatSymbols(Locale.ENGLISH)
                ).format(storageSize.first) + " KB"
            else ->
                DecimalFormat(
                    "0.0",
                    DecimalFormatSymbols(Locale.ENGLISH)
                ).format(storageSize.first) + " B"
        }
    }

    /**
     * Same formatting as formatStorage, but the number and the unit are returned separately, and
     * any exception gives ("0.0", "B").
     */
    fun formatStorageOther(storageSize: Pair<Double, String>) = try {
        when {
            storageSize.second == "GB" || storageSize.second == "G" ->
                Pair(
                    DecimalFormat(
                        "0.0",
                        DecimalFormatSymbols(Locale.ENGLISH)
                    ).format(storageSize.first), "GB"
                )
            storageSize.second == "MB" || storageSize.second == "M" ->
                Pair(
                    DecimalFormat(
                        "0.0",
                        DecimalFormatSymbols(Locale.ENGLISH)
                    ).format(storageSize.first), "MB"
                )
            storageSize.second == "KB" || storageSize.second == "K" ->
                Pair(
                    DecimalFormat(
                        "0.0",
                        DecimalFormatSymbols(Locale.ENGLISH)
                    ).format(storageSize.first), "KB"
                )
            else ->
                Pair(
                    DecimalFormat(
                        "0.0",
                        DecimalFormatSymbols(Locale.ENGLISH)
                    ).format(storageSize.first), "B"
                )
        }
    } catch (ex: Exception) {
        Pair("0.0", "B")
    }

    /**
     * Number only, unit ignored; DecimalFormat rounds half-even, so (2.25, "MB") gives "2.2".
     */
    fun formatStorageClean(storageSize: Pair<Double, String>): String {
        return DecimalFormat(
            "0.0",
            DecimalFormatSymbols(Locale.ENGLISH)
        ).format(storageSize.first)
    }

    /**
     * Bytes available to the app, as available blocks times block size; a path StatFs cannot read
     * gives 0.
     */
    fun freeMemory(path: String): Long {
        try {
            val stat = StatFs(path)
            val availableBlocks = stat.availableBlocksLong
            val size = stat.blockSizeLong
            return availableBlocks * size
        } catch (ex: Exception) {
        }
        return 0L
    }

    /**
     * Counts every block of the filesystem, free or used, times the block size.
     */
    fun totalMemory(path: String): Long {
        try {
            val stat = StatFs(path)
            val availableBlocks = stat.blockCountLong
            val size = stat.blockSizeLong
            return availableBlocks * size
        } catch (ex: Exception) {
        }
        return 0L
    }

    /**
     * Uses the base-1024 logarithm to pick the unit: 1,572,864 bytes give digitGroups 2 and "1.5
     * MB". Non-positive sizes give "0.0 MB", and US symbols keep the decimal point a dot.
     */
    fun formatDataSize(size: Long): String {
        if (size <= 0) return "0.0 MB"

        val units = arrayOf("B", "KB", "MB", "GB", "TB")

        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        val arg = size / 1024.0.pow(digitGroups.toDouble())
        return DecimalFormat("#,##0.#", DecimalFormatSymbols(Locale.US)).format(arg).toString() + " " + units[digitGroups]
    }

    /**
     * Same scaling as formatDataSize, but the separators follow Locale.getDefault, which
     * setSystemLocale changes; non-positive sizes give "0.0 B".
     */
    fun formatSize(size: Long): String {
        if (size <= 0) return "0.0 B"

        val units = arrayOf("B", "KB", "MB", "GB", "TB")

        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    fun formatPercent(size: Float): String {
        // Values up to 0.01 print as "0.0%"; larger ones keep up to two decimals, so 12.5f gives
        // "12.5%".
        if (size <= 0 || size <= 0.01f) return "0.0%"
        return DecimalFormat("#,##0.##").format(size) + "%"
    }

    /**
     * duration is in seconds: 125 gives "02:05".
     */
    fun formatDuration(duration: Long): String = DateUtils.formatElapsedTime(duration)

    /**
     * True when checkApp equals an entry of the stored locked-app list; a null list counts as
     * nothing locked.
     */
    fun checkLockedItem(checkApp: String): Boolean {
        val instance = CommonSharedPreferences.getInstance()
        instance.getListAppLocked()?.let {
            it.forEach { item ->
                if (item == checkApp) {
                    return true
                }
            }
        }
        return false
    }

    private fun checkIfSDCardRoot(uri: Uri): Boolean {
        // An SD card root is an external-storage tree URI at a volume root whose id lacks
        // "primary".
        return isExternalStorageDocument(uri) && // is an SDCard
                isRootUri(uri) && // is root of a volume
                !isInternalStorage(uri)
    }

    /**
     * One fixed decimal with English symbols, whatever unit data is in.
     */
    fun formatDataGB(data: Float): String {
        val formatter = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
        return formatter.format(data)
    }

    fun sendFeedBack(context: Context, appName: String) {
        val startSendFeedback = createEmailIntent(context, appName)
        // NEW_TASK lets a non-activity context launch; createEmailIntent hands back a chooser when
        // no mail app handles mailto.
        startSendFeedback.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(startSendFeedback)
    }

    fun sendCrashFeedBack(context: Context, appName: String, content :String) {
        val startSendFeedback = createCrashEmailIntent(context, appName, content)
        startSendFeedback.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(startSendFeedback)
    }

    /**
     * Same as createEmailIntent, but with a crash subject and content after the device block.
     */
    fun createCrashEmailIntent(context: Context, appName: String, content : String): Intent {
        val feedbackEmail = context.getString(com.exfile.explorer.filemanager.fileexplorer.R.string.email_feedback)
        val osVersion = Build.VERSION.RELEASE
        val osApi = Build.VERSION.SDK_INT
        val deviceName = Build.MODEL
        val packageManager = context.packageManager
        var packageInfo: PackageInfo? = null
        try {
            // A failed lookup leaves packageInfo null, so the body shows "null" as the app
            // version.
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val appVersion = packageInfo?.versionName
        val username = "customer"
        val subject = "$appName Crash feedback:"
        val body = """
        --------------------
        Device information:
        
        Phone name: $deviceName
        API Level: $osApi
        Version: $osVersion
        App version: $appVersion
        Username: $username
        --------------------
        
        Content: $content
        
        """.trimIndent()

        val sendIntent = Intent(Intent.ACTION_SENDTO)
        // Subject and body are percent-encoded by Uri.encode so spaces and line breaks survive in
        // the mailto query.
        sendIntent.data = Uri.parse("mailto:" + Uri.encode(feedbackEmail) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body))
        // ACTION_SENDTO is returned only if some app handles mailto; otherwise a chooser over
        // plain-text ACTION_SEND with the same address, subject and body is returned.
        if (context.packageManager.queryIntentActivities(sendIntent, 0).isNotEmpty()) {
            return sendIntent
        }

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        return Intent.createChooser(intent, "Send feedback for developer")
    }

    /**
     * Prefills device model, API level, OS release and app version, and leaves the content line
     * empty for the user to fill.
     */
    fun createEmailIntent(context: Context, appName: String): Intent {
        val feedbackEmail = context.getString(com.exfile.explorer.filemanager.fileexplorer.R.string.email_feedback)
        val osVersion = Build.VERSION.RELEASE
        val osApi = Build.VERSION.SDK_INT
        val deviceName = Build.MODEL
        val packageManager = context.packageManager
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val appVersion = packageInfo?.versionName
        val username = "customer"
        val subject = "$appName feedback:"
        val body = """
        --------------------
        Device information:
        
        Phone name: $deviceName
        API Level: $osApi
        Version: $osVersion
        App version: $appVersion
        Username: $username
        --------------------
        
        Content: 
        
        """.trimIndent()

        val sendIntent = Intent(Intent.ACTION_SENDTO)
        sendIntent.data = Uri.parse("mailto:" + Uri.encode(feedbackEmail) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body))
        if (context.packageManager.queryIntentActivities(sendIntent, 0).isNotEmpty()) {
            return sendIntent
        }

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        return Intent.createChooser(intent, "Send feedback for developer")
    }

    /**
     * Opens url in the app that handles ACTION_VIEW, from any context thanks to NEW_TASK; nothing
     * happens when no app resolves it.
     */
    fun openBrowser(context: Context?, url: String?) {
        if (context == null) return
        try {
            val linkHttp = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, linkHttp)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            LoggerUtil.e("openBrowser," + e.stackTraceToString())
        }
    }

    /**
     * No NEW_TASK flag is added, so launching from a non-activity context fails, and any exception
     * is ignored.
     */
    fun openWebPage(context: Context?, url: String?) {
        if (context == null) return
        try {
            val linkHttp = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, linkHttp)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Binds to the service to reach its LocalBinder, starts it in the foreground with the
     * notification it builds, and unbinds right away, so the binding lasts only long enough to
     * call startForeground.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun startBindServiceManager(
        context: Context,
        intent: Intent,
        id: Int
    ) {
        val connection: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                try {
                    // A binder of another type gives null; the null-safe calls then skip channel
                    // and notification setup, while startForegroundService still runs.
                    val binder = service as? ServiceManager.LocalBinder
                    val serviceMgr = binder?.getService()
                    serviceMgr?.createNotificationChannel(context)
                    context.startForegroundService(intent)
                    serviceMgr?.startForeground(id, serviceMgr.buildNotification(context))
                    // scheduleRemoveNotification is called only when isShowHideNotificationManager
                    // is false.
                    if (!CommonSharedPreferences.getInstance().isShowHideNotificationManager()) {
                        serviceMgr?.scheduleRemoveNotification()
                    }
                } catch (e: Exception) {
                    LoggerUtil.e("onServiceConnected, $e")
                } finally {
                    // Unbinding in finally runs whether setup succeeded or threw; the service was
                    // started, so it keeps running after the unbind.
                    context.unbindService(this)
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                LoggerUtil.d("Service is disconnected..")
            }

            override fun onBindingDied(name: ComponentName) {
                LoggerUtil.d("Binding has dead.")
            }

            override fun onNullBinding(name: ComponentName) {
                LoggerUtil.d("Bind was null.")
            }
        }
        try {
            // If binding throws, the service is started directly instead, and a second failure is
            // ignored.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: RuntimeException) {
            try {
                ContextCompat.startForegroundService(context, intent)
            } catch (e1: Exception) {
            }
            LoggerUtil.e("ServiceConnection" + e.stackTraceToString())
        }
    }


    /**
     * FLAG_IMMUTABLE is added from API 23; FLAG_UPDATE_CURRENT replaces the extras of an existing
     * PendingIntent with the same request code and an equal intent.
     */
    fun getActivityIntent(context: Context?, id: Int, intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or  PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Broadcast counterpart of getActivityIntent, with the same flags per API level.
     */
    fun getBroadcastIntent(context: Context?, id: Int, intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or  PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * A user app has neither the system flag nor the updated-system flag, so an updated
     * preinstalled app counts as a system app.
     */
    fun isUserApp(ai: ApplicationInfo): Boolean {
        val mask = ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP
        return ai.flags and mask == 0
    }

    /**
     * Text after the last dot when that dot is not the first character: a.tar.gz gives gz, and
     * .nomedia or a name without a dot gives an empty string.
     */
    fun fileExt(str: String): String {
        try {
            val index = str.lastIndexOf(".")
            if (index > 0) {
                return str.substring(index + 1, str.length)
            }
        } catch (e: Exception) {
        }
        return ""
    }

    fun getMimeType(url: String?): String? {
        val ext = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (ext != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        } else null
    }

    /**
     * True when a process named like this package runs at foreground importance; a null process
     * list counts as background.
     */
    fun isAppOnForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName == packageName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Reads thermal zone 0 in millidegrees through a cat process and divides by 1000, so 45000
     * gives 45; any failure, including a missing or unreadable value, returns default.
     */
    fun cpuTemperature(default: Int = 40): Int {
        val process: Process
        return try {
            process = Runtime.getRuntime().exec("cat sys/class/thermal/thermal_zone0/temp")
            try {
                process.waitFor()
                val line: String =
                    BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine() }
                (line.toFloat() / 1000.0f).toInt()
            } finally {
                process.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            default
        }
    }

    /**
     * Keeps the tasks whose packageName matches no pkgName in the stored ignore list; empty input
     * gives a new empty list, and an empty ignore list returns the input list itself.
     */
    fun getLstTaskFillterIgnore(lstInput: List<TaskInfoDto>): List<TaskInfoDto> {
        val lstOutPut: MutableList<TaskInfoDto> = arrayListOf()
        val lstAppIgnore = CommonSharedPreferences.getInstance().getListAppIgnore()
        if (lstInput.isEmpty()) {
            return lstOutPut
        }
        if (lstAppIgnore.isEmpty()) {
            return lstInput
        } else {
            lstInput.forEach { item ->
                val check =
                    lstAppIgnore.find { it.pkgName == item.packageName }
                if (check == null) {
                    lstOutPut.add(item)
                }

            }
        }
        return lstOutPut
    }

    /**
     * True when more than a random 10 to 39 minutes have passed since the time stored under
     * PKG_CLEAN_CACHE_ plus the package name. A value stored 20 minutes ago passes only if the
     * draw is under 20, and a missing value reads as 0, so an uncleaned package always passes.
     */
    fun isCleanCache(pkgName: String): Boolean {
        val currentTime = System.currentTimeMillis()
        val instance = CommonSharedPreferences.getInstance()
        val lastTimeCleanPckName = instance?.getLong("PKG_CLEAN_CACHE_" + pkgName, 0)
        val delta = currentTime - (lastTimeCleanPckName ?: 0L)
        val randomTime = Random().nextInt(30) + 10
        return delta > randomTime * 60 * 1000
    }

    /**
     * From API 29 the active network's transports are checked, before that the NetworkInfo type; a
     * null context or no active network gives false.
     */
    fun isConnectWifi(context: Context?): Boolean {
        context ?: return false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                return networkInfo.type == ConnectivityManager.TYPE_WIFI
            }
        }
        return false
    }

    /**
     * Reads the usage-stats app op for this app: MODE_DEFAULT defers to the PACKAGE_USAGE_STATS
     * permission, MODE_ALLOWED grants, and any other mode, a null manager included, gives false.
     * Below API 21 it reports true.
     */
    @Suppress("DEPRECATION")
    fun isGrantPermissionUsageSetting(c: Context?): Boolean {
        if (c == null) return false
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val appOpsManager =
                    c.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
                // unsafeCheckOpNoThrow takes over from checkOpNoThrow at API 29; both return the
                // mode instead of throwing on denial.
                val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appOpsManager?.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(),
                        c.packageName
                    )
                } else {
                    appOpsManager?.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(),
                        c.packageName
                    )
                }
                val granted = when (mode) {
                    AppOpsManager.MODE_DEFAULT -> {
                        c.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
                    }
                    AppOpsManager.MODE_ALLOWED -> {
                        true
                    }
                    AppOpsManager.MODE_IGNORED -> {
                        false
                    }
                    else -> {
                        return false
                    }
                }
                granted
            } else {
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Same decision as isGrantPermissionUsageSetting, but always through checkOpNoThrow; any
     * exception, such as a failed cast, gives false.
     */
    fun isUsageAccessAllowed(mContext: Context): Boolean {
        try {
            val appOpsManager =
                mContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            @Suppress("DEPRECATION") val mode =
                (appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                    mContext.packageName
                ))
            return if (mode == AppOpsManager.MODE_DEFAULT) {
                mContext.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
            } else {
                mode == AppOpsManager.MODE_ALLOWED
            }
        } catch (ex : Exception){
            return false
        }

    }

    /**
     * Answers through callback, synchronously on the calling thread; connecting counts as
     * connected, and a null context or a missing service reports false.
     */
    fun isNetworkConnected(context: Context?, callback:(Boolean)->Unit){
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (manager is ConnectivityManager){
            val networkInfo = manager.activeNetworkInfo
            return callback(networkInfo != null && networkInfo.isConnectedOrConnecting)
        }
        return callback(false)

    }


    /**
     * Compares only hour and minute, all parsed onto the same base day. With the defaults the
     * start lies after the end, so the wrap test applies: 23:30 or 06:00 is night, 12:00 is not.
     * The exact start and end minutes count as outside.
     */
    fun isNightSight(startDatetime: String ="23:00",endDatetime: String ="07:00"): Boolean {
        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        try {
            val startTime: Date? = sdf.parse(startDatetime)
            val endTime: Date? = sdf.parse(endDatetime)
            val dateCompareTwo: Date? = sdf.parse(sdf.format(Date()))
            // This test already covers a range that does not wrap, such as 01:00 to 05:00, so the
            // branch below adds only the wrap-around match.
            if (dateCompareTwo != null && dateCompareTwo.after(startTime) && dateCompareTwo.before(endTime)) {
                return true
            }
            if (startTime != null && startTime.before(endTime)) {
                if (dateCompareTwo != null && dateCompareTwo.after(startTime) && dateCompareTwo.before(endTime)) {
                    return true
                }
            } else if (dateCompareTwo != null && (dateCompareTwo.after(startTime) || dateCompareTwo.before(endTime))) {
                // the range wraps past midnight
                return true
            }
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        return false
    }

    fun isRootExplorer(): Boolean {
        return CommonSharedPreferences.getInstance().getBoolean("PREFERENCE_ROOTMODE")
    }

    fun openStore(mContext: Context, packageName: String) {
        try {
            // The market: scheme is tried first; when no app handles it, the https store page is
            // opened instead.
            mContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            mContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Reads package info from an APK file; pointing sourceDir and publicSourceDir at the archive
     * lets loadIcon read resources from it. Blank paths, unparsable archives and errors give null.
     */
    fun getIconOfApkFile(context: Context, apkPath: String?): Drawable? {
        if (apkPath.isNullOrBlank()) return null
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageArchiveInfo(apkPath, 0) ?: return null
            val appInfo = packageInfo.applicationInfo ?: return null
            appInfo.sourceDir = apkPath
            appInfo.publicSourceDir = apkPath
            appInfo.loadIcon(packageManager)
        } catch (ex: Exception) {
            null
        }
    }

    fun copyToClipboard(context: Context?, text: String) {
        // The clip label is the app name, or empty without a context; a null context leaves the
        // clipboard untouched.
        @Suppress("DEPRECATION")
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(context?.getString(R.string.app_name).orEmpty(), text)
        clipboard?.setPrimaryClip(clip)
    }

    //region CheckFileExist
    suspend fun checkExitFile(
        files: ArrayList<HomeSubListDto>,
        targetPath: String
    ): ArrayList<HomeSubListDto> {
        // Returns the items whose name equals, ignoring case, an entry directly inside targetPath,
        // so item Photo.JPG matches photo.jpg. An item is added once per matching entry, and an
        // unreadable folder or any exception gives an empty list.
        return coroutineScope {
            try {
                val folder = File(targetPath)
                val listExit = ArrayList<HomeSubListDto>()
                val listDeferred = files.map {
                    async {
                        // The folder is listed again for each item, and every comparison runs as
                        // its own child coroutine adding to listExit.
                        folder.listFiles()?.map { f ->
                            async {
                                if (it.name.lowercase() == f.name.lowercase()) {
                                    listExit.add(it)
                                }
                            }
                        }?.awaitAll()
                    }
                }
                listDeferred.awaitAll()
                listExit
            } catch (ex: Exception) {
                ArrayList()
            }

        }
    }

    suspend fun findPerfectConflictRename(targetPath: String, currentName: String): String {
        // When an entry in targetPath has currentName's name, ignoring case, a numbered suffix
        // from findPerfectConflictEndRename is put in: for a dotted name replaceLast substitutes
        // it for a dot, otherwise it is appended. Without a clash currentName comes back
        // unchanged.
        return coroutineScope {
            var currentNameRename = currentName
            try {
                val listShow = File(targetPath).listFiles()?.map {
                    async {
                        if (getName(currentName).lowercase() == it.name.lowercase()) {
                            val endRename = findPerfectConflictEndRename(targetPath, currentNameRename)
                            currentNameRename = if (currentNameRename.contains(".")) {
                                currentNameRename.replaceLast(".", endRename)
                            } else {
                                currentNameRename + endRename
                            }
                        }
                    }
                }?.awaitAll()
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {

            }
            currentNameRename
        }
    }

    suspend fun findPerfectConflictEndRename(
        targetPath: String,
        currentName: String,
        index: Int = 1
    ): String {
        // Returns "(index)." for a dotted name or "(index)" otherwise, after checking that the
        // matching candidate is not an entry in targetPath, ignoring case; on a clash it recurses
        // with the next number, so an existing name(1).txt leads to "(2).".
        return coroutineScope {
            var currentNameNew = "(${index}"
            if (currentName.contains(".")) {
                currentNameNew += ")."
            } else {
                currentNameNew += ")"
            }
            try {
                var count = index
                val listShow = File(targetPath).listFiles()?.map { file ->
                    async {
                        val currentNameRename = getName(currentName)
                        val candidate = if (currentNameRename.contains(".")) {
                            currentNameRename.replaceLast(".", "($count).")
                        } else {
                            currentNameRename + "($count)"
                        }
                        // A match means that number is taken, so the result of the recursive call
                        // replaces the suffix; once count reaches 100 no call is made, and index
                        // 99 keeps "(99" whether or not that name is free.
                        if (candidate.lowercase() == file.name.lowercase()) {
                            count++
                            if (count < 100)
                                currentNameNew =
                                    findPerfectConflictEndRename(targetPath, currentName, count)
                        }

                    }
                }?.awaitAll()
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {

            }
            currentNameNew
        }
    }
    // endregion

    fun isInternetAvailable(): Boolean {
        // Resolves a fixed public host name; a failed DNS lookup, which throws
        // UnknownHostException, gives false, and any resolved address gives true. The lookup is
        // blocking network I/O, so the caller must be off the main thread.
        return try {
            val ipAddr: InetAddress = InetAddress.getByName("www.google.com")
            !ipAddr.equals("")
        } catch (e: UnknownHostException) {
            false
        }
    }

        /**
         * Locale.setDefault changes the process-wide default locale. That affects every later
         * default-locale format in this app, such as formatSize. From API 24 the context returned
         * is a new one in the language; before that it is the one passed in, updated in place.
         */
        fun setSystemLocale(lang: String, context: Context): Context {
        // Locale(lang) takes a language code and leaves the region empty.
        val locale = Locale(lang)
        val resources = context.resources
        // createConfigurationContext overrides only fields set in the Configuration, so a fresh
        // one carrying just a locale changes only the language.
        val languageConfig = Configuration()
        setSystemLocale(locale, languageConfig)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return applyLocaleChange(context, languageConfig)
        } else {
            applyLocaleChangeLegacy(resources, languageConfig)
        }
        return context
    }

    private fun setSystemLocale(locale: Locale, languageConfig: Configuration) {
        Locale.setDefault(locale)
        languageConfig.setLocale(locale)
    }

    /**
     * FROM_HTML_MODE_COMPACT from API 24 puts single line breaks between block elements; older
     * versions use the one-argument parser. A null view is ignored.
     */
    fun setTextHtml(view: TextView?,value: String){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view?.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT))
            } else {
                view?.setText(Html.fromHtml(value))
            }
        }catch (e :Exception){
            LoggerUtil.e(e.stackTraceToString())
        }
    }

    /**
     * Computes whole days since first install on the IO dispatcher and passes them to callback on
     * the main thread; a null context or any error gives 0. GlobalScope means the launch is not
     * cancelled along with any screen.
     */
    fun getDayInstallApp(context: Context?, callback: (Long)->Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val mDayUseApp= withContext(Dispatchers.IO){
                try {
                    val packageInfo =
                        context?.let { it.packageManager?.getPackageInfo(it.packageName, 0) }
                    val installed = packageInfo?.firstInstallTime ?: System.currentTimeMillis()
                    // The result is truncated, so 36 hours since install give 1.
                    TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installed)
                }catch (ex : Exception){
                    0L
                }

            }
            callback(mDayUseApp)
        }
    }

    /**
     * Looks in /storage for a child whose name contains usb and that can be entered, then tries
     * two fixed paths under /mnt/sdcard; null when none qualifies.
     */
    fun getUsbDrive(): File? {
        try {
            val usbStorage = File("/storage")
            for (file in usbStorage.listFiles() ?: emptyArray()) {
                if (file.exists() && file.name.lowercase(Locale.getDefault()).contains("usb") && file.canExecute()) {
                    return file
                }
            }
        } catch (ignored: Exception) {
        }
        var usbStorage = File("/mnt/sdcard/usbStorage")
        if (usbStorage.exists() && usbStorage.canExecute()) {
            return usbStorage
        }
        usbStorage = File("/mnt/sdcard/usb_storage")
        return if (usbStorage.exists() && usbStorage.canExecute()) {
            usbStorage
        } else null
    }

    /**
     * Hides the soft keyboard using the focused view's window token, or a new View when nothing
     * has focus; a null activity returns before any View is made.
     */
    fun hideKeyboard(activity: Activity?) {
        val inputMethodManager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager

        val currentFocus = activity?.currentFocus ?: View(activity ?: return)
        inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }

}
