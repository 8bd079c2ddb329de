package com.welnoren.file.explorer.manager.base.model

import android.content.pm.ApplicationInfo

/** A running app that the phone boost can stop: its label, info and running time. */
data class TaskInfoDto(
    var title: String? = null,
    var appinfo: ApplicationInfo? = null,
    var totalTime: String = "",
    var isChecked: Boolean = false
) {
    val packageName: String?
        get() = appinfo?.packageName
}
