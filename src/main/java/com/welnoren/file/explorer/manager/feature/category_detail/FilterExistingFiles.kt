/*
 * The function touches the file system and the repository, so loadFavoriteFiles runs it on
 * Dispatchers.IO. Surviving entries keep their original order.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File

// Keeps favorites whose file still exists and removes the others from the repository.
suspend fun CategoryDetailViewModel.filterExistingFiles(list: List<HomeSubListDto>): ArrayList<HomeSubListDto> {
    val outList = arrayListOf<HomeSubListDto>()
    // toList() copies the input, so the caller's list cannot change under the loop.
    for (itfile in list.toList()) {
        // An exception on one entry only drops that entry from the result; the loop moves on to
        // the next.
        try {
            if (!itfile.path.isNullOrBlank()) {
                val file = File(itfile.path)
                if (file.exists()) {
                    outList.add(itfile)
                } else {
                    dataRepository.deleteFavoriteFile(itfile.path)
                }
            } else {
                // Null or blank paths are also deleted, with the raw value passed to the
                // repository.
                dataRepository.deleteFavoriteFile(itfile.path)
            }
        } catch (ignored: Exception) {
        }
    }

    return outList
}
