/*
 * Checks the folder at the given path on an IO thread and publishes the integer result to
 * LiveData.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun DetailAnalyzeViewModel.postPathFolderCheckCoroutine(
    folderCheckResultLiveData: MutableLiveData<Int>,
    currentPath: String,
    context: Context
) {
    val folder = File(currentPath)
    // The File is created on the caller's thread and only the repository call moves to IO. The
    // assignment needs the main thread.
    folderCheckResultLiveData.value = withContext(Dispatchers.IO) {
        dataRepository.checkFolder(folder, context)
    }
}
