/*
 * Sets up process-wide services when the application starts and keeps the saved language applied
 * to the contexts it hands out. onCreate runs these steps in order: crash reporting, the shared
 * initializer, language choice, attribution, mime types, the image loader, Firebase, the
 * dependency modules, device discovery with a local HTTP server, and then lifecycle callbacks. The
 * companion object holds the single instance, which getInstance returns or creates, along with
 * static helpers that reach it. Activities register through attachActivity, which tracks them
 * weakly and replaces the shared ActivityHelper. The toast helpers only post while that tracked
 * MainActivity is alive.
 */
package com.welnoren.file.explorer.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat

import app.shared.misc.ActivityHelper
import app.shared.misc.AppBuildConfig
import app.misc.AppInitializer
import app.shared.misc.ImageLoader
import app.shared.misc.InAppMessageClickListener
import app.misc.LocalFileServer
import app.shared.misc.UtilsProvider
import app.shared.misc.mediaModule
import app.shared.misc.notificationModule
import app.shared.misc.settingsModule
import app.shared.misc.startModules
import app.shared.misc.themeModule
import app.shared.misc.usbModule

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.ContextUtilsLanguage
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.threadexecutor.DefaultExecutor
import com.welnoren.file.explorer.manager.feature.music_player.mainModule
import com.welnoren.file.explorer.manager.feature.music_player.prefsModule
import com.connectsdk.discovery.DiscoveryManager
import com.exfile.explorer.filemanager.fileexplorer.R
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

import fi.iki.elonen.NanoHTTPD

import java.lang.ref.WeakReference

import org.acra.ACRA
import org.acra.data.StringFormat
import org.acra.ktx.initAcra

class MyApp : Application() {
    private lateinit var utilsProvider: UtilsProvider
    private var imageLoader: ImageLoader.Client? = null
    /**
     * Holds the most recently localized context. attachBaseContext, updateContextLocale and
     * initLanguage all overwrite it, and updateContextLocale reads it back, falling back when the
     * referent has been collected.
     */
    private lateinit var mContext: WeakReference<Context?>
    /**
     * Set once registerEventBus has run initSdks, so later calls return at once.
     */
    private var busRegistered = false
    /**
     * Weak, so a finished activity is not kept alive by the application; null until attachActivity
     * is first called.
     */
    private var currentActivity: WeakReference<Context?>? = null

    /**
     * Runs before onCreate, so the stored language is read before any other setup. When a locale
     * wrapper is produced, the wrapper becomes the base context. Otherwise the
     * original base is used unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        var newContext: Context? = newBase
        if (newContext != null) {
            mContext = WeakReference(newContext)
        }
        // Read here, before onCreate has set appInstance or run AppInitializer.
        val language = CommonSharedPreferences.getInstance().getLanguage()
        var wrapper: ContextWrapper? = null
        if (language != null && newContext != null) {
            wrapper = ContextUtilsLanguage.updateLocale(newContext, language)
            if (wrapper != null) {
                val context: Context? = wrapper
                if (context != null) {
                    newContext = context
                }
            }
        }
        if (newContext != null) {
            mContext = WeakReference(newContext!!)
        }
        super.attachBaseContext(newContext)
    }

    /**
     * Starts from the last stored context, or baseContext once the weak reference is cleared, and
     * passes it back into updateLocale. With a saved language, a null result from updateLocale
     * clears the stored context and the method returns the application itself. Without a saved
     * language, the stored context is kept unchanged.
     */
    fun updateContextLocale(): Context {
        var baseContext = mContext.get() ?: this.baseContext
        val language = CommonSharedPreferences.getInstance().getLanguage()
        var updateContextLocale: ContextWrapper? = null
        if (language != null) {
            if (baseContext != null) {
                updateContextLocale = ContextUtilsLanguage.updateLocale(baseContext, language)
            }
            if (updateContextLocale != null) {
                baseContext = updateContextLocale
            } else {
                baseContext = null
            }
        }
        mContext = WeakReference(baseContext)
        return baseContext ?: this
    }

