package app.misc

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/** Which entries the copy engine can take. */
object FileFilters {
    /** Names that can't be a file name on Android storage are skipped. */
    @JvmStatic
    fun isSupported(name: String): Boolean = app.shared.core.FileNameValidator.isValidName(name)

    /** A folder copied into itself (or into its own subfolder) would never end. */
    @JvmStatic
    fun isSameTarget(source: HomeSubListDto, target: HomeSubListDto): Boolean {
        val src = source.path.trimEnd('/')
        val dst = target.path.trimEnd('/')
        return dst == src || dst.startsWith("$src/")
    }
}
