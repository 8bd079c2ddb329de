/*
 * Gets a file's duration string from the repository and returns an empty string when loading is
 * paused or when the lookup throws, which is logged.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import com.welnoren.file.explorer.manager.base.util.LoggerUtil

suspend fun FileDurationWorker(
    pauseLoading: Boolean,
    viewModel: DetailAnalyzeViewModel,
    filePath: String
): String {
    return try {
        if (!pauseLoading) viewModel.dataRepository.getDurationOfFile(filePath) else ""
    } catch (e: Exception) {
        LoggerUtil.e("getDurationOfFile VM, ${e.stackTraceToString()}")
        ""
    }
}
