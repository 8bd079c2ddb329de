/*
 * Holds the text editor's settings as typed properties. Each Boolean goes through bool and
 * setBool; encoding and fontSize use the same pattern inline. Reads take the preferences value
 * when init has run, otherwise the in-memory map, otherwise the property's default. Writes go to
 * the preferences if present, else to the map. Nothing in memory is copied to the preferences when
 * init runs later, so values set before init are not saved.
 */
package app.misc

import android.content.Context
import android.content.SharedPreferences

/**
 * The text editor's settings, kept in their own preferences file once [init] has named a context;
 * before that they hold their defaults in memory.
 */
object EditorSettings {
    /**
     * Null until init; every accessor checks this first.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Values set before init. The map is untyped, so a value of the wrong type reads as the
     * default.
     */
    private val memory = HashMap<String, Any>()

    /**
     * Only the first call has effect. The application context is used so that no activity is held.
     */
    fun init(context: Context) {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences("text_editor_settings", Context.MODE_PRIVATE)
        }
    }

    /**
     * Once prefs exist, the memory map is never consulted.
     */
    private fun bool(key: String, default: Boolean): Boolean =
        prefs?.getBoolean(key, default) ?: (memory[key] as? Boolean ?: default)

    private fun setBool(key: String, value: Boolean) {
        // With prefs, apply() returns Unit, which is not null, so the elvis branch is skipped.
        // Without prefs the whole chain is null, so the value is stored in memory.
        prefs?.edit()?.putBoolean(key, value)?.apply() ?: memory.put(key, value)
    }

    var monospace: Boolean
        get() = bool("monospace", false)
        set(value) = setBool("monospace", value)
    var syntaxHighlight: Boolean
        get() = bool("syntax_highlight", true)
        set(value) = setBool("syntax_highlight", value)
    var wrapContent: Boolean
        get() = bool("wrap_content", true)
        set(value) = setBool("wrap_content", value)
    var lineNumbers: Boolean
        get() = bool("line_numbers", true)
        set(value) = setBool("line_numbers", value)
    var readOnly: Boolean
        get() = bool("read_only", false)
        set(value) = setBool("read_only", value)
    var accessoryView: Boolean
        get() = bool("accessory_view", false)
        set(value) = setBool("accessory_view", value)
    var storageAccess: Boolean
        get() = bool("storage_access", false)
        set(value) = setBool("storage_access", value)
    var autoIndent: Boolean
        get() = bool("auto_indent", true)
        set(value) = setBool("auto_indent", value)
    var autoCorrect: Boolean
        get() = bool("auto_correct", false)
        set(value) = setBool("auto_correct", value)
    var showWhitespace: Boolean
        get() = bool("show_whitespace", false)
        set(value) = setBool("show_whitespace", value)
    var showHidden: Boolean
        get() = bool("show_hidden", false)
        set(value) = setBool("show_hidden", value)
    var autoComplete: Boolean
        get() = bool("auto_complete", false)
        set(value) = setBool("auto_complete", value)

    /**
     * The null default lets an unset key fall through to memory and then to UTF-8.
     */
    var encoding: String
        get() = prefs?.getString("encoding", null) ?: (memory["encoding"] as? String ?: "UTF-8")
        set(value) {
            prefs?.edit()?.putString("encoding", value)?.apply() ?: memory.put("encoding", value)
        }

    /**
     * 16 is the default both in the preferences and in memory.
     */
    var fontSize: Int
        get() = prefs?.getInt("font_size", 16) ?: (memory["font_size"] as? Int ?: 16)
        set(value) {
            prefs?.edit()?.putInt("font_size", value)?.apply() ?: memory.put("font_size", value)
        }
}
