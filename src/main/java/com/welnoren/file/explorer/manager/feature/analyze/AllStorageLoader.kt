/*
 * Callable that forwards to the view model's getAllStorage with its stored context.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context

class AllStorageLoader(
    private val model: HomeAnalyzeViewModel,
    private val context: Context
) {
    suspend operator fun invoke() =
        model.getAllStorage(context)
}
