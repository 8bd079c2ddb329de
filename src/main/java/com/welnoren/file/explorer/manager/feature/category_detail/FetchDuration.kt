/*
 * Returns the repository's duration string for a file, or "00.00" for folders and whenever the
 * lookup throws, logging the stack trace in that case.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.util.LoggerUtil

fun CategoryDetailViewModel.fetchDuration(isFolder: Boolean, path: String): String {
    return try {
        if (!isFolder)
            dataRepository.getDurationOfFile(path)
        else "00.00"
    } catch (e: Exception) {
        LoggerUtil.e("getDurationOfFile VM, " + e.stackTraceToString())
        "00.00"
    }
}
