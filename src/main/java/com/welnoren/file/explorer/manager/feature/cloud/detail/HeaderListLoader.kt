/*
 * Appends breadcrumb headers to the given list in a fixed order: a root icon, a path-separator
 * icon, the model's root entry when present, then one header per folder name. The folder names
 * come from the current name with the root path removed. Each text header carries the path built
 * up from mRootPath. The list is only added to, never cleared first.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HeaderType
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.exfile.explorer.filemanager.fileexplorer.R

fun headerListLoader(model: CloudDetailChildViewModel, list: ArrayList<HeaderDto>) {
    // replace removes every occurrence of the root path, not just a leading one: with root /r and
    // current name /r/a, the result is /a.
    val folderName =
        model.currentName.replace(model.mRootPath, "")
    val listFolder: List<String> =
        FileUtilsKotlin.getFolderNamesInPath(folderName ?: model.mRootPath ?: "")

    val header1 = HeaderDto(
        "root",
        R.drawable.ic_home_storage,
        "/*/",
        HeaderType.TYPE_ICON.ordinal
    )
    list.add(header1)

    val header2 = HeaderDto(
        "rootPath",
        R.drawable.ic_path_space,
        "/",
        HeaderType.TYPE_ICON_PATH.ordinal
    )
    list.add(header2)

    model.mRootPathDto?.let { list.add(it) }

    // The path grows one segment per folder: with root /r and folders x then y, the headers get
    // /r/x and then /r/x/y.
    var currentPath = model.mRootPath
    listFolder.forEach { folderName ->
        // Build the current path using the folder name
        if (folderName != "/") {
            currentPath = "$currentPath/$folderName"
        }
        val folderHeader = HeaderDto(
            folderName,
            0,
            currentPath,
            HeaderType.TYPE_TXT.ordinal
        ).apply {
            // A "/" entry keeps the previous path and is shown as a separator icon instead of
            // text.
            if (folderName == "/") {
                this.icon = R.drawable.ic_path_space
                this.type = (HeaderType.TYPE_ICON_PATH.ordinal)
            }
        }
        list.add(folderHeader)
    }
}
