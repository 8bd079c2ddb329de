package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import app.misc.dr1
import app.misc.in2
import app.misc.lz0
import app.misc.yw2
import app.misc.zp1
import com.welnoren.file.explorer.manager.base.model.CloudDriveType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

/**
 * Downloads one Drive file into a per-account folder under Downloads and reports the outcome
 * through onResult.
 */
class DownloadFileWork(
    private val context: Context,
    private val viewModel: CloudDetailChildViewModel,
    private val dto: HomeSubListDto,
    private val onProgress: ((String) -> Unit)?,
    private val onResult: ((Pair<ResultType, HomeSubListDto?>) -> Unit)?,
    private val onDownloadProgress: ((Double) -> Unit)?,
) {
    suspend fun run() {
        val credential = zp1
            .d(
                context,
                Collections.singleton("https://www.googleapis.com/auth/drive")
            )
        val externalDir = Environment.getExternalStorageDirectory()
        val accountName = viewModel.mCurrentAccount?.name?.filter { it.isLetter() } ?: ""
        val sub = Environment.DIRECTORY_DOWNLOADS +
                File.separator +
                CloudDriveType.GOOGLE_DRIVE.value + "_" + accountName
        val accountFolder = File(externalDir, sub)
        accountFolder.mkdirs()
        val file = File(accountFolder, dto.name)
        // Rejects names that escape accountFolder, for example "../x", before anything is written.
        if (!isInsideFolder(accountFolder, file)) {
            onResult?.invoke(Pair(ResultType.ERROR, null))
            return
        }
        onProgress?.invoke(file.path)
        // An already present file is reported as a success without downloading it again.
        if (file.exists()) {
            viewModel.dataRepository.apply {
                val dto = createFileCloudDto(context, file)
                if (dto != null) {
                    onResult?.invoke(
                        Pair(ResultType.SUCCESS, dto)
                    )
                } else {
                    onResult?.invoke(Pair(ResultType.ERROR, null))
                }
                return
            }
        } else {
            try {
                credential.c(viewModel.mCurrentAccount)
                val drive = lz0.a(
                    yw2.a().a(),
                    dr1(),
                    credential
                ).f()
                val fos = FileOutputStream(file)
                val request = drive.m().b(dto.path)
                onDownloadProgress?.invoke(1.0)
                // Files over 10 MiB use ten chunks. For example, 50 MiB (52,428,800 bytes) gives
                // 5,242,880-byte chunks; smaller files use 1 MiB (1,048,576 bytes).
                val chunkSize = if (dto.longSize > 10 * 1024 * 1024) {
                    (dto.longSize / 10).toInt()
                } else {
                    1024 * 1024
                }
                request.p().f(chunkSize)
                // The listener fires per download state change and drives both the broadcast and
                // the callbacks.
                request.p().h {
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
                request.l(fos)
            } catch (e: Exception) {
                onResult?.invoke(Pair(ResultType.ERROR, null))
            }
        }
    }

    companion object {
        private fun isInsideFolder(folder: File, file: File): Boolean {
            return try {
                file.canonicalPath.startsWith(folder.canonicalPath + File.separator)
            } catch (e: IOException) {
                false
            }
        }

        /**
         * Broadcasts status and progress for every state, then maps the state to a callback.
         */
        private fun broadcastProgress(
            viewModel: CloudDetailChildViewModel,
            request: lz0.b.b_2,
            context: Context,
            file: File,
            onResult: ((Pair<ResultType, HomeSubListDto?>) -> Unit)?,
            onDownloadProgress: ((Double) -> Unit)?,
            downloader: in2,
        ) {
            val intent = Intent()
            intent.action = "CLOUD_DOWNLOAD_RECEIVER"

            intent.putExtra(
                "CLOUD_DOWNLOAD_RECEIVER_STATUS",
                downloader.c()
            )
            intent.putExtra(
                "CLOUD_DOWNLOAD_RECEIVER_PROGRESS",
                downloader.e()
            )
            // Stores the downloader of the current request on the view model each time the
            // listener fires.
            viewModel.mCurrentMediaHttpDownloader = request.p()
            context.sendBroadcast(intent)
            when (downloader.c()) {
                in2.a.MEDIA_COMPLETE -> {
                    viewModel.dataRepository.apply {
                        val dto = createFileCloudDto(context, file)
                        if (dto != null) {
                            onResult?.invoke(
                                Pair(ResultType.SUCCESS, dto)
                            )
                            // Only a successful result is scanned, so it appears in media
                            // listings.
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
                in2.a.MEDIA_IN_PROGRESS -> {
                    onDownloadProgress?.invoke(downloader.e())
                }
                else -> {
                    onResult?.invoke(Pair(ResultType.ERROR, null))
                }
            }
        }
    }
}
