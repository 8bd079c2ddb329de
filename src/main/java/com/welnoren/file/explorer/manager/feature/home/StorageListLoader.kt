package com.welnoren.file.explorer.manager.feature.home

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the home-screen storage list and publishes it on [HomeViewModel.listStorage].
 * Must be called from a coroutine context — heavy work runs on [Dispatchers.IO].
 */
internal suspend fun HomeViewModel.loadStorageList(context: Context) {
    // Volume scanning and size queries run on the IO dispatcher.
    val list = withContext(Dispatchers.IO) {
        collectStorageVolumes(context, this@loadStorageList)
    }

    // The root entry is always appended after every storage volume.
    if (UtilsApp.isRootExplorer()) {
        val rootPath = HomeListChildDto(
            title = context.getString(R.string.root_directory),
            pathString = "/"
        )
        list.add(rootPath)
    }
    // The list is published only once, after the root entry, so observers never see it without
    // that entry.
    listStorage.value = list
}
