package com.welnoren.file.explorer.manager.base.util

import com.welnoren.file.explorer.manager.base.model.ResultType

/**
 * Gets the end of a copy task: the result's ordinal and a message, which is the result's name when
 * the task succeeded and null otherwise. It stands as CopyTask's result callback.
 */
interface RXProgressKotlin : (Pair<ResultType, Boolean>) -> Unit {
    fun onFinish(pair: Pair<Int, String?>?)

    override fun invoke(result: Pair<ResultType, Boolean>) {
        val success = result.first == ResultType.SUCCESS && result.second
        onFinish(Pair(result.first.ordinal, if (success) result.first.name else null))
    }
}
