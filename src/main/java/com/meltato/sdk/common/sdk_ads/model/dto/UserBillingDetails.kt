package com.meltato.sdk.common.sdk_ads.model.dto

/** A purchase record from remote config: its order id and end date ("dd/MM/yyyy"). */
data class UserBillingDetails(
    val orderId: String = "",
    val endDate: String = ""
)
