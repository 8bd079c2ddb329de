package com.meltato.sdk.common.sdk_ads.model.dto

/** Interstitial set-up: the network and id for the start screen and in-app, and per-screen switches. */
data class FullAdsDto(
    val startId: String = "",
    val inAppId: String = "",
    val startAdsName: String = AdsName.AD_MOB.value,
    val inAppAdsName: String = AdsName.AD_MOB.value,
    val fullAdsDetails: List<FullAdsDetails> = emptyList()
)
