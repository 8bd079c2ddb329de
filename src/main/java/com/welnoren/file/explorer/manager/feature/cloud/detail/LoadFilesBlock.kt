/*
 * Filters a favorites list on the IO dispatcher, keeping entries whose path points to an existing
 * local file and deleting the rest from the repository, then publishes the kept list.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun loadFilesBlock(
    data: MutableLiveData<List<HomeSubListDto>?>,
    list: List<HomeSubListDto?>,
    model: CloudDetailChildViewModel
) {
    val files = withContext(Dispatchers.IO) {
        val realList = ArrayList<HomeSubListDto>()
        for (item in list) {
            // A null entry or a failed delete throws here, and that entry is dropped without being
            // listed.
            try {
                // Favorites whose file is gone are removed instead of listed
                if (item!!.path.isBlank() || !File(item.path).exists()) {
                    model.dataRepository.deleteFavoriteFile(item.path)
                } else {
                    realList.add(item)
                }
            } catch (e: Exception) {
            }
        }
        realList
    }
    data.value = files
}
