/*
 * Fills a category screen: apps come from getAllAplication, other categories from
 * getAllListNormal. The result is then published to several LiveData holders.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import kotlinx.coroutines.launch

fun CategoryDetailViewModel.loadCategoryList(
    categoryType: String,
    context: Context,
    data: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
) {
    viewModelScope.launch {
        val outList = ArrayList<HomeSubListDto>()
        // In the app branch the outer outList is filled explicitly. Otherwise it is passed to
        // getAllListNormal, and the inner val of the same name holds only that call's return
        // value.
        val outTempList = if (categoryType == HomeCategoryType.TYPE_APPS.value.toString()) {
            getAllAplication(context).also { outList.addAll(it) }
        } else {
            val outList = getAllListNormal(context, outList, categoryType)
            outList
        }
        // mCurrentListData gets outList, not outTempList; the two hold the same items in the app
        // branch.
        mCurrentListData.value = outList
        // In search mode the lists are marked OTHER and searchCurrentList reruns the stored query
        // over the new data. Otherwise they are marked SUCCESS and the search list is reset to the
        // full result.
        if (mEnableSearchMode.value == true) {
            listData.value = Pair(outTempList, ResultType.OTHER)
            data.value = Pair(outTempList, ResultType.OTHER)
            searchCurrentList(
                currentSearchQuery,
                currentPath
            )
        } else {
            listData.value = Pair(outTempList, ResultType.SUCCESS)
            data.value = Pair(outTempList, ResultType.SUCCESS)
            listDataSearch.value = Pair(outTempList, ResultType.OTHER)
        }
    }
}
