/*
 * Callable that builds the recycle-bin analyze group with no directory and isExRecycleBinFolder
 * set. The stored isCheckNotUsed flag is passed through as isShowHidden.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context

class RecycleBinScan(
    private val model: HomeAnalyzeViewModel,
    private val context: Context,
    private val isCheckNotUsed: Boolean
) {
    suspend operator fun invoke() =
        model.dataRepository.getAnalyzeGroupRecycleBinFile(
            context = context,
            directory = null,
            isExRecycleBinFolder = true,
            isShowHidden = isCheckNotUsed
        )
}
