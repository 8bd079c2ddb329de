/*
 * Appends breadcrumb headers for the view model's current path to the supplied list without
 * clearing it. In order, these are a home icon and spacer, an optional trash label and spacer, the
 * root entry if present, and then one entry per name from the path relative to the root, with "/"
 * names drawn as spacer icons.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.content.Context

import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HeaderType
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.exfile.explorer.filemanager.fileexplorer.R

class PathHeaderLoader(
    private val viewModel: DetailChildViewModel,
    private val headers: ArrayList<HeaderDto>,
    private val context: Context
)

{
    suspend operator fun invoke()
    {
        //create path header
        val s = viewModel.currentPath.replace(viewModel.mRootPath, "", false)
            ?: viewModel.mRootPath
        val getPathName = FileUtilsKotlin.getFolderNamesInPath(s ?: "")
        //add home
        headers.add(
            HeaderDto(
                "root", R.drawable.ic_home_storage,
                "/*/",
                HeaderType.TYPE_ICON.ordinal
            )
        )
        //add bg space


        headers.add(
            HeaderDto(
                "rootPath",
                R.drawable.ic_path_space,
                "/",
                HeaderType.TYPE_ICON_PATH.ordinal
            )
        )

        // A localized trash label plus spacer is inserted only when the root path contains the bin
        // folder name; the label falls back to the literal text if resources is null.
        if (viewModel.mRootPath.contains(".exRecycleBinFolder"))
        {
            //add recyc bin
            headers.add(
                HeaderDto(
                    context.resources?.getString(R.string.txt_trash) ?: "Trash",
                    0, ".exRecycleBinFolder",
                    HeaderType.TYPE_TXT.ordinal
                )
            )
            //add bg space


            headers.add(
                HeaderDto(
                    icon = R.drawable.ic_path_space,
                    type = HeaderType.TYPE_ICON_PATH.ordinal
                )
            )
        }
        // add root path entry
        viewModel.mRootPathDto?.let {
            headers.add(
                it
            )
        }
        // rootPath grows as the names are walked, so each entry targets the folder up to and
        // including itself; for example, root R with names Download, /, Docs gives R/Download,
        // R/Download, R/Download/Docs.
        var rootPath = viewModel.mRootPath

        getPathName.forEachIndexed { index, s ->
            if (s != "/")
                rootPath += "/" + s

            val headerDto = HeaderDto(s, 0, rootPath, HeaderType.TYPE_TXT.ordinal)
            if (s == "/") {
                headerDto.icon = R.drawable.ic_path_space
                headerDto.type = HeaderType.TYPE_ICON_PATH.ordinal
            }
            headers.add(headerDto)
        }
    }
}
