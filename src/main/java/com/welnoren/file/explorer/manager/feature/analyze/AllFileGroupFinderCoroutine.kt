/*
 * Returns the first analyze group, in list order, whose type equals the all-files type value, or
 * null when none matches.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType

suspend fun HomeAnalyzeViewModel.allFileGroupFinderCoroutine(data: ArrayList<AnalyzeGroupDto>): AnalyzeGroupDto? =
    data.find { it.type == AnalyzeGroupType.TYPE_ALL_FILE.value }
