/*
 * Adapts ShowCallback so that only a close runs the optional callback; show and failure are
 * ignored.
 */
package com.meltato.sdk.common.sdk_ads

import app.misc.ShowCallback

internal class DismissListener(
    private val callback: (() -> Unit)?
) : ShowCallback {

    override fun onClosed() {
        callback?.invoke()
    }

    override fun onShowed() {
        // No-op
    }

    override fun onFailed() {
        // No-op
    }
}
