/*
 * Callable that runs the repository's old-APK analysis with the stored flag and callback,
 * returning the result without switching dispatcher.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context

class OldApkScan(
    private val model: HomeAnalyzeViewModel,
    private val context: Context,
    private val isCheckNotUsed: Boolean,
    private val callback: (String) -> Unit
) {
    suspend operator fun invoke() =
        model.dataRepository.scanAnalyzeOldApk(context, isCheckNotUsed, callback)
}