    /**
     * Returns null when nothing was attached, when the referent was collected, or when the
     * attached activity is not a MainActivity.
     */
    fun getCurrentActivity(): MainActivity? = currentActivity?.get() as? MainActivity

    /**
     * Each call also replaces activityHelper, so here it follows the last attached activity.
     */
    fun attachActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
        activityHelper = ActivityHelper(activity)
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // A failure in crash reporting setup is only logged, so the rest of startup still runs.
        try {
            initAcra()
        } catch (e: Exception) {
            LoggerUtil.e("onCreate MyCleanApp" + e.stackTraceToString())
        }

        // Set before init2 and UtilsProvider, so getInstance returns this object rather than
        // building a bare MyApp.
        appInstance = this
        AppInitializer.getInstance().init2(appInstance)
        utilsProvider = UtilsProvider(this)

        initLanguage()

        Adjust.onCreate(AdjustConfig(this, "{YourAppToken}", "sandbox"))

        // An empty builder enables no VM checks, so this replaces any VM policy set earlier in the
        // process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        FileConstant.getInstance().initMimeTypes()

        imageLoader = ImageLoader.Builder().useDefaults().handler(Handler(Looper.getMainLooper())).build()
        // Initialized ahead of the analytics and in-app messaging calls at the end of onCreate.
        FirebaseApp.initializeApp(appInstance)
        startModules(
            this,
            listOf(
                mainModule, settingsModule, themeModule,
                prefsModule, notificationModule,
                mediaModule, usbModule
            )
        )

