/*
 * Runs the folder check on Dispatchers.Default and stores its integer result in the given
 * LiveData.
 */
package com.welnoren.file.explorer.manager.feature.home

import android.content.Context

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext

class CheckFolderLiveDataCoroutine(
    private val liveData: MutableLiveData<Int>,
    private val model: HomeViewModel,
    private val path: String,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.Default) {
            CheckFolderCoroutine(model, path, context).invoke(scope)
        }
        // withContext resumes on the caller's dispatcher, and LiveData.value may only be set on
        // the main thread, so this must be called from a main-thread coroutine.
        liveData.value = result
    }
}
