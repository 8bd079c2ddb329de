/*
 * A single locale constant whose value is its lowercase code.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

enum class AdsLocaleName(val value: String) {
    VI("vi")
}
