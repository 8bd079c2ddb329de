package com.welnoren.file.explorer.manager.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaScannerConnection
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import app.shared.core.OtgFileHelper
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.feature.database_viewer.DatabaseViewerActivity
import java.io.File
import java.util.Locale

/** File helpers shared by the lists, the copy engine and the viewers. */
object FileUtilsKotlin {

    /** Bytes under a file or folder; onProgress gets the running total while a folder is walked. */
    @JvmStatic
    fun folderSize(file: File?, onProgress: ((Long) -> Unit)?): Long {
        if (file == null || !file.exists()) return 0L
        if (!file.isDirectory) return file.length()
        var total = 0L
        val stack = ArrayDeque<File>()
        stack.add(file)
        while (stack.isNotEmpty()) {
            val dir = stack.removeLast()
            val children = dir.listFiles() ?: continue
            for (child in children) {
                if (child.isDirectory) {
                    stack.add(child)
                } else {
                    total += child.length()
                    onProgress?.invoke(total)
                }
            }
        }
        return total
    }

    @JvmStatic
    fun folderSize(file: HomeSubListDto, onProgress: ((Long) -> Unit)?): Long =
        folderSize(File(file.path), onProgress)

    /** Number of entries in a folder (hidden ones only when showHidden). */
    @JvmStatic
    fun getFolderSize(path: String?, showHidden: Boolean): Int {
        val children = File(path ?: return 0).listFiles() ?: return 0
        return if (showHidden) children.size else children.count { !it.isHidden }
    }

    /** "A/B/C" gives "A", "/", "B", "/", "C": the names of a path with a "/" between them. */
    @JvmStatic
    fun getFolderNamesInPath(path: String): List<String> {
        val names = ArrayList<String>()
        for (name in path.split("/")) {
            if (name.isEmpty()) continue
            if (names.isNotEmpty()) names.add("/")
            names.add(name)
        }
        return names
    }

    /** Bytes of every file in the list, folders walked. */
    @JvmStatic
    fun getTotalBytes(files: List<HomeSubListDto>, context: Context?): Long {
        var total = 0L
        for (dto in files) {
            total += if (dto.isDirectory(context)) dto.folderSize(context) else dto.length(context)
        }
        return total
    }

    @JvmStatic
    fun otgFolderSize(path: String, context: Context?): Long {
        val root = OtgFileHelper.getDocumentFile(path, context, false) ?: return 0L
        return documentSize(root)
    }

    private fun documentSize(file: DocumentFile): Long {
        if (!file.isDirectory) return file.length()
        return file.listFiles().sumOf { documentSize(it) }
    }

    @JvmStatic
    fun hybridListToFileArrayList(list: List<HomeSubListDto>): ArrayList<File> =
        ArrayList(list.map { File(it.path) })

    @JvmStatic
    fun canListFiles(file: File): Boolean = file.canRead() && file.isDirectory

    /** Tells the media store about new or changed files. */
    @JvmStatic
    fun scanFile(context: Context?, files: Array<HomeSubListDto>) {
        if (context == null || files.isEmpty()) return
        MediaScannerConnection.scanFile(context, files.map { it.path }.toTypedArray(), null, null)
    }

    private fun mimeTypeOf(file: File): String {
        val extension = file.extension.lowercase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    private fun uriOf(file: File, context: Context): Uri =
        FileProvider.getUriForFile(context, context.packageName, file)

    /** Opens a file in the app the system picks for its type; an SQLite .db file in the database viewer. */
    @JvmStatic
    fun openFile(file: File, activity: Activity, prefs: SharedPreferences?) {
        if (file.extension.equals("db", ignoreCase = true)) {
            activity.startActivity(Intent(activity, DatabaseViewerActivity::class.java).putExtra("path", file.path))
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uriOf(file, activity), mimeTypeOf(file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openWith(file, activity, false)
        }
    }

    /** "Open with" / "open as": lets the user choose any app, whatever the file's type. */
    @JvmStatic
    fun openWith(file: File, activity: Activity, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uriOf(file, activity), "*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, file.name)
        if (newTask) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(chooser)
    }
}
