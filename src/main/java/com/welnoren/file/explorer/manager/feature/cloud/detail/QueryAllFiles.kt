/*
 * Lists Google Drive files for the view model's current account and location, then hands them to
 * the repository for conversion. A Drive client is built with the full drive OAuth scope, and
 * currentPath picks the query: shared-with-me, trash, or the children of a folder id. Every query
 * collects all result pages before conversion, and any exception yields an empty list.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.Drive
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.util.Collections

internal suspend fun queryAllFiles(
    context: Context,
    model: CloudDetailChildViewModel
): ArrayList<HomeSubListDto>? {
    val scope = Collections.singleton("https://www.googleapis.com/auth/drive")
    val credential = GoogleAccountCredential.usingOAuth2(context, scope)
    return try {
        // The credential authorizes every request as this account.
        credential.setSelectedAccount(model.mCurrentAccount)
        val builder = Drive.Builder(NetHttpTransport.Builder().build(), GsonFactory(), credential).setRootUrl(driveRootUrl(context))
        val files = builder.build()
        val currentPath = model.currentPath
        // Each branch requests the same field set, including nextPageToken, which executeAllPages
        // needs to keep paging.
        val driveFiles = if (currentPath == "CLOUD_SHARE_WITH_ME") {
            files?.files()?.list()?.setQ("trashed = false and sharedWithMe = true")
                ?.setFields("files(id, name, size, modifiedTime, mimeType, parents, thumbnailLink, permissions, webViewLink, version, webContentLink), nextPageToken")
                ?.setPageSize(1000)?.let { it.executeAllPages() }
        } else if (currentPath == "CLOUD_TRASH") {
            files?.files()?.list()?.setQ("trashed = true")
                ?.setFields("files(id, name, size, modifiedTime, mimeType, parents, thumbnailLink, permissions, webViewLink, version, webContentLink), nextPageToken")
                ?.setPageSize(1000)?.let { it.executeAllPages() }
        } else {
            files?.files()?.list()?.setPageSize(1000)
                ?.setFields("files(id, name, size, modifiedTime, mimeType, parents, thumbnailLink, permissions, webViewLink, version, webContentLink), nextPageToken")
                ?.setQ("('" + model.currentPath + "' in parents and trashed = false)")
                ?.let { it.executeAllPages() }
        }

        // The repository turns the listed Drive files into list items
        model.dataRepository.getAllFile(
            context, driveFiles ?: mutableListOf(), model.currentPath == "root"
        )
    } catch (e: Exception) {
        val value = e.message
        ArrayList()
    }
}

/**
 * Reuses one request, setting its pageToken from each response until no token remains; for
 * example, pages of 1000 and 300 files return 1300 files. A response with no files list adds
 * nothing.
 */
private fun Drive.Files.List.executeAllPages(): MutableList<com.google.api.services.drive.model.File> {
    val all = mutableListOf<com.google.api.services.drive.model.File>()
    do {
        val result = execute()
        result.files?.let { all.addAll(it) }
        pageToken = result.nextPageToken
    } while (!pageToken.isNullOrEmpty())
    return all
}
