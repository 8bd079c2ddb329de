package com.meltato.sdk.common.sdk_ads

import android.view.View
import android.view.ViewGroup

internal class HideViewAction(
    private val view: ViewGroup?,
    private val callback: (() -> Unit)?
) : () -> Unit? {

    // Returns null when there is no callback to run
    override fun invoke(): Unit? {
        // The view is hidden even when callback is null. A null view is skipped.
        view?.visibility = View.GONE
        return callback?.invoke()
    }
}
