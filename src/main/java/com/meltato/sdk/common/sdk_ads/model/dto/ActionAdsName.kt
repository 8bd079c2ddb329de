/*
 * Ad format names as lowercase strings; loadNativeAd and loadFallbackAds pass NATIVE.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class ActionAdsName(val value: String) {
    BANNER("banner"),
    FULL("full"),
    NATIVE("native"),
    NATIVE_BANNER("native_banner"),
    OPEN("open"),
    REWARDED("rewarded")
}
