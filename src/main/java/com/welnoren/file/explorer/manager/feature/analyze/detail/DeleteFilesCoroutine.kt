/*
 * Deletes the view model's checked files and reports the outcome through resultLiveData. Direct
 * deletion runs in the caller's context and sets LiveData.value, so the caller must be on the main
 * thread. Moving to the recycle bin runs on Dispatchers.Default through moveToRecycleBinCoroutine,
 * which receives the LiveData, the activity and both progress callbacks.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import kotlinx.coroutines.withContext

suspend fun DeleteFilesCoroutine(
    moveToRecycleBin: Boolean,
    resultLiveData: MutableLiveData<AsyncTaskResultKotlin<Boolean>>,
    viewModel: DetailAnalyzeViewModel,
    onDeleteFilesProgressChanged: (String) -> Unit,
    deleteActivity: Activity?,
    percentListener: (Int) -> Unit
) {
    // Only the recycle-bin branch uses percentListener and deleteActivity.
    if (!moveToRecycleBin) resultLiveData.value = viewModel.dataRepository.deleteFile(
        viewModel.listCheckedFile, onDeleteFilesProgressChanged
    )
    else withContext(Dispatchers.Default) {
        moveToRecycleBinCoroutine(
            viewModel,
            deleteActivity,
            onDeleteFilesProgressChanged,
            percentListener,
            resultLiveData
        )
    }
}
