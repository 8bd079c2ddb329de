/*
 * Gets the combined size of installed apps from a new ApplicationManagerTask.
 */
package com.welnoren.file.explorer.manager.base.util

import android.content.Context

internal suspend fun sizeOfAllApps(context: Context): Long {
    return ApplicationManagerTask().getAllAppSize(context)
}
