package com.meltato.sdk.common.sdk_ads.model.dto

/** The backup banner network and id, used when the first banner load fails. */
data class BackUpAdsDto(
    val idAds: String = "",
    val adsName: String = AdsName.AD_MOB.value
)
