/*
 * Ad network names, matched against adsName strings read from remote config.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class AdsName(val value: String) {
    AD_MOB("ad_mob"),
    AD_FAN("ad_fan"),
    AD_IRON("ad_iron"),
    AD_MANAGER("ad_manager"),
    AD_MAX("ad_max")
}
