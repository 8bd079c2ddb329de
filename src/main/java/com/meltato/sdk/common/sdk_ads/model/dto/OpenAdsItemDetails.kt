package com.meltato.sdk.common.sdk_ads.model.dto

/** One open-ad unit with its priority (higher first). */
data class OpenAdsItemDetails(
    val idAds: String = "",
    val priority: Int = 0
)
