/*
 * Returns whatever listApks gives for the context, with no further work.
 */
package com.welnoren.file.explorer.manager.base.util

import android.content.Context

suspend fun DataRepository.sizeCategoryFolderApks(context: Context): Long {
    return listApks(context)
}
