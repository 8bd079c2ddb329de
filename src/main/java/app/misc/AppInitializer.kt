/*
 * Acts as the process-wide application helper: it is held as a lazily created singleton and starts
 * analytics and third-party SDKs. init2 stores the Application, registers this object for activity
 * lifecycle callbacks and works out a display name for the device. initSdks starts Firebase,
 * AppLovin, Google Mobile Ads, billing, AppsFlyer and the ad configuration. The lifecycle
 * callbacks forward pause and resume to Adjust and keep a weak reference to the current activity.
 * showUpdateDialog falls back on that reference when the activity it is given cannot host a
 * dialog.
 */
package app.misc

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.appsflyer.AppsFlyerLib
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import java.lang.ref.WeakReference

class AppInitializer : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so holding on to the last activity here never keeps it from being garbage collected.
     */
    var activityRef: WeakReference<Activity>? = null
        private set

    @SuppressLint("StaticFieldLeak")
    private lateinit var mApplication: Application
    /**
     * This stays "unknown" until init2 runs getBuildDeviceName.
     */
    var deviceName = "unknown"
        private set

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: AppInitializer? = null

        /**
         * Synchronized so that concurrent first calls cannot create two instances.
         */
        @Synchronized
        fun getInstance(): AppInitializer {
            if (instance == null) {
                instance = AppInitializer()
            }
            return instance as AppInitializer
        }

        /**
         * If init2 has not run yet, this throws because mApplication is uninitialized; appContext
         * below returns null instead.
         */
        val applicationContext: Context
            get() = getInstance().mApplication.applicationContext
        private fun logMobileAdsInit(application: Application, status: InitializationStatus?) {
            AnalyticsLogger.logFlowStart(
                application,
                Pair("action_name", "MobileAds init")
            )
        }

        private fun onAppLovinConfigured(configuration: AppLovinSdkConfiguration?) {
            // No-op
        }
    }

    val application: Application
        get() = getInstance().mApplication

    /**
     * Upper-cases the first letter after the start or after any whitespace and leaves every other
     * character unchanged. Non-letters do not use up the flag, so "1plus x" becomes "1Plus X".
     */
    fun getToTitleCase(givenString: String): String {
        if (TextUtils.isEmpty(givenString)) return givenString
        val arr = givenString.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        try {
            for (c in arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    continue
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }
        } catch (_: Exception) {}
        return phrase.toString()
    }

    val appContext: Context?
        get() = if (this::mApplication.isInitialized) mApplication.applicationContext else null

    fun getBuildDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix check is case-sensitive. Manufacturer "acme" with model "acme x100" gives
        // "Acme X100", while model "X100" gives "Acme X100" built from both parts.
        return if (model.startsWith(manufacturer)) {
            getToTitleCase(model)
        } else {
            getToTitleCase(manufacturer) + " " + model
        }
    }

    /**
     * Returns null if the service is unavailable, the process list is null, or no entry matches
     * this pid.
     */
    fun getCurrentProcessName(context: Context): String? {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return activityManager?.runningAppProcesses
            ?.firstOrNull { it.pid == Process.myPid() }
            ?.processName
    }

    /**
     * Must run before applicationContext or application are read, since it sets the lateinit field
     * they use.
     */
    fun init2(application: Application) {
        this.mApplication = application
        Analytics.initialize(application)
        this.mApplication.registerActivityLifecycleCallbacks(this)
        deviceName = getBuildDeviceName()
        Adjust.onCreate(AdjustConfig(this.mApplication, "YOUR_ADJUST_APP_TOKEN", "production"))
    }

    fun initSdks(application: Application) {
        // Firebase
        Firebase.initialize(application)
        FirebaseApp.initializeApp(application)

        // Max SDK
        try {
            // The mediation provider is set before initializeSdk so that it applies to that
            // initialization.
            AppLovinSdk.getInstance(application).mediationProvider = "max"
            AppLovinSdk.initializeSdk(application) { configuration: AppLovinSdkConfiguration ->
                onAppLovinConfigured(
                    configuration
                )
            }
        } catch (_: Exception) {}

        // Google Ads
        try {
            // From API 28, processes of one app cannot share a WebView data directory, so a
            // non-main process gets its own suffix before MobileAds initializes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = getCurrentProcessName(application)
                if (processName != null && application.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            // The AppLovin, Mobile Ads and AppsFlyer blocks swallow their exceptions so later
            // steps still run; Firebase, billing and the final ad calls have no such guard.
            MobileAds.initialize(application) { status: InitializationStatus ->
                logMobileAdsInit(application, status)
            }
        } catch (_: Exception) {}

        // Billing
        BillingHelper.getInstance().initBilling(application, NoOpAction, NoOpCallback.instance)

        // AppsFlyer
        kotlin.runCatching {
            val appsFlyerLib = AppsFlyerLib.getInstance()
            appsFlyerLib.init("id", null, application)
            appsFlyerLib.start(application)
        }

        // Ads Config
        ConfigAds.getInstance().j0(application)
        ConfigAds.getInstance().U0(application)
        IronSourceAdQuality.getInstance().initialize(application, "YOUR_IRONSOURCE_APP_KEY")
    }

    // ===== Lifecycle callbacks cho Adjust và để giữ activityRef =====
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Both created and started point the reference at the newest activity.
        activityRef = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check matters because the next activity starts before the previous one
        // stops. Clearing only when the stopping activity is the one held keeps the newer
        // reference in place.
        if (activityRef?.get() === activity) activityRef = null
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityStarted(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (activityRef?.get() === activity) activityRef = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * The flow start is logged before any checks, even when no dialog ends up being shown.
     */
    fun showUpdateDialog(activity: Activity?, isForceUpdate: Boolean, configMessage: String?) {
        AnalyticsLogger.logFlowStart(
            activity,
            Pair("function_name", "dialog_update_app"),
            Pair("action_name", "starting_show")
        )
        var activityApp: AppCompatActivity? = null
        // The given activity is used only if it is an AppCompatActivity that is still alive;
        // otherwise the last tracked activity is tried.
        if (activity !is AppCompatActivity || activity.isDestroyed || activity.isFinishing()) {
            val weak = activityRef
            if (weak != null) {
                val a = weak.get()
                if (a != null && a is AppCompatActivity) {
                    try {
                        // Check activity nếu còn sống:
                        if (!a.isDestroyed() && !a.isFinishing()) {
                            activityApp = a as? AppCompatActivity
                        }
                    } catch (_: Exception) {}
                }
            }
        } else {
            activityApp = activity
        }

        // If neither candidate is alive, the method returns without showing anything.
        if (activityApp != null && !activityApp.isDestroyed() && !activityApp.isFinishing()) {
            UpdateDialogs
                .newInstance(isForceUpdate, configMessage)
                .show(activityApp.supportFragmentManager)
        }
    }
}
