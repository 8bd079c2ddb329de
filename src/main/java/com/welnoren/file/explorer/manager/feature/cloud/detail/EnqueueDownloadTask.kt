/*
 * Hands a file's link to the Android DownloadManager, which saves it under its own name in the
 * public Downloads directory, and returns the download id.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File
import java.io.IOException

class EnqueueDownloadTask(
    private val dto: HomeSubListDto,
    private val manager: DownloadManager?,
) {
    fun run(): Long? {
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // A name that resolves outside Downloads, such as one containing "../", returns null
        // before any request is built.
        if (!isInsideFolder(downloadsDir, File(downloadsDir, dto.name))) {
            return null
        }
        // The WebView cookies stored for the link are sent as a request header, so the download
        // carries the session that the WebView holds for that link.
        val cookie = CookieManager.getInstance().getCookie(dto.symlink)
        val request = DownloadManager.Request(Uri.parse(dto.symlink))
            .setTitle(dto.name)
            .setDescription("Downloading...")
            .setNotificationVisibility(1)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, dto.name
            )
            .addRequestHeader("Cookie", cookie)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
        // With no manager the request is dropped and null is returned.
        return manager?.enqueue(request)
    }

    private fun isInsideFolder(folder: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(folder.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }
}
