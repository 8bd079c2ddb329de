/*
 * A base activity whose window is a full-width, content-height strip pinned to the top of the
 * screen. Touches outside the strip pass through to what lies beneath it. Before the activity is
 * created, its base context is rebuilt with the language stored in preferences. The window is
 * styled in onCreate, after super.onCreate, so subclasses must call super first. Two helpers
 * support subclasses: a resource lookup that returns an empty string instead of failing, and an
 * HTML text setter that works across API levels.
 */
package com.welnoren.file.explorer.manager.feature.install_uninstall

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.ContextUtilsLanguage
import com.welnoren.file.explorer.manager.base.util.LoggerUtil

open class ActivityDialogBase : AppCompatActivity(), LifecycleObserver {
    override fun attachBaseContext(newBase: Context?) {
        var context: Context? = newBase
        // The stored language is applied only when both the language and newBase are non-null;
        // otherwise newBase is attached unchanged.
        CommonSharedPreferences.getInstance().getLanguage()?.let { language ->
            newBase?.let {
                context = ContextUtilsLanguage.updateLocale(
                    it,
                    language
                )
            }
        }
        super.attachBaseContext(context)

    }

    fun getStringRes(res: Int): String {
        // Zero is never a valid resource id, so it returns empty without a lookup.
        if (res == 0) {
            return ""
        }

        // Any lookup failure, such as an id missing from the current resources, yields an empty
        // string instead of propagating.
        val result = try {
            resources?.getString(res) ?: ""
        } catch (e: Exception) {
            ""
        }

        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions get just
            // the full-screen layout flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val attributes = window.attributes
        attributes.gravity = Gravity.TOP
        window.attributes = attributes
        // FLAG_NOT_TOUCH_MODAL sends touches outside this window to the windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH also delivers ACTION_OUTSIDE to this activity.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setTextHtml(view: TextView?, value: String) {
        try {
            // The mode-taking overload exists from API 24; a parse error is logged and leaves the
            // view's text unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view?.text =
                    Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT)
            } else view?.text = Html.fromHtml(value)
        } catch (ex: Exception) {
            LoggerUtil.e(ex.stackTraceToString())
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
    }
}
