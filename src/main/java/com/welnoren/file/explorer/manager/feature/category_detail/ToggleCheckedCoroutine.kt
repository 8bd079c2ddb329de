package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Copies the checked state onto the matching item of the current list and adjusts the checked counter
suspend fun CategoryDetailViewModel.toggleChecked(selected: HomeSubListDto) {
    // Only the lookup runs on IO; the rest runs back on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        selected.findMatchingItem(this@toggleChecked)
    }?.apply {
        isChecked = selected.isChecked
    }?.let {
        // A null count counts as 0, so a count of 2 becomes 3 on check and 1 on uncheck.
        val newValue = (mCheckedCount.value ?: 0).let { value ->
            if (it.isChecked) {
                value + 1
            } else {
                value - 1
            }
        }
        mCheckedCount.value = newValue
    }
}
