/*
 * Native ad layouts; loadNativeAd uses NORMAL_LAYOUT when given null.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class AdsLayoutType(val value: String) {
    NORMAL_LAYOUT("normal_layout"),
    ROUND_ALL_LAYOUT("round_all_layout")
}
