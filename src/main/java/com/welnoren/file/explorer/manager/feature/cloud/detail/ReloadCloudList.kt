/*
 * Runs CloudActionWorker on the Default dispatcher and publishes its result to the given LiveData.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun ReloadCloudList(
    data: MutableLiveData<AsyncTaskResultKotlin<Boolean>>, context: Context, viewModel: CloudDetailChildViewModel, list: ArrayList<HomeSubListDto>
) {
    val task = withContext(Dispatchers.Default) {
        CloudActionWorker(this,context,viewModel,list)
    }
    // This runs after withContext returns to the caller's dispatcher. LiveData.setValue requires
    // the main thread, so callers must run there.
    data.value = task
}
