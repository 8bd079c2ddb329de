/*
 * Sorts the detail file list off the caller's thread and publishes it to the view model, along
 * with the sort direction that was actually applied.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sortFilesCoroutine(
    reverse: Boolean,
    sortType: HomeSortType,
    viewModel: DetailAnalyzeViewModel,
    sortBy: SortByType
) {
    // When reversing, flip to the opposite direction of the current sort
    val finalSort = if (reverse) {
        // Any type other than SORT_MAX_TO_MIN, not just SORT_MIN_TO_MAX, flips to SORT_MAX_TO_MIN.
        if (sortType == HomeSortType.SORT_MAX_TO_MIN) {
            HomeSortType.SORT_MIN_TO_MAX
        }else {
            HomeSortType.SORT_MAX_TO_MIN
        }
    } else {
        sortType
    }
    val mutableList = ArrayList<HomeSubListDto>()
    // withContext suspends until execute returns, so the list is filled before the values below
    // are set.
    withContext(Dispatchers.IO) {
        DetailAnalyzeViewModel.SortAndAddFiles(viewModel, finalSort, sortBy, mutableList).execute()
    }
    // Saving finalSort lets the next reverse call flip from the applied direction.
    viewModel.currentSortType.value = finalSort
    viewModel.listFile.value = Pair(mutableList, ResultType.SUCCESS)
    // The search data holds the same list instance as listFile, tagged OTHER instead of SUCCESS.
    viewModel.listDataSearch.value = Pair(mutableList, ResultType.OTHER)
}
