/*
 * Keeps app settings, flags and timestamps in one private SharedPreferences file, reached through
 * a single process-wide object. Callers get that object from getInstance or init. init binds the
 * file to a given Context, and getSharedPreferences opens it lazily from the application context
 * if that step failed or was skipped. Every typed getter and setter goes through
 * getSharedPreferences, so when no file can be opened, reads return their defaults and writes are
 * dropped. Timestamp helpers store System.currentTimeMillis under a key and later compare the
 * elapsed time against a fixed window. List settings are stored as Gson JSON strings.
 */
package com.welnoren.file.explorer.manager.base.util

import android.content.Context
import android.content.SharedPreferences
import app.misc.WarningFeature
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.AppSelectDto
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import com.welnoren.file.explorer.manager.base.model.LstPkgNameTaskInfo
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class CommonSharedPreferences {
    companion object {
        const val KEY_LAST_BATTERY_LOW = "KEY_LAST_BATTERY_LOW"

        const val KEY_LAST_TIME_DIALOG_CLEAN_APP = "KEY_LAST_TIME_DIALOG_CLEAN_APP"
        const val KEY_LAST_TIME_CLEAN_APP_FOR_DAY = "KEY_LAST_TIME_CLEAN_APP_FOR_DAY"
        const val KEY_LAST_TIME_CLEAN_APP_FOR_HOUR = "KEY_LAST_TIME_CLEAN_APP_FOR_HOUR"
        const val KEY_LAST_TIME_CLEAN_APP_SHOW_TIME_FOR_DAY =
            "KEY_LAST_TIME_CLEAN_APP_SHOW_TIME_FOR_DAY"
        const val KEY_LAST_TIME_CLEAN_APP_SHOW_TIME_FOR_HOUR =
            "KEY_LAST_TIME_CLEAN_APP_SHOW_TIME_FOR_HOUR"

        const val KEY_LAST_TIME_NOTIFY_CLEAN_APP = "KEY_LAST_TIME_NOTIFY_CLEAN_APP"
        const val KEY_LAST_TIME_CLEAN_APP_REMIND = "KEY_LAST_TIME_CLEAN_APP_REMIND"

        const val KEY_LAST_TIME_CLEAN_APP_REMIND_3D_FOR_DAY = "KEY_LAST_TIME_CLEAN_APP_REMIND_3D_FOR_DAY"
        const val KEY_LAST_TIME_CLEAN_APP_REMIND_3D_FOR_HOUR = "KEY_LAST_TIME_CLEAN_APP_REMIND_3D_FOR_HOUR"

        const val TURN_ON_NOTI_BATTERY_FULL = "turn on notifi battery full"
        const val TURN_ON_NOTI_BATTERY_LEVEL = "turn on notifi battery level"
        private const val TIME_ALARM_PHONE_BOOST = "time alarm phone boost"
        private const val TIME_ALARM_BATTERY_SAVE = "time alarm battery save"
        private const val TIME_ALARM_CPU_COOLER = "time alarm cpu cooller"
        private const val REMINDER_JUNK_FILE = "reminder junk file"
        private const val WARNING_NOTIFY_DEFAULT = "WARNING_NOTIFY_DEFAULT"
        private const val LANGUAGE_RECEIVER_TIME = "language receiver time"

        private const val NAME_WARNING_NOTIFY_DEFAULT = "NAME_WARNING_NOTIFY_DEFAULT"

        private const val FIRST_CHANGE_LANGUAGE = "FIRST_CHANGE_LANGUAGE"

        private const val NOT_DISSSTURB = "not dissturb"
        private const val NOT_DISSSTURB_START = "not dissturb start"
        private const val NOT_DISSSTURB_END = "not dissturb end"

        private const val SHARED_PREFERENCES_NAME = "es_app_sf"
        /**
         * Shared by getInstance, init and getSharedPreferences; being lateinit, it must be set by
         * getInstance or init before any instance method reads it, or the access throws.
         */
        private lateinit var instance: CommonSharedPreferences

        /**
         * Creates the object only on the first call and never opens the file itself;
         * synchronization keeps two threads from each creating one, while init replaces the object
         * unconditionally.
         */
        @Synchronized
        fun getInstance(): CommonSharedPreferences {
            if (!::instance.isInitialized) {
                instance = CommonSharedPreferences()
            }
            return instance
        }

        fun init(context: Context) {
            instance = CommonSharedPreferences()
            // Any failure while opening is swallowed, leaving the handle null so
            // getSharedPreferences retries later with the application context.
            try {
                instance.sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Read and written through the companion's instance rather than this, so an object replaced by
     * a later init call still uses the current handle.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Check xem key day co ton tai khong.
     */
    fun checkKey(key: String): Boolean? {
        // Returns null rather than false when the file cannot be opened.
        return getSharedPreferences()?.contains(key)
    }

    fun getBoolean(key: String): Boolean {
        return getSharedPreferences()?.getBoolean(key, false) ?: false
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getSharedPreferences()?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return getSharedPreferences()?.getInt(key, defaultValue) ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return getSharedPreferences()?.getLong(key, defaultValue) ?: defaultValue
    }

    /**
     * Every accessor calls this each time, so a failed first open is retried on later calls; a
     * null return makes callers fall back to defaults or skip the write.
     */
    fun getSharedPreferences(): SharedPreferences? {
        // Mo lai SharedPreferences neu chua duoc khoi tao qua init()
        if (instance.sharedPreferences == null) {
            try {
                instance.sharedPreferences = MyApp.getAppContext()
                    .getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            } catch (e: Exception) {
            }
        }
        return instance.sharedPreferences
    }

    fun getString(key: String, defaultValue: String? = ""): String {
        // A missing file, or a null default for an absent key, yields an empty string, so a caller
        // passing null as the default still never gets null.
        return getSharedPreferences()?.getString(key, defaultValue) ?: ""
    }

    fun putBoolean(key: String, value: Boolean) {
        val editor = getSharedPreferences()?.edit()
        editor?.putBoolean(key, value)
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // failed disk write is not reported to the caller.
        editor?.apply()
    }

    fun putInt(key: String, value: Int) {
        val editor = getSharedPreferences()?.edit()
        editor?.putInt(key, value)
        editor?.apply()
    }

    fun putLong(key: String, value: Long) {
        val editor = getSharedPreferences()?.edit()
        editor?.putLong(key, value)
        editor?.apply()
    }

    fun putString(key: String, value: String) {
        val editor = getSharedPreferences()?.edit()
        editor?.putString(key, value)
        editor?.apply()
    }

    fun removeKey(key: String) {
        // The chained null-safe calls make this a no-op when the file is unavailable.
        getSharedPreferences()?.edit()?.remove(key)?.apply()
    }

    fun getLanguage(defaultValue: String = "en"): String? {
        return getSharedPreferences()?.getString("clean_language", defaultValue)
    }

    fun saveLanguage(lan: String?) {
        val editor = getSharedPreferences()?.edit()
        // Storing a null lan removes the key, so getLanguage then returns its default, en.
        editor?.putString("clean_language", lan)
        editor?.apply()
    }

    fun getLanguageIndex(): Int {
        return getSharedPreferences()?.getInt("clean_languageindex", 0) ?: 0
    }

    fun saveLanguageIndex(lanIndex: Int) {
        val editor = getSharedPreferences()?.edit()
        editor?.putInt("clean_languageindex", lanIndex)
        editor?.apply()
    }

    fun isRootExplorer(): Boolean {
        // The one-argument getBoolean supplies false as the default, so root mode is off until
        // stored.
        return getBoolean("PREFERENCE_ROOTMODE")
    }

    fun isSwitchAutoOpenApp(): Boolean {
        return getBoolean("AUTO_OPEN_APP_when_open", true)
    }

    fun setSwitchAutoOpenApp(value: Boolean) {
        putBoolean("AUTO_OPEN_APP_when_open", value)
    }

    fun isNotifiBatteryFull(): Boolean {
        return getBoolean(TURN_ON_NOTI_BATTERY_FULL, true)
    }

    fun setNotifiBatteryFull(value: Boolean) {
        putBoolean(TURN_ON_NOTI_BATTERY_FULL, value)
    }

    fun setShowHideNotificationManager(value: Boolean) {
        putBoolean("SHOW_HIDE_NOTIFICATION_MANAGER", value)
    }

    fun isShowHideNotificationManager(): Boolean {
        return getBoolean("SHOW_HIDE_NOTIFICATION_MANAGER", true)
    }

    fun setNotifiBatteryStatus(value: Int) {
        putInt(TURN_ON_NOTI_BATTERY_LEVEL, value)
    }

    fun isNotifiBatteryStatus(): Int {
        return getInt(TURN_ON_NOTI_BATTERY_LEVEL, 10)
    }

    fun isPowerConnected(): Boolean {
        return getBoolean("POWER_CONNECTED", false)
    }

    fun setPowerConnected(value: Boolean) {
        putBoolean("POWER_CONNECTED", value)
    }

    fun setShowInstallNotify(value: Boolean) {
        putBoolean("SHOW_INSTALL_APK_NOTIFY", value)
    }

    fun isShowInstallNotify(): Boolean {
        return getBoolean("SHOW_INSTALL_APK_NOTIFY", true)
    }

    fun setShowUnInstallNotify(value: Boolean) {
        putBoolean("SHOW_UNINSTALL_APK_NOTIFY", value)
    }

    fun isShowUnInstallNotify(): Boolean {
        return getBoolean("SHOW_UNINSTALL_APK_NOTIFY", true)
    }

    fun setShowSuggestNotifyClean(value: Boolean) {
        putBoolean("SHOW_SUGGEST_NOTIFY_CLEAN", value)
    }

    fun isShowSuggestNotifyClean(): Boolean {
        return getBoolean("SHOW_SUGGEST_NOTIFY_CLEAN", true)
    }

    fun setShowSuggestNotifyBattery(value: Boolean) {
        putBoolean("SHOW_SUGGEST_NOTIFY_BATTERY", value)
    }

    fun isShowSuggestNotifyBattery(): Boolean {
        return getBoolean("SHOW_SUGGEST_NOTIFY_BATTERY", true)
    }

    fun setTimeAlarmPhoneBoost(milisecond: Long) {
        putLong(TIME_ALARM_PHONE_BOOST, milisecond)
    }

    fun getTimeAlarmPhoneBoost(): Long {
        // The default is 5 * 60 * 1000 = 300,000 ms, five minutes; the battery-save, CPU-cooler
        // and receiver-time getters use the same default.
        return getLong(TIME_ALARM_PHONE_BOOST, 5 * 60 * 1000)
    }

    fun setTimeAlarmBatterySave(value: Long) {
        putLong(TIME_ALARM_BATTERY_SAVE, value)
    }

    fun getTimeAlarmBatterySave(): Long {
        return getLong(TIME_ALARM_BATTERY_SAVE, 5 * 60 * 1000)
    }

    fun setTimeAlarmCpuCooler(value: Long) {
        putLong(TIME_ALARM_CPU_COOLER, value)
    }

    fun getTimeAlarmCpuCooler(): Long {
        return getLong(TIME_ALARM_CPU_COOLER, 5 * 60 * 1000)
    }

    fun setTimeRemindJunkFile(value: Int) {
        putInt(REMINDER_JUNK_FILE, value)
    }

    fun getTimeRemindJunkFile(): Int {
        return getInt(REMINDER_JUNK_FILE, 1)
    }

    fun isTimeUpdateAlarmWarningRvr(): Long {
        return getLong(LANGUAGE_RECEIVER_TIME, 5 * 60 * 1000)
    }

    fun setTimeUpdateAlarmWarningRvr(milies: Long) {
        putLong(LANGUAGE_RECEIVER_TIME, milies)
    }

    fun setLastTimeUseFunction(mFunction: FUNCTION) {
        // The key joins the prefix with the function's id, so an id of 3 is stored under
        // LAST_TIME_BOOST3 and each function keeps its own timestamp.
        getInstance().putLong("LAST_TIME_BOOST" + mFunction.id, System.currentTimeMillis())
    }

    fun getLastTimeUseFunction(mFunction: FUNCTION): Long {
        return getInstance().getLong("LAST_TIME_BOOST" + mFunction.id, 0)
    }

    /**
     * True when no function is given, when it was never used (stored 0), or when more than 300,000
     * ms have passed; last used 200,000 ms ago gives false, 300,001 ms ago gives true, and exactly
     * 300,000 ms still gives false.
     */
    fun checkLastTimeUseFunction(function: FUNCTION?): Boolean {
        return if (function == null) {
            true
        } else if (getLastTimeUseFunction(function) <= 0) {
            true
        } else {
            (System.currentTimeMillis() - getLastTimeUseFunction(function)) > 5 * 60 * 1000
        }
    }

    fun isWarningNotifyDefault(): Boolean {
        return getBoolean(WARNING_NOTIFY_DEFAULT, true)
    }

    fun setTimePkgCleanCache(pkgName: String) {
        // Each package gets its own key, such as PKG_CLEAN_CACHE_com.example.app, holding the
        // current time.
        putLong("PKG_CLEAN_CACHE" + "_" + pkgName, System.currentTimeMillis())
    }

    fun setWarningNotifyDefault(value: Boolean) {
        putBoolean(WARNING_NOTIFY_DEFAULT, value)
    }

    fun setNameWarningFeature(active: String) {
        putString(NAME_WARNING_NOTIFY_DEFAULT, active)
    }

    fun setFirstChangeLanguage(can: Boolean) {
        putBoolean(FIRST_CHANGE_LANGUAGE, can)
    }

    fun isFirstChangeLanguage(): Boolean {
        return getBoolean(FIRST_CHANGE_LANGUAGE, true)
    }

    fun setDND(dnd: Boolean) {
        putBoolean(NOT_DISSSTURB, dnd)
    }

    fun isDND(): Boolean {
        return getBoolean(NOT_DISSSTURB, false)
    }

    fun setDNDStart(value: Int) {
        putInt(NOT_DISSSTURB_START, value)
    }

    fun getDNDStart(): Int {
        return getInt(NOT_DISSSTURB_START, 2200)
    }

    fun setDNDEnd(value: Int) {
        putInt(NOT_DISSSTURB_END, value)
    }

    fun getDNDEnd(): Int {
        return getInt(NOT_DISSSTURB_END, 800)
    }

    fun setTimeBatteryLow() {
        putLong(KEY_LAST_BATTERY_LOW, System.currentTimeMillis())
    }

    fun checkTimeBatteryLow(): Boolean {
        // The window is 30 * 60 * 1000 = 1,800,000 ms; with no stored time the default 0 makes the
        // difference the whole current epoch time, so the check passes.
        return System.currentTimeMillis() - getLong(KEY_LAST_BATTERY_LOW, 0) > 30 * 60 * 1000
    }

    fun getNameWarningFeature(): String {
        // An unset key yields the NO_WARNING value, while a file that cannot be opened yields an
        // empty string from getString.
        return getString(NAME_WARNING_NOTIFY_DEFAULT, WarningFeature.NO_WARNING.value
        ) ?: WarningFeature.CLEAN.value
    }

    fun setListAppIgnore(lstApp: ArrayList<AppSelectDto>) {
        // The list is wrapped in LstPkgNameTaskInfo before serializing, and getListAppIgnore reads
        // it back through the same wrapper's lst field.
        val strJson = Gson().toJson(LstPkgNameTaskInfo(lstApp))
        getInstance().putString("LIST_APP_SKIP", strJson)
    }

    /**
     * Lay danh sach app bo qua (LIST_APP_SKIP).
     */
    fun getListAppIgnore(): ArrayList<AppSelectDto> {
        try {
            val strJson = getInstance().getString("LIST_APP_SKIP", "")
            // An unset key arrives as an empty string, for which Gson returns null, so the elvis
            // below gives an empty list; malformed JSON throws JsonSyntaxException and also ends
            // in an empty list.
            val lstPkgNameTaskInfo = Gson().fromJson<LstPkgNameTaskInfo>(strJson, LstPkgNameTaskInfo::class.java)
            return lstPkgNameTaskInfo?.lst ?: ArrayList()
        } catch (e: JsonSyntaxException) {
            return ArrayList()
        }
    }

    fun saveListAppLocked(listLocked: List<String>?) {
        val editor = getSharedPreferences()?.edit()
        // A null list serializes as the text null, which getListAppLocked parses back as an empty
        // list rather than null.
        val json = Gson().toJson(listLocked)
        editor?.putString("WHITE_LIST", json)
        editor?.apply()
    }

    fun getListAppLocked(): ArrayList<String>? {
        // Null is returned only when the key is absent or the file cannot be opened; a stored
        // value that parses gives a list, empty if null was saved.
        if (getSharedPreferences()?.contains("WHITE_LIST") == true) {
            var json = getSharedPreferences()?.getString("WHITE_LIST", null)
            val strings = Gson().fromJson<Array<String>>(json, Array<String>::class.java) ?: arrayOf()
            return ArrayList(listOf(*strings))
        } else {
            return null
        }
    }

    fun getLastCheckDownloadPath(): List<String> {
        return try {
            // A missing key passes null to Gson, which returns null, so the result is built from
            // an empty array. Any parse failure falls back to an empty list.
            val json = getString("KEY_LAST_CHECK_DOWNLOAD_OPEN_FROM_NOTIFY", null)
            (Gson().fromJson<Array<String>>(json, Array<String>::class.java) ?: arrayOf()).asList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
