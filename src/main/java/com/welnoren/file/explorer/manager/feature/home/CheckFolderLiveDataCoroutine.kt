package com.welnoren.file.explorer.manager.feature.home

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.misc.CoroutineScopeHolder
import app.misc.DefaultDispatcher
import app.misc.OneArgSuspendFunction

import kotlinx.coroutines.withContext

class CheckFolderLiveDataCoroutine(
    private val liveData: MutableLiveData<Int>,
    private val model: HomeViewModel,
    private val path: String,
    private val context: Context
) : OneArgSuspendFunction<Unit> {
    override suspend fun invoke(scope: CoroutineScopeHolder) {
        val result = withContext(DefaultDispatcher.background()) {
            CheckFolderCoroutine(model, path, context).invoke(scope)
        }
        // This is set after withContext returns, back on the caller's dispatcher. setValue
        // requires the main thread, so invoke must start there.
        liveData.value = result
    }
}
