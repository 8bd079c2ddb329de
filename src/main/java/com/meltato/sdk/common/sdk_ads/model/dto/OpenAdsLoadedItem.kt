package com.meltato.sdk.common.sdk_ads.model.dto

import com.google.android.gms.ads.appopen.AppOpenAd

/** A loaded open ad: adsId is the load's start time (its custom id in tracking). */
data class OpenAdsLoadedItem(
    val adsId: Long,
    val loadedAd: AppOpenAd?,
    val priority: Int,
    val loadedTime: Long
)
