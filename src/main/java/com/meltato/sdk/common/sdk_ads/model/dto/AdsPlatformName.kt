/*
 * Three platform names whose values equal the matching AdsName values.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class AdsPlatformName(val value: String) {
    AD_MOB("ad_mob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("ad_max")
}
