/*
 * Runs deleteFileAction on the IO dispatcher and suspends until it ends, returning nothing.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteFileTask(
    path: String,
    model: CloudDetailChildViewModel
) {
    withContext(Dispatchers.IO) {
        deleteFileAction(path, model)
    }
}
