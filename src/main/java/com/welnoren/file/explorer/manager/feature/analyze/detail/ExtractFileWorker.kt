/*
 * Extracts a zip file through the view model's repository and returns its ResultType without
 * per-entry callbacks; a null comingFromClipboard becomes an empty string.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.io.File

suspend fun ExtractFileWorker(
    viewModel: DetailAnalyzeViewModel,
    zipFile: File,
    context: Context,
    comingFromClipboard: String?,
    progressCallback: ((Int) -> Unit)?
): ResultType = viewModel.dataRepository.extractFile(
    zipFile,
    context,
    NoOpExtractListener(),
    comingFromClipboard ?: "",
    progressCallback
)
