/*
 * Loads the recent-files category through FileLister in custom open mode, skipping empty entries
 * and hidden files. It returns the open-mode and entry pair unchanged.
 */
package com.welnoren.file.explorer.manager.feature.home

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import app.misc.FileLister

import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

class LoadRecentFilesCoroutine(private val context: Context) {
    /**
     * A null result is passed through as is, while BuildRecentListCoroutine runs the same query
     * and treats null as an empty list.
     */
    suspend operator fun invoke(scope: CoroutineScope): Pair<CommonFileOpenMode, ArrayList<HomeSubListDto>>? {
        return FileLister(
            context,
            HomeCategoryType.TYPE_RECENT.value.toString(),
            CommonFileOpenMode.CUSTOM,
            keepEmptyEntries = false,
            showHiddenFiles = false
        ).loadCategory()
    }
}
