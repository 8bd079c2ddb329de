/*
 * Orders HomeSubListDto items newest first by comparing p2's date against p1's; any other element
 * type throws ClassCastException.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

class DateComparator<T> : Comparator<Any> {
    override fun compare(p1: Any?, p2: Any?): Int {
        return compareValues(
            (p2 as HomeSubListDto).date,
            (p1 as HomeSubListDto).date
        )
    }

}
