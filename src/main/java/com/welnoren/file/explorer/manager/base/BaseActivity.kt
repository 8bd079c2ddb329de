/*
 * Base activity that supplies shared helpers: accessors for app-wide utilities and preferences,
 * short toast messages, animated fragment pushes, and storage permission checks. Before onCreate,
 * attachBaseContext wraps the context in the saved language, so every resource lookup in the
 * activity uses that locale. onCreate then forces light mode and a transparent status bar with
 * content drawn behind it, before running ActivityInitializer.
 */
package com.welnoren.file.explorer.manager.base

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.misc.ActivityInitializer
import app.misc.AppTheme
import app.misc.ColorPreference
import app.shared.misc.UtilsProvider
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.ContextUtilsLanguage
import com.welnoren.file.explorer.manager.base.util.addFragmentWithAnimation
import com.exfile.explorer.filemanager.fileexplorer.R

open class BaseActivity : AppCompatActivity() {
    var mIsLoadingAds = false
    var mLastTimeCallResume: Long = 0
    var mHasShowFirstAds = false
    var mEnableShowResumeOpenAds = true


    /**
     * Falls back to MyApp.getInstance() when the application object is not a MyApp, so callers always
     * get a MyApp.
     */
    val myApp: MyApp
        get() {
            return application as? MyApp
                ?: MyApp.getInstance()
        }

    /**
     * These getters go through myApp on each access, so they return whatever MyApp holds at call
     * time; nothing is cached in the activity.
     */
    val utilsProvider: UtilsProvider
        get() = myApp.getUtilsProvider()

    val colorPreference: ColorPreference
        get() = myApp.getUtilsProvider().getColorPreference()

    val appTheme: AppTheme
        get() = myApp.getUtilsProvider().getAppTheme()

    val prefs: CommonSharedPreferences
        get() = CommonSharedPreferences.getInstance()

    /**
     * Open so subclasses can override the preference-driven answer.
     */
    open val isRootExplorer: Boolean
        get() = CommonSharedPreferences.getInstance().getBoolean("PREFERENCE_ROOTMODE")

    /**
     * Returns "" in two cases: when getString throws (for example, an unknown id) and when
     * baseContext is null, which the elvis after the try catches.
     */
    fun getStringRes(@StringRes resid: Int): String {
        return try {
            baseContext?.resources?.getString(resid)
        } catch (e: Exception) {
            ""
        } ?: ""
    }

    /**
     * Despite its name, this shows a short Toast; a null message becomes an empty toast, and any
     * exception from the Toast is swallowed.
     */
    fun showDialogSuccess(string: String?) {
        try {
            Toast.makeText(this, string ?: "", Toast.LENGTH_SHORT).show()
        } catch (e: java.lang.Exception) {
        }

    }

    fun showDialogSuccess(@StringRes string: Int) {
        try {
            Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * The error variants behave exactly like the success variants; only the name differs.
     */
    fun showDialogError(string: String?) {
        try {
            Toast.makeText(this, string ?: "", Toast.LENGTH_SHORT).show()
        } catch (e: java.lang.Exception) {
        }

    }

    fun showDialogError(@StringRes string: Int) {
        try {
            Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
        } catch (e: java.lang.Exception) {
        }

    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode is process-wide, so this pins light mode for every activity, not
        // just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val window = window
        // statusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both lines must stay before the colour
        // assignment.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. Older devices get just the
        // fullscreen layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = Color.TRANSPARENT
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        ActivityInitializer.initialize(this)
    }


    /**
     * Runs before onCreate. A null language leaves the context unchanged, and a null newBase is
     * passed through as null.
     */
    public override fun attachBaseContext(newBase: Context?) {
        val language = CommonSharedPreferences.getInstance().getLanguage()
        val context = if (language != null) {
            newBase?.let { ContextUtilsLanguage.updateLocale(it, language) }
        } else {
            newBase
        }
        super.attachBaseContext(context)
    }

    /**
     * Omits isPopupStack, so addFragmentWithAnimation's own default applies here.
     * pushCleanerScreenWithAnimate passes it explicitly, defaulting to true.
     */
    fun pushScreenWithAnimate(fragment: Fragment, currentFragment: Fragment?, tag: String, @IdRes frameLayout: Int = R.id.mainFrameLayoutContainer) {
        addFragmentWithAnimation(currentFragment, fragment, tag, frameLayout)
    }

    fun pushCleanerScreenWithAnimate(fragment: Fragment, currentFragment: Fragment?, tag: String, isPopupStack: Boolean = true, @IdRes frameLayout: Int = R.id.mainFrameLayoutContainer) {
        addFragmentWithAnimation(currentFragment, fragment, tag, frameLayout, isPopupStack)
    }

    /**
     * True only for exactly one granted result: [GRANTED] gives true, while [GRANTED, GRANTED] or
     * an empty array gives false.
     */
    fun isGranted(grantResults: IntArray): Boolean {
        return grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
    }

    fun checkStoragePermission(): Boolean {
        // SDK_INT > Q means API 30 (Android 11) and above.
        return if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
            this.checkStoragePermissionAndroid11()
        } else {
            this.checkStoragePermissionNormal()
        }
    }

    fun checkStoragePermissionNormal(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    }

    fun checkStoragePermissionAndroid11(): Boolean {
        // Requires both the write permission and all-files access. The repeated version guard
        // makes a direct call on older devices return false before reaching
        // isExternalStorageManager, which exists only from API 30.
        return android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                Environment.isExternalStorageManager()
    }

    fun exitApplicationAndRemoveFromRecent(context: Context) {
    }

    fun openCompressed(text: String?) {
        Toast.makeText(this, R.string.text_coming_soon, Toast.LENGTH_SHORT).show()
    }

}
