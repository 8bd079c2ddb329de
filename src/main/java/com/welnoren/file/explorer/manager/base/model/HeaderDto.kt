/*
 * Header data: title, drawable resource id, path, and a type defaulting to TYPE_ICON_PATH's
 * ordinal.
 */
package com.welnoren.file.explorer.manager.base.model

import androidx.annotation.DrawableRes

data class HeaderDto(
    var title: String = "",
    @DrawableRes var icon: Int = 0,
    val path: String = "",
    var type: Int = HeaderType.TYPE_ICON_PATH.ordinal
)
