package app.misc

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import java.io.File
import java.io.IOException

object ExternalSdCardHelper {

    @JvmField
    val LOG_TAG = "ExternalSdCardOperation"
    // Get a DocumentFile corresponding to the given file (for writing on the external SD card). If the file is not
    // existing, it is created.
    @JvmStatic
    fun toDocumentFile(file: File, isDirectory: Boolean, context: Context): DocumentFile? {

        // On KitKat and older, a file-backed DocumentFile is returned directly, with no tree URI
        // lookup and nothing created.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            return DocumentFile.fromFile(file)

        val baseFolder = findExternalRoot(file, context)
        if (baseFolder == null) {
            return null
        }

        val relativePath: String?
        try {
            val fullPath = file.canonicalPath
            // For "/storage/extSdCard/DCIM/a.jpg" under "/storage/extSdCard", the +1 skips the
            // separator and gives "DCIM/a.jpg". The root itself gives null, so the tree root is
            // returned.
            relativePath = if (fullPath == baseFolder) null else fullPath.substring(baseFolder.length + 1)
        } catch (e: IOException) {
            return null
        }

        var document: DocumentFile?

        // No tree URI has been granted yet
        val uriString = CommonSharedPreferences.getInstance()
                .getString("PREFERENCE_URI", null) ?: return null
        val uri = Uri.parse(uriString)

        // A stored value without a path cannot name a tree, so nothing is resolved.
        if (uri == null || uri.path.isNullOrBlank()) return null

        document = DocumentFile.fromTreeUri(context, uri)

        if (relativePath != null) {
            // Segments are walked from the granted tree root. A missing one is created as a
            // directory, except the last segment of a file.
            val parts = relativePath.split("/")
            for (i in parts.indices) {
                var nextDocument = document?.findFile(parts[i])

                // Once a lookup or create yields null, document stays null for the remaining
                // segments and null is returned.
                if (nextDocument == null && document != null) {
                    nextDocument = if (i < parts.size - 1 || isDirectory) {
                        document.createDirectory(parts[i])
                    } else {
                        document.createFile("image", parts[i])
                    }
                }
                document = nextDocument
            }
        }
        return document
    }

    // Get the base folder of the path (eg. "/storage/extSdCard") if it's on external SD card, null otherwise.
    @JvmStatic
    fun findExternalRoot(file: File,context: Context): String? {
        val roots = getOtherExternalRoots(context)
        try {
            for (path in roots) {
                val filePath = file.canonicalPath
                // The comparison is case-sensitive, and the first matching root wins.
                if (filePath.startsWith(path, false)) return path
            }
        } catch (e: IOException) {
            // The file path could not be resolved
        }

        return null
    }

    // Get the external storage roots other than the primary one.
    @JvmStatic
    fun getOtherExternalRoots(context: Context): Array<String> {
        val roots = ArrayList<String>()

        val file = context.getExternalFilesDirs("external")
        for (externalFile in file){
            // Null entries are skipped, and so is the primary external files dir.
            if (externalFile != null && externalFile != context.getExternalFilesDir("external")) {

                val path = externalFile.absolutePath
                // The app's files dir lies under <root>/Android/data
                val index = path.indexOf("/Android/data")
                if (index < 0) {
                    Log.w(LOG_TAG, "Unexpected external file dir: " + externalFile.absolutePath)
                } else {
                    var base = path.substring(0, index)
                    try {
                        base = File(base).canonicalPath
                    } catch (e: IOException) {
                        // Ignore, just keep unchanged base folder
                    }

                    roots.add(base)
                }
            }
        }
        
        // The returned array is never empty.
        if (roots.isEmpty()) roots.add("/storage/sdcard1") // Fallback when no root was found
        return roots.toTypedArray()
    }

    // Get all external storage roots available.
    @JvmStatic
    fun getAllExternalRoots(context: Context): Array<String> {
        // Unlike getOtherExternalRoots, the primary volume is kept here.
        val roots = ArrayList<String>()

        val file = context.getExternalFilesDirs("external");
        for (externalFile in file){
            if (externalFile != null) {
                val path = externalFile.absolutePath
                // The app's files dir lies under <root>/Android/data
                val index = path.indexOf("/Android/data");
                if (index < 0) {
                    Log.w(LOG_TAG, "Unexpected external file dir: " + externalFile.absolutePath)
                } else {
                    var base = path.substring(0, index);
                    try {
                        base = File(base).canonicalPath
                    } catch (e: IOException) {
                        // Ignore, just keep unchanged base folder
                    }
                    roots.add(base)
                }
            }
        }

        if (roots.isEmpty()) roots.add("/storage/sdcard1"); // Fallback when no root was found
        return roots.toTypedArray()
    }

    /**
     * This is false for the primary volume or when the path cannot be canonicalized.
     */
    @JvmStatic
    fun isOnExternalSdCard(file: File, c: Context): Boolean {
        return findExternalRoot(file,c) != null;
    }
    
}
