package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.misc.gx0
import com.welnoren.file.explorer.manager.base.model.ResultType
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ExtractFileCoroutine(
    resultLiveData: MutableLiveData<ResultType>,
    viewModel: DetailAnalyzeViewModel,
    zipFile: File,
    context: Context,
    comingFromClipboard: String?,
    progressCallback: (Int) -> Unit
) {
    // Extraction runs in the gx0.b() context. The result is assigned after returning to the
    // caller's context, because LiveData.value must be set on the main thread.
    val worker = withContext(gx0.b()) {
        ExtractFileWorker(viewModel, zipFile, context, comingFromClipboard, progressCallback)
    }
    resultLiveData.value = worker
}