        // A failure to start the local server is printed and does not stop onCreate; discovery
        // calls are not wrapped in a try.
        initDiscoveryAndServer()
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        // Point Apache POI's StAX factory lookups at the Aalto implementation
        try {
            System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl")
            System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl")
            System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl")
        } catch (ignored: Exception) { }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        FirebaseInAppMessaging.getInstance().addClickListener(InAppMessageClickListener())
    }

    /**
     * Returns early in ACRA's separate sender-service process, so only other processes configure
     * reporting. Exceptions from the configuration block are swallowed.
     */
    fun initAcra() {
        if (ACRA.isACRASenderServiceProcess()) {
            return
        }
        try {
            initAcra {
                buildConfigClass = AppBuildConfig::class.java
                reportFormat = StringFormat.JSON
                // Reports are sent from debug builds as well.
                sendReportsInDevMode = true
            }
        } catch (ignored: Exception) { }
    }

    fun initDiscoveryAndServer() {
        DiscoveryManager.init(applicationContext)
        val discoveryManager = DiscoveryManager.getInstance()
        discoveryManager?.registerDefaultDeviceTypes()
        discoveryManager?.setPairingLevel(DiscoveryManager.PairingLevel.ON)
        discoveryManager.setServiceIntegration(true)
        discoveryManager.start()

        val server: NanoHTTPD = LocalFileServer()
        try {
            // Start errors, such as an IOException when the port cannot be bound, are printed and
            // ignored.
            server.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While isFirstChangeLanguage is true, it picks the first entry of R.array.language_code whose
     * text contains the device's language code, saves its index and value, then applies it; with
     * no match nothing is saved. Otherwise it only rebuilds the stored localized context from
     * applicationContext. The match is by substring: a device language "en" is taken by the first
     * entry containing those two letters, wherever they occur.
     */
    fun initLanguage() {
        if (CommonSharedPreferences.getInstance().isFirstChangeLanguage()) {
            var locale: String? = null
            val languages = resources.getStringArray(R.array.language_code)
            // Reads the system configuration, not this context's resources, so the locale applied
            // in attachBaseContext does not affect detection.
            val deviceLanguage = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)?.language
            var languageCode: String? = null

            for (entry in languages) {
                if (deviceLanguage != null && entry.contains(deviceLanguage)) {
                    languageCode = entry
                    locale = languageCode
                    break
                }
            }

            if (locale != null && !languageCode.isNullOrBlank()) {
                // indexOf returns the first position holding that value, which matches the loop
                // breaking on its first hit.
                CommonSharedPreferences.getInstance().saveLanguageIndex(languages.indexOf(locale))
                CommonSharedPreferences.getInstance().saveLanguage(languageCode)
                updateContextLocale()
            }
            return
        }

        val currentLanguage = CommonSharedPreferences.getInstance().getLanguage()
        val context = applicationContext
        if (currentLanguage != null) {
            // If updateLocale returns null, the plain application context is stored instead.
            val localizedContext = context?.let { ContextUtilsLanguage.updateLocale(it, currentLanguage) } ?: context
            mContext = WeakReference(localizedContext)
        }
    }

    /**
     * The flag is set only after initSdks returns, so if initSdks throws, the next call tries
     * again.
     */
    fun registerEventBus() {
        if (busRegistered) return

        val businessInitializer = AppInitializer.getInstance()
        businessInitializer.initSdks(this)
        busRegistered = true
    }

    fun getImageLoader(): ImageLoader.Client? = imageLoader

    fun getUtilsProvider(): UtilsProvider = utilsProvider

    companion object {
        @JvmStatic
        fun getAppContext(): Context = getInstance().applicationContext

        /** The same application context, as a call and as a property. */
        @JvmStatic
        fun appContext(): Context = getAppContext()

        /**
         * The property's default getter would be named getAppContext and clash with the function
         * above on the JVM; JvmName gives it a distinct name.
         */
        @get:JvmName("appContextValue")
        val appContext: Context get() = getAppContext()

        /** The application context in the saved language, for lookups made outside an activity. */
        @JvmStatic
        fun context(): Context = getInstance().updateContextLocale()

        // Falls back to a bare instance when the application has not been created yet
        @JvmStatic
        @Synchronized
        fun getInstance(): MyApp {
            // Synchronized, so two threads cannot both create a fallback instance.
            if (!::appInstance.isInitialized) {
                appInstance = MyApp()
            }
            return appInstance
        }

        /**
         * Shows nothing unless a MainActivity is attached and not finishing, and a context is
         * given. The toast uses the application context and is posted through DefaultExecutor's
         * main task executor; if either lookup there returns null, the toast is dropped.
         */
        fun showToastResource(context: Context?, resId: Int) {
            var appContext = context
            val activity = getInstance().getCurrentActivity()
            if (activity == null || activity.isFinishing) return

            if (context == null) return
            // A non-Application context is swapped for its applicationContext; if that is still
            // not an Application, nothing is shown.
            if (appContext !is Application) {
                appContext = appContext?.applicationContext
            }
            if (appContext is Application) {
                DefaultExecutor.instance?.mainTaskExecutor()?.execute {
                    showToastResourceNow(appContext, resId)
                }
            }
        }

        /**
         * Same checks and posting as showToastResource, with a text message instead of a resource
         * id.
         */
        fun showToastMessage(context: Context?, message: String) {
            var appContext = context
            val activity = getInstance().getCurrentActivity()
            if (activity == null || activity.isFinishing) return

            if (context == null) return
            if (appContext !is Application) {
                appContext = appContext?.applicationContext
            }
            if (appContext is Application) {
                DefaultExecutor.instance?.mainTaskExecutor()?.execute {
                    showToastMessageNow(appContext, message)
                }
            }
        }

        /**
         * Exceptions from building or showing the toast are swallowed, so the posted task ends
         * quietly.
         */
        private fun showToastResourceNow(context: Context, resId: Int) {
            try {
                Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
            } catch (ignored: Exception) { }
        }

        private fun showToastMessageNow(context: Context, message: String) {
            try {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            } catch (ignored: Exception) { }
        }

        /**
         * Assigned in onCreate or by the fallback in getInstance; reading it before either throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appInstance: MyApp
        /**
         * Assigned in attachActivity; reading it before any activity attaches throws.
         */
        lateinit var activityHelper: ActivityHelper
        @JvmField
        val TAG: String = MyApp::class.java.simpleName
    }

    /**
     * Registered in onCreate. It forwards resume and pause for each of the app's activities to
     * Adjust, so session tracking follows whichever activity is in the foreground.
     */
    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
