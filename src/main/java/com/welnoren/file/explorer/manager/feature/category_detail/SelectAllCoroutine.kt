/*
 * Builds a copy of the current list with every item's checked flag set to isSelectAll, tagged
 * OTHER.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType

suspend fun CategoryDetailViewModel.selectAll(isSelectAll: Boolean): Pair<ArrayList<HomeSubListDto>, ResultType> {
    val currentData = currentListData.value?.first ?: arrayListOf()
    val copy = ArrayList<HomeSubListDto>()
    // Shallow copy: the items are shared, so their flags also change in the current list.
    copy.addAll(currentData)
    copy.forEach {
        if (it.isChecked != isSelectAll) {
            it.isChecked = it.isChecked.not()
        }
    }
    return Pair(copy, ResultType.OTHER)
}
