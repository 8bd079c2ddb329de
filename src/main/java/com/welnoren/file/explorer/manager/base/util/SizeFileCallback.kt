/*
 * Passes each size string unchanged to the wrapped callback.
 */
package com.welnoren.file.explorer.manager.base.util

internal class SizeFileCallback(
    private val callback: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback.invoke(p1)
    }
}
