/*
 * Runs a long-lived Android foreground service that keeps a custom ongoing notification showing
 * junk size, memory percentage and CPU temperature, and drives reminder alarms, dialog prompts for
 * pending notifications and install/uninstall screens. onCreate and onStartCommand set the static
 * instance, create channel "1000" and call startForegroundNotify, which builds the notification
 * with buildNotification. That method fills its views from fields that a throttled background scan
 * refreshes, and registers clickReceiver for taps on the notification. Other components reach the
 * running service through the companion instance or LocalBinder and call its show, update and
 * check methods. setRepeatAlarm sends an alarm with the action_repeat_service extra to AlarmRvr
 * when the task is removed, and also on destroy if restartOnDestroy is set.
 */
package com.welnoren.file.explorer.manager.service

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.misc.AlarmUtils
import app.misc.AnalyticsLogger
import app.misc.ApkWatcher
import app.misc.CacheWatcher
import app.misc.AnalyzeScanFragment
import app.misc.CleanerBoostFragment
import app.misc.FileScanner
import app.misc.HomeAnalyzeFragment
import app.misc.HomeFragment
import app.misc.JunkCleanerFragment
import app.misc.MemoryMonitor
import app.misc.NotificationUtil
import app.misc.PackageWatcher
import app.misc.ReminderNotifier
import app.misc.SizeFormatter
import com.welnoren.file.explorer.manager.base.model.data.CleanerDataRepository
import app.misc.WarningFeature
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import com.welnoren.file.explorer.manager.base.model.NotificationConstant
import com.welnoren.file.explorer.manager.base.util.BatteryStatusRvr
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.ContextUtilsLanguage
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.feature.home.SplashActivity
import com.welnoren.file.explorer.manager.feature.install_uninstall.DialogNotifyActivity
import com.welnoren.file.explorer.manager.feature.install_uninstall.NotifyCleanHourDayAB
import com.welnoren.file.explorer.manager.feature.install_uninstall.ScanAppInstallActivity
import com.welnoren.file.explorer.manager.feature.install_uninstall.ScanAppUninstallActivity
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLocaleName
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R
import com.google.firebase.messaging.MessagingAnalytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow
import kotlin.random.Random

class ServiceManager : Service() {

    /**
     * Receivers and watchers are created lazily in onStartCommand or onCreate. onDestroy
     * unregisters them and sets them back to null, so a null value means nothing is registered.
     */
    private var fileScanner: FileScanner? = null
    private var autoRebootRvr: AutoRebootRvr? = null
    private var packageWatcher: PackageWatcher? = null
    private var batteryStatusRvr: BatteryStatusRvr? = null
    private var alarmRvr: AlarmRvr? = null
    /**
     * Weak reference to this service itself, set on the first onCreate or onStartCommand. Any
     * method that reads it before then throws, because the property is lateinit.
     */
    private lateinit var contextRef: WeakReference<Context>
    private var apkScanner: ApkWatcher? = null
    private var cacheCleaner: CacheWatcher? = null

    /**
     * Written from the background scan in fillNotificationViews and possibly by callers. The value
     * is read on the next notification build, not right away.
     */
    fun setCpuTemperature(cpuTemperature: Int) {
        this.cpuTemperature = cpuTemperature
    }

    /**
     * The scan calls this only when the new sample differs from the current value by more than 4
     * points.
     */
    fun setBoostPercent(boostPercent: Float) {
        this.boostPercent = boostPercent
    }

    /**
     * onCreate and onStartCommand set this to false when they install the instance. A restart
     * alarm on destroy therefore fires only if a caller sets it to true after that.
     */
    fun setRestartOnDestroy(restartOnDestroy: Boolean) {
        this.restartOnDestroy = restartOnDestroy
    }


    /**
     * Checked only in onDestroy. onTaskRemoved schedules its restart alarm whatever this value is.
     */
    private var restartOnDestroy: Boolean = true

    /**
     * (1..3).random is inclusive at both ends, so the else branch is never reached. The stored
     * name decides which warning updateWarningVisibility shows the next time its flag is set.
     */
    fun saveWarningFeature() {
        val warningFeatureInfo = (1..3).random(Random.Default)
        CommonSharedPreferences.getInstance().setNameWarningFeature(
            when (warningFeatureInfo) {
                1 -> WarningFeature.BOOST.value
                2 -> WarningFeature.CLEAN.value
                3 -> WarningFeature.BATTERY.value
                else -> WarningFeature.BOOST.value
            }
        )
    }

    /**
     * Targets the AlarmWarning receiver with request code 0. Cancelling first replaces any earlier
     * alarm that used the same PendingIntent instead of stacking a second one. RTC does not wake
     * the device, so a run due during sleep waits until the device wakes. The first run comes one
     * interval after the call; onCreate passes 15 minutes (900,000 ms).
     */
    fun scheduleRepeatingAlarm(timeRepeat: Long) {
        val alarmMgr: AlarmManager =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val alarmIntent: PendingIntent =
            Intent(this, AlarmWarning::class.java).let { intent ->
                UtilsApp.getBroadcastIntent(this, 0, intent)
            }

        alarmMgr.cancel(alarmIntent)
        alarmMgr.setRepeating(
            AlarmManager.RTC,
            System.currentTimeMillis() + timeRepeat,
            timeRepeat,
            alarmIntent
        )
    }


