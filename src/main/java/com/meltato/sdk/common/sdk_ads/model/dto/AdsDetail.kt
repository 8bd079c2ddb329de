package com.meltato.sdk.common.sdk_ads.model.dto

/** One ad unit: its id, network (an AdsName value) and format. */
data class AdsDetail(
    val idAds: String = "",
    val adsName: String = AdsName.AD_MOB.value,
    val adsType: String = ""
)
