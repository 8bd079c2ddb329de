package com.welnoren.file.explorer.manager.feature.analyze.detail

import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/**
 * Flattens a list of [AnalyzeGroupChildItem] into [HomeSubListDto] items, adding separators
 * between each group.
 */
internal fun flattenGroupItems(
    groupItems: ArrayList<AnalyzeGroupChildItem>,
    result: java.util.ArrayList<HomeSubListDto>
) {
    groupItems.forEach { gr ->
        val itemGroupList = gr?.items ?: arrayListOf()
        result.addAll(itemGroupList)
        // add separate
        result.add(
            HomeSubListDto(
                "",
                "",
                0,
                -1
            )
        )
    }
}
