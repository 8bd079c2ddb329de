/*
 * Runs the repository's folder check on a File built from the given path and returns its integer
 * result unchanged.
 */
package com.welnoren.file.explorer.manager.feature.home

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import java.io.File

class CheckFolderCoroutine(
    private val model: HomeViewModel,
    private val path: String,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        return model.dataRepository.checkFolder(File(path), context)
    }
}
