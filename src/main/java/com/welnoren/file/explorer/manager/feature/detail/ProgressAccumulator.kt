/*
 * Adds each pair's second value to the shared LongRef and passes the first value with that running
 * total to the callback.
 */
package com.welnoren.file.explorer.manager.feature.detail

import kotlin.jvm.internal.Ref

class ProgressAccumulator(
    private val timestamp : Ref.LongRef,
    private val callback: ((Pair<Long, Long>) -> Unit)?
) : (Pair<Long, Long>) -> Unit {
    override fun invoke(pair: Pair<Long, Long>) {
        timestamp.element += pair.second
        callback?.invoke(Pair(pair.first, timestamp.element))
    }
}
