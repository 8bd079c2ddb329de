package com.welnoren.file.explorer.manager.feature.analyze.detail

import kotlin.jvm.internal.Ref

// Adds each reported size to a shared running total and forwards the total
class SizeAccumulatingCallback(
    private val total: Ref.LongRef,
    private val callback: ((Pair<Long, Long>) -> Unit)?
) : (Pair<Long, Long>) -> Unit {
    /**
     * Keeps first and replaces second with the running total, e.g. (x,10),(y,5) forwards
     * (x,10),(y,15).
     */
    override fun invoke(it: Pair<Long, Long>) {
        total.element += it.second
        callback?.invoke(Pair(it.first, total.element))
    }
}
