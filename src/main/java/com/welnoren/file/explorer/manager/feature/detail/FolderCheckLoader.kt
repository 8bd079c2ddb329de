/*
 * Runs checkFolder on the item's parent folder on the Default dispatcher and publishes the Int it
 * returns to the LiveData.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File
import kotlinx.coroutines.withContext

class FolderCheckLoader(
    private val liveData: MutableLiveData<Int>,
    private val viewModel: DetailChildViewModel,
    private val item: HomeSubListDto,
    private val context: Context
)

{
    suspend operator fun invoke()
    {
        withContext(Dispatchers.Default)
        {
            // getParent is also evaluated inside the background block, which keeps it off the
            // caller's thread.
            viewModel.dataRepository.checkFolder(File(item.getParent(context)),context)
        }.let {
            liveData.value = it
        }
    }
}
