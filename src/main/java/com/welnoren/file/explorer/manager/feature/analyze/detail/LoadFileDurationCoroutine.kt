package com.welnoren.file.explorer.manager.feature.analyze.detail

import androidx.lifecycle.MutableLiveData
import app.misc.gx0
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import kotlinx.coroutines.withContext

suspend fun LoadFileDurationCoroutine(
    durationSecLive: MutableLiveData<String>,
    pauseLoading: Boolean,
    viewModel: DetailAnalyzeViewModel,
    filePath: String
) {
    try {
        val duration = withContext(gx0.b()) {
            FileDurationWorker(pauseLoading, viewModel, filePath)
        }
        durationSecLive.value = duration
    } catch (e: Exception) {
        LoggerUtil.e("getDurationOfFile VM, ${e.stackTraceToString()}")
        durationSecLive.value = ""
    }
}
