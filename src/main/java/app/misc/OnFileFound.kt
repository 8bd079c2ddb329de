package app.misc

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/** Gets each entry that a folder walk or listing finds. */
fun interface OnFileFound {
    fun onFileFound(file: HomeSubListDto)
}
