/*
 * Answers media queries in tests from the files on disk. install registers a primary, emulated,
 * mounted volume at the external storage directory and puts FakeMediaStore under the "media"
 * authority. query then rebuilds an in-memory SQLite table on every call by walking that
 * directory, keeps the rows that the URI's collection and trailing id select, and lets SQLite
 * apply the caller's projection, selection, arguments and sort order before copying the result
 * into a MatrixCursor. No state is kept between queries, so a file written or removed between two
 * queries shows up in the second.
 */
package com.welnoren.file.explorer.manager

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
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
 * "media" authority as Android's does: each query fills a SQLite table with the files and folders on
 * shared storage that the URI's collection holds (all of them, images, video, audio, downloads; one
 * row when the URI ends in its id) and runs the caller's projection, selection, arguments and sort
 * order on it.
 */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val kind = uri.pathSegments.getOrNull(1)
        // Only a numeric last segment selects one row: .../media/42 gives 42, while .../media
        // gives null and no id filter.
        val onlyId = uri.lastPathSegment?.toLongOrNull()
        // Without a projection, audio queries get track-list columns and every other collection
        // gets file-list columns; all of them exist in the table below.
        val columns = projection ?: if (kind == "audio") arrayOf("_id", "_data", "title", "duration", "track")
            else arrayOf("_id", "_data", "_display_name", "_size", "date_modified")
        // A fresh in-memory database per query, closed in the finally below, so nothing from an
        // earlier query or test remains.
        val db = SQLiteDatabase.create(null)
        try {
            db.execSQL("CREATE TABLE files (_id INTEGER, _data TEXT, _display_name TEXT, title TEXT, title_key TEXT, " +
                "_size INTEGER, date_modified INTEGER, date_added INTEGER, mime_type TEXT, media_type INTEGER, " +
                "is_music INTEGER, duration INTEGER, track INTEGER, year INTEGER, artist TEXT, album TEXT, " +
                "artist_id INTEGER, album_id INTEGER)")
            val storage = Environment.getExternalStorageDirectory()
            for (file in storage.walkTopDown().filter { it != storage }) {
                // Ids stay put when other files come and go (the player's queue keeps them).
                val id = file.path.hashCode().toLong() and 0xffffff
                // Folders get no MIME type; a file's extension is lower-cased first, so photo.JPG
                // is looked up as jpg.
                val mime = if (file.isDirectory) null
                    else MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                // A folder, or a file whose extension the map doesn't know, falls to 0; text, PDF,
                // Word and Office types get 6.
                val mediaType = when {
                    mime == null -> 0
                    mime.startsWith("image/") -> 1
                    mime.startsWith("audio/") -> 2
                    mime.startsWith("video/") -> 3
                    mime.startsWith("text/") || mime == "application/pdf" || mime == "application/msword" ||
                        mime.startsWith("application/vnd.ms-") || "officedocument" in mime -> 6
                    else -> 0
                }
                // downloads takes only files whose immediate parent folder has the standard
                // downloads name, at any depth under storage; folders themselves are left out.
                val wanted = when (kind) {
                    "images" -> mediaType == 1
                    "audio" -> mediaType == 2
                    "video" -> mediaType == 3
                    "downloads" -> file.isFile && file.parentFile?.name == Environment.DIRECTORY_DOWNLOADS
                    else -> true
                }
                // && binds tighter than ||, so a row is skipped when its collection doesn't want
                // it, or when an id was asked for and this one differs.
                if (!wanted || onlyId != null && onlyId != id) continue
                db.insert("files", null, ContentValues().apply {
                    put("_id", id)
                    put("_data", file.path)
                    put("_display_name", file.name)
                    put("title", file.name)
                    put("title_key", file.name.lowercase())
                    put("_size", file.length())
                    // Dates are stored in seconds: a lastModified of 5_500 ms becomes 5.
                    put("date_modified", file.lastModified() / 1000)
                    put("date_added", file.lastModified() / 1000)
                    put("mime_type", mime)
                    put("media_type", mediaType)
                    put("is_music", if (mediaType == 2) 1 else 0)
                    // Only audio and video get a duration, a fixed 60_000; other rows leave it
                    // null.
                    if (mediaType == 2 || mediaType == 3) put("duration", 60_000)
                    put("track", 0)
                })
            }
            db.query("files", columns, selection, args, null, null, sort).use { rows ->
                val cursor = MatrixCursor(rows.columnNames)
                while (rows.moveToNext()) cursor.addRow((0 until rows.columnCount).map { i ->
                    when (rows.getType(i)) {
                        Cursor.FIELD_TYPE_NULL -> null
                        Cursor.FIELD_TYPE_INTEGER -> rows.getLong(i)
                        else -> rows.getString(i)
                    }
                })
                // The rows are copied into memory because the query cursor (closed by use) and the
                // database (closed in finally) are both gone once this returns; with no matching
                // files the cursor has the columns and no rows.
                return cursor
            }
        } finally {
            db.close()
        }
    }

    /**
     * Writes are ignored: each query rebuilds the index from disk, so tests change it by changing
     * the files.
     */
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
