/*
 * Orders HomeSubListDto items by name using compareValues, so a null name sorts first and a null
 * item throws.
 */
package com.welnoren.file.explorer.manager.base.model.data

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

class HomeSubListNameComparator<T> : Comparator<HomeSubListDto>{
    override fun compare(o1: HomeSubListDto?, o2: HomeSubListDto?): Int {
        return compareValues(o1!!.name, o2!!.name)
    }
}
