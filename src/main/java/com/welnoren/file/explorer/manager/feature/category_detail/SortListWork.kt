/*
 * Chooses the source list for the category and returns it sorted by the repository using the given
 * sort order and key.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.SortByType

import java.util.ArrayList

fun CategoryDetailViewModel.sortListWork(
    categoryId: String?,
    currentSortType: HomeSortType,
    currentSortBy: SortByType
): ArrayList<HomeSubListDto>? {
    // Image category sorts the currently shown list, others sort the full list
    val data = if (categoryId == HomeCategoryType.TYPE_IMAGE.value.toString())
        // The id is compared as text, so it must equal the string form of TYPE_IMAGE's value; a
        // null id falls through to listData.
        mCurrentListData.value
    else listData.value?.first
    // A null source list is passed straight to sortFile.
    return dataRepository.sortFile(data, currentSortType, currentSortBy)
}
