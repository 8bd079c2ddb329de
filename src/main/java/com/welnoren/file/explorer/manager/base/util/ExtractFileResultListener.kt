/*
 * Adds each progress step to a running total held in a shared LongRef, and reports that total as a
 * whole percentage of totalProgress.
 */
package com.welnoren.file.explorer.manager.base.util

import com.welnoren.file.explorer.common_file.file_operations.utils.CallbackUpdate
import kotlin.jvm.internal.Ref

class ExtractFileResultListener(
    private val currentProgressUpdate: Ref.LongRef,
    private val callbackUpdate: ((Int) -> Unit)?
) : CallbackUpdate {
    override fun onUpdate(totalProgress: Long, progress: Long) {
        val currentProgress = currentProgressUpdate.element
        currentProgressUpdate.element = currentProgress + progress
        // For example, with a total of 200, a running 50 and a step of 30, the running total
        // becomes 80 and 40 is reported; toInt drops any fraction.
        val currentProgressPercent =
            (currentProgressUpdate.element.toFloat() / totalProgress.toFloat()) * 100
        callbackUpdate?.invoke(currentProgressPercent.toInt())
    }
}
