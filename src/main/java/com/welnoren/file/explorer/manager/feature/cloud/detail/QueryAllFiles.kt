package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import app.misc.AccountCredential
import app.misc.DriveClient
import app.misc.JsonParserFactory
import app.misc.NetworkTransport
import app.misc.ResultHandler
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.util.Collections

internal suspend fun queryAllFiles(
    context: Context,
    model: CloudDetailChildViewModel
): ArrayList<HomeSubListDto>? {
    // Full Drive scope.
    val scope = Collections.singleton("https://www.googleapis.com/auth/drive")
    val credential = AccountCredential.create(context, scope)
    // Any failure, from account selection through the request, yields an empty list.
    return try {
        credential.selectAccount(model.mCurrentAccount)
        val builder = DriveClient.Builder(NetworkTransport.Builder().build(), JsonParserFactory(), credential)
        val files = builder.build()
        val currentPath = model.currentPath
        // Only these two values are sentinels; any other currentPath is used as a folder id in the
        // parents query.
        if (currentPath == "CLOUD_SHARE_WITH_ME") {
            files?.files()?.list()?.setQuery("trashed = false and sharedWithMe = true")
                ?.setFields("files(id, name, size, modifiedTime, mimeType, parents, thumbnailLink, permissions, webViewLink, version, webContentLink), nextPageToken")
                ?.setPageSize(1000)?.let { ResultHandler.handle(it.execute()) }
        } else if (currentPath == "CLOUD_TRASH") {
            files?.files()?.list()?.setQuery("trashed = true")
                ?.setFields("files(id, name, size, modifiedTime, mimeType, parents, thumbnailLink, permissions, webViewLink, version, webContentLink), nextPageToken")
                ?.setPageSize(1000)?.let { ResultHandler.handle(it.execute()) }
        } else {
            files?.files()?.list()?.setPageSize(1000)
                ?.setFields("files(id, name, size, modifiedTime, mimeType, parents, thumbnailLink, permissions, webViewLink, version, webContentLink), nextPageToken")
                ?.setQuery("('" + model.currentPath + "' in parents and trashed = false)")
                ?.let { ResultHandler.handle(it.execute()) }
        }

        // The listed files themselves come from the repository
        model.dataRepository.getAllFile(
            context, emptyList(), model.currentPath == "root"
        )
    } catch (e: Exception) {
        val value = e.message
        ArrayList()
    }
}
