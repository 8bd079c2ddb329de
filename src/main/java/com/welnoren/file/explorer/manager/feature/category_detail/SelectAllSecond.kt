package com.welnoren.file.explorer.manager.feature.category_detail

import app.misc.dr
import app.misc.gx0

suspend fun CategoryDetailViewModel.selectAllSecond(checked: Boolean) {
    val newList = dr.g(gx0.a()) { selectAllSecondWork(checked) }
    // Count comes from the search list, not the second list.
    val currentVal = if (!checked) 0 else {
        listDataSearch.value?.first?.size ?: 0
    }
    mCheckedCount.value = currentVal
    // Assigned through value, so this must run on the main thread.
    currentListDataSecond.value = newList
}
