package com.welnoren.file.explorer.manager.base.office

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File

/**
 * Turns a Uri handed in by another app into a file path this app can open directly, or null when
 * the Uri names no readable file (the caller then copies the content instead).
 */
object RealPathUtil {

    @JvmStatic
    fun getRealPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        val path = when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> contentPath(context, uri)
            null -> uri.path
            else -> null
        } ?: return null
        return if (File(path).canRead()) path else null
    }

    private fun contentPath(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)
            && uri.authority == "com.android.externalstorage.documents"
        ) {
            // Document ids of the external storage provider look like "primary:Download/a.pdf".
            val parts = DocumentsContract.getDocumentId(uri).split(":", limit = 2)
            if (parts.size == 2 && parts[0].equals("primary", ignoreCase = true)) {
                return File(Environment.getExternalStorageDirectory(), parts[1]).path
            }
            return null
        }
        return try {
            context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null
            )?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
