package com.welnoren.file.explorer.manager.feature.detail

import androidx.lifecycle.MutableLiveData
import app.misc.gx0
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.withContext

class ExistingFilesLoader(
    private val liveData: MutableLiveData<ArrayList<HomeSubListDto>>,
    private val viewModel: DetailChildViewModel,
    private val items: ArrayList<HomeSubListDto>,
    private val path: String
)

{
    /**
     * LiveData.value must be set on the main thread, so call this from a main-thread coroutine.
     */
    suspend operator fun invoke()
    {
        withContext(gx0.a())
        {
            // Only the repository check runs inside withContext; the result is published after
            // returning.
            viewModel.dataRepository.checkExitFile(items, path)
        }.let {
            liveData.value = it
        }
    }
}
