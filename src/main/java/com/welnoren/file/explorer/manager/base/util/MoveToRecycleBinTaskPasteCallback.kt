/*
 * Forwards each numeric progress value from a recycle-bin move to an optional listener as decimal
 * text.
 */
package com.welnoren.file.explorer.manager.base.util

internal class MoveToRecycleBinTaskPasteCallback(
    private val callbackUpdate: ((String) -> Unit)?,
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        this.callbackUpdate?.invoke(p1.toString())
    }
}
