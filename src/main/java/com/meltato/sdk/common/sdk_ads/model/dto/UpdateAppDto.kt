package com.meltato.sdk.common.sdk_ads.model.dto

/** The remote "update_app_config" value. */
data class UpdateAppDto(
    val minVersionCode: Long = 0L,
    val forceUpdateApp: Boolean = false,
    val directLink: String = ""
)
