/*
 * Bundles an id, an ActionMoreType, a label, an Int icon and an optional no-argument action.
 */
package com.welnoren.file.explorer.manager.base.model

data class MoreAppDto(
    var id: Int = 0,
    var type: ActionMoreType,
    var label: String = "",
    var icon: Int,
    var action: (() -> Unit)? = null
)
