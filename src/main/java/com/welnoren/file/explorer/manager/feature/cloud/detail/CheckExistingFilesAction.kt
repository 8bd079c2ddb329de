/*
 * Passes the entries and the path straight to the repository's checkExitFile and returns the list
 * it gives back.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

suspend fun checkExistingFilesAction(
    model: CloudDetailChildViewModel,
    list: ArrayList<HomeSubListDto>,
    path: String
): ArrayList<HomeSubListDto> {
    return model.dataRepository.checkExitFile(list, path)
}
