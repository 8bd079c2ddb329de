package com.welnoren.file.explorer.manager.feature.home

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.misc.CoroutineScopeHolder
import app.misc.DefaultDispatcher
import app.misc.OneArgFunction
import app.misc.OneArgSuspendFunction

import com.welnoren.file.explorer.manager.base.model.ResultType

import java.io.File

import kotlinx.coroutines.withContext

class ExtractFileLiveDataTask(
    private val data: MutableLiveData<ResultType>,
    private val model: HomeViewModel,
    private val file: File,
    private val context: Context,
    private val path: String,
    private val progress: OneArgFunction<Int, Unit>
) : OneArgSuspendFunction<Unit> {
    override suspend fun invoke(scope: CoroutineScopeHolder) {
        // Extraction runs on the io dispatcher.
        val type = withContext(DefaultDispatcher.io()) {
            ExtractFileCoroutine(model, file, context, path, progress).invoke(scope)
        }
        // Assigned with setValue after resuming on the caller's dispatcher, so invoke must be
        // started from the main thread.
        data.value = type
    }
}
