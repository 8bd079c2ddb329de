package com.meltato.sdk.common.sdk_ads

/**
 * Class: RetryNativeCallbackAction
 * - Wraps the failure callback passed to the fallback load.
 */
internal class RetryNativeCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {

    /**
     * Calls the wrapped callback unchanged when the fallback load fails.
     */
    override fun invoke() {
        callback.invoke()
    }
}
