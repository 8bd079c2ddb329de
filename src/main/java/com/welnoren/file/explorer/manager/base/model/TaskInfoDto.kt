package com.welnoren.file.explorer.manager.base.model

import android.content.pm.ApplicationInfo

/**
 * One app in the phone-boost list: its label, its ApplicationInfo, the usage time shown under it
 * and whether it is checked for stopping.
 */
data class TaskInfoDto(
    var title: String = "",
    var appinfo: ApplicationInfo? = null,
    var totalTime: String = "",
    var isChecked: Boolean = true
) {
    val packageName: String?
        get() = appinfo?.packageName
}
