/*
 * Deletes the view model's checked files and publishes the outcome to result. It either moves them
 * to the recycle bin on Dispatchers.Default or deletes them directly on the caller's thread.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFilesTask(
    private val moveToRecycleBin: Boolean,
    private val result: MutableLiveData<AsyncTaskResultKotlin<Boolean>>,
    private val viewModel: DetailChildViewModel,
    private val onItem: ((String) -> Unit)?,
    private val activity: Activity,
    private val onItemIndex: ((Int) -> Unit)?
) {
    suspend fun run(){
        if (moveToRecycleBin) {
            withContext(Dispatchers.Default){
                // A null checked list becomes empty and a null onItemIndex a no-op. The outcome
                // comes back through a callback off the main thread, so it is posted.
                viewModel.dataRepository.moveFileToRecycleBin(
                    activity,
                    onItem,
                    onItemIndex ?: {},
                    viewModel.listCheckedFile ?: arrayListOf(),
                    {result.postValue(it)}
                )
            }
        } else {
            val unit = viewModel.dataRepository.deleteFile(
                viewModel.listCheckedFile,
                onItem
            )
            // This path never leaves the caller's thread and uses setValue, so it needs the main
            // thread.
            result.value = unit
        }
    }
}
