package com.welnoren.file.explorer.manager.feature.home

import android.content.Context

import app.misc.CoroutineScopeHolder
import app.misc.OneArgSuspendFunction

import java.io.File

class CheckFolderCoroutine(
    private val model: HomeViewModel,
    private val path: String,
    private val context: Context
) : OneArgSuspendFunction<Int> {
    /**
     * Runs in the caller's context; CheckFolderLiveDataCoroutine wraps it in the background
     * dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScopeHolder): Int {
        return model.dataRepository.checkFolder(File(path), context)
    }
}
