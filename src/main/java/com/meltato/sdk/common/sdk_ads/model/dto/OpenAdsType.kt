/*
 * Open-ad load modes; OpenAdsDetails stores the value string, defaulting to NORMAL.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class OpenAdsType(val value: String) {
    NORMAL("normal"),
    PARALLEL("parallel"),
    SEQUENTIALLY("sequentially")
}
