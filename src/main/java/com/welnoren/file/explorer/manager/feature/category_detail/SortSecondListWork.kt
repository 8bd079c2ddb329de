/*
 * Sorts the second list's rows through the repository, using the current sort order and key with
 * both extra flags true.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

import java.util.ArrayList

fun CategoryDetailViewModel.sortSecondListWork(): ArrayList<HomeSubListDto>? {
    val data = listDataSecond.value?.first ?: arrayListOf()
    // Any sort type other than SORT_MAX_TO_MIN, including null, becomes SORT_MIN_TO_MAX.
    val sortingByType =
        if (currentSortType.value == HomeSortType.SORT_MAX_TO_MIN)
            HomeSortType.SORT_MAX_TO_MIN
        else HomeSortType.SORT_MIN_TO_MAX
    return dataRepository.sortFile(
        data, sortingByType,
        currentSortBy, true, true
    )
}
