package com.meltato.sdk.common.sdk_ads

/**
 * Class: RetryInterstitialCallbackAction
 * - Wraps the failure callback passed to the fallback load.
 */
internal class RetryInterstitialCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {

    /**
     * Calls the wrapped callback unchanged when the fallback load fails.
     */
    override fun invoke() {
        callback.invoke()
    }
}
