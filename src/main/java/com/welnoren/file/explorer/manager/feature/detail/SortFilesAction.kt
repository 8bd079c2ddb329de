/*
 * Sorts the file list currently held by the view model and publishes the sorted copy. The
 * direction is resolved first, then the sort key and direction are saved to shared preferences,
 * then the repository sorts off the main thread. The LiveData fields are updated only after
 * sorting. Because LiveData setValue must run on the main thread, callers must resume on it.
 */
package com.welnoren.file.explorer.manager.feature.detail

import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DetailChildViewModel.sortFilesAction(
    isReverse: Boolean,
    sortType: HomeSortType,
    sortBy: SortByType
) {
    // When reversing, only SORT_MAX_TO_MIN flips to SORT_MIN_TO_MAX; any other type becomes SORT_MAX_TO_MIN
    val type = if (isReverse) {
        if (sortType == HomeSortType.SORT_MAX_TO_MIN) {
            HomeSortType.SORT_MIN_TO_MAX
        } else {
            HomeSortType.SORT_MAX_TO_MIN
        }
    } else {
        sortType
    }
    val data = arrayListOf<HomeSubListDto>()
    // The direction is stored by its value field but the key by its ordinal, so whatever reads
    // these back must convert each one the same way.
    CommonSharedPreferences.getInstance().putInt("PRE_KEY_SORT_TYPE", type.value)
    CommonSharedPreferences.getInstance().putInt("PRE_KEY_SORT_BY", sortBy.ordinal )
    withContext(Dispatchers.Default) {
        // Whatever list listFile holds is sorted, or null if none has been set yet.
        val subFolder = dataRepository.sortFile(listFile.value?.first, type, sortBy)
        data.addAll(subFolder)
    }

    currentSortType.setValue(type)
    listFile.setValue(Pair(data, ResultType.SUCCESS))
    // The search LiveData receives the same list instance, but with ResultType.OTHER instead of
    // SUCCESS.
    listDataSearch.setValue(Pair(data, ResultType.OTHER))
}
