/*
 * OTG paths are resolved by walking down from the saved tree root, one name segment at a time.
 * Missing segments can optionally be created along the way. forEachDocumentFile uses that walk
 * without creating anything, then reports each child as a HomeSubListDto.
 */
package app.shared.core

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences

/**
 * USB (OTG) storage is reached through the document tree the user granted (saved under
 * "PREFERENCE_OTG_URI"); paths look like "otg://folder/file".
 */
object OtgFileHelper {
    const val PREFIX = "otg:/"

    @JvmStatic
    fun getDocumentFile(path: String?, context: Context?, createRecursive: Boolean): DocumentFile? {
        if (path == null || context == null) return null
        // With no grant saved, or an empty value, every lookup answers null.
        val uriString = CommonSharedPreferences.getInstance().getString("PREFERENCE_OTG_URI", null)?.takeIf { it.isNotEmpty() } ?: return null
        var document = DocumentFile.fromTreeUri(context, Uri.parse(uriString)) ?: return null
        val parts = path.removePrefix(PREFIX).split("/").filter { it.isNotEmpty() }
        for ((index, part) in parts.withIndex()) {
            var next = document.findFile(part)
            if (next == null && createRecursive) {
                next = if (index < parts.size - 1) document.createDirectory(part)
                else document.createFile("*/*", part)
            }
            // An unfound segment, or one whose creation failed, ends the walk with null.
            document = next ?: return null
        }
        return document
    }

    /** Reports each child of an OTG folder. */
    @JvmStatic
    fun forEachDocumentFile(path: String, context: Context?, onFileFound: app.misc.OnFileFound) {
        val folder = getDocumentFile(path, context, false) ?: return
        // This makes sure exactly one slash joins the folder path and the child name.
        val base = if (path.endsWith("/")) path else "$path/"
        for (child in folder.listFiles()) {
            val name = child.name ?: continue
            val dto = com.welnoren.file.explorer.manager.base.model.HomeSubListDto(
                path = base + name,
                name = name,
                date = child.lastModified(),
                longSize = child.length(),
                isDirectory = child.isDirectory
            )
            dto.mode = com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode.OTG
            onFileFound.onFileFound(dto)
        }
    }
}
