/*
 * Chooses the file to share. For an application, it looks up the installed package's public source
 * path, using the first checked item's path as the package name. Otherwise it uses the dto's path.
 */
package com.welnoren.file.explorer.manager.base.util

import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File

internal fun resolveShareFile(
    isApplication: Boolean,
    checkedItems: List<HomeSubListDto>,
    dto: HomeSubListDto
): File {
    return if (isApplication) {
        val packageManager = MyApp.appInstance.packageManager
        // Throws if checkedItems is empty, the package is unknown, or no source directory comes
        // back.
        val applicationInfo = packageManager?.getApplicationInfo(checkedItems[0].path, 0)?.publicSourceDir
        File(applicationInfo!!)
    } else {
        File(dto.path)
    }
}
