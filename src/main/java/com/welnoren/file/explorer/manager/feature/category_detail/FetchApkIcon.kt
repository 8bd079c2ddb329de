/*
 * Calls UtilsApp.getIconOfApkFile synchronously for the given path, so callers such as loadApkIcon
 * move it onto Dispatchers.IO.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import android.content.Context
import android.graphics.drawable.Drawable
import com.welnoren.file.explorer.manager.base.util.UtilsApp

fun CategoryDetailViewModel.fetchApkIcon(
    context: Context,
    fullPath: String?
): Drawable? {
    return UtilsApp.getIconOfApkFile(
        context,
        fullPath
    )
}
