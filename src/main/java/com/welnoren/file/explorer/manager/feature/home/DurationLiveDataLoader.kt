/*
 * Runs fetchDuration on the IO dispatcher and writes the result to the given LiveData back on the
 * caller's dispatcher. Because setValue is used, callers must run this on the main thread. Any
 * exception sets an empty string.
 */
package com.welnoren.file.explorer.manager.feature.home

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadDuration(
    data: MutableLiveData<String>,
    skipFetch: Boolean,
    path: String
) {
    try {
        val res = withContext(Dispatchers.IO) {
            fetchDuration(skipFetch, path)
        }
        data.value = res
    } catch (e: Exception) {
        LoggerUtil.e("getDurationOfFile VM, ${e.stackTraceToString()}")
        data.value = ""
    }
}
