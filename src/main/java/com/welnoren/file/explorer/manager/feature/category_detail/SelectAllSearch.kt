/*
 * Runs selectAll on the Default dispatcher, then sets the checked count and publishes the returned
 * list.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CategoryDetailViewModel.selectAllSearch(isChecked: Boolean) {
    val newList = withContext(Dispatchers.Default) { selectAll(isChecked) }
    val currentVal = if (!isChecked) 0 else {
        // When checking, the count is the search list's size; a missing list gives 0.
        listDataSearch.value?.first?.size ?: 0
    }
    mCheckedCount.value = currentVal

    currentListData.value = newList
}
