/*
 * Runs checkExistingFilesAction on the IO dispatcher, then stores its returned list in the given
 * LiveData once execution is back in the caller's context.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkExistingFilesTask(
    data: MutableLiveData<ArrayList<HomeSubListDto>>,
    model: CloudDetailChildViewModel,
    list: ArrayList<HomeSubListDto>,
    path: String
) {
    val output = withContext(Dispatchers.IO) {
        checkExistingFilesAction(model, list, path)
    }
    // The value is set directly, not posted, so the coroutine must resume on the main thread.
    data.value = output
}
