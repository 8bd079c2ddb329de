/*
 * Restores a recycle-bin entry by path on the IO dispatcher, passing no-op callbacks, and
 * publishes the repository's result to the given LiveData.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun restoreFileCoroutine(
    data: MutableLiveData<AsyncTaskResultKotlin<Boolean>>,
    viewModel: DetailChildViewModel,
    activity: Activity,
    path: String?,
) {
    val result = withContext(Dispatchers.IO) {
        viewModel.dataRepository.restoreFilePathFromRecycleBin(
            activity,
            EmptyStringCallback,
            EmptyIntCallback,
            path ?: ""
        )
    }
    // Set on the caller's context, which must be the main thread for setValue.
    data.value = result
}
