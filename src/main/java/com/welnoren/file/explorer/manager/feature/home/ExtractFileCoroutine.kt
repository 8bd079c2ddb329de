/*
 * Hands extraction of the file to the repository, along with the target path and the caller's
 * progress lambda, and returns the repository's ResultType.
 */
package com.welnoren.file.explorer.manager.feature.home

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import com.welnoren.file.explorer.manager.base.model.ResultType

import java.io.File

class ExtractFileCoroutine(
    private val model: HomeViewModel,
    private val file: File,
    private val context: Context,
    private val path: String,
    private val progress: (Int) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope): ResultType {
        // ExtractProgressCallback ignores every event and never reports cancellation, so progress
        // reaches the caller only through the lambda.
        return model.dataRepository.extractFile(
            file,
            context,
            ExtractProgressCallback(),
            path,
            progress
        )
    }
}
