/*
 * Sorts the model's current listFile contents through the repository and appends the result to a
 * list the caller supplies and later publishes. invoke returns addAll's result, which is true only
 * if something was added.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.SortByType

class SortFilesTask(
    private val model: CloudDetailChildViewModel,
    private val type: HomeSortType,
    private val sortByType: SortByType,
    private val list: ArrayList<HomeSubListDto>
) {
    operator fun invoke():Boolean {
        return list.addAll(
            model.dataRepository.sortFile(model.listFile.value?.first, type, sortByType)
        )
    }
}
