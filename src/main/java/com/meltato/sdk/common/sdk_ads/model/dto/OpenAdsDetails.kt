package com.meltato.sdk.common.sdk_ads.model.dto

/** Open-ad set-up from remote config: the load mode and the ad ids for the first and in-app opens. */
data class OpenAdsDetails(
    val firstAdsMode: String = OpenAdsType.NORMAL.value,
    val inAppAdsMode: String = OpenAdsType.NORMAL.value,
    val adsBid: List<OpenAdsItemDetails> = emptyList(),
    val adsBidInApp: List<OpenAdsItemDetails> = emptyList()
)
