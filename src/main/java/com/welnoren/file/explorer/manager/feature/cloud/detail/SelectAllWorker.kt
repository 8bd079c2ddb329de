/*
 * Sets isChecked on each item of the current list in place and returns that same list tagged
 * UPDATE_ALL_PAYLOAD.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.util.ArrayList

suspend fun SelectAllWorker(
    viewModel: CloudDetailChildViewModel, checked: Boolean
): Pair<ArrayList<HomeSubListDto>, ResultType> {
    // When the LiveData holds no value, an empty list is returned and nothing is changed.
    var results = viewModel.getCurrentListData().value?.first ?: arrayListOf()
    for (obj in results) {
        obj.isChecked = checked
    }
    return Pair(results, ResultType.UPDATE_ALL_PAYLOAD)
}
