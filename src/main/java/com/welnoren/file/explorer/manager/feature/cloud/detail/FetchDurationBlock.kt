/*
 * Fetches a file's duration on Dispatchers.Default into the LiveData; an empty string stands for a
 * skipped duration or any failure.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchDurationBlock(
    data: MutableLiveData<String>,
    skipDuration: Boolean,
    model: CloudDetailChildViewModel,
    path: String
) {
    try {
        // The result is assigned after resuming on the caller's context, which must be the main
        // thread for LiveData setValue.
        data.value = withContext(Dispatchers.Default) {
            try {
                if (!skipDuration) model.dataRepository.getDurationOfFile(path) else ""
            } catch (e: Exception) {
                LoggerUtil.e("getDurationOfFile VM" + ", " + e.stackTraceToString())
                ""
            }
        }
    } catch (e: Exception) {
        LoggerUtil.e("getDurationOfFile VM" + ", " + e.stackTraceToString())
        data.value = ""
    }
}
