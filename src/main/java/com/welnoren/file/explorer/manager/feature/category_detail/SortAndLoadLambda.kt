/*
 * Sorts a category's items, saves the chosen sort, and publishes the result to LiveData. invoke
 * works out the direction, stores it in the view model and CommonSharedPreferences, runs
 * viewModel.sortListWork on Dispatchers.Default and awaits it. Image results are regrouped by
 * modification date, with a header entry per date. Because LiveData values are set directly, the
 * caller's scope must resume on the main thread.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.ArrayList
import java.util.LinkedHashMap

class SortAndLoadLambda(
    private val reverse: Boolean,
    private val sortType: HomeSortType,
    private val viewModel: CategoryDetailViewModel,
    private val sortBy: SortByType,
    private val category: String,
    private val liveData: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // With reverse set, the direction is flipped: SORT_MAX_TO_MIN becomes SORT_MIN_TO_MAX, and
        // any other value becomes SORT_MAX_TO_MIN.
        val sortTypeToUse = if (reverse) {
            if (sortType == HomeSortType.SORT_MAX_TO_MIN) HomeSortType.SORT_MIN_TO_MAX else HomeSortType.SORT_MAX_TO_MIN
        } else {
            sortType
        }
        viewModel.currentSortType.value = sortTypeToUse
        viewModel.currentSortBy = sortBy
        // The direction is saved through its value field, but sortBy is saved through its ordinal,
        // so reordering SortByType's constants changes what a saved number means.
        CommonSharedPreferences.getInstance().putInt("KEY_SORT_TYPE_CATEGORY", sortTypeToUse.value)
        CommonSharedPreferences.getInstance().putInt("KEY_SORT_BY_CATEGORY", sortBy.ordinal)
        // A null result from sortListWork becomes an empty list, so the code below never sees
        // null.
        val deferred = scope.async(Dispatchers.Default) { viewModel.sortListWork(category, sortTypeToUse, sortBy) ?: arrayListOf() }
        var listSort: ArrayList<HomeSubListDto> = deferred.await()

        // Images are grouped by modification date, each group preceded by a header entry
        if (category == HomeCategoryType.TYPE_IMAGE.value.toString()) {
            // Insertion order keeps groups in first-seen order. For example, dates A, B, A give A
            // with items 1 and 3, then B with item 2, so the grouping can pull apart the order the
            // sort produced.
            val groupedListData: MutableMap<String?, ArrayList<Any>> = LinkedHashMap()
            val listIterator: Iterator<Any> = listSort.iterator()

            while (listIterator.hasNext()) {
                val element = listIterator.next()
                val home = element as HomeSubListDto
                val dateGroup = home.dateModification
                val any = groupedListData[dateGroup]
                var tempList: ArrayList<Any>
                if (any == null) {
                    tempList = ArrayList()
                    groupedListData[dateGroup] = tempList
                } else {
                    tempList = any
                }
                tempList.add(element)
            }
            val filteredGroupedList = LinkedHashMap<String?, ArrayList<Any>>()
            val groupIterator = groupedListData.entries.iterator()

            while (groupIterator.hasNext()) {
                val entry = groupIterator.next()
                val key = entry.key
                // Items whose date is null or blank are dropped from the image list entirely.
                if (key != null) {
                    val input = key as CharSequence
                    if (!input.isBlank()) {
                        filteredGroupedList[entry.key] = entry.value
                    }
                }
            }
            val newListSort = ArrayList<HomeSubListDto>()
            val filteredIterator = filteredGroupedList.entries.iterator()

            while (filteredIterator.hasNext()) {
                val entry = filteredIterator.next()
                var groupKey = entry.key ?: ""
                // This header is a HomeSubListDto built from an empty string and the date key.
                val homwGroupDate = HomeSubListDto("", groupKey)
                newListSort.add(homwGroupDate)
                val itemIterator = entry.value.iterator()

                while (itemIterator.hasNext()) {
                    val home = itemIterator.next() as HomeSubListDto
                    newListSort.add(home)
                }
            }
            listSort = newListSort
        }
        // All three holders get the same list instance; the search holder is tagged OTHER rather
        // than SUCCESS.
        viewModel.listData.value = Pair(listSort, ResultType.SUCCESS)
        liveData.value = Pair(listSort, ResultType.SUCCESS)
        viewModel.listDataSearch.value = Pair(listSort, ResultType.OTHER)
    }
}
