package app.shared.core

/** Whether a name can be a single file or folder name on Android storage. */
object FileNameValidator {
    private val FORBIDDEN = charArrayOf('/', '\u0000', '\\', ':', '*', '?', '"', '<', '>', '|')

    @JvmStatic
    fun isValidName(name: String?): Boolean {
        if (name.isNullOrEmpty() || name == "." || name == "..") return false
        if (name.toByteArray().size > 255) return false
        return name.none { it in FORBIDDEN }
    }
}
