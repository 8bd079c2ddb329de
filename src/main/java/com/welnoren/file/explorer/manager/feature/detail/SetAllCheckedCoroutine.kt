/*
 * Sets the checked flag on every item of the current list, sets the checked count to match, then
 * republishes the list with UPDATE_ALL_PAYLOAD.
 */
package com.welnoren.file.explorer.manager.feature.detail

import com.welnoren.file.explorer.manager.base.model.ResultType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

internal suspend fun setAllCheckedCoroutine(checked: Boolean, viewModel: DetailChildViewModel) {
    val result = withContext(Dispatchers.Default) {
        // With no current value a new empty list is used, so nothing is flagged.
        val list = viewModel.currentListData.value?.first ?: ArrayList()
        list.forEach {
            it.isChecked = checked
        }
        Pair(list, ResultType.UPDATE_ALL_PAYLOAD)
    }
    if (!checked) {
        viewModel.mCheckedCount.value = 0
    } else {
        // For example, five items checked gives a count of 5; no list gives 0.
        viewModel.mCheckedCount.value =
            viewModel.currentListData.value?.first?.size ?: 0
    }
    viewModel.currentListData.value = result
}
