/*
 * Computes a file's duration on Dispatchers.Default and posts it to the LiveData, posting "00.00"
 * if anything throws.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CategoryDetailViewModel.loadDuration(data: MutableLiveData<String?>, isFolder: Boolean, path: String) {
    viewModelScope.launch {
        // fetchDuration already catches its own exceptions; this outer catch covers anything that
        // still escapes the withContext call.
        try {
            val duration = withContext(Dispatchers.Default) {
                return@withContext fetchDuration(isFolder, path)
            }
            data.value =  duration
        } catch (e: Exception) {
            LoggerUtil.e("getDurationOfFile VM, " + e.stackTraceToString())
            data.value = "00.00"
        }
    }
}
