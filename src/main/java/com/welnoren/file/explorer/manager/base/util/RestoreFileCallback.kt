/*
 * Resumes a suspended coroutine when a file restore reports back, turning the result pair into an
 * AsyncTaskResultKotlin.
 */
package com.welnoren.file.explorer.manager.base.util

import com.welnoren.file.explorer.manager.base.model.ResultType
import kotlinx.coroutines.CancellableContinuation

internal class RestoreFileCallback(
    private val continuation: CancellableContinuation<AsyncTaskResultKotlin<Boolean>>,
) : (Pair<ResultType, Boolean>) -> Unit {
    override fun invoke(p1: Pair<ResultType, Boolean>) {
        // Resumes with true and ResultType.ERROR whatever pair arrives. A second call would throw,
        // because a continuation can be resumed only once.
        continuation.resumeWith(
            Result.success(
                AsyncTaskResultKotlin(
                    true,
                    ResultType.ERROR
                )
            )
        )
    }
}
