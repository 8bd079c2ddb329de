/*
 * Wraps the path in a File and returns the Int that the repository's checkFolder gives for it.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import java.io.File

fun countFolderByPathAction(
    model: CloudDetailChildViewModel,
    path: String,
    context: Context
): Int {
    return model.dataRepository.checkFolder(File(path), context)
}
