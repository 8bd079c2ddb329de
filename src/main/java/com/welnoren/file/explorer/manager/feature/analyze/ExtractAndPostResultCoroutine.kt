/*
 * Extracts an archive file on the IO dispatcher, then publishes the resulting ResultType to the
 * given LiveData.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeAnalyzeViewModel.extractAndPostResultCoroutine(
    data: MutableLiveData<ResultType>,
    model: HomeAnalyzeViewModel,
    it: File,
    context: Context,
    password: String,
    isCheck: (Int) -> Unit
) {
    // Only the extraction moves to IO; the assignment runs after withContext returns, on the
    // caller's dispatcher, which must be the main thread.
    data.value = withContext(Dispatchers.IO) {
        extractFileCoroutine(model, it, context, password, isCheck)
    }
}
