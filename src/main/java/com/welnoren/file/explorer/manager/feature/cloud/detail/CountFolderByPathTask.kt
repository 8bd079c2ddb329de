/*
 * Computes countFolderByPathAction on the IO dispatcher and stores the resulting Int in the
 * LiveData after resuming, which must happen on the main thread.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun countFolderByPathTask(
    data: MutableLiveData<Int>,
    model: CloudDetailChildViewModel,
    path: String,
    context: Context
) {
    val output = withContext(Dispatchers.IO) {
        countFolderByPathAction(model, path, context)
    }
    data.value = output
}
