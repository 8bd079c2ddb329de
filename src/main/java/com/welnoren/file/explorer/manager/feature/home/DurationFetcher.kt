/*
 * Returns a file's duration from dataRepository, or an empty string when skipFetch is true or the
 * lookup throws, with the stack trace logged.
 */
package com.welnoren.file.explorer.manager.feature.home

import com.welnoren.file.explorer.manager.base.util.LoggerUtil

internal fun HomeViewModel.fetchDuration(skipFetch: Boolean, path: String): String =
    try {
        if (!skipFetch) {
            dataRepository.getDurationOfFile(path)
        } else {
            ""
        }
    } catch (e: Exception) {
        LoggerUtil.e("getDurationOfFile VM, ${e.stackTraceToString()}")
        ""
    }
