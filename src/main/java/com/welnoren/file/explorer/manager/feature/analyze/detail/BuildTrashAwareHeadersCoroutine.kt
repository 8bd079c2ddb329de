/*
 * Builds breadcrumb headers like the plain path variant, but adds a Trash label when the root lies
 * inside the recycle-bin folder. It also derives the suffix by removing mRootPath rather than
 * splitting on it. Entries are appended in order to the caller's list.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HeaderType
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.exfile.explorer.filemanager.fileexplorer.R

fun DetailAnalyzeViewModel.buildTrashAwareHeadersCoroutine(
    headers: ArrayList<HeaderDto>,
    context: Context
) {
    // Unlike a split, replace removes every occurrence of mRootPath. When mRootPath is absent, the
    // whole currentPath is passed on.
    val pathSuffix = currentPath.replace(mRootPath, "")
    val folderPaths = FileUtilsKotlin.getFolderNamesInPath(pathSuffix)

    headers.add(HeaderDto("root", R.drawable.ic_home_storage, "/*/", HeaderType.TYPE_ICON.ordinal))
    headers.add(HeaderDto("rootPath", R.drawable.ic_path_space, "/", HeaderType.TYPE_ICON_PATH.ordinal))

    if (mRootPath.contains(".exRecycleBinFolder")) {
        // The label and separator go before mRootPathDto, so Trash appears between the storage
        // icon and the root entry. When resources is null, the literal "Trash" is used.
        headers.add(HeaderDto(context.resources?.getString(R.string.txt_trash) ?: "Trash", 0, ".exRecycleBinFolder", HeaderType.TYPE_TXT.ordinal))
        headers.add(HeaderDto(icon = R.drawable.ic_path_space, type = HeaderType.TYPE_ICON_PATH.ordinal))
    }

    mRootPathDto?.let { headers.add(it) }

    var path = mRootPath
    folderPaths.forEach { name ->
        if (name != "/") path += "/$name"
        val headerDto = HeaderDto(name, 0, path, HeaderType.TYPE_TXT.ordinal)
        if (name == "/") {
            headerDto.icon = R.drawable.ic_path_space
            headerDto.type = HeaderType.TYPE_ICON_PATH.ordinal
        }
        headers.add(headerDto)
    }
}
