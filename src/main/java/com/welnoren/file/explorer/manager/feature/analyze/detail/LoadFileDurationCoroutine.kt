/*
 * Looks up a file's duration on Dispatchers.IO and then sets durationSecLive in the caller's
 * context, which must be the main thread for LiveData.value.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import kotlinx.coroutines.withContext

suspend fun LoadFileDurationCoroutine(
    durationSecLive: MutableLiveData<String>,
    pauseLoading: Boolean,
    viewModel: DetailAnalyzeViewModel,
    filePath: String
) {
    try {
        val duration = withContext(Dispatchers.IO) {
            FileDurationWorker(pauseLoading, viewModel, filePath)
        }
        durationSecLive.value = duration
    } catch (e: Exception) {
        LoggerUtil.e("getDurationOfFile VM, ${e.stackTraceToString()}")
        durationSecLive.value = ""
    }
}
