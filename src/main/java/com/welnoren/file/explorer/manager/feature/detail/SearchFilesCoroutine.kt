/*
 * Searches files through the repository, passing an empty string for a null query, on the caller's
 * context without switching dispatcher.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.util.ArrayList

internal suspend fun searchFilesCoroutine(
    viewModel: DetailChildViewModel,
    context: Context,
    query: String?,
): ArrayList<HomeSubListDto> {
    return viewModel.dataRepository.searchFile(context, query ?: "")
}
