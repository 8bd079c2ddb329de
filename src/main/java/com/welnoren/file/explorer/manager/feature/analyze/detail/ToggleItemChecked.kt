package com.welnoren.file.explorer.manager.feature.analyze.detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends on Dispatchers.Default to find the matching item in list,
 * then copies the checked state onto it and updates the checked count.
 */
internal suspend fun toggleItemChecked(item: HomeSubListDto, viewModel: DetailAnalyzeViewModel) {
    val dto =
        withContext(Dispatchers.Default) {
            findMatchingItem(viewModel, item)
        }
    dto?.isChecked = item.isChecked
    // A missing count starts from 0.
    val currentCount = viewModel.mCheckedCount.value ?: 0
    // The count moves by one per matched call, based only on the copied state, never on the item's
    // previous state.
    if (dto != null) {
        viewModel.mCheckedCount.value =
            if (dto.isChecked) {
                currentCount + 1
            } else {
                currentCount - 1
            }
    }
}