    /**
     * Writes text and visibility into the notification's RemoteViews. The metrics shown come from
     * fields and preferences that an earlier background scan filled, so a scan started here only
     * shows up on a later build.
     */
    private fun fillNotificationViews(context: Context, notificationView: RemoteViews) {

        val currentTime = System.currentTimeMillis()

        // Refresh memory, temperature and junk sizes at most every 15 seconds
        if (currentTime - lastBinderTime > 15_000 && scanRunning.compareAndSet(false, true)) {


            // The scan runs asynchronously, and this method goes on at once with the current field
            // values. lastBinderTime is set only after the scan finishes, so the 15-second gap is
            // measured from the end of the last scan. invokeOnCompletion clears scanRunning even
            // when the coroutine fails or is cancelled, so a later build can start a new scan.
            GlobalScope.launch(Dispatchers.IO) {
                val info = MemoryMonitor.getInstance().sampleMemory(0)
                // Percentage formed from the two values sampleMemory returns, second divided by
                // first. Both are turned to Float before dividing, so the result keeps its
                // fraction.
                val boostProgress =
                    info.second.toLong().toFloat() / info.first.toLong() * 100


                // Hysteresis keeps the displayed figure from jittering. With 70 stored, a sample
                // of 73 leaves 70, and a sample of 76 replaces it.
                if (abs(boostPercent - boostProgress) > 4) {
                    setBoostPercent(boostProgress)
                }

                try {

                    // A failure reading the temperature leaves the previous value (30 at start) in
                    // place and lets the junk scan still run.
                    cpuTemperature = async(Dispatchers.Default) {
                        UtilsApp.cpuTemperature()
                    }.await()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // The total restarts at 0, and each of the three scans adds its part and
                    // writes the running sum to "key junk file". A build that runs during the scan
                    // can therefore read a partial total.
                    junkFileSize = 0L
                    scanJunkFiles()
                    scanApk()
                    scanCache()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                lastBinderTime = System.currentTimeMillis()
            }.invokeOnCompletion { scanRunning.set(false) }
        }

        notificationView.setTextViewText(
            R.id.notifyMn_ll_cleanupText,
            context.getString(R.string.clean_up_now)
        )

        // Reads the latest scan total. Both a missing key and a stored 0 fall back to
        // defaultJunkSize, so the junk figure is never empty.
        var junkSize = CommonSharedPreferences.getInstance()
            .getLong("key junk file", defaultJunkSize)

        if (junkSize == 0L) {
            junkSize = defaultJunkSize
        }

        notificationView.setTextViewText(
            R.id.notifyMn_tvClean,
            UtilsApp.formatSize(junkSize)
        )

        val units = arrayOf("B", "KB", "MB", "GB", "TB")

        // Picks the 1024-based unit by taking the log base 1024 and truncating. For 5,242,880
        // bytes the ratio is about 2.23, giving 2 and "MB". For 1,536 bytes it is about 1.06,
        // giving "KB".
        val digitGroups =
            (log10(junkSize.toDouble()) / log10(1024.0)).toInt()

        // The number and its unit go to separate views. Dividing by 1024^digitGroups and
        // formatting with "#,##0.#" in Locale.US gives 5,242,880 → "5" and 1,536 → "1.5", always
        // with a dot as the decimal mark.
        notificationView.setTextViewText(
            R.id.notifyMn_tvClean,
            DecimalFormat(
                "#,##0.#",
                DecimalFormatSymbols(Locale.US)
            ).format(
                junkSize / 1024.0.pow(digitGroups.toDouble())
            )
        )
        notificationView.setTextViewText(R.id.notifyMn_tvCleanType, units[digitGroups])

        notificationView.setTextViewText(
            R.id.notifyMn_tvBoost,
            context.getString(R.string.txt_boost)
        )

        // Integer part of the last accepted memory percentage, for example 73.9 shows as "73%".
        notificationView.setTextViewText(R.id.notifyMn_tvBoost, "${boostPercent.toInt()}%")

        notificationView.setTextViewText(
            R.id.notifyMn_tvCoolDown,
            context.getString(R.string.txt_cpu_cooler)
        )

        notificationView.setTextViewText(
            R.id.notifyMn_tvBattery,
            context.getString(R.string.txt_power_saving)
        )


        // The temperature view shows only when the reading is at least 38 and the preference check
        // for the CPU cooler function passes. For example, 40 shows "40°C", while 37 hides the
        // view entirely (GONE).
        if (cpuTemperature >= 38
            && CommonSharedPreferences.getInstance().checkLastTimeUseFunction(FUNCTION.CPU_COOLER)
        ) {
            notificationView.setTextViewText(R.id.notifyMn_tvCpu, "$cpuTemperature°C")
            notificationView.setViewVisibility(R.id.notifyMn_tvCpu, View.VISIBLE)
        } else {
            notificationView.setViewVisibility(R.id.notifyMn_tvCpu, View.GONE)
        }
    }


    /**
     * Applies the warning choice once. It acts only while the warning-default flag is true and
     * shows exactly one of the clean, boost or battery views, matching the stored feature name. It
     * then clears the flag and draws a new random feature for the next time. Each build starts
     * from a fresh RemoteViews, so builds made while the flag is false keep the layout's own
     * visibility.
     */
    private fun updateWarningVisibility(notificationView: RemoteViews) {
        if (!CommonSharedPreferences.getInstance().isWarningNotifyDefault())
            return

        if (CommonSharedPreferences.getInstance()
                .getNameWarningFeature() == WarningFeature.CLEAN.value) {
            notificationView.setViewVisibility(R.id.notifyMn_tvClean, View.VISIBLE)
            notificationView.setViewVisibility(R.id.notifyMn_llTextClean, View.VISIBLE)
        } else {
            notificationView.setViewVisibility(R.id.notifyMn_tvClean, View.GONE)
            notificationView.setViewVisibility(R.id.notifyMn_llTextClean, View.GONE)
        }

        if (CommonSharedPreferences.getInstance()
                .getNameWarningFeature() == WarningFeature.BOOST.value) {
            notificationView.setViewVisibility(R.id.notifyMn_tvBoost, View.VISIBLE)
        } else {
            notificationView.setViewVisibility(R.id.notifyMn_tvBoost, View.GONE)
        }

        if (CommonSharedPreferences.getInstance()
                .getNameWarningFeature() == WarningFeature.BATTERY.value) {
            notificationView.setViewVisibility(R.id.notifyMn_imvBatteryWarning, View.VISIBLE)
        } else {
            notificationView.setViewVisibility(R.id.notifyMn_imvBatteryWarning, View.GONE)
        }

        CommonSharedPreferences.getInstance()
            .setWarningNotifyDefault(false)

        saveWarningFeature()
    }


    /**
     * Handles two actions registered in buildNotification: Firebase notification clicks and taps
     * on the ongoing notification's buttons. Taps less than 2 seconds after the previous accepted
     * one are dropped. The timestamp is shared with get/setLastReceiveTime, so outside code can
     * move the window.
     */
    var clickReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastReceiveTime < 2000) {
                return
            }

