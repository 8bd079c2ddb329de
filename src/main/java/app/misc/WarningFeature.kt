package app.misc

/**
 * The feature whose warning badge the ServiceManager notification shows next; NO_WARNING shows
 * none. The value is what CommonSharedPreferences stores.
 */
enum class WarningFeature(val value: String) {
    BOOST("BOOST"),
    CLEAN("CLEAN"),
    BATTERY("BATTERY"),
    NO_WARNING("NO_WARNING");

    fun getFeatureName(): String = value
}
