package com.meltato.sdk.common.sdk_ads

/**
 * Class: EmptyAction
 * - No-op callback.
 */
internal object EmptyAction : () -> Unit {

    /**
     * Used where a non-null callback is required; calling it has no effect.
     */
    override fun invoke() {
        // no-op
    }
}
