/*
 * Runs the repository's existence check on a file list off the main thread and publishes the
 * result to the given LiveData.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DetailAnalyzeViewModel.postExitFilesCoroutine(
    listHomeDtoLiveData: MutableLiveData<ArrayList<HomeSubListDto>>,
    listFiles: ArrayList<HomeSubListDto>,
    currentPath: String
) {
    // The check runs on the IO dispatcher. The assignment after withContext resumes on the
    // caller's dispatcher, and LiveData.value must be set on the main thread.
    val data = withContext(Dispatchers.IO) {
        dataRepository.checkExitFile(listFiles, currentPath)
    }
    listHomeDtoLiveData.value = data
}
