/*
 * Maps a home category code to a size by calling the matching DataRepository query. The OrZero
 * wrapper moves the work onto the IO dispatcher and turns any exception into 0. For the apps
 * category, the size of APK files is added to the total size of installed apps.
 */
package com.welnoren.file.explorer.manager.base.util

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun sizeOfCategoryFolderOrZero(
    path: Int,
    repository: DataRepository,
    context: Context
): Long {
    // An exception from the repository or from the app lookup gives 0L, so callers always get a
    // number.
    return try {
        withContext(Dispatchers.IO) {
            sizeOfCategoryFolder(path, repository, context)
        }
    } catch (_: Exception) {
        0L
    }
}

internal suspend fun sizeOfCategoryFolder(
    path: Int,
    repository: DataRepository,
    context: Context
): Long {
    // A code that matches none of these HomeCategoryType values gives 0L.
    return when (path) {
        HomeCategoryType.TYPE_IMAGE.value -> repository.listImages(context)
        HomeCategoryType.TYPE_VIDEO.value -> repository.listVideos(context)
        HomeCategoryType.TYPE_AUDIO.value -> repository.listaudio(context)
        HomeCategoryType.TYPE_DOCUMENT.value -> repository.listDocs(context)
        HomeCategoryType.TYPE_DOWNLOAD.value -> repository.downloadSize(context)
        HomeCategoryType.TYPE_APPS.value -> {
            // coroutineScope returns only after its async child finishes, so the APK scan ends
            // before the installed-app sum starts.
            val appsSizeDeferred = coroutineScope {
                async(Dispatchers.IO) {
                    repository.sizeCategoryFolderApks(context)
                }
            }.await()
            val appInfoSizeDeferred = coroutineScope {
                async(Dispatchers.Default) {
                    sizeOfAllApps(context)
                }
            }.await()
            // Adds the two sizes, e.g. 200 MB of APK files plus 1500 MB of installed apps gives
            // 1700 MB.
            appInfoSizeDeferred + appsSizeDeferred
        }

        else -> 0L
    }
}
