package app.misc

/** Which warning notification the user gets (saved by name in the settings). */
enum class WarningFeature(val value: String) {
    NO_WARNING("no_warning"),
    BOOST("boost"),
    CLEAN("clean"),
    BATTERY("battery");

    fun getFeatureName(): String = value
}
