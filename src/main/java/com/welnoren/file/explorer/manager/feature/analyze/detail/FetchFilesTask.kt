package com.welnoren.file.explorer.manager.feature.analyze.detail

import app.misc.FileLister
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/**
 * Suspending worker that lists the files under the view model's current path.
 * Run on Dispatchers.IO by applyFileListResult.
 */
internal suspend fun fetchFilesTask(
    viewModel: DetailAnalyzeViewModel,
    list: ArrayList<Int>
): Pair<CommonFileOpenMode, ArrayList<HomeSubListDto>>? {
    // Lists in FILE open mode with fixed positional flags; only the current path and the int list
    // change between calls.
    val lister =
        FileLister(
            MyApp.getAppContext(),
            viewModel.currentPath,
            CommonFileOpenMode.FILE,
            false,
            true,
            false,
            list,
            true
        )
    // The result may be null, and callers then leave their data unchanged.
    return lister.loadCategory()
}
