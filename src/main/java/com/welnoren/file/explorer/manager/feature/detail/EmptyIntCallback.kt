/*
 * Callback of type (Int) -> Unit whose invoke forwards to onItemIndex, which does nothing.
 */
package com.welnoren.file.explorer.manager.feature.detail

internal object EmptyIntCallback : (Int) -> Unit {
    override fun invoke(index: Int) {
        onItemIndex(index)
    }

    internal fun onItemIndex(index: Int) {

    }
}
