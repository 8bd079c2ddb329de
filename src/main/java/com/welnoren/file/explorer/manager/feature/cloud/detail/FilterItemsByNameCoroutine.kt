/*
 * Returns a new list of the items whose names contain the key, ignoring case.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.util.ArrayList

suspend fun FilterItemsByNameCoroutine(
    list: ArrayList<HomeSubListDto>, key: String?
): List<HomeSubListDto> {
    val result = ArrayList<HomeSubListDto>()
    for (item in list) {
        // A null or empty key matches every item.
        if (item.name.lowercase()
            .contains((key?.lowercase() ?: ""), false)
        ) {
            result.add(item)
        }
    }
    return result
}
