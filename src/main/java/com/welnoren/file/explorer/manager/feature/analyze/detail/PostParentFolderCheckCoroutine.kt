/*
 * Checks the folder that contains the given item on an IO thread. The integer result is published
 * to the supplied LiveData.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun DetailAnalyzeViewModel.postParentFolderCheckCoroutine(
    folderCheckResultLiveData: MutableLiveData<Int>,
    file: HomeSubListDto,
    context: Context
) {
    folderCheckResultLiveData.value = withContext(Dispatchers.IO) {
        // The parent path comes from getParent(context) and is wrapped in a File. The value is set
        // after returning to the caller's dispatcher, which must be the main thread for LiveData.
        dataRepository.checkFolder(File(file.getParent(context)), context)
    }
}
