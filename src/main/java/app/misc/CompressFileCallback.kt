package app.misc

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/**
 * Confirm action of HomeDetailFragment2's zip-name dialog: compresses the files checked when the
 * dialog was set up under the given name, first try without a conflict list.
 */
internal class CompressFileCallback(
    private val fragment: HomeDetailFragment2,
    private val files: ArrayList<HomeSubListDto>,
) : (String) -> Unit {
    override fun invoke(fileName: String) {
        fragment.compressFileWithConflict(0, fileName, files, arrayListOf())
    }
}
