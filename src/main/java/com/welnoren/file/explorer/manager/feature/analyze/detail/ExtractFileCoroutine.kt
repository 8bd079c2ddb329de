package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import com.welnoren.file.explorer.manager.base.model.ResultType
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ExtractFileCoroutine(
    resultLiveData: MutableLiveData<ResultType>,
    viewModel: DetailAnalyzeViewModel,
    zipFile: File,
    context: Context,
    comingFromClipboard: String?,
    progressCallback: ((Int) -> Unit)?
) {
    // Extraction runs in the Dispatchers.IO context. The result is assigned after returning to the
    // caller's context, because LiveData.value must be set on the main thread.
    val worker = withContext(Dispatchers.IO) {
        ExtractFileWorker(viewModel, zipFile, context, comingFromClipboard, progressCallback)
    }
    resultLiveData.value = worker
}
