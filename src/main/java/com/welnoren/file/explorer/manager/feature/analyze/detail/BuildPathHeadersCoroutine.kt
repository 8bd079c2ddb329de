/*
 * Builds the breadcrumb header list for the current folder by appending entries to the caller's
 * list. The list starts with a storage icon, a separator and the optional root entry. After those
 * comes one entry per path part below mRootPath.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HeaderType
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.exfile.explorer.filemanager.fileexplorer.R

fun DetailAnalyzeViewModel.buildPathHeadersCoroutine(
    headers: ArrayList<HeaderDto>
) {
    // Keeps the text between the first and second occurrence of mRootPath; for example, "/a" in
    // "/a/b/c" gives "/b/c". If currentPath lacks mRootPath, the split has one element and
    // mRootPath itself is used.
    val subPath = currentPath.split(mRootPath).getOrNull(1) ?: mRootPath
    val folderPaths = FileUtilsKotlin.getFolderNamesInPath(subPath)

    headers.add(HeaderDto("root", R.drawable.ic_home_storage, "/*/", HeaderType.TYPE_ICON.ordinal))
    headers.add(HeaderDto("rootPath", R.drawable.ic_path_space, "/", HeaderType.TYPE_ICON_PATH.ordinal))
    mRootPathDto?.let { headers.add(it) }

    var parentPath = mRootPath
    folderPaths.forEachIndexed { _, path ->
        if (path != "/") parentPath = "$parentPath/$path"
        val headerDto = HeaderDto(path, 0, parentPath, HeaderType.TYPE_TXT.ordinal)
        if (path == "/") {
            headerDto.icon = R.drawable.ic_path_space
            headerDto.type = HeaderType.TYPE_ICON_PATH.ordinal
        }
        headers.add(headerDto)
    }
}
