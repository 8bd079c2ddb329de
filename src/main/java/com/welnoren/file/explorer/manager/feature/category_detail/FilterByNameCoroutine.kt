/*
 * Keeps, in their original order, the items whose name contains the query, ignoring case, in a new
 * list.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.util.ArrayList

suspend fun ArrayList<HomeSubListDto>.filterByName(name: String?): List<HomeSubListDto> {
    // The receiver list is never modified.
    val copy = ArrayList<HomeSubListDto>()
    this.forEach {
        if (it.name.lowercase().contains(name?.lowercase() ?: "")) {
            copy.add(it)
        }
    }
    return copy
}
