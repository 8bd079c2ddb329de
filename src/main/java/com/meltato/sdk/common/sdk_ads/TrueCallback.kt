/*
 * Turns an optional Boolean callback into a no-argument action that passes true.
 */
package com.meltato.sdk.common.sdk_ads

internal class TrueCallback(
    private val callback: ((Boolean) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        callback?.invoke(true)
    }
}
