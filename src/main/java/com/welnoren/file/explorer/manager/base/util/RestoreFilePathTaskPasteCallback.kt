/*
 * Forwards each numeric progress value from a restore to a path to an optional listener as decimal
 * text.
 */
package com.welnoren.file.explorer.manager.base.util

internal class RestoreFilePathTaskPasteCallback(
    private val callbackUpdate: ((String) -> Unit)?,
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        this.callbackUpdate?.invoke(p1.toString())
    }
}
