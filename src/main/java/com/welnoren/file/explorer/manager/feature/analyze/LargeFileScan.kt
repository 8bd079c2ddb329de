/*
 * Callable that runs the repository's large-file scan, forwarding the progress callback and flag,
 * and returns its result unchanged.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context

class LargeFileScan(
    private val model: HomeAnalyzeViewModel,
    private val context: Context,
    private val callback: (String) -> Unit,
    private val isCheckNotUsed: Boolean
) {
    suspend operator fun invoke() =
        model.dataRepository.scanLargeFile(context, callback, isCheckNotUsed)
}
