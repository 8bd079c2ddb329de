/*
 * Saves an entry through the repository, then reports SUCCESS, or ERROR when the entry is null.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType

suspend fun CategoryDetailViewModel.saveFile(
    dto: HomeSubListDto?,
    result: MutableLiveData<ResultType>
) {
    dto?.let {
        dataRepository.saveFile(it)
        // Reached only once saveFile returns without throwing.
        result.value = ResultType.SUCCESS
    } ?: run {
        result.value = ResultType.ERROR
    }
}
