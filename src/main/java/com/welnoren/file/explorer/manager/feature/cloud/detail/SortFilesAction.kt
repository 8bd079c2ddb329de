/*
 * Saves a sort choice and re-sorts the cloud detail list off the main thread, then publishes the
 * result. It works out the effective order, stores the order value and the field's ordinal in
 * shared preferences, runs SortFilesTask on IO to fill a fresh list, and then sets
 * currentSortType, listFile (SUCCESS) and listDataSearch (OTHER) to that same list instance.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SortFilesAction(
    private val toggleOrder: Boolean,
    private val type: HomeSortType,
    private val sortByType: SortByType,
    private val model: CloudDetailChildViewModel,
) {
    suspend operator fun invoke() {
        // When toggling, descending becomes ascending and anything else becomes descending
        val sortType: HomeSortType = if (toggleOrder) {
            if (type == HomeSortType.SORT_MAX_TO_MIN) HomeSortType.SORT_MIN_TO_MAX else HomeSortType.SORT_MAX_TO_MIN
        } else {
            type
        }
        val list: ArrayList<HomeSubListDto> = ArrayList()
        CommonSharedPreferences.getInstance().putInt("PRE_KEY_SORT_TYPE", sortType.value)
        CommonSharedPreferences.getInstance().putInt("PRE_KEY_SORT_BY", sortByType.ordinal)

        withContext(Dispatchers.IO) {
            SortFilesTask(model, sortType, sortByType, list)()
        }.apply {
            model.currentSortType.value = sortType
            model.listFile.value = Pair(list, ResultType.SUCCESS)
            model.listDataSearch.value = Pair(list, ResultType.OTHER)
        }

    }

}
