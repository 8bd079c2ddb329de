/*
 * Runs ExtractFileCoroutine on Dispatchers.IO and stores the resulting ResultType in the given
 * LiveData.
 */
package com.welnoren.file.explorer.manager.feature.home

import android.content.Context

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import com.welnoren.file.explorer.manager.base.model.ResultType

import java.io.File

import kotlinx.coroutines.withContext

class ExtractFileLiveDataTask(
    private val data: MutableLiveData<ResultType>,
    private val model: HomeViewModel,
    private val file: File,
    private val context: Context,
    private val path: String,
    private val progress: (Int) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val type = withContext(Dispatchers.IO) {
            ExtractFileCoroutine(model, file, context, path, progress).invoke(scope)
        }
        // This sets value rather than calling postValue, which needs the main thread. Because
        // withContext returns to the caller's dispatcher, the calling coroutine must run there.
        data.value = type
    }
}
