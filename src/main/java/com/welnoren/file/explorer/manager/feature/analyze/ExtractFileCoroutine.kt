/*
 * Extracts the file through the model's repository with the given password, forwarding isCheck and
 * passing a callback that ignores progress and never cancels.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.io.File

suspend fun HomeAnalyzeViewModel.extractFileCoroutine(
    model: HomeAnalyzeViewModel,
    it: File,
    context: Context,
    password: String,
    isCheck: (Int) -> Unit
): ResultType {
    return model.dataRepository.extractFile(it, context, NoOpExtractCallback(), password, isCheck)
}
