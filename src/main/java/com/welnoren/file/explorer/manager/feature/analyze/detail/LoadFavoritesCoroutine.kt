package com.welnoren.file.explorer.manager.feature.analyze.detail

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.withContext

suspend fun LoadFavoritesCoroutine(
    resultLiveData: MutableLiveData<List<HomeSubListDto>>,
    favoriteList: List<HomeSubListDto>,
    viewModel: DetailAnalyzeViewModel,
) {
    // The filter touches the file system and favorite storage in the Dispatchers.Default context. The LiveData
    // is set afterwards in the caller's context.
    val results = withContext(Dispatchers.Default) {
        FilterExistingFavoritesWorker(
            favoriteList,
            viewModel,
        )
    }
    resultLiveData.value = results
}
