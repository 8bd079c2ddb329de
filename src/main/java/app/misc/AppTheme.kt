package app.misc

/**
 * The app's colour themes. TIMED follows the time of day; BaseActivity forces the light night mode,
 * so LIGHT is the one in use unless a stored choice says otherwise.
 */
enum class AppTheme {
    LIGHT, DARK, TIMED, BLACK;

    companion object {
        /** The theme stored under [index]; an unknown index gives LIGHT. */
        fun fromIndex(index: Int): AppTheme = values().getOrElse(index) { LIGHT }
    }
}
