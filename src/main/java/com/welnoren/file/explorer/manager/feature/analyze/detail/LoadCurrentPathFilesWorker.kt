/*
 * Lists the view model's current path in plain file mode, including hidden files and directories
 * but leaving out empty entries, using the application context.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import app.misc.FileLister
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

suspend fun LoadCurrentPathFilesWorker(
    viewModel: DetailAnalyzeViewModel,
): Pair<CommonFileOpenMode, ArrayList<HomeSubListDto>>? {
    val fileLister = FileLister(
        context = MyApp.getAppContext(),
        path = viewModel.currentPath,
        openMode = CommonFileOpenMode.FILE,
        keepEmptyEntries = false,
        showHiddenFiles = true,
        includeDirectories = true
    )
    // Returns the pair of open mode and entries from loadCategory, or null when it gives none.
    return fileLister.loadCategory()
}
