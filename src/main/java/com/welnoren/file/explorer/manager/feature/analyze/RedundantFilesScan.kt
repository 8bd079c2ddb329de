/*
 * Callable that collects redundant files through the repository, passing the callback along, and
 * returns its result.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context

class RedundantFilesScan(
    private val model: HomeAnalyzeViewModel,
    private val context: Context,
    private val callback: (String) -> Unit
) {
    suspend operator fun invoke() = model.dataRepository.getAllRedundantFiles(context, callback)
}
