/*
 * Builds a new list holding the second list's rows, each with isChecked set to the given value,
 * tagged ResultType.OTHER.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType

import java.util.ArrayList

fun CategoryDetailViewModel.selectAllSecondWork(checked: Boolean): Pair<ArrayList<HomeSubListDto>?, ResultType> {
    val list = ArrayList<HomeSubListDto>()
    val data = currentListDataSecond.value?.first ?: arrayListOf()
    list.run {
        // addAll copies only references, so the original rows are changed too.
        addAll(data)
        forEach {
            if (it.isChecked != checked) it.isChecked = checked
        }
    }
    return Pair(list, ResultType.OTHER)
}
