/*
 * Deletes one path through the repository, wrapping it in a HomeSubListDto named after the file
 * and discarding the callback's result.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File

suspend fun deleteFileAction(
    path: String,
    model: CloudDetailChildViewModel
) {
    // Any exception thrown here is swallowed, so the caller gets no sign of failure.
    try {
        val file = File(path)
        // A missing path returns early, and the repository is never called.
        if (!file.exists()) return
        val dto = HomeSubListDto(
            path,
            file.name
        )
        model.dataRepository.deleteFile(arrayListOf(dto), IgnoreResultCallback)
    } catch (_: Exception) {
    }
}
