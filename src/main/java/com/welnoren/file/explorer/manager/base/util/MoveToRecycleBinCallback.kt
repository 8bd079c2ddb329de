/*
 * Adapts the result pair from a recycle-bin move into the AsyncTaskResultKotlin form that
 * callbackDone expects.
 */
package com.welnoren.file.explorer.manager.base.util

import com.welnoren.file.explorer.manager.base.model.ResultType

internal class MoveToRecycleBinCallback(
    private val callbackDone: (AsyncTaskResultKotlin<Boolean>) -> Unit,
) : (Pair<ResultType, Boolean>) -> Unit {
    override fun invoke(p1: Pair<ResultType, Boolean>) {
        // Reports true with SUCCESS and ignores the pair it receives.
        callbackDone.invoke(AsyncTaskResultKotlin(true, ResultType.SUCCESS))
    }
}
