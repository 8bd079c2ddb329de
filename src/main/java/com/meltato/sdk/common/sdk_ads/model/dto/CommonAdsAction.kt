package com.meltato.sdk.common.sdk_ads.model.dto

/** The action that runs once a full-screen ad step is over (closed, failed or skipped). */
class CommonAdsAction(val action: () -> Unit) {
    fun invoke() = action()
}
