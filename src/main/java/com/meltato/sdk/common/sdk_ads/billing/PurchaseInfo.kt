package com.meltato.sdk.common.sdk_ads.billing

import java.util.Date

/** An owned purchase or subscription as the billing service reports it. */
class PurchaseInfo(
    val responseData: String,
    val signature: String,
    val purchaseData: PurchaseData
)

/** The fields of a purchase that the app reads. */
class PurchaseData(
    val orderId: String,
    val productId: String,
    val purchaseTime: Date,
    val purchaseToken: String,
    val autoRenewing: Boolean
)
