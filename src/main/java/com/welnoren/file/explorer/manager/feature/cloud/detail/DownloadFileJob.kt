/*
 * Runs one Drive file download off the main thread. run switches to the IO dispatcher and passes
 * every argument unchanged to a new DownloadFileWork, suspending the caller until that work
 * returns. Progress and results reach the caller only through the three optional callbacks.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFileJob(
    private val context: Context,
    private val viewModel: CloudDetailChildViewModel,
    private val dto: HomeSubListDto,
    private val onProgress: ((String) -> Unit)?,
    private val onResult: ((Pair<ResultType, HomeSubListDto?>) -> Unit)?,
    private val onDownloadProgress: ((Double) -> Unit)?,

    ) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            DownloadFileWork(
                context,
                viewModel,
                dto,
                onProgress,
                onResult,
                onDownloadProgress
            ).run()
        }
    }
}
