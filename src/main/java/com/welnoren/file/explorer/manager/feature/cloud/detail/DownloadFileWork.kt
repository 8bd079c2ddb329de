/*
 * Downloads one Google Drive file into a per-account folder under the device's Downloads
 * directory. run builds the local path, rejects any path that resolves outside that folder,
 * creates a Drive client for the view model's current account and streams the file in chunks.
 * broadcastProgress is the downloader's listener and turns each state change into an app
 * broadcast, a progress callback or the final result. The view model must hold the selected
 * account before run, and it is given the live downloader on each progress event.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.Drive
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.googleapis.media.MediaHttpDownloader
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import com.welnoren.file.explorer.manager.base.model.CloudDriveType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

class DownloadFileWork(
    private val context: Context,
    private val viewModel: CloudDetailChildViewModel,
    private val dto: HomeSubListDto,
    private val onProgress: ((String) -> Unit)?,
    private val onResult: ((Pair<ResultType, HomeSubListDto?>) -> Unit)?,
    private val onDownloadProgress: ((Double) -> Unit)?,
) {
    suspend fun run() {
        val credential = GoogleAccountCredential
            .usingOAuth2(
                context,
                Collections.singleton("https://www.googleapis.com/auth/drive")
            )
        val externalDir = Environment.getExternalStorageDirectory()
        val accountName = viewModel.mCurrentAccount?.name?.filter { it.isLetter() } ?: ""
        val sub = Environment.DIRECTORY_DOWNLOADS +
                File.separator +
                CloudDriveType.GOOGLE_DRIVE.value + "_" + accountName
        val accountFolder = File(externalDir, sub)
        // The mkdirs results are ignored here and for the parent below; a folder that cannot be
        // made shows up as a failure to open the output stream, which is reported as an error.
        accountFolder.mkdirs()
        // One local copy per Drive file (its id names the folder), so same-named files stay apart.
        val file = File(File(accountFolder, dto.path), dto.name)
        // A path or name containing ".." could leave the account folder, so the canonical check
        // runs before anything is created or written.
        if (!isInsideFolder(accountFolder, file)) {
            onResult?.invoke(Pair(ResultType.ERROR, null))
            return
        }
        onProgress?.invoke(file.path)
        file.parentFile?.mkdirs()
        try {
            credential.setSelectedAccount(viewModel.mCurrentAccount)
            val drive = Drive.Builder(
                NetHttpTransport.Builder().build(),
                GsonFactory(),
                credential
            ).setRootUrl(driveRootUrl(context)).build()
            val fos = FileOutputStream(file)
            val request = drive.files().get(dto.path)
            onDownloadProgress?.invoke(1.0)
            // Files over 10 MiB use ten chunks, at most the downloader's largest chunk (32 MiB).
            // For example, 50 MiB (52,428,800 bytes) gives 5,242,880-byte chunks; smaller files
            // use 1 MiB (1,048,576 bytes).
            val chunkSize = if (dto.longSize > 10 * 1024 * 1024) {
                minOf(dto.longSize / 10, MediaHttpDownloader.MAXIMUM_CHUNK_SIZE.toLong()).toInt()
            } else {
                1024 * 1024
            }
            request.mediaHttpDownloader.setChunkSize(chunkSize)
            request.mediaHttpDownloader.setProgressListener {
                broadcastProgress(
                    viewModel,
                    request,
                    context,
                    file,
                    onResult,
                    onDownloadProgress,
                    it
                )
            }
            // use closes the stream whether the download ends normally or throws.
            fos.use { request.executeMediaAndDownloadTo(it) }
        } catch (e: Exception) {
            // Any failure, from auth to network to disk, reports ERROR with no result; a partly
            // written file is left in place.
            onResult?.invoke(Pair(ResultType.ERROR, null))
        }
    }

    companion object {
        private fun isInsideFolder(folder: File, file: File): Boolean {
            return try {
                // The trailing separator stops a sibling such as "…_abc" from passing for "…_ab",
                // and it also rejects the folder itself.
                file.canonicalPath.startsWith(folder.canonicalPath + File.separator)
            } catch (e: IOException) {
                false
            }
        }

        private fun broadcastProgress(
            viewModel: CloudDetailChildViewModel,
            request: Drive.Files.Get,
            context: Context,
            file: File,
            onResult: ((Pair<ResultType, HomeSubListDto?>) -> Unit)?,
            onDownloadProgress: ((Double) -> Unit)?,
            downloader: MediaHttpDownloader,
        ) {
            val intent = Intent()
            intent.action = "CLOUD_DOWNLOAD_RECEIVER"

            intent.putExtra(
                "CLOUD_DOWNLOAD_RECEIVER_STATUS",
                downloader.downloadState
            )
            intent.putExtra(
                "CLOUD_DOWNLOAD_RECEIVER_PROGRESS",
                downloader.progress
            )
            // Each event overwrites the view model's downloader reference with this request's
            // downloader.
            viewModel.mCurrentMediaHttpDownloader = request.mediaHttpDownloader
            context.sendBroadcast(intent)
            // Completion turns the written file into a list entry through the repository and
            // reports SUCCESS with it, or ERROR if no entry is made; any state other than complete
            // or in progress counts as an error.
            when (downloader.downloadState) {
                MediaHttpDownloader.DownloadState.MEDIA_COMPLETE -> {
                    viewModel.dataRepository.apply {
                        val dto = createFileCloudDto(context, file)
                        if (dto != null) {
                            onResult?.invoke(
                                Pair(ResultType.SUCCESS, dto)
                            )
                            // The media scan runs after the result callback, on the new entry's
                            // path, with no completion listener.
                            MediaScannerConnection.scanFile(
                                context,
                                arrayOf(dto.path),
                                arrayOf("*/*"),
                                null
                            )
                        } else {
                            onResult?.invoke(Pair(ResultType.ERROR, null))
                        }
                    }
                }
                MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS -> {
                    onDownloadProgress?.invoke(downloader.progress)
                }
                else -> {
                    onResult?.invoke(Pair(ResultType.ERROR, null))
                }
            }
        }
    }
}
