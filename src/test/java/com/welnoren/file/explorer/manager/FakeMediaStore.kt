package com.welnoren.file.explorer.manager

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.webkit.MimeTypeMap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File

/**
 * The device's media index for tests: Robolectric has no media provider, so this one answers the
 * "media" authority from the files on shared storage (images, video, audio, downloads or all files by the
 * URI, "_data like", "mime_type=" and name "LIKE ?" selections honoured, the last with folders as the
 * index holds them; audio by "_id = ?" or "_data = ?").
 */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val kind = uri.pathSegments.getOrNull(1)
        val columns = projection ?: if (kind == "audio") arrayOf("_id", "_data", "title", "duration", "track")
            else arrayOf("_id", "_data", "_display_name", "_size", "date_modified")
        val cursor = MatrixCursor(columns)
        val byName = selection?.endsWith("_display_name LIKE ?") == true
        val storage = Environment.getExternalStorageDirectory()
        storage.walkTopDown().filter { it.isFile || byName && it != storage }.forEachIndexed { i, file ->
            // Audio ids stay put when other files come and go (the player's queue keeps them).
            val id = if (kind == "audio") file.path.hashCode().toLong() and 0xffffff else i + 1L
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: ""
            val wanted = when (kind) {
                "images" -> mime.startsWith("image/")
                "video" -> mime.startsWith("video/")
                "downloads" -> file.parentFile?.name == Environment.DIRECTORY_DOWNLOADS
                "audio" -> mime.startsWith("audio/") && when (selection) {
                    "_id = ?" -> args!![0] == "$id"
                    "_data = ?" -> args!![0] == file.path
                    else -> true
                }
                else -> when {
                    byName -> file.name.contains(args!![0].trim('%'), ignoreCase = true)
                    selection?.contains("_data like") == true -> args!!.any { file.name.endsWith(it.removePrefix("%")) }
                    selection?.contains("mime_type") == true -> mime == args?.firstOrNull()
                    else -> true
                }
            }
            if (!wanted) return@forEachIndexed
            cursor.addRow(columns.map { column ->
                when (column) {
                    "_id" -> id
                    "_data" -> file.path
                    "_display_name", "title" -> file.name
                    "_size" -> file.length()
                    "date_modified", "date_added" -> file.lastModified() / 1000
                    "mime_type" -> mime
                    "duration" -> 60_000
                    "track" -> 0
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /** Mounts shared storage as the primary volume and serves its media index. */
        fun install(context: Context) {
            val volume = StorageVolumeBuilder(
                "primary", Environment.getExternalStorageDirectory(), "Internal shared storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED
            ).setIsPrimary(true).setIsEmulated(true).build()
            shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
            Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        }
    }
}
