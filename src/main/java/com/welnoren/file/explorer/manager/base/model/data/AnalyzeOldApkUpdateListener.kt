/*
 * Wraps a callback as a (String) -> Unit function that passes each file name through unchanged.
 */
package com.welnoren.file.explorer.manager.base.model.data

private class AnalyzeOldApkUpdateListener(
    private val onUpdate: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(fileName: String) {
        onUpdate(fileName)
    }
}
