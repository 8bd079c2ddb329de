/*
 * Ad moments: START for the splash, IN_APP later, BACK_APP for the exit ad.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class ScreenAds(val value: String) {
    START("start"),
    IN_APP("in_app"),
    BACK_APP("back_app")
}
