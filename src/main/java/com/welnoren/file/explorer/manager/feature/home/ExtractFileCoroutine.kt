package com.welnoren.file.explorer.manager.feature.home

import android.content.Context

import app.misc.CoroutineScopeHolder
import app.misc.OneArgFunction
import app.misc.OneArgSuspendFunction

import com.welnoren.file.explorer.manager.base.model.ResultType

import java.io.File

class ExtractFileCoroutine(
    private val model: HomeViewModel,
    private val file: File,
    private val context: Context,
    private val path: String,
    private val progress: OneArgFunction<Int, Unit>
) : OneArgSuspendFunction<ResultType> {
    /**
     * Runs in the caller's context. Progress is reported only through progress, because the
     * ExtractProgressCallback passed alongside ignores every event.
     */
    override suspend fun invoke(scope: CoroutineScopeHolder): ResultType {
        return model.dataRepository.extractFile(
            file,
            context,
            ExtractProgressCallback(),
            path,
            progress
        )
    }
}
