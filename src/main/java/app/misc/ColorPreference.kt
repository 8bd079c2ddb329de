package app.misc

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import com.exfile.explorer.filemanager.fileexplorer.R

/**
 * The user's colours. Each is stored as an int colour under its key; a missing key takes the app's
 * resource colour.
 */
class ColorPreference {

    class Colors(val mainColor: Int, val accentColor: Int)

    fun getColors(context: Context, prefs: SharedPreferences?): Colors {
        val main = prefs?.getInt(KEY_MAIN_COLOR, 0)?.takeIf { it != 0 }
            ?: ContextCompat.getColor(context, R.color.colorPrimary)
        val accent = prefs?.getInt(KEY_ACCENT_COLOR, 0)?.takeIf { it != 0 }
            ?: ContextCompat.getColor(context, R.color.colorAccent)
        return Colors(main, accent)
    }

    companion object {
        const val KEY_MAIN_COLOR = "main_color"
        const val KEY_ACCENT_COLOR = "accent_color"
    }
}
