/*
 * Filters favorites down to files that still exist, on Dispatchers.IO, then posts the surviving
 * list to data on the main thread.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CategoryDetailViewModel.loadFavoriteFiles(
    data: MutableLiveData<List<HomeSubListDto>>,
    list: List<HomeSubListDto>
) {
    viewModelScope.launch {
        val newList = withContext(Dispatchers.IO) {
            return@withContext filterExistingFiles(list)
        }
        // Entries dropped by the filter have already been deleted from the repository by this
        // point.
        data.value = newList
    }
}
