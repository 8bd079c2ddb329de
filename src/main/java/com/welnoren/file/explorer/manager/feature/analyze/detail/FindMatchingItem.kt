package com.welnoren.file.explorer.manager.feature.analyze.detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/**
 * Finds the [HomeSubListDto] with the same path in the ViewModel's
 * current list, and returns it if found.
 */
internal fun findMatchingItem(
    viewModel: DetailAnalyzeViewModel,
    dto: HomeSubListDto
): HomeSubListDto? {
    (viewModel.currentListData.value)
        ?.first
        ?.forEach {
            // Items with an empty path never match, even each other. The first equal path wins.
            if (!it.path.isEmpty() &&
                !dto.path.isEmpty() &&
                (it.path == dto.path)
            ) {
                return it
            }
        }
    // Also reached when there is no current list.
    return null
}
