/*
 * Toggles every row of the second list off the main thread, then updates mCheckedCount and
 * currentListDataSecond.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CategoryDetailViewModel.selectAllSecond(checked: Boolean) {
    val newList = withContext(Dispatchers.Default) { selectAllSecondWork(checked) }
    // Count comes from the second list.
    val currentVal = if (!checked) 0 else {
        newList.first?.size ?: 0
    }
    mCheckedCount.value = currentVal
    // A null list is replaced with an empty one, so observers always receive a non-null list.
    currentListDataSecond.value = Pair(newList.first ?: arrayListOf(), newList.second)
}
