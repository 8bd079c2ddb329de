/*
 * Computes a Boolean with the repository's two-string checkExitFile on the Default dispatcher and
 * publishes it to the LiveData.
 */
package com.welnoren.file.explorer.manager.feature.detail

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExitFileLoader(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: DetailChildViewModel,
    private val path: String,
    private val name: String
)

{
    suspend operator fun invoke()
    {
        withContext(Dispatchers.Default)
        {
            viewModel.dataRepository.checkExitFile(path, name)
        }.let {
            // This runs back on the caller's dispatcher, which must be the main thread for this
            // setter.
            liveData.value = it
        }
    }
}
