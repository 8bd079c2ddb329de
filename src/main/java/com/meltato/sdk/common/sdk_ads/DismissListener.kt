package com.meltato.sdk.common.sdk_ads

import app.misc.ShowCallback

internal class DismissListener(
    private val callback: (() -> Unit)?
) : ShowCallback {

    /**
     * Only dismissal reaches callback. Shown and failed-to-show events are ignored.
     */
    override fun onAdDismissed() {
        callback?.invoke()
    }

    override fun onAdShown() {
        // No-op
    }

    override fun onAdFailedToShow() {
        // No-op
    }
}
