/*
 * Keeps the favorites whose path is non-blank and exists on disk, in input order, in a new
 * ArrayList.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File

suspend fun FilterExistingFavoritesWorker(
    favoriteList: List<HomeSubListDto>,
    viewModel: DetailAnalyzeViewModel,
): java.util.ArrayList<HomeSubListDto> {
    // mapNotNullTo drops every entry for which the lambda returns null, so stale or failing
    // favorites disappear from the result.
    return favoriteList.mapNotNullTo(java.util.ArrayList(), { dto ->
        try {
            val path = dto.path
            if (path.isBlank() || !File(path).exists()) {
                // favorite no longer points to an existing file: drop it from storage
                viewModel.dataRepository.deleteFavoriteFile(path)
                null
            } else {
                dto
            }
        } catch (e: Exception) {
            null
        }
    })
}
