/*
 * Lists files on the IO dispatcher, through fetchFilesTask when enableSearch is set or
 * LoadCurrentPathFilesWorker otherwise, then publishes the list part of the result to the view
 * model's LiveData.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import com.welnoren.file.explorer.manager.base.model.ResultType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend function that fetches files (IO) and applies the result to the ViewModel LiveData fields.
 */
internal suspend fun applyFileListResult(
    enableSearch: Boolean,
    viewModel: DetailAnalyzeViewModel,
    list: ArrayList<Int>
) {
    val result =
        if (enableSearch) {
            withContext(Dispatchers.IO) {
                fetchFilesTask(viewModel, list)
            }
        } else {
            withContext(Dispatchers.IO) {
                LoadCurrentPathFilesWorker(viewModel)
            }
        }
    // This checks the view model's search-mode flag, not the enableSearch parameter, so the two
    // can differ.
    if (viewModel.mEnableSearchMode.value == true) {
        result?.second?.let {
            viewModel.listFile.value =
                Pair(
                    it,
                    ResultType.OTHER
                )
        }
        // Re-applies the current query even when the result or its list is null.
        viewModel.searchCurrentList(viewModel.currentSearchQuery)
    } else {
        result?.second?.let {
            // Outside search mode, the same list goes to listFile and listDataSearch as SUCCESS.
            viewModel.listFile.value =
                Pair(
                    it,
                    ResultType.SUCCESS
                )
            viewModel.listDataSearch.value =
                Pair(
                    it,
                    ResultType.SUCCESS
                )
        }
    }
}
