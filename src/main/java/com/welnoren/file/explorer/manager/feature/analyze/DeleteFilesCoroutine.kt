/*
 * Deletes the given items through the model's repository and stores the repository's result in the
 * LiveData, passing callback straight through.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.ChildItem
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin

suspend fun HomeAnalyzeViewModel.deleteFilesCoroutine(
    data: MutableLiveData<AsyncTaskResultKotlin<Boolean>>,
    model: HomeAnalyzeViewModel,
    list: ArrayList<ChildItem>,
    callback: (String) -> Unit
) {
    // Assigning value rather than posting it requires this coroutine to be running on the main
    // thread.
    data.value = model.dataRepository.cleanerDeleteFile(list, callback)
}
