/*
 * Runs the repository's checkExitFile on the items and path on the Default dispatcher, then
 * publishes the list it returns to the LiveData.
 */
package com.welnoren.file.explorer.manager.feature.detail

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.withContext

class ExistingFilesLoader(
    private val liveData: MutableLiveData<ArrayList<HomeSubListDto>>,
    private val viewModel: DetailChildViewModel,
    private val items: ArrayList<HomeSubListDto>,
    private val path: String
)

{
    suspend operator fun invoke()
    {
        withContext(Dispatchers.Default)
        {
            viewModel.dataRepository.checkExitFile(items, path)
        }.let {
            // Setting value needs the main thread, so invoke must be called from a main-thread
            // coroutine.
            liveData.value = it
        }
    }
}
