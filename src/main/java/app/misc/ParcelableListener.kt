package app.misc

import com.welnoren.file.explorer.manager.utils.filesystem.CommonHyFileParcelable

/** Gets each entry a remote listing finds. */
interface ParcelableListener {
    fun onFileSelected(file: CommonHyFileParcelable)
}
