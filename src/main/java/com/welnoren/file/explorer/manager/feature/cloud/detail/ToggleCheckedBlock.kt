/*
 * Finds the item in the current list with the same non-blank path as dto, copies its checked
 * state, and moves mCheckedCount by one: a count of 2 becomes 3 when checking and 1 when
 * unchecking. Without a match nothing changes.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun toggleCheckedBlock(
    dto: HomeSubListDto,
    model: CloudDetailChildViewModel
) {
    val home = withContext(Dispatchers.Default) {
        val value = model.getCurrentListData().getValue()
        value?.first?.firstOrNull { !it!!.path.isBlank() && !dto.path.isBlank() && it.path == dto.path }
    }

    if (home != null) {
        home.isChecked = dto.isChecked
    }

    if (home != null) {
        model.mCheckedCount.value = (model.mCheckedCount.value ?: 0) + if (home.isChecked) 1 else -1
    }
}
