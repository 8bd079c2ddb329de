/*
 * Ad format names, each value given as a lowercase string.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class AdsPlatformFormatName(val value: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    OPEN_AD("open_ad")
}
