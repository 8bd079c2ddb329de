/*
 * Callback of type (String) -> Unit that ignores its argument.
 */
package com.welnoren.file.explorer.manager.feature.detail

internal object EmptyStringCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
