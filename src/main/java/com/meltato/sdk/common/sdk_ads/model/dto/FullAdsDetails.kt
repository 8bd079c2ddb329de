package com.meltato.sdk.common.sdk_ads.model.dto

/** Interstitial switch for one screen (a ScreenAds value). */
data class FullAdsDetails(
    val screenName: String = "",
    val idAds: String = "",
    val enableAds: Boolean = true
)
