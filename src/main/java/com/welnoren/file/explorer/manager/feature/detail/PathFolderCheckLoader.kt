/*
 * Runs the repository's checkFolder on a File built straight from the given path, off the main
 * thread, and publishes its Int result to the LiveData.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.withContext

class PathFolderCheckLoader(
    private val liveData: MutableLiveData<Int>,
    private val viewModel: DetailChildViewModel,
    private val path: String,
    private val context: Context
)

{
    suspend operator fun invoke()
    {
        withContext(Dispatchers.Default)
        {
            viewModel.dataRepository.checkFolder(File(path),context)
        }.let {
            // The caller must be on the main thread here.
            liveData.value = it
        }
    }
}
