/*
 * Same path lookup as findMatchingItem, but in the second current list; blank paths never match
 * and an unset list yields null.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

fun HomeSubListDto.findMatchingItemSecond(viewModel: CategoryDetailViewModel): HomeSubListDto? {
    return viewModel.currentListDataSecond.value?.first?.find {  data ->
        !data.path.isBlank()
                && !path.isBlank()
                && data.path == path
    }
}
