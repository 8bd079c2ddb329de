package com.meltato.sdk.common.sdk_ads

/**
 * Class: RetryRewardCallbackAction
 * - Wraps the failure callback passed to the fallback load.
 */
internal class RetryRewardCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {

    /**
     * Calls the wrapped callback unchanged when the fallback load fails.
     */
    override fun invoke() {
        callback.invoke()
    }
}
