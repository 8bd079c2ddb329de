/*
 * Keeps the entries whose name contains the query, comparing both in lowercase.
 */
package com.welnoren.file.explorer.manager.feature.detail

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.util.ArrayList
import java.util.Locale

internal suspend fun filterFileListCoroutine(
    list: ArrayList<HomeSubListDto>,
    query: String?
): List<HomeSubListDto> {
    return list.filter {
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        it.name.lowercase(Locale.ROOT).contains(query?.lowercase(Locale.ROOT) ?: "")
    }
}
