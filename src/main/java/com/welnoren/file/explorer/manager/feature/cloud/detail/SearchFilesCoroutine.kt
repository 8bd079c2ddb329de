/*
 * Delegates a search to the view model's data repository and passes an empty string when the key
 * is null.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.util.ArrayList

suspend fun SearchFilesCoroutine(viewModel: CloudDetailChildViewModel,context: Context, key: String?) : ArrayList<HomeSubListDto> {
    return viewModel.dataRepository.searchFile(context,key?:"")
}
