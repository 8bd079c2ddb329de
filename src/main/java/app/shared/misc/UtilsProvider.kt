/*
 * Keeps one ColorPreference for the provider's lifetime, but reads the theme from shared
 * preferences on every call, so a saved change shows at once.
 */
package app.shared.misc

import android.content.Context
import app.misc.AppTheme
import app.misc.ColorPreference
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences

/**
 * Built once by MyApp; gives activities the user's colours and theme.
 */
class UtilsProvider(private val context: Context) {
    private val colorPreference = ColorPreference()

    fun getColorPreference(): ColorPreference = colorPreference

    /**
     * The stored value is an AppTheme ordinal under KEY_APP_THEME; with nothing stored, LIGHT's
     * ordinal is used.
     */
    fun getAppTheme(): AppTheme =
        AppTheme.fromIndex(CommonSharedPreferences.getInstance().getInt(KEY_APP_THEME, AppTheme.LIGHT.ordinal))

    companion object {
        const val KEY_APP_THEME = "app_theme"
    }
}
