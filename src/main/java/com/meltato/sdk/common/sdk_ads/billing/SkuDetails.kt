package com.meltato.sdk.common.sdk_ads.billing

/** A product's listing: its price in micros, as a number and as shown to the user. */
class SkuDetails(
    val productId: String,
    val isSubscription: Boolean,
    val currency: String,
    val priceLong: Long,
    val priceText: String
) {
    val priceValue: Double
        get() = priceLong / 1_000_000.0
}