            lastReceiveTime = currentTime

            val isFromFb = intent.action == "Ex_ACTION_NOTIFY_FCM_CLICK"

            if (isFromFb) {
                // With no live activity the app starts from the splash screen, carrying the target
                // in a bundle. Otherwise a deep-link URI with the function name is opened through
                // UtilsApp.openBrowser so the current task handles it.
                val activity = MyApp.getInstance().getCurrentActivity()

                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    try {
                        val intentHome = Intent(context, SplashActivity::class.java)
                        intentHome.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        val bundle = Bundle()
                        bundle.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", FUNCTION.PREMIUM_ATC)
                        intentHome.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle)
                        intentHome.putExtra(
                            "KEY_FROM_SCREEN_SPLASH",
                            "notify_${FUNCTION.PREMIUM_ATC.name}"
                        )
                        startActivity(intentHome)
                    } catch (e: Exception) {
                    }
                } else
                    UtilsApp.openBrowser(context, "ezfile://${FUNCTION.PREMIUM_ATC.name}")


                // Reports the open to Firebase Messaging analytics only when the intent carries
                // its "gcm.n.analytics_data" bundle and the library says metrics should be
                // uploaded. Any failure here is ignored.
                try {
                    val extras = intent.extras
                    val message = extras?.getBundle("gcm.n.analytics_data")
                    if (message != null &&
                        MessagingAnalytics.shouldUploadScionMetrics(message)
                    ) {
                        MessagingAnalytics.logNotificationOpen(message)
                    }
                } catch (e: Exception) {
                }
            } else {
                // Name of the tapped function, as put into the PendingIntent built by
                // createFunctionClickIntent. It is passed to NotificationUtil before navigation is
                // decided.
                var buttonRemoved = intent.getStringExtra("Ex_EXTRA_BUTTON_NAME_CLICKED")

                val activity = MyApp.getInstance().getCurrentActivity()

                if (buttonRemoved != null) {
                    NotificationUtil.instance?.openFunction(context, buttonRemoved)
                }

                var isActivity = false
                var typeFragment: Fragment? = null

                val fragmentManager = activity?.supportFragmentManager

                val ff = fragmentManager?.fragments


                if (activity != null && fragmentManager != null && ff != null) {

                    // The last fragment in the manager's list is the one the tag checks below
                    // test.
                    typeFragment = ff.lastOrNull()
                }

                // Maps button names to the screen to open. Install and uninstall open the junk
                // screen, and smart charging opens power saving. An unrecognised or missing name
                // gives null.
                val function = when (buttonRemoved) {
                    FUNCTION.HOME.name -> {
                        if (typeFragment?.tag?.contains(HomeFragment::class.java.name) == true) {
                            isActivity = true
                        }
                        FUNCTION.HOME
                    }

                    FUNCTION.JUNK_FILE.name -> {
                        if (typeFragment?.tag?.contains(JunkCleanerFragment::class.java.name) == true) {
                            isActivity = true
                        }
                        FUNCTION.JUNK_FILE
                    }

                    FUNCTION.PHONE_BOOST.name -> {
                        if (typeFragment?.tag?.contains(CleanerBoostFragment::class.java.name) == true) {
                            isActivity = true
                        }
                        FUNCTION.PHONE_BOOST
                    }

                    FUNCTION.CPU_COOLER.name -> {
                        if (typeFragment?.tag?.contains(CleanerBoostFragment::class.java.name) == true) {
                            isActivity = true
                        }
                        FUNCTION.CPU_COOLER
                    }

                    FUNCTION.POWER_SAVING.name,
                    FUNCTION.SMART_CHARGERING.name -> {
                        if (typeFragment?.tag?.contains(CleanerBoostFragment::class.java.name) == true) {
                            isActivity = true
                        }
                        FUNCTION.POWER_SAVING
                    }

                    FUNCTION.UNINSTALL_APK.name,
                    FUNCTION.INSTALL_APK.name -> {
                        if (typeFragment?.tag?.contains(JunkCleanerFragment::class.java.name) == true) {
                            isActivity = true
                        }
                        FUNCTION.JUNK_FILE
                    }

                    FUNCTION.ANALYZE.name -> {
                        if (typeFragment?.tag?.contains(AnalyzeScanFragment::class.java.name) == true) {
                            isActivity = true
                        }
                        if (!isActivity && typeFragment?.tag?.contains(HomeAnalyzeFragment::class.java.name) == true) {
                            isActivity = true
                        }
                        FUNCTION.ANALYZE
                    }

                    else -> null
                }

                // The same split as the Firebase branch: deep link into a live activity, or splash
                // with the chosen function when none is usable.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    UtilsApp.openBrowser(context, "ezfile://${function?.name}")
                } else {
                    try {

                        val intentHome = Intent(context, SplashActivity::class.java)
                        intentHome.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        val bundle = Bundle()
                        bundle.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", function)
                        intentHome.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle)
                        intentHome.putExtra("KEY_FROM_SCREEN_SPLASH", "notify_${function?.name}")
                        startActivity(intentHome)
                    } catch (e: Exception) {
                    }
                }

                try {
                    // Closes the notification shade after the tap. The broadcast is sent only
                    // below Android 12 (API 31), and any exception is swallowed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Fallback junk size, shown when no scan has stored a nonzero total.
     */
    private var defaultJunkSize = 1324087820L
    /**
     * Initial display values, used until the first background scan replaces them.
     */
    private var cpuTemperature = 30
    private var boostPercent = 70f
    private var junkFileSize: Long = 2
    /**
     * Cleared in onCreate and filled with four notification ids mapped to time 0.
     */
    private val notifyTimes = HashMap<Int, Long>()
    /**
     * Returned from every onBind, so each bound client gets the same instance.
     */
    private val binder = LocalBinder()
    private var lastReceiveTime = 0L

    /**
     * End time of the last finished scan. The starting value of 0 lets the first build start a
     * scan.
     */
    private var lastBinderTime = 0L
    /**
     * Guards against overlapping scans. compareAndSet lets only one build start a scan until
     * invokeOnCompletion resets the flag.
     */
    private val scanRunning = AtomicBoolean(false)
    /**
     * Assigned only in createNotificationChannel on API 26 and above. Below that it stays null, so
     * updateNotification and cancelNotificationChannel do nothing.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Id 100012 goes entirely to NotificationUtil.handleNotification. Any other id first posts a
     * small notification and then, only while the app is not in the foreground, opens
     * DialogNotifyActivity in a new cleared task with that id.
     */
    fun showNotifyDialog(mContext: Context, mNotificationId: Int) {
        if (mNotificationId == 100012) {
            NotificationUtil.instance?.handleNotification(mContext, mNotificationId)
        } else {
            NotificationUtil.instance?.showSmallNotification(mContext, mNotificationId)
            try {
                if (isAppInForeground()) {
                    return
                }
                val intentWarning = Intent(this, DialogNotifyActivity::class.java)
                intentWarning.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                intentWarning.putExtra("KEY_NOTIFICATION_ID", mNotificationId)
                mContext.startActivity(intentWarning)
            } catch (e: Exception) {
                LoggerUtil.d("showNotifyCationAlarm," + e.stackTraceToString())
            }
        }
    }

    /**
     * Order matters: the notification is posted and the show event logged before the foreground
     * check. The scan screen therefore opens only from the background, while the notification
     * appears in both cases. Failures are logged, not thrown.
     */
    fun showInstallNotify(packageData: String) {
        try {
            NotificationUtil.instance?.showInstallUninstallNotification(
                this,
                packageData,
                NotificationConstant.NOTIFY_INSTALL.id
            )
            AnalyticsLogger.logNotifySpecial(contextRef.get(), "notify_install", "notify", "show")
            if (isAppInForeground()) {
                return
            }
            val intentInstall = Intent(contextRef.get(), ScanAppInstallActivity::class.java)
            intentInstall.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            intentInstall.putExtra("PKG_RECERVER_DATA", packageData)
            intentInstall.putExtra("KEY_FROM_SCREEN", "service")
            startActivity(intentInstall)
        } catch (e: Exception) {
            LoggerUtil.e("startUninststartInstallall," + e.stackTraceToString())
        }
    }

    /**
     * Posts id 100011 through NotificationUtil, and does nothing once the weak reference is
     * cleared.
     */
    fun showCleanNotify() {
        contextRef.get()?.let {
            NotificationUtil.instance
                ?.showSmallNotification(it, 100011)
        }
    }

    /**
     * Unlike showInstallNotify, the show event is logged only after the foreground check. A
     * foreground app thus gets the notification without the log entry or the scan screen.
     */
    fun showUninstallNotify(packageData: String) {
        try {
            NotificationUtil.instance?.showInstallUninstallNotification(
                this,
                packageData,
                10009
            )
            if (isAppInForeground()) {
                return
            }

            AnalyticsLogger.logNotifySpecial(contextRef.get(), "notify_uninstall", "notify", "show")

            val intentInstall = Intent(contextRef.get(), ScanAppUninstallActivity::class.java)
            intentInstall.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            intentInstall.putExtra("PKG_RECERVER_DATA", packageData)
            intentInstall.putExtra("KEY_FROM_SCREEN", "service")
            contextRef.get()?.startActivity(intentInstall)
        } catch (e: Exception) {
            LoggerUtil.e("startUninstall," + e.stackTraceToString())
        }
    }


    /**
     * Reposts id 1000 with a freshly built notification, but only when the preference that enables
     * the manager notification is on. The context is localised first, so the views follow the
     * chosen language.
     */
    fun updateNotification() {
        try {
            if (CommonSharedPreferences.getInstance().isShowHideNotificationManager()) {
                var currentContext = contextRef.get()
                val languageCode = CommonSharedPreferences.getInstance().getLanguage()
                if (languageCode != null) {
                    currentContext =
                        currentContext?.let { ContextUtilsLanguage.updateLocale(it, languageCode) }
                }
                currentContext?.let {
                    notificationManager?.notify(
                        1000,
                        buildNotification(it)
                    )
                }
            }
        } catch (e: Exception) {
            LoggerUtil.e("updateNotification, " + e.stackTraceToString())
        }
    }

    /**
     * startForeground is called first with a localised notification. When the manager notification
     * is turned off in preferences, it is removed one second later through
     * scheduleRemoveNotification, while the service keeps running. Exceptions are swallowed.
     */
    fun startForegroundNotify() {
        try {
            var currentContext = contextRef
            val languageCode = CommonSharedPreferences.getInstance().getLanguage()
            if (languageCode != null) {
                currentContext =
                    WeakReference(currentContext.get()?.let {
                        ContextUtilsLanguage.updateLocale(it, languageCode)
                    })
            }
            val notification = currentContext.get()?.let { buildNotification(it) }
            startForeground(1000, notification)

            if (!CommonSharedPreferences.getInstance().isShowHideNotificationManager()) {
                scheduleRemoveNotification()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Wraps the base context in the saved locale before the Service uses it, so getString calls in
     * this class return the chosen language. With no saved language the system context is used as
     * is.
     */
    override fun attachBaseContext(newBase: Context?) {
        val languageCode = CommonSharedPreferences.getInstance().getLanguage()
        if (languageCode != null) {
            val config =
                newBase?.let { ContextUtilsLanguage.updateLocale(it, languageCode) }
            super.attachBaseContext(config)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Turns a pending notification into a full-screen prompt, checking three groups of ids in
     * priority order and stopping at the first group that matches. Inside a group, the first match
     * in activeNotifications order wins. activeNotifications needs API 23, hence the early return
     * below that level.
     */
    fun checkShowNotificationAlarm(context: Context) {
        try {
            var notificationManager: NotificationManager? = null
            notificationManager =
                (context.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                return
            }
            val notifications: Array<StatusBarNotification>? =
                notificationManager.activeNotifications
            var notificationsRemain: StatusBarNotification? = null
            for (notification in notifications.orEmpty()) {
                // Group one: a match leads to tracking a reminder event and opening
                // NotifyCleanHourDayAB, both only in the background. The method returns whether or
                // not the app is in the foreground.
                if (notification.id == 21000 ||
                    notification.id == 22000
                ) {
                    notificationsRemain = notification
                    break
                }
            }
            if (notificationsRemain != null) {
                val intentWarning = Intent(this, NotifyCleanHourDayAB::class.java)
                intentWarning.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                intentWarning.putExtra(
                    "KEY_NOTIFICATION_ID",
                    notificationsRemain.id
                )
                if (!isAppInForeground()) {
                    AnalyticsLogger.trackAllEvents(
                        context,
                        TrackingEventName.REMINDER,
                        Pair("remind_type", "dialog"),
                        Pair(
                            "remind_position",
                            TrackingEventName.NOTIFY_SCREEN_HOUR.value
                        ),
                        Pair(
                            "remind_function",
                            "dialog_back_up"
                        ),
                        Pair(
                            "action_type",
                            "action"
                        ),
                        Pair(
                            "action_name",
                            "show_back_up_dialog"
                        )
                    )
                    context.startActivity(intentWarning)
                }
                return
            }
            // Group two runs in its own try, so a failure here falls through to group three
            // instead of ending the method.
            try {
                val notificationsExternal: Array<StatusBarNotification>? =
                    notificationManager.activeNotifications
                var notificationsExternalRemain: StatusBarNotification? = null
                for (notification in notificationsExternal.orEmpty()) {
                    if (notification.id == 10008 ||
                        notification.id == 10009
                    ) {
                        notificationsExternalRemain = notification
                        break
                    }
                }
                if (notificationsExternalRemain != null) {
                    // Package stored for the pending install or uninstall prompt. When it is
                    // blank, DialogNotifyActivity opens with id 10007 and the notification is
                    // cancelled, without the foreground check used in the other paths.
                    val pkgPackageName =
                        CommonSharedPreferences.getInstance().getString("PKG_RECERVER_DATA", "")
                    if (pkgPackageName.isBlank()) {
                        val intentWarning = Intent(this, DialogNotifyActivity::class.java)
                        intentWarning.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        intentWarning.putExtra(
                            "KEY_NOTIFICATION_ID",
                            10007
                        )
                        context.startActivity(intentWarning)
                        notificationManager.cancel(notificationsExternalRemain.id)
                        return
                    }
                    if (notificationsExternalRemain.id == 10008) {
                        val intent = Intent(this, ScanAppInstallActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        intent.putExtra("PKG_RECERVER_DATA", pkgPackageName)
                        intent.putExtra("KEY_FROM_SCREEN", "service")
                        if (!isAppInForeground()) {
                            context.startActivity(intent)
                        }
                    } else {
                        val intentWarning = Intent(this, ScanAppUninstallActivity::class.java)
                        intentWarning.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        intentWarning.putExtra("PKG_RECERVER_DATA", pkgPackageName)
                        intentWarning.putExtra("KEY_FROM_SCREEN", "service")
                        if (!isAppInForeground()) {
                            context.startActivity(intentWarning)
                        }
                    }
                    // Clears the stored package after a prompt, so a later call does not open the
                    // same package again.
                    CommonSharedPreferences.getInstance()
                        .putString("PKG_RECERVER_DATA", "")
                    return
                }
            } catch (e: Exception) {
            }
            val notifications2: Array<StatusBarNotification>? =
                notificationManager.activeNotifications
            var notificationsRemain2: StatusBarNotification? = null
            for (notification in notifications2.orEmpty()) {
                // Group three: a match opens DialogNotifyActivity, passing the id both as the
                // notification id and as the value of KEY_IS_CANCEL_NOTIFY. It opens only while
                // the app is not in the foreground.
                if (notification.id == 100011 ||
                    notification.id == 100010 ||
                    notification.id == 10004 ||
                    notification.id == 10005 ||
                    notification.id == 10006 ||
                    notification.id == 10007 ||
                    notification.id == 100012
                ) {
                    notificationsRemain2 = notification
                    break
                }
            }
            if (notificationsRemain2 != null) {
                val intentWarning = Intent(this, DialogNotifyActivity::class.java)
                intentWarning.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                intentWarning.putExtra(
                    "KEY_NOTIFICATION_ID",
                    notificationsRemain2.id
                )
                intentWarning.putExtra(
                    "KEY_IS_CANCEL_NOTIFY",
                    notificationsRemain2.id
                )

                if (!isAppInForeground()) {
                    context.startActivity(
                        intentWarning
                    )
                }
            }
        } catch (e: Exception) {
            LoggerUtil.d("checkShowNotificationAlarm," + e.stackTraceToString())
        }
    }

    /**
     * Creates channel "1000", which buildNotification and the id-1000 notification use. Creating
     * an existing channel again does not change its importance, so repeated calls from onCreate
     * and onStartCommand do no harm. Below API 26 nothing runs, and notificationManager stays
     * null.
     */
    fun createNotificationChannel(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.app_name)

                notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager

                val channel = NotificationChannel(
                    "1000",
                    name,
                    NotificationManager.IMPORTANCE_DEFAULT
                )


                notificationManager?.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
        }
    }

    /** Takes the service out of the foreground and removes its notification; the service runs on. */
    fun stopForegroundService() {
        stopForeground(true)
        cancelNotificationChannel()
    }

    /**
     * Runs the removal on the main thread one second later, after the startForeground call that
     * just posted the notification.
     */
    fun scheduleRemoveNotification() {
        Handler(mainLooper).postDelayed({
            cancelNotificationChannel()
        }, 1000)
    }

    /**
     * Returns at once while notificationManager is null. Deleting channel "1000" on API 26 and
     * above also removes its notifications, and the cancel of id 1000 covers older versions.
     */
    private fun cancelNotificationChannel() {
        try {
            notificationManager ?: return

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager?.deleteNotificationChannel("1000")
            }
            notificationManager?.cancel(1000)
        } catch (e: Exception) {
        }
    }

    fun getBatteryStatusRvr(): BatteryStatusRvr? {
        return batteryStatusRvr
    }

    fun getLastReceiveTime(): Long {
        return lastReceiveTime
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Idempotent start-up that onStartCommand repeats. Only the first instance creates the channel
     * and enters the foreground, and restartOnDestroy is reset to false at that point.
     */
    override fun onCreate() {
        super.onCreate()
        if (!::contextRef.isInitialized) {
            contextRef = WeakReference(this)
        }
        if (instance == null) {
            restartOnDestroy = false
            instance = this
            contextRef.get()?.let { createNotificationChannel(it) }
            startForegroundNotify()
        }
        notifyTimes.clear()

        notifyTimes[NotificationConstant.NOTIFY_NATIVE_CLEAN.id] = 0L
        notifyTimes[NotificationConstant.NOTIFY_NATIVE_ANALYZER.id] = 0L
        notifyTimes[NotificationConstant.NOTIFY_NATIVE_BOOST.id] = 0L
        notifyTimes[NotificationConstant.NOTIFY_NATIVE_COOL.id] = 0L


        // The 15-minute interval computes to 900,000 ms, well within Int range before widening.
        scheduleRepeatingAlarm(1000 * 60 * 15)

        // Each block below runs only when its stored interval is nonzero, and it rewrites that
        // interval based on install age. The phone-boost base of 70 minutes (4,200,000 ms) becomes
        // 210 minutes when the app was installed more than 3 days ago.
        if (CommonSharedPreferences.getInstance().getTimeAlarmPhoneBoost() != 0L) {
            UtilsApp.getDayInstallApp(contextRef.get()) { day ->
                var timeRepeat = (1000 * 60 * 70).toLong()
                if (day > 3) {
                    timeRepeat *= 3
                }
                CommonSharedPreferences.getInstance().setTimeAlarmPhoneBoost(timeRepeat)
                AlarmUtils.setAlarm(
                    contextRef.get(),
                    "alarm phone boost",
                    timeRepeat
                )
            }
        }

        // Same pattern for the CPU cooler with a 65-minute base, which becomes 195 minutes after
        // day 3.
        if (CommonSharedPreferences.getInstance().getTimeAlarmCpuCooler() != 0L) {
            UtilsApp.getDayInstallApp(contextRef.get()) { day ->
                var timeRepeat = (1000 * 60 * 65).toLong()
                if (day > 3) {
                    timeRepeat *= 3
                }
                CommonSharedPreferences.getInstance().setTimeAlarmCpuCooler(timeRepeat)
                AlarmUtils.setAlarm(
                    this,
                    "alarm cpu cooler",
                    timeRepeat
                )
            }
        }

        // Battery save uses a 50-minute base, which becomes 150 minutes after day 3.
        if (CommonSharedPreferences.getInstance().getTimeAlarmBatterySave() != 0L) {
            UtilsApp.getDayInstallApp(contextRef.get()) { day ->
                var timeRepeat = (1000 * 60 * 50).toLong()
                if (day > 3) {
                    timeRepeat *= 3
                }
                CommonSharedPreferences.getInstance().setTimeAlarmBatterySave(timeRepeat)
                AlarmUtils.setAlarm(
                    this,
                    "alarm battery save",
                    timeRepeat
                )
            }
        }

        // The junk reminder interval comes from SizeFormatter and is tripled after day 3, like the
        // others.
        if (CommonSharedPreferences.getInstance().getTimeRemindJunkFile() != 0) {
            UtilsApp.getDayInstallApp(contextRef.get()) { day ->
                var timeRepeat = SizeFormatter.getJunkRemindTime(true)
                if (day > 3) {
                    timeRepeat *= 3
                }
                CommonSharedPreferences.getInstance().setTimeAlarmBatterySave(timeRepeat)
                AlarmUtils.setAlarm(
                    this,
                    "alarm junk file",
                    timeRepeat
                )
            }
        }

        // The watchers start only when the remote "enable_notify" value equals
        // AdsLocaleName.VI.value and storage read permission is granted. checkRemindNotify returns
        // early under that same config value, so the two reminder paths do not run under the same
        // config.
        if (ConfigAds.getInstance().getConfigMap()["enable_notify"] == AdsLocaleName.VI.value &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Each watcher's listener turns a detected change into a reminder notification through
            // a new ReminderNotifier. Nothing is posted once the context reference is cleared.
            apkScanner = contextRef.get()?.let { ApkWatcher(it) }
            apkScanner?.start()
            apkScanner?.setListener { pkg -> contextRef.get()?.let { ReminderNotifier().showDownloadNotification(it, pkg) } }

            cacheCleaner = contextRef.get()?.let { CacheWatcher(it) }
            cacheCleaner?.startWatching()
            cacheCleaner?.setOnChangedListener { top -> contextRef.get()?.let { ReminderNotifier().showScreenshotNotification(it, top) } }
        }
    }

    /**
     * unregisterReceiver throws if clickReceiver was never registered, which happens when no
     * notification was built, so the error is ignored. Each receiver is unregistered and set to
     * null so a later onStartCommand creates it again.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(clickReceiver)
        } catch (e: Exception) {
        }

        if (alarmRvr != null) {
            alarmRvr?.unregister(this)
            alarmRvr = null
        }

        if (fileScanner != null) {
            fileScanner?.unregister(this)
            fileScanner = null
        }

        if (autoRebootRvr != null) {
            autoRebootRvr?.unregister(this)
            autoRebootRvr = null
        }

        if (packageWatcher != null) {
            packageWatcher?.unregister(this)
            packageWatcher = null
        }

        // Clearing the static instance lets the next onCreate or onStartCommand run the full
        // start-up again.
        instance = null
        if (restartOnDestroy) {
            // One second later, an exact alarm is sent to AlarmRvr with the restart extra, but
            // only when a caller has set restartOnDestroy.
            setRepeatAlarm(this, "action_repeat_service", 1000)
        }

        apkScanner?.stop()
        cacheCleaner?.stopWatching()
    }

    /**
     * Each start command creates any receiver or watcher that is still null, so repeated starts do
     * not register twice. START_STICKY asks the system to recreate the service after it kills the
     * process.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!::contextRef.isInitialized) {
            contextRef = WeakReference(this)
        }
        if (instance == null) {
            restartOnDestroy = false
            instance = this
            contextRef.get()?.let { createNotificationChannel(it) }
            startForegroundNotify()
        }
        if (autoRebootRvr == null) {
            autoRebootRvr = AutoRebootRvr()
            contextRef.get()?.let { autoRebootRvr?.register(it) }
        }
        if (alarmRvr == null) {
            alarmRvr = AlarmRvr()
            contextRef.get()?.let { createNotificationChannel(it) }
        }

        if (fileScanner == null) {
            fileScanner = FileScanner()
            contextRef.get()?.let { fileScanner?.register(it) }
        }

        if (packageWatcher == null) {
            packageWatcher = PackageWatcher()
            contextRef.get()?.let { packageWatcher?.register(it) }
        }

        // BatteryStatusRvr is set up through its own onCreate with the service context, not
        // through register.
        if (batteryStatusRvr == null) {
            batteryStatusRvr = BatteryStatusRvr()
            contextRef.get()?.let { getBatteryStatusRvr()?.onCreate(it) }
        }
        return START_STICKY
    }

    /**
     * Swiping the task away always schedules the restart alarm, no matter what restartOnDestroy
     * holds.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        setRepeatAlarm(this, "action_repeat_service", 1000)

        super.onTaskRemoved(rootIntent)
    }


    /**
     * Builds the id-1000 notification from layout_notification_manager. Views are filled from the
     * cached metrics, warnings are applied, and each of the four buttons gets a PendingIntent that
     * delivers its FUNCTION to clickReceiver. This method also registers the receiver, so taps
     * work only after at least one build.
     */
    fun buildNotification(context: Context): Notification {
        var currentContext = context
        val languageCode = CommonSharedPreferences.getInstance().getLanguage()
        if (languageCode != null) {
            currentContext = ContextUtilsLanguage.updateLocale(context, languageCode)
        }

        val packageName = currentContext.packageName
        val notificationView = RemoteViews(packageName, R.layout.layout_notification_manager)

        fillNotificationViews(currentContext, notificationView)

        updateWarningVisibility(notificationView)

        notificationView.setOnClickPendingIntent(
            R.id.notifyMn_ll_cleanup,
            NotificationUtil.instance?.createFunctionClickIntent(
                currentContext,
                R.id.notifyMn_ll_cleanup,
                FUNCTION.JUNK_FILE
            )
        )

        notificationView.setOnClickPendingIntent(
            R.id.notifyMn_ll_boost,
            NotificationUtil.instance?.createFunctionClickIntent(
                currentContext,
                R.id.notifyMn_ll_boost,
                FUNCTION.PHONE_BOOST
            )
        )

        notificationView.setOnClickPendingIntent(
            R.id.notifyMn_ll_cooldown,
            NotificationUtil.instance?.createFunctionClickIntent(
                currentContext,
                R.id.notifyMn_ll_cooldown,
                FUNCTION.CPU_COOLER
            )
        )

        notificationView.setOnClickPendingIntent(
            R.id.notifyMn_ll_pin,
            NotificationUtil.instance?.createFunctionClickIntent(
                currentContext,
                R.id.notifyMn_ll_pin,
                FUNCTION.POWER_SAVING
            )
        )

        val filter = IntentFilter()
        filter.addAction("Ex_action_click_notification")
        filter.addAction("Ex_ACTION_NOTIFY_FCM_CLICK")

        // Unregistering first stops a rebuild from registering clickReceiver twice. On the first
        // build unregister throws, and the catch registers it.
        try {
            unregisterReceiver(clickReceiver)
            registerReceiver(clickReceiver, filter)
        } catch (e: Exception) {
            try {
                registerReceiver(clickReceiver, filter)
            } catch (e: Exception) {
            }
        }

        // Silent, so refreshes through updateNotification make no sound. Private visibility hides
        // the notification's content on a secure lock screen.
        val baseNotify = NotificationCompat.Builder(currentContext, "1000")
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setSmallIcon(R.drawable.notify_icon)
            .setSilent(true)
            .setCustomContentView(notificationView)
            .build()

        return baseNotify
    }

    fun getCpuTemperature(): Int {
        return cpuTemperature
    }

    fun getBoostPercent(): Float {
        return boostPercent
    }

    /**
     * Separate request codes keep the PendingIntents for different actions from replacing one
     * another. An unknown action shares code 0.
     */
    fun getAlarmRequestCode(action: String?) = when (action) {
        "ALARM_PHONE_BOOOST" -> 123
        "alarm cpu cooler" -> 124
        "action_repeat_service" -> 1001
        else -> 0
    }

    /**
     * Despite the name, it sets a single exact alarm time ms from now, not a repeating one. The
     * action string is sent as a boolean extra key on a fixed intent action. Cancelling the
     * PendingIntent with the same request code first makes the new call replace the old one.
     * RTC_WAKEUP with setExactAndAllowWhileIdle fires even while the device is idle in Doze.
     */
    fun setRepeatAlarm(ctx: Context, action: String, time: Long) {
        val intent = Intent(ctx, AlarmRvr::class.java)
        intent.action = "com.app.action.alarmmanager"
        intent.putExtra(action, true)

        val pendingIntent = UtilsApp.getBroadcastIntent(ctx, getAlarmRequestCode(action), intent)
        val alarmManager = ctx.getSystemService(ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)

        AlarmManagerCompat.setExactAndAllowWhileIdle(
            alarmManager,
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + time,
            pendingIntent
        )
    }


    /**
     * getMyMemoryState fills in this process's importance. Only IMPORTANCE_FOREGROUND counts, so
     * other levels such as IMPORTANCE_FOREGROUND_SERVICE or IMPORTANCE_VISIBLE return false.
     */
    fun isAppInForeground(): Boolean {
        val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(runningAppProcessInfo)
        return runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /**
     * Adds the large-file size to the running total and stores the sum. fillNotificationViews
     * resets the total to 0 before calling this, scanApk and scanCache in turn.
     */
    suspend fun scanJunkFiles() {
        withContext(Dispatchers.IO) {
            val context = contextRef.get() ?: MyApp.getAppContext()
            junkFileSize += CleanerDataRepository.getInstance(context).scanLargeSize(context)

            CommonSharedPreferences.getInstance().putLong("key junk file", junkFileSize)
        }
    }

    /**
     * Adds the cache size and stores the new sum under the key that fillNotificationViews reads.
     */
    suspend fun scanCache() {
        withContext(Dispatchers.IO) {
            val context = contextRef.get() ?: MyApp.getAppContext()
            junkFileSize += CleanerDataRepository.getInstance(context).scanCacheSize(context)
            CommonSharedPreferences.getInstance().putLong("key junk file", junkFileSize)
        }
    }

    /**
     * Hands bound clients a direct reference to this service.
     */
    internal inner class LocalBinder : Binder() {
        fun getService(): ServiceManager {
            return this@ServiceManager
        }
    }

    /**
     * Has no withContext of its own. It runs on the IO coroutine from fillNotificationViews, or on
     * whatever dispatcher a different caller uses.
     */
    suspend fun scanApk() {
        val context = contextRef.get() ?: MyApp.getAppContext()
        junkFileSize += CleanerDataRepository.getInstance(context).scanOldApkSize(context)
        CommonSharedPreferences.getInstance().putLong("key junk file", junkFileSize)

    }

    /**
     * Returns at once when the "enable_notify" config value equals AdsLocaleName.VI.value.
     * Otherwise it first escalates any pending notification through checkShowNotificationAlarm. It
     * then may post clean notification 22000 (day rule) or 21000 (hour rule), at most one per
     * call. Keys read as 0 when never written, so their differences equal the current time and
     * pass every threshold.
     */
    fun checkRemindNotify(action: String) {
        if (ConfigAds.getInstance().getConfigMap()["enable_notify"] == AdsLocaleName.VI.value) {
            return
        }
        try {
            contextRef.get()?.let { checkShowNotificationAlarm(it) }
            val lastTimeShowNativeNotify =
                CommonSharedPreferences.getInstance()
                    .getLong("LAST_TIME_SHOW_NATIVE_NOTIFY", 0L)
            val lastTimeShowCleanAppTimeForDay =
                CommonSharedPreferences.getInstance()
                    .getLong("KEY_LAST_TIME_CLEAN_APP_SHOW_TIME_FOR_DAY", 0L)
            val diffCleanNotifyTimeForDay =
                System.currentTimeMillis() - lastTimeShowCleanAppTimeForDay
            val lastTimeShowCleanAppForDay =
                CommonSharedPreferences.getInstance()
                    .getLong("KEY_LAST_TIME_CLEAN_APP_FOR_DAY", 0L)
            val lastTimeShowDialogCleanApp =
                CommonSharedPreferences.getInstance()
                    .getLong("KEY_LAST_TIME_DIALOG_CLEAN_APP", 0L)
            // Nothing more happens within one hour of the last clean-app dialog. The first call
            // only records the day baseline.
            if (System.currentTimeMillis() - lastTimeShowDialogCleanApp > 1 * 60 * 60 * 1000L) {
                if (lastTimeShowCleanAppForDay == 0L) {
                    CommonSharedPreferences.getInstance().putLong(
                        "KEY_LAST_TIME_CLEAN_APP_FOR_DAY",
                        System.currentTimeMillis()
                    )
                } else if (System.currentTimeMillis() - lastTimeShowCleanAppForDay >= 12 * 60 * 60 * 1000L &&
                    diffCleanNotifyTimeForDay >= 1 * 60 * 60 * 1000L
                ) {
                    CommonSharedPreferences.getInstance()
                        .putLong("KEY_LAST_TIME_CLEAN_APP_REMIND_3D_FOR_DAY", 0L)
                    contextRef.get()?.let { NotificationUtil.instance?.showCleanNotification(it, 22000) }
                    return
                }
                val lastTimeShowCleanAppTimeForHour =
                    CommonSharedPreferences.getInstance()
                        .getLong("KEY_LAST_TIME_CLEAN_APP_SHOW_TIME_FOR_HOUR", 0L)
                val diffCleanNotifyTimeForHour =
                    System.currentTimeMillis() - lastTimeShowCleanAppTimeForHour
                val lastTimeShowCleanAppForHour =
                    CommonSharedPreferences.getInstance()
                        .getLong("KEY_LAST_TIME_CLEAN_APP_FOR_HOUR", 0L)
                // The hour rule also needs a first call to record its baseline.
                if (lastTimeShowCleanAppForHour == 0L) {
                    CommonSharedPreferences.getInstance().putLong(
                        "KEY_LAST_TIME_CLEAN_APP_FOR_HOUR",
                        System.currentTimeMillis()
                    )
                } else {
                    val lastTimeShowCleanAppFor3Day =
                        CommonSharedPreferences.getInstance()
                            .getLong("KEY_LAST_TIME_CLEAN_APP_REMIND_3D_FOR_HOUR", 0L)
                    val diffTimeShowNotifyForHour =
                        System.currentTimeMillis() - lastTimeShowCleanAppFor3Day
                    val diffTimeForHour =
                        System.currentTimeMillis() - lastTimeShowCleanAppForHour
                    // Needs at least 24 hours since the REMIND_3D_FOR_HOUR time, 3 hours since the
                    // hour baseline and 1 hour since the last hour-notify. For example, 26h, 4h
                    // and 2h post notification 21000.
                    if (diffTimeShowNotifyForHour >= 1 * 24 * 60 * 60 * 1000L && diffTimeForHour >= 3 * 60 * 60 * 1000L
                        && diffCleanNotifyTimeForHour >= 1 * 60 * 60 * 1000L
                    ) {
                        CommonSharedPreferences.getInstance()
                            .putLong("KEY_LAST_TIME_CLEAN_APP_REMIND_3D_FOR_DAY", 0L)
                        contextRef.get()
                            ?.let { NotificationUtil.instance?.showCleanNotification(it, 21000) }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Set by onCreate or onStartCommand and cleared in onDestroy. It is null whenever the
         * service is not running, and both accessors return the same value.
         */
        private var instance: ServiceManager? = null

        fun getInstance(): ServiceManager? {
            return instance
        }

        fun getService(): ServiceManager? = instance
    }

    /**
     * Moves the 2-second tap window in clickReceiver. A value in the future blocks taps until 2
     * seconds before it.
     */
    fun setLastReceiveTime(mLastReceiveTime: Long) {
        lastReceiveTime = mLastReceiveTime
    }
}
