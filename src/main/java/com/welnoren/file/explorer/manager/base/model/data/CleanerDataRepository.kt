package com.welnoren.file.explorer.manager.base.model.data

import android.Manifest
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.os.EnvironmentCompat
import app.misc.FileLister
import app.misc.HomeSubListMapper
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import com.welnoren.file.explorer.manager.base.model.ChildItem
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.GroupItem
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.Constants
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.GetItemsOrAndSizeTask
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils

/**
 * Declares no fields of its own, so each scan works only on its arguments; the DAO goes straight
 * to DataRepository, and one shared instance comes from getInstance.
 */
class CleanerDataRepository(fileFavoriteDao: FileFavoriteDao) : DataRepository(fileFavoriteDao) {

    /**
     * Adds one app's cache entry to groupItem and returns the bytes it counted, or 0 when the
     * package does not qualify. Both branches of scanAllCache call it with a cache size they have
     * already measured, so this method only decides whether the package is listed. Only
     * PackageManager.NameNotFoundException is caught here; other failures reach the caller's
     * catch.
     */
    internal fun addPackage(
        context: Context,
        groupItem: MutableList<ChildItem>,
        storageSize: Long,
        packageName: String,
        onUpdate: (message: String) -> Unit
    ): Long {
        // result stays 0 unless the size passes the threshold below, so callers can add the return
        // value to their running total without checking it.
        var result: Long = 0
        try {
            val pm = context.packageManager
            val packageInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // System apps and this app itself are never listed; for them nothing is added and
            // onUpdate is not called.
            if (!UtilsApp.isUserApp(packageInfo) || packageInfo.packageName == context.packageName) {
                return 0
            }

            // The threshold is strict: 100 * 1024 = 102,400 bytes, so an app with exactly 102,400
            // cache bytes is skipped and one with 102,401 is listed, provided
            // UtilsApp.isCleanCache also accepts the package name.
            if (storageSize > 100 * 1024 && UtilsApp.isCleanCache(packageName)) {
                result += storageSize
                var icon: Drawable? = null
                // A missing icon does not stop the entry: any exception leaves icon null and the
                // item is still added.
                try {
                    icon = MyApp.getInstance().packageManager.getApplicationIcon(packageName)
                } catch (e: Exception) {
                }

                val name = pm.getApplicationLabel(packageInfo).toString()

                // The package name fills both the first and the sixth constructor argument, the
                // entry starts checked, and its fallback icon resource is the generic other
                // drawable.
                groupItem.add(
                    ChildItem(
                        packageName,
                        name,
                        icon,
                        storageSize,
                        FileType.TYPE_APPLICATION.ordinal,
                        packageName,
                        true,
                        R.drawable.ic_other,
                        ""
                    )
                )
                // The progress callback receives the package name, not the app label, and only for
                // packages that were actually added.
                onUpdate(packageName)
            }


        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Walks a file tree depth first. It recurses through getFileList into every directory that is
     * not hidden and hands every file that is not hidden to detectFileTypeAndAddInCategory. A
     * hidden directory is skipped together with everything beneath it. The walk runs on the
     * calling thread, and its recursion depth equals the folder nesting depth.
     */
    private fun checkFileOfDirectory(
        files: Array<File>?,
        fileLoadedHomeCategory: HashMap<String, ArrayList<File>>,
        type: AnalyzeType = AnalyzeType.ALL
    ) {
        // Null or empty arrays end the branch; this also covers unreadable folders, because
        // getFileList returns an empty array for them.
        if (files.isNullOrEmpty()) return

        for (fileI in files) {
            // các file bị ẩn sẽ không đưa vào list category
            if (fileI.isHidden) continue

            if (fileI.isDirectory) {
                val listFile = getFileList(fileI.path)
                checkFileOfDirectory(listFile, fileLoadedHomeCategory, type)
            } else {
                detectFileTypeAndAddInCategory(fileI, type, fileLoadedHomeCategory)
            }
        }
    }

    /**
     * Seeds the map with one empty list per category key. detectFileTypeAndAddInCategory adds with
     * ?.add, so a file whose key is missing here is silently dropped, and this must run before any
     * walk. A new extension needs a key here, a branch there and, to reach the duplicate search,
     * an entry in getMediaGroup. Calling it again replaces every list with a fresh empty one.
     */
    private fun collectRequiredFilesContent(fileLoadedHomeCategory: HashMap<String, ArrayList<File>>) {
        fileLoadedHomeCategory["Apk Files"] = ArrayList()
        fileLoadedHomeCategory["Zip Files"] = ArrayList()
        fileLoadedHomeCategory["Vcf Files"] = ArrayList()

        fileLoadedHomeCategory["mp3"] = ArrayList()
        fileLoadedHomeCategory["aac"] = ArrayList()
        fileLoadedHomeCategory["amr"] = ArrayList()
        fileLoadedHomeCategory["m4a"] = ArrayList()
        fileLoadedHomeCategory["ogg"] = ArrayList()
        fileLoadedHomeCategory["wav"] = ArrayList()
        fileLoadedHomeCategory["flac"] = ArrayList()

        fileLoadedHomeCategory["3gp"] = ArrayList()
        fileLoadedHomeCategory["mp4"] = ArrayList()
        fileLoadedHomeCategory["mkv"] = ArrayList()
        fileLoadedHomeCategory["webm"] = ArrayList()

        fileLoadedHomeCategory["jpg"] = ArrayList()
        fileLoadedHomeCategory["jpeg"] = ArrayList()
        fileLoadedHomeCategory["png"] = ArrayList()
        fileLoadedHomeCategory["bmp"] = ArrayList()
        fileLoadedHomeCategory["gif"] = ArrayList()

        fileLoadedHomeCategory["doc"] = ArrayList()
        fileLoadedHomeCategory["docx"] = ArrayList()
        fileLoadedHomeCategory["html"] = ArrayList()
        fileLoadedHomeCategory["pdf"] = ArrayList()
        fileLoadedHomeCategory["txt"] = ArrayList()
        fileLoadedHomeCategory["xml"] = ArrayList()
        fileLoadedHomeCategory["xlsx"] = ArrayList()

        fileLoadedHomeCategory["js"] = ArrayList()
        fileLoadedHomeCategory["css"] = ArrayList()
        fileLoadedHomeCategory["dat"] = ArrayList()

        fileLoadedHomeCategory["cache"] = ArrayList()
        fileLoadedHomeCategory["nomedia"] = ArrayList()
        fileLoadedHomeCategory["emptyshow"] = ArrayList()
    }

    /**
     * Judges whether two files count as duplicates. A missing file or a length mismatch always
     * gives false, and so does any exception while reading. Small files are compared in full;
     * longer ones are compared by the block sampling below.
     */
    private fun contentEquals(file1: File?, file2: File?): Boolean {
        if (file1 == null || !file1.exists()) return false
        if (file2 == null || !file2.exists()) return false
        if (file1.length() != file2.length()) {
            return false
        }

        // The boundary is inclusive: a 3,000-byte pair is read in full through
        // FileUtils.contentEquals, while a 3,001-byte pair takes the sampling path.
        if (file1.length() <= 3000) {
            return try {
                FileUtils.contentEquals(file1, file2)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        // larger files are compared only by sampled 512-byte blocks
        try {
            if (file1.exists()) {
                // Both streams are closed in the finally block however the comparison ends, and an
                // exception while reading or skipping returns false.
                val input1 = FileInputStream(file1)
                val input2 = FileInputStream(file2)
                try {
                    val lengthBuffer = 512
                    var buffer = ByteArray(lengthBuffer)
                    // Each block is decoded as a UTF-8 string, and the three pairs of strings are
                    // compared with ==, so a match means the start, middle and end blocks all
                    // decode alike.
                    IOUtils.read(input1, buffer, 0, lengthBuffer)
                    val file1_start = String(buffer, Charsets.UTF_8)

                    // The first read consumes 512 bytes, so this skip subtracts it. For a
                    // 10,000-byte file it skips 10000 / 2 - 256 - 512 = 4,232 bytes, and the middle
                    // block is read from offset 4,744.
                    IOUtils.skip(input1, file1.length() / 2 - (lengthBuffer / 2) - lengthBuffer)
                    buffer = ByteArray(lengthBuffer)
                    IOUtils.read(input1, buffer, 0, lengthBuffer)
                    val file1_medium = String(buffer, Charsets.UTF_8)

                    // After the middle read the stream sits at length / 2 + 256, so this skip
                    // lands exactly 512 bytes before the end. For the 10,000-byte file it skips
                    // 10000 - 5000 - 256 - 512 = 4,232 bytes from offset 5,256, and the read
                    // covers offsets 9,488 to 10,000, the last block.
                    IOUtils.skip(input1, file1.length() - file1.length() / 2 - (lengthBuffer / 2) - lengthBuffer)
                    buffer = ByteArray(lengthBuffer)
                    IOUtils.read(input1, buffer, 0, lengthBuffer)
                    val file1_end = String(buffer, Charsets.UTF_8)


                    // The second file is read at the same three offsets computed from its own
                    // length, which equals file1's length by the check above.
                    buffer = ByteArray(lengthBuffer)
                    IOUtils.read(input2, buffer, 0, lengthBuffer)
                    val file2_start = String(buffer, Charsets.UTF_8)
                    IOUtils.skip(input2, file2.length() / 2 - (lengthBuffer / 2) - lengthBuffer)
                    buffer = ByteArray(lengthBuffer)
                    IOUtils.read(input2, buffer, 0, lengthBuffer)
                    val file2_medium = String(buffer, Charsets.UTF_8)

                    IOUtils.skip(input2, file2.length() - file2.length() / 2 - (lengthBuffer / 2) - lengthBuffer)
                    buffer = ByteArray(lengthBuffer)
                    IOUtils.read(input2, buffer, 0, lengthBuffer)
                    val file2_end = String(buffer, Charsets.UTF_8)

                    return file1_start == file2_start && file1_medium == file2_medium && file1_end == file2_end
                } catch (e: Exception) {
                    return false
                } finally {
                    input1.close()
                    input2.close()
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Sorts one file into a category list by the end of its name. The first matching branch wins,
     * so each file lands in at most one list, and a name that matches no branch is ignored.
     * Matching is case-sensitive, so photo.JPG goes nowhere. type filters through
     * checkAnalyzeType: with ALL every branch adds, with PHOTO only the five image branches do,
     * and names tagged TYPE_OTHER (vcf, js, css, dat, cache, nomedia, emptyshow) are added only
     * for ALL or another AnalyzeType that checkAnalyzeType treats as match-all.
     */
    private fun detectFileTypeAndAddInCategory(
        file: File,
        type: AnalyzeType = AnalyzeType.ALL,
        fileLoadedHomeCategory: HashMap<String, ArrayList<File>>
    ) {
        val nameOfFile = file.name

        when {
            // A file named app.apk goes only to "Apk Files"; the ?.add lookup needs that list to
            // exist already from collectRequiredFilesContent.
            nameOfFile.endsWith(".apk") -> {
                if (checkAnalyzeType(type, FileType.TYPE_APK.ordinal)) {
                    fileLoadedHomeCategory["Apk Files"]?.add(file)
                }
            }

            nameOfFile.endsWith(".zip") -> {
                if (checkAnalyzeType(type, FileType.TYPE_COMPRESSED.ordinal)) {
                    fileLoadedHomeCategory["Zip Files"]?.add(file)
                }
            }

            nameOfFile.endsWith(".vcf") -> {
                if (checkAnalyzeType(type, FileType.TYPE_OTHER.ordinal)) {
                    fileLoadedHomeCategory["Vcf Files"]?.add(file)
                }
            }

            nameOfFile.endsWith(".mp3") -> {
                if (checkAnalyzeType(type, FileType.TYPE_AUDIO.ordinal)) {
                    fileLoadedHomeCategory["mp3"]?.add(file)
                }
            }

            nameOfFile.endsWith(".aac") -> {
                if (checkAnalyzeType(type, FileType.TYPE_AUDIO.ordinal)) {
                    fileLoadedHomeCategory["aac"]?.add(file)
                }
            }

            nameOfFile.endsWith(".amr") -> {
                if (checkAnalyzeType(type, FileType.TYPE_AUDIO.ordinal)) {
                    fileLoadedHomeCategory["amr"]?.add(file)
                }
            }

            nameOfFile.endsWith(".m4a") -> {
                if (checkAnalyzeType(type, FileType.TYPE_AUDIO.ordinal)) {
                    fileLoadedHomeCategory["m4a"]?.add(file)
                }
            }

            nameOfFile.endsWith(".ogg") -> {
                if (checkAnalyzeType(type, FileType.TYPE_AUDIO.ordinal)) {
                    fileLoadedHomeCategory["ogg"]?.add(file)
                }
            }

            nameOfFile.endsWith(".wav") -> {
                if (checkAnalyzeType(type, FileType.TYPE_AUDIO.ordinal)) {
                    fileLoadedHomeCategory["wav"]?.add(file)
                }
            }

            nameOfFile.endsWith(".flac") -> {
                if (checkAnalyzeType(type, FileType.TYPE_AUDIO.ordinal)) {
                    fileLoadedHomeCategory["flac"]?.add(file)
                }
            }

            nameOfFile.endsWith(".3gp") -> {
                if (checkAnalyzeType(type, FileType.TYPE_VIDEO.ordinal)) {
                    fileLoadedHomeCategory["3gp"]?.add(file)
                }
            }

            nameOfFile.endsWith(".mp4") -> {
                if (checkAnalyzeType(type, FileType.TYPE_VIDEO.ordinal)) {
                    fileLoadedHomeCategory["mp4"]?.add(file)
                }
            }

            nameOfFile.endsWith(".mkv") -> {
                if (checkAnalyzeType(type, FileType.TYPE_VIDEO.ordinal)) {
                    fileLoadedHomeCategory["mkv"]?.add(file)
                }
            }

            nameOfFile.endsWith(".webm") -> {
                if (checkAnalyzeType(type, FileType.TYPE_VIDEO.ordinal)) {
                    fileLoadedHomeCategory["webm"]?.add(file)
                }
            }

            nameOfFile.endsWith(".jpg") -> {
                if (checkAnalyzeType(type, FileType.TYPE_IMAGE.ordinal)) {
                    fileLoadedHomeCategory["jpg"]?.add(file)
                }
            }

            nameOfFile.endsWith(".jpeg") -> {
                if (checkAnalyzeType(type, FileType.TYPE_IMAGE.ordinal)) {
                    fileLoadedHomeCategory["jpeg"]?.add(file)
                }
            }

            nameOfFile.endsWith(".png") -> {
                if (checkAnalyzeType(type, FileType.TYPE_IMAGE.ordinal)) {
                    fileLoadedHomeCategory["png"]?.add(file)
                }
            }

            nameOfFile.endsWith(".bmp") -> {
                if (checkAnalyzeType(type, FileType.TYPE_IMAGE.ordinal)) {
                    fileLoadedHomeCategory["bmp"]?.add(file)
                }
            }

            nameOfFile.endsWith(".gif") -> {
                if (checkAnalyzeType(type, FileType.TYPE_IMAGE.ordinal)) {
                    fileLoadedHomeCategory["gif"]?.add(file)
                }
            }

            nameOfFile.endsWith(".doc") -> {
                if (checkAnalyzeType(type, FileType.TYPE_DOCUMENTS.ordinal)) {
                    fileLoadedHomeCategory["doc"]?.add(file)
                }
            }

            nameOfFile.endsWith(".docx") -> {
                if (checkAnalyzeType(type, FileType.TYPE_DOCUMENTS.ordinal)) {
                    fileLoadedHomeCategory["docx"]?.add(file)
                }
            }

            nameOfFile.endsWith(".html") -> {
                if (checkAnalyzeType(type, FileType.TYPE_DOCUMENTS.ordinal)) {
                    fileLoadedHomeCategory["html"]?.add(file)
                }
            }

            nameOfFile.endsWith(".pdf") -> {
                if (checkAnalyzeType(type, FileType.TYPE_DOCUMENTS.ordinal)) {
                    fileLoadedHomeCategory["pdf"]?.add(file)
                }
            }

            nameOfFile.endsWith(".txt") -> {
                if (checkAnalyzeType(type, FileType.TYPE_DOCUMENTS.ordinal)) {
                    fileLoadedHomeCategory["txt"]?.add(file)
                }
            }

            nameOfFile.endsWith(".xml") -> {
                if (checkAnalyzeType(type, FileType.TYPE_DOCUMENTS.ordinal)) {
                    fileLoadedHomeCategory["xml"]?.add(file)
                }
            }

            nameOfFile.endsWith(".xlsx") -> {
                if (checkAnalyzeType(type, FileType.TYPE_DOCUMENTS.ordinal)) {
                    fileLoadedHomeCategory["xlsx"]?.add(file)
                }
            }

            nameOfFile.endsWith(".js") -> {
                if (checkAnalyzeType(type, FileType.TYPE_OTHER.ordinal)) {
                    fileLoadedHomeCategory["js"]?.add(file)
                }
            }

            nameOfFile.endsWith(".css") -> {
                if (checkAnalyzeType(type, FileType.TYPE_OTHER.ordinal)) {
                    fileLoadedHomeCategory["css"]?.add(file)
                }
            }

            nameOfFile.endsWith(".dat") -> {
                if (checkAnalyzeType(type, FileType.TYPE_OTHER.ordinal)) {
                    fileLoadedHomeCategory["dat"]?.add(file)
                }
            }

            nameOfFile.endsWith(".cache") -> {
                if (checkAnalyzeType(type, FileType.TYPE_OTHER.ordinal)) {
                    fileLoadedHomeCategory["cache"]?.add(file)
                }
            }

            nameOfFile.endsWith(".nomedia") -> {
                if (checkAnalyzeType(type, FileType.TYPE_OTHER.ordinal)) {
                    fileLoadedHomeCategory["nomedia"]?.add(file)
                }
            }
            nameOfFile.endsWith(".emptyshow") -> {
                if (checkAnalyzeType(type, FileType.TYPE_OTHER.ordinal)) {
                    fileLoadedHomeCategory["emptyshow"]?.add(file)
                }
            }
        }
    }


    /**
     * Buckets files by on-disk length, because only files of equal length can match in
     * contentEquals. Example: files a, b and c of 10, 20 and 10 bytes give {10: [a, c], 20: [b]}.
     */
    private fun findDuplicatesBySize(files: ArrayList<File>): Map<Long, List<File>> {
        return files.groupBy { f -> f.length() }
    }

    /**
     * Returns groups of files with equal content, keyed 0, 1, 2 in the order the groups are
     * created. Within each size bucket every ordered pair is compared, so a bucket of n files
     * costs n × (n − 1) calls to contentEquals, and a one-file bucket makes none. A group starts
     * with file1 of an equal pair, and the reverse comparison later adds the other file. It calls
     * no suspend function, so it runs wholly on the caller's thread.
     */
    internal suspend fun findExactDuplicates(files: ArrayList<File>): HashMap<Long, ArrayList<File>> {
        val result = HashMap<Long, ArrayList<File>>()

        val rawDuplicate = findDuplicatesBySize(files)

        val keys = ArrayList(rawDuplicate.keys)

        for (indexKey in 0 until keys.size) {
            val files1 = rawDuplicate[keys[indexKey]] ?: ArrayList()

            // files2 is a copy of the bucket, so the nested loops iterate a list this method owns.
            val files2 = ArrayList<File>()

            files2.addAll(files1)

            for ((index1, file1) in files2.withIndex()) {
                for ((index2, file2) in files2.withIndex()) {
                    if (index1 != index2) {
                        try {
                            val isDuplicate = contentEquals(file1, file2)
                            if (isDuplicate) {
                                // A file joins the group that already holds it or its equal
                                // partner, so two separate equal pairs of one size form two groups.
                                val found = result.values.firstOrNull { it.contains(file1) || it.contains(file2) }
                                if (found != null) {
                                    val group = found
                                    if (!group.contains(file1)) {
                                        group.add(file1)
                                    }
                                } else {
                                    val group = ArrayList<File>()
                                    group.add(file1)
                                    // The new key is the current group count, so the keys stay
                                    // dense: the first group gets 0, the second 1, and so on.
                                    result[result.size.toLong()] = group
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Lists files from MediaStore's external files table whose MIME type equals mimeType and whose
     * recorded size is above 0, oldest DATE_ADDED first. A row is kept only if its path is
     * non-null and the file on disk is still non-empty; onScanUpdate then receives the row's
     * TITLE. Any exception ends the scan and returns what was gathered so far. This is not a
     * suspend function, so it blocks its thread, sleeps included.
     */
    private fun getAllFileInDirectory(
        context: Context,
        mimeType: String,
        order: Boolean = true,
        onScanUpdate: (message: String) -> Unit
    ): ArrayList<File> {
        val mList = ArrayList<File>()
        try {
            val uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.DATA,
            )
            // The size filter uses MediaStore's recorded SIZE, and the on-disk length is checked
            // again below because the two can differ.
            val cursor: Cursor? = context.contentResolver?.query(
                uri,
                projection,
                MediaStore.Files.FileColumns.MIME_TYPE + "=? AND ${MediaStore.Files.FileColumns.SIZE}>0",
                arrayOf(mimeType),
                MediaStore.Files.FileColumns.DATE_ADDED + " ASC"
            )

            while (cursor != null && cursor.moveToNext()) {
                val fileName = cursor.getString(1)
                val path = cursor.getString(2)
                path?.let {
                    val file = File(path)
                    if (file.length() > 0) {
                        onScanUpdate(fileName)
                        mList.add(file)
                    }
                }
                // With order true the loop pauses 50 ms per row whether or not the row was kept,
                // so 200 rows take at least 10 seconds.
                if (order) {
                    Thread.sleep(50)
                }
            }
            cursor?.close()

        } catch (e: Exception) {
        }
        return mList
    }

    /**
     * Collects MediaStore rows that are empty or whose display name ends in .log or .tmp. Each
     * path becomes a HomeSubListDto through createFileEntry and createListParcelables. Rows whose
     * entry is null, is a directory, or fails the type filter are dropped, but onScanUpdate has
     * already been called with their name. Any exception ends the scan quietly and returns the
     * partial list.
     */
    private suspend fun getAllRedundantFilesInDirectory(
        context: Context,
        type: AnalyzeType,
        onScanUpdate: (message: String) -> Unit
    ): ArrayList<HomeSubListDto> {
        val mList = ArrayList<HomeSubListDto>()
        try {
            val isShowHiddenFile =
                CommonSharedPreferences.getInstance()
                    .getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", false)

            val uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
            )
            // Either condition is enough: a non-empty .log file and an empty .jpg are both
            // returned, and % in the LIKE patterns matches any prefix.
            val cursor: Cursor? = context.contentResolver?.query(
                uri, projection,
                MediaStore.Files.FileColumns.SIZE + "<=0"
                        + " OR (${MediaStore.Files.FileColumns.DISPLAY_NAME} LIKE ?"
                        + " OR ${MediaStore.Files.FileColumns.DISPLAY_NAME} LIKE ? )",
                arrayOf(
                    "%.log",
                    "%.tmp"
                ),
                null
            )

            while (cursor != null && cursor.moveToNext()) {
                val fileName = cursor.getString(1)
                val path = cursor.getString(2)
                path?.let {
                    val file = File(path)
                    onScanUpdate(fileName)
                    val item = HomeSubListMapper.createFileEntry(file, isShowHiddenFile)
                    // With ALL, checkAnalyzeType accepts a null fileType, so the explicit item !=
                    // null check is what keeps null entries out.
                    if (checkAnalyzeType(
                            type,
                            item?.fileType
                        ) && item != null && !item.isDirectory
                    ) {

                        val result = createListParcelables(context, item, false)
                        // The path replaces the size text as the row's subtitle.
                        result.dataString = result.path
                        mList.add(result)
                    }

                }

            }
            cursor?.close()

        } catch (e: Exception) {
        }
        return mList
    }

    /**
     * Returns root paths of extra storage volumes. First it takes the app-specific directory on
     * each volume and keeps the part before "/Android", so /storage/sdcard1/Android/data/app/files
     * yields /storage/sdcard1. Only when that gives nothing does it fall back to a shell mount
     * listing. Before KitKat only the fallback runs.
     */
    private fun getExternalStorageDirectories(): ArrayList<String> {
        val list = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// kitkat
            val files = MyApp.getInstance().getExternalFilesDirs(null)
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    if (file == null) continue
                    val path = file.path
                    val split = path.split("/Android")
                    if (split.isNotEmpty()) {
                        val pathFirst = split[0]
                        // On Lollipop and later a volume is kept only when
                        // isExternalStorageRemovable is true, so non-removable volumes are left
                        // out; on KitKat any mounted volume is kept.
                        val storageState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Environment.isExternalStorageRemovable(file)
                        } else {
                            Environment.MEDIA_MOUNTED == EnvironmentCompat.getStorageState(file)
                        }
                        if (storageState) {
                            list.add(pathFirst)
                        }
                    }

                }
            }
        }
        // The fallback runs "mount | grep /dev/block/vold" in a shell with stderr merged into
        // stdout, and waits for the process to end before reading its output. From each output
        // line it keeps the third space-separated field. If the command fails before producing
        // output, output stays empty and nothing is added.
        if (list.isEmpty()) {
            var result: InputStream? = null
            var output = ""

            try {
                val process = ProcessBuilder()
                    .command("sh", "-c", "mount | grep /dev/block/vold")
                    .redirectErrorStream(true)
                    .start()
                process.waitFor()
                result = process.inputStream
                val bufferSize = 1024
                val buffer = ByteArray(bufferSize)
                while (result.read(buffer) != -1) {
                    output += String(buffer)
                }

                result.close()
            } catch (e: Exception) {
                if (result != null) {
                    try {
                        result.close()
                    } catch (e: IOException) {
                        // ignore
                    }
                }
            }
            // Trimming with it <= ' ' removes whitespace and control characters, so output made
            // only of blanks adds no paths; the split below still works on the untrimmed text.
            val buffer2 = output.trim { it <= ' ' }
            if (buffer2.isNotEmpty()) {
                val s = output.split("\n")
                if (s.isNotEmpty()) {
                    s.forEach {
                        val split = it.split(" ")
                        val pathFinal = split[2]

                        list.add(pathFinal)
                    }
                }
            }
        }


        // The caller gets a new list with the same paths in the same order.
        val distList = ArrayList<String>()
        list.forEach {
            distList.add(it)
        }
        return distList
    }

    /**
     * Tells whether a FileType ordinal belongs to the requested analysis. PHOTO, VIDEO, DOCUMENT,
     * APPS and MUSIC each accept exactly one FileType (APPS maps to TYPE_APK), and a null type
     * fails all five. Any other AnalyzeType, ALL included, accepts everything, null too. Example:
     * checkAnalyzeType(VIDEO, TYPE_IMAGE.ordinal) is false and checkAnalyzeType(ALL, null) is
     * true.
     */
    fun checkAnalyzeType(analyzeType: AnalyzeType, type: Int?): Boolean {
        return when (analyzeType) {
            AnalyzeType.PHOTO -> {
                type == FileType.TYPE_IMAGE.ordinal
            }

            AnalyzeType.VIDEO -> {
                type == FileType.TYPE_VIDEO.ordinal
            }

            AnalyzeType.DOCUMENT -> {
                type == FileType.TYPE_DOCUMENTS.ordinal
            }

            AnalyzeType.APPS -> {
                type == FileType.TYPE_APK.ordinal
            }

            AnalyzeType.MUSIC -> {
                type == FileType.TYPE_AUDIO.ordinal
            }

            else -> true
        }
    }

    /**
     * Lists a directory's direct children and never returns null: a null or blank path, a path
     * that is not a directory, and a directory that listFiles cannot read all give an empty array.
     */
    fun getFileList(directory: String?): Array<File> {
        if (directory.isNullOrBlank()) {
            return emptyArray()
        }

        val file = File(directory)
        return if (file.isDirectory) {
            file.listFiles() ?: emptyArray()
        } else {
            arrayOf()
        }
    }

    /**
     * Builds the map the duplicate search runs over. A listed key missing from the input becomes
     * an empty list, which scanDupFile later filters out. The lists for listed keys are the same
     * objects as in the input, while "Video Files" is a new list.
     */
    private fun getMediaGroup(fileLoadedHomeCategory: HashMap<String, ArrayList<File>>): HashMap<String, ArrayList<File>> {
        val result = HashMap<String, ArrayList<File>>()

        val buffer = listOf(
            "jpg",
            "jpeg",
            "png",
            "bmp",
            "gif",
            "mp3",
            "aac",
            "amr",
            "m4a",
            "ogg",
            "wav",
            "flac",
            "doc",
            "docx",
            "html",
            "pdf",
            "txt",
            "xml",
            "xlsx",
            "Zip Files",
            "Apk Files",
            "Vcf Files",
            "js",
            "css",
            "cache"
        )

        // Only the keys listed here, and the videos below, are carried into the duplicate search.
        for (key in buffer) {
            result[key] = fileLoadedHomeCategory[key] ?: ArrayList()
        }

        val video1 = fileLoadedHomeCategory["3gp"] ?: ArrayList()
        val video2 = fileLoadedHomeCategory["mp4"] ?: ArrayList()
        val video3 = fileLoadedHomeCategory["mkv"] ?: ArrayList()
        val video4 = fileLoadedHomeCategory["webm"] ?: ArrayList()
        // Example: 2 mp4 files and 1 mkv give one "Video Files" list of 3, ordered 3gp, mp4, mkv,
        // webm. Because the four video extensions are merged, an .mp4 and an .mkv with equal bytes
        // can be matched, while images stay split by extension, so a .jpg and an identical .jpeg
        // are never compared.
        result["Video Files"] = ArrayList(video1 + video2 + video3 + video4)

        return result
    }

    /**
     * Deletes each item's path on the IO dispatcher and reports it through onDeleted, which
     * therefore runs on an IO thread. The callback fires for every item, including paths that no
     * longer exist. The result of File.delete is not checked, so the method always returns true,
     * and File.delete removes a directory only when it is empty.
     */
    suspend fun cleanerDeleteFile(
        homeSubListDto: ArrayList<ChildItem>,
        onDeleted: (message: String) -> Unit
    ): AsyncTaskResultKotlin<Boolean> = withContext(Dispatchers.IO) {
        for (item in homeSubListDto) {
            val file = File(item.path)
            if (file.exists()) {
                file.delete()
            }
            onDeleted(item.path)
        }
        AsyncTaskResultKotlin(true)
    }

    /**
     * Turns a HomeSubListDto into a ChildItem for the cleaner lists, or returns null when context
     * is null. The size comes from GetItemsOrAndSizeTask.getListFileSizeLong for this single item
     * and falls back to 0 if converting it throws NumberFormatException. APK files also get their
     * package icon; other files get a null drawable and rely on the MIME icon resource. The item
     * starts unchecked unless checked is passed.
     */
    suspend fun createFileDtoCleaner(
        context: Context?,
        item: HomeSubListDto,
        checked: Boolean = false
    ): ChildItem? {
        if (context == null) {
            return null
        }
        val accuracySize = try {
            GetItemsOrAndSizeTask(context).getListFileSizeLong(arrayListOf(item)).toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0L
        }
        val name = item.getName(context)
        val fileType = FileConstant.getInstance()
            .getTypeOfFile(item.path, item.isDirectory)

        var icon: Drawable? = null
        val path = item.path

        // The apk test uses the display name from getName, not the path.
        if (name.endsWith(".apk") && name.isNotEmpty()) {
            icon = UtilsApp.getIconOfApkFile(MyApp.getInstance(), item.path)
        }

        return ChildItem(
            item.path,
            name,
            icon,
            accuracySize,
            fileType,
            path,
            checked,
            FileConstant.getInstance().loadMimeIcon(fileType, item.isDirectory),
            ""
        )
    }

    /**
     * Copies a HomeSubListDto into a new one and fills in the display fields: parentPath,
     * formatted date, MIME icon and a size text. Directories get a child-count text and longSize
     * 0. Files get their longSize and its formatted form, unless longSize is -1, which leaves size
     * 0 and the texts empty. Callers often overwrite dataString afterwards with a path or a date.
     */
    fun createListParcelables(
        context: Context?,
        baseFile: HomeSubListDto,
        isStorageAnalyze: Boolean = false
    ): HomeSubListDto {

        var dataString = ""
        val itemCount: Int
        var itemCountString = ""
        var size: Long = 0
        if (baseFile.isDirectory) {
            val isShowHiddenFile =
                CommonSharedPreferences.getInstance()
                    .getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", false)
            // Only storage analysis calls FileUtilsKotlin.getFolderSize; otherwise a directory's
            // count is 0, so its sizeString becomes "0 " followed by the plural text for 0.
            if (isStorageAnalyze) {
                itemCount = FileUtilsKotlin.getFolderSize(baseFile.path, isShowHiddenFile)
            } else {
                itemCount = 0
            }
        } else {
            itemCount = 0
            // -1 marks an unknown size. If formatting throws NumberFormatException, size is
            // already set but dataString stays empty.
            if (baseFile.longSize != -1L) {
                try {
                    size = baseFile.longSize
                    dataString = UtilsApp.formatStorage(UtilsApp.convertStorageSize(size))
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }

        val path = java.io.File(baseFile.path).parent ?: ""
        val resoures = context?.resources
        // Without a context the plural lookup is skipped and the fixed word "files" is used.
        val quantityString =
            resoures?.getQuantityString(R.plurals.file, itemCount) ?: "files"
        itemCountString = "$itemCount $quantityString"

        val result = HomeSubListDto(
            path = baseFile.path,
            name = baseFile.getName(context),
            longSize = size,
            fileType = baseFile.fileType,
            sizeString = if (baseFile.isDirectory) itemCountString else dataString,
            iconData = IconDataParcelable(
                0,
                FileConstant.getInstance()
                    .loadMimeIcon(baseFile.fileType, baseFile.isDirectory)
            ),
            permissions = baseFile.permissions,
            symlink = baseFile.symlink,
            dataString = dataString,
            dateModification = UtilsApp.formatDate(baseFile.date),
            date = baseFile.date,
            isDirectory = baseFile.isDirectory,
            childSize = itemCount,
            parentPath = path,
            isHidden = baseFile.isHidden
        )
        // mode is not a constructor parameter, so it is copied separately; leaving this out would
        // reset the open mode on every converted item.
        result.mode = baseFile.mode
        return result
    }

    /**
     * Loads one home category through FileLister and wraps it as a single group titled with the
     * all-files string. The AnalyzeType is mapped to a HomeCategoryType value, and ALL or any
     * unlisted type falls back to images. Returns null when the category is empty or loading
     * throws. Before the total is summed from longSize, every item's subtitle and size text are
     * rewritten.
     */
    suspend fun getAllCategoryFile(
        context: Context,
        type: AnalyzeType
    ): AnalyzeGroupChildItem? {

        var typeCategory = when (type) {
            AnalyzeType.PHOTO -> {
                HomeCategoryType.TYPE_IMAGE.value.toString()
            }

            AnalyzeType.VIDEO -> {
                HomeCategoryType.TYPE_VIDEO.value.toString()
            }

            AnalyzeType.DOCUMENT -> {
                HomeCategoryType.TYPE_DOCUMENT.value.toString()
            }

            AnalyzeType.APPS -> {
                HomeCategoryType.TYPE_APPS.value.toString()
            }

            AnalyzeType.MUSIC -> {
                HomeCategoryType.TYPE_AUDIO.value.toString()
            }

            else -> {
                HomeCategoryType.TYPE_IMAGE.value.toString()
            }


        }

        val isShowHiddenFile =
            CommonSharedPreferences.getInstance()
                .getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", false)
        val resultBuffer = AnalyzeGroupChildItem()
        try {
            val fileLister =
                FileLister(
                    context, typeCategory,
                    CommonFileOpenMode.CUSTOM, false, isShowHiddenFile
                )

            // loadCategory may return null; the list then defaults to empty and the method returns
            // null.
            val result = fileLister.loadCategory()
            val homeFragmentBuffer = result?.second ?: ArrayList<HomeSubListDto>()

            for (item in homeFragmentBuffer) {
                // The subtitle shows each item's full path, the row its size.
                item.dataString = item.path
                item.sizeString = UtilsApp.formatStorage(UtilsApp.convertStorageSize(item.longSize))
            }

            if (homeFragmentBuffer.isNotEmpty()) {

                resultBuffer.title =
                    context.getString(R.string.txt_analyze_all_file)
                resultBuffer.isCheck = false
                var total = 0L
                homeFragmentBuffer.forEach {
                    total += it.longSize
                }

                // "0.0 B" is shown only when formatting throws NumberFormatException; the numeric
                // total is stored either way.
                var size = "0.0 B"
                try {
                    size =
                        UtilsApp.formatStorage(
                            UtilsApp.convertStorageSize(
                                total
                            )
                        )
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                resultBuffer.items = homeFragmentBuffer
                resultBuffer.total = total
                resultBuffer.dataString = size

                return resultBuffer
            }
        } catch (e: Exception) {
            return null
        }

        return null
    }

    /**
     * Collects recycle-bin entries as ChildItems by recursion. The first call normally starts at
     * the app-specific external folder ".exRecycleBinFolder", and nested calls pass false so they
     * use the given directory instead. Ordinary folders are descended. A folder named
     * EX_RECYCLE_BIN_TAG is descended with isRootEXRecycleBinTag true, and inside it ordinary
     * folders are not descended further: each child becomes one entry. Example:
     * bin/a/EX_RECYCLE_BIN_TAG holding x.jpg and folder b yields two entries, x.jpg and b.
     */
    suspend fun getAllRecycleBinFileCleaner(
        context: Context?,
        directory: File?,
        isExRecycleBinFolder: Boolean = true,
        isShowHidden: Boolean,
        isRootEXRecycleBinTag: Boolean = false
    ): ArrayList<ChildItem> {
        val result = ArrayList<ChildItem>()

        val currentDir = if (isExRecycleBinFolder) {
            context?.getExternalFilesDir(".exRecycleBinFolder")
        } else {
            directory
        }
        // A missing directory or an unreadable listing ends this branch with an empty list; this
        // includes a null context on the first call.
        val listFile = currentDir?.listFiles() ?: return result
        for (item in listFile) {
            if (item.isDirectory && item.name != "EX_RECYCLE_BIN_TAG" && !isRootEXRecycleBinTag) {
                val nestedFile =
                    getAllRecycleBinFileCleaner(context, item, false, isShowHidden, false)
                result.addAll(nestedFile)
            } else {
                // A plain file named EX_RECYCLE_BIN_TAG also takes this branch; its listFiles
                // returns null, so it adds nothing.
                if (item.name == "EX_RECYCLE_BIN_TAG") {
                    val nestedFile =
                        getAllRecycleBinFileCleaner(context, item, false, isShowHidden, true)
                    result.addAll(nestedFile)
                } else {
                    val itemDto =
                        HomeSubListMapper.createFileEntry(item, isShowHidden)
                    // Entries whose mapping or conversion gives null are dropped.
                    val fileInfo = itemDto?.let {
                        createFileDtoCleaner(
                            context,
                            it
                        )
                    }
                    fileInfo?.let { result.add(it) }
                }
            }
        }
        return result
    }

    /**
     * Wraps getAllRedundantFilesInDirectory as one group titled with the redundant-files string,
     * with the items sorted by path and the total summed from longSize; returns null when nothing
     * was found. Empty files add 0 bytes, so a group holding only empty files totals 0.
     */
    suspend fun getAllRedundantFiles(
        context: Context,
        onScanUpdate: (message: String) -> Unit,
        type: AnalyzeType = AnalyzeType.ALL
    ): AnalyzeGroupChildItem? {
        val mList = ArrayList<HomeSubListDto>()
        mList.addAll(
            getAllRedundantFilesInDirectory(
                context,
                type
            ) { message -> onScanUpdate(message) }
        )
        // Sorting is by the full path string, so files from the same folder stay next to each
        // other.
        if (mList.size > 1) {
            mList.sortBy { it.path }
        }

        if (mList.size > 0) {
            val resultBuffer = AnalyzeGroupChildItem()
            resultBuffer.title =
                context.getString(R.string.txt_junk_redundant_files)
            resultBuffer.isCheck = false
            var total = 0L
            mList.forEach {
                total += it.longSize
            }
            var size = "0.0 B"
            try {
                size = UtilsApp.formatStorage(
                    UtilsApp.convertStorageSize(
                        total
                    )
                )
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            resultBuffer.total = total
            resultBuffer.items = mList
            resultBuffer.dataString = size

            return resultBuffer
        }
        return null
    }

    /**
     * Uses the same walk as getAllRecycleBinFileCleaner but builds HomeSubListDto rows through
     * createListParcelables instead of ChildItems.
     */
    suspend fun getAnalyzeAllRecycleBinFileCleaner(
        context: Context?,
        directory: File?,
        isExRecycleBinFolder: Boolean = true,
        isShowHidden: Boolean,
        isRootEXRecycleBinTag: Boolean = false
    ): ArrayList<HomeSubListDto> {
        val result = ArrayList<HomeSubListDto>()

        val currentDir = if (isExRecycleBinFolder) {
            context?.getExternalFilesDir(".exRecycleBinFolder")
        } else {
            directory
        }
        val listFile = currentDir?.listFiles() ?: return result

        for (item in listFile) {
            if (item.isDirectory && item.name != "EX_RECYCLE_BIN_TAG" && !isRootEXRecycleBinTag) {
                val nestedFile =
                    getAnalyzeAllRecycleBinFileCleaner(context, item, false, isShowHidden, false)
                result.addAll(nestedFile)
            } else {
                if (item.name == "EX_RECYCLE_BIN_TAG") {
                    val nestedFile =
                        getAnalyzeAllRecycleBinFileCleaner(context, item, false, isShowHidden, true)
                    result.addAll(nestedFile)
                } else {
                    val itemDto =
                        HomeSubListMapper.createFileEntry(
                            item, isShowHidden
                        )
                    val homeSubListDto = itemDto?.let { createListParcelables(context, it) }

                    homeSubListDto?.let {
                        // The modification date is preferred: a row that has one shows it as the
                        // subtitle, and a row without one keeps its formatted size.
                        val path = it.dateModification ?: it.dataString
                        it.dataString = path
                        result.add(it)
                    }
                }
            }
        }
        return result
    }

    /**
     * Wraps the HomeSubListDto walk as one recycle-bin group. The total sums longSize, so folders
     * listed from inside a tag folder add 0, because createListParcelables gives directories size
     * 0.
     */
    suspend fun getAnalyzeGroupRecycleBinFile(
        context: Context?,
        directory: File?,
        isExRecycleBinFolder: Boolean = true,
        isShowHidden: Boolean,
        isRootEXRecycleBinTag: Boolean = false
    ): AnalyzeGroupChildItem? {
        val items = getAnalyzeAllRecycleBinFileCleaner(
            context,
            directory,
            isExRecycleBinFolder,
            isShowHidden,
            isRootEXRecycleBinTag
        )

        // An empty bin, or a null context on the first call, gives null rather than an empty
        // group.
        return if (items.size > 0) {
            var total = 0L
            items.forEach {
                total += it.longSize
            }

            var size = "0.0 B"
            try {
                size = UtilsApp.formatStorage(
                    UtilsApp.convertStorageSize(
                        total
                    )
                )
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            val result = AnalyzeGroupChildItem()
            result.title =
                context?.getString(R.string.txt_junk_recycler_bin)
            result.isCheck = false
            result.total = total
            result.dataString = size
            result.items = items
            result
        } else {
            null
        }
    }

    /**
     * Groups the ChildItem walk in the same way and sums each item's cacheSize; unlike the analyze
     * variant, it sets no formatted size text.
     */
    suspend fun getGroupRecycleBinFile(
        context: Context?,
        directory: File?,
        isExRecycleBinFolder: Boolean = true,
        isShowHidden: Boolean,
        isRootEXRecycleBinTag: Boolean = false
    ): GroupItem? {
        val items = getAllRecycleBinFileCleaner(
            context,
            directory,
            isExRecycleBinFolder,
            isShowHidden,
            isRootEXRecycleBinTag
        )

        return if (items.size > 0) {
            var total = 0L
            items.forEach {
                total += it.cacheSize
            }

            val result = GroupItem()
            result.title =
                context?.getString(R.string.txt_junk_recycler_bin)
            result.isCheck = false
            result.total = total
            result.items = items
            result
        } else {
            null
        }
    }

    /**
     * Builds the system-cache group: one ChildItem per app that addPackage accepts, sorted largest
     * first, plus the total of the counted bytes; returns null when no app qualifies. Apps are
     * found through launcher activities, so apps without a launcher entry are not examined. The
     * group starts checked. The legacy branch blocks on each stats callback.
     */
    fun scanAllCache(
        context: Context,
        onUpdate: (message: String, clearSize: Long) -> Unit
    ): GroupItem? {
        var total: Long = 0

        // The reflective lookup runs once. If it fails, method stays null and the legacy branch
        // skips every package, while the newer branch is unaffected.
        var method: Method? = null
        try {
            method = context.packageManager.javaClass.getMethod(
                "getPackageSizeInfo",
                String::class.java,
                IPackageStatsObserver::class.java
            )
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val infoApps =
            context.packageManager.queryIntentActivities(intent, 0)
        val groupItem = ArrayList<ChildItem>()

        for (info in infoApps) {
            // The version check is strict: API 26 itself takes the legacy branch, and so do newer
            // devices where usage access has not been granted.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O
                && UtilsApp.isUsageAccessAllowed(context)
            ) {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                try {
                    val applicationInfo =
                        context.packageManager.getApplicationInfo(info.activityInfo.packageName, 0)
                    // queryStatsForUid reports per uid, so packages sharing one uid get the same
                    // figures.
                    val stats: StorageStats = storageStatsManager.queryStatsForUid(
                        applicationInfo.storageUuid,
                        applicationInfo.uid
                    )
                    val cacheBytes: Long = stats.cacheBytes
                    val packageCache = info.activityInfo.packageName
                    // The callback pairs the package name that addPackage reports with this app's
                    // cache size, so the UI receives both for each app.
                    val cacheSizeCallback: (message: String) -> Unit = { message ->
                        onUpdate(message, cacheBytes)
                    }

                    // A failing addPackage is printed and only that package is skipped; the loop
                    // goes on.
                    try {
                        val cacheSize =
                            addPackage(
                                context,
                                groupItem, cacheBytes, packageCache, cacheSizeCallback
                            )
                        total += cacheSize
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // older path: sizes are reported through the hidden getPackageSizeInfo callback
                if (method != null) {
                    // Sizes from this path come back through the observer callback. Each call
                    // waits for its callback before the next package is examined.
                    try {
                        val latch = CountDownLatch(1)
                        method.invoke(
                            context.packageManager,
                            info.activityInfo.packageName,
                            object : IPackageStatsObserver.Stub() {
                                override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
                                    try {
                                        val cacheSize = pStats.cacheSize
                                        // total is written on the callback's thread; the
                                        // latch.await below keeps the loop from touching it again
                                        // until countDown has run.
                                        total += this@CleanerDataRepository.addPackage(
                                            context,
                                            groupItem,
                                            cacheSize,
                                            info.activityInfo.packageName
                                        ) { message -> onUpdate(message, cacheSize) }
                                    } finally {
                                        // countDown sits in finally, so a failing addPackage still
                                        // releases the waiting loop.
                                        latch.countDown()
                                    }
                                }
                            }
                        )
                        latch.await()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }

        // Sorts by cacheSize in descending order: entries of 5 MB, 300 KB and 2 MB end up as 5 MB,
        // 2 MB, 300 KB.
        groupItem.sortWith { file1: ChildItem, file2: ChildItem ->
            file2.cacheSize
                .compareTo(file1.cacheSize)
        }

        return if (groupItem.isEmpty()) {
            null
        } else {
            val result = GroupItem()
            result.title = context.getString(
                R.string.txt_junk_system_cache
            )
            result.isCheck = true
            result.total = total
            result.items = groupItem
            result
        }
    }

    /**
     * Builds the unused-APK group for the analysis screens. APK rows from getAllFileInDirectory
     * become HomeSubListDto items that carry the package icon, with the modification date as
     * subtitle when one exists. The group starts checked and uses the application category icon.
     * Returns null when MediaStore lists no APK rows; if rows exist but none passes the name
     * check, it returns a group with no items and total 0.
     */
    fun scanAnalyzeOldApk(
        context: Context,
        order: Boolean = true,
        onUpdate: (message: String) -> Unit
    ): AnalyzeGroupChildItem? {
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk") ?: ""

        val apkList = ArrayList<File>()
        val isShowHiddenFile =
            CommonSharedPreferences.getInstance()
                .getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", false)


        apkList.addAll(
            getAllFileInDirectory(
                context,
                mimeType, order
            ) { message -> onUpdate(message) }
        )
        return if (apkList.size > 0) {
            val result = AnalyzeGroupChildItem()
            result.title =
                context.getString(R.string.txt_junk_useless_apk)
            result.isCheck = true
            result.iconData =
                IconDataParcelable(0, R.drawable.ic_category_application)
            val items = ArrayList<HomeSubListDto>()
            var total: Long = 0
            for (file in apkList) {
                val nameOfFile = file.name
                // MediaStore matched on MIME type; this check also requires the name to end in
                // lowercase .apk and the file to be non-empty now.
                if (nameOfFile.endsWith(".apk") && file.length() > 0) {
                    val icon = UtilsApp.getIconOfApkFile(MyApp.getInstance(), file.path)
                    val itemDto =
                        HomeSubListMapper.createFileEntry(
                            file, isShowHiddenFile
                        )
                    itemDto?.let {
                        createListParcelables(context, it, false)
                            .also { apkItem ->
                                val path = apkItem.dateModification ?: apkItem.dataString
                                apkItem.dataString = path
                                apkItem.imageDrawable = icon
                                items.add(apkItem)
                                // total adds the on-disk length read at this point, and only for
                                // files whose entry could be created.
                                total += file.length()
                            }
                    }

                }
            }
            var size = "0.0 B"
            try {
                size = UtilsApp.formatStorage(UtilsApp.convertStorageSize(total))
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            result.total = total
            result.dataString = size
            result.items = items
            result
        } else {
            null
        }
    }

    /**
     * Returns only the total cache bytes across launcher apps, without building a list. On the
     * newer branch it applies the same 102,400-byte threshold and isCleanCache check as
     * addPackage, but no usage-access check and no user-app or own-app filter. On the legacy
     * branch any cache size counts when isCleanCache accepts the package, so this total can exceed
     * the one from scanAllCache.
     */
    fun scanCacheSize(context: Context): Long {
        var total: Long = 0

        var method: Method? = null
        try {
            method = context.packageManager.javaClass.getMethod(
                "getPackageSizeInfo",
                String::class.java,
                IPackageStatsObserver::class.java
            )
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val infoApps =
            context.packageManager.queryIntentActivities(intent, 0)

        for (info in infoApps) {
            // API 26 itself again takes the legacy branch. There is no usage-access condition
            // here: a query that fails is printed, and that package adds nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                try {
                    val applicationInfo =
                        context.packageManager.getApplicationInfo(info.activityInfo.packageName, 0)
                    val stats: StorageStats = storageStatsManager.queryStatsForUid(
                        applicationInfo.storageUuid,
                        applicationInfo.uid
                    )
                    val cacheBytes: Long = stats.cacheBytes
                    if (cacheBytes > 100 * 1024 && UtilsApp.isCleanCache(info.activityInfo.packageName)) {
                        total += cacheBytes
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (method != null) {
                    try {
                        val latch = CountDownLatch(1)
                        method.invoke(
                            context.packageManager,
                            info.activityInfo.packageName,
                            object : IPackageStatsObserver.Stub() {
                                override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
                                    try {
                                        if (UtilsApp.isCleanCache(info.activityInfo.packageName)) {
                                            // There is no size threshold on this path, so a
                                            // package with 10 KB of cache adds 10 KB.
                                            total += pStats.cacheSize
                                        }
                                    } finally {
                                        latch.countDown()
                                    }
                                }
                            }
                        )
                        // The loop blocks until the observer has called countDown, so packages are
                        // measured one at a time.
                        latch.await()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }

        return total
    }

    /**
     * Finds duplicate files under the primary external storage root and returns the groups
     * together with the sum of their sizes. The tree walk and sorting into categories run first,
     * on the calling thread. Then each non-empty category from getMediaGroup gets its own async
     * findExactDuplicates, and coroutineScope returns only after all have finished. Groups holding
     * one file are discarded, and a failure in one category's job cancels the scope and is
     * rethrown here.
     */
    suspend fun scanDupFile(
        context: Context,
        type: AnalyzeType = AnalyzeType.ALL,
        onScanUpdate: (message: String) -> Unit
    ): Pair<ArrayList<AnalyzeGroupChildItem>, Long> {
        val emptyResult = Pair(ArrayList<AnalyzeGroupChildItem>(), 0L)

        val fileLoadedHomeCategory = HashMap<String, ArrayList<File>>()
        val resultResolver = ArrayList<AnalyzeGroupChildItem>()
        // lấy thư mục root
        val pathRoot = Environment.getExternalStorageDirectory().absolutePath

        fileLoadedHomeCategory.clear()
        collectRequiredFilesContent(fileLoadedHomeCategory)

        // The walk starts at the primary external storage root; other volumes are covered only by
        // sdCard, which this method does not call.
        var listFile = getFileList(pathRoot)
        var totalSize = 0L

        coroutineScope {
            // The walk fills every category list before any async job starts, so each job only
            // reads its own list.
            checkFileOfDirectory(listFile, fileLoadedHomeCategory, type)

            val result = getMediaGroup(fileLoadedHomeCategory)

            val categoryKeys = ArrayList<String>()
            val isShowHiddenFile =
                CommonSharedPreferences.getInstance()
                    .getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", false)
            categoryKeys.addAll(result.filter { it.value.isNotEmpty() }.keys)

            var groupId = 1

            // each non-empty category is searched for exact duplicates in parallel
            result.filter { it.value.isNotEmpty() }.map { entry ->
                async {
                    // The group title is the category key, so a group is labelled, for example,
                    // "jpg" or "Video Files".
                    val duplicateFiles = findExactDuplicates(entry.value)
                    for (group in duplicateFiles.values) {
                        if (group.size > 1) {
                            val items = ArrayList<HomeSubListDto>()
                            // groupTotal counts every copy, the first one included: three
                            // identical 2 MB files give a 6 MB group.
                            var groupTotal = 0L
                            for (file in group) {
                                onScanUpdate(file.name)
                                // A file whose entry cannot be created is left out of both the
                                // items and the total, so a group can show fewer items than
                                // findExactDuplicates found.
                                HomeSubListMapper.createFileEntry(file, isShowHiddenFile)?.let {
                                    items.add(createListParcelables(context, it, false))
                                    groupTotal += file.length()
                                }
                            }

                            var sizeString = "0.0 B"
                            try {
                                sizeString = UtilsApp.formatStorage(
                                    UtilsApp.convertStorageSize(
                                        groupTotal
                                    )
                                )
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }

                            val groupItem = AnalyzeGroupChildItem()
                            groupItem.title = entry.key
                            groupItem.isCheck = false
                            groupItem.total = groupTotal
                            groupItem.items = items
                            groupItem.dataString = sizeString

                            // the categories run in parallel on IO threads: one at a time joins the result
                            synchronized(resultResolver) {
                                // groupId starts at 1 and follows completion order across
                                // categories, so ids are unique but their order depends on which
                                // jobs finish first.
                                groupItem.groupId = groupId++
                                resultResolver.add(groupItem)
                                totalSize += groupTotal
                            }
                        }
                    }
                }
            }.awaitAll()
        }

        // Returns a fresh copy of the collected groups, paired with totalSize, which was summed
        // under the same lock.
        val duplicateResult = ArrayList<AnalyzeGroupChildItem>()
        duplicateResult.addAll(resultResolver.toList())
        return Pair(duplicateResult, totalSize)
    }

    /**
     * Builds the large-file group from getFile, keeping the files that pass the type filter, with
     * the path as subtitle and the total summed from on-disk lengths. Any exception returns null,
     * including an interrupt during getFile's sleeps, and so does an empty result. If every file
     * is filtered out, it returns an empty group with total 0.
     */
    fun scanLargeFile(
        context: Context,
        onScanUpdate: (message: String) -> Unit,
        order: Boolean = true,
        analyzeType: AnalyzeType = AnalyzeType.ALL
    ): AnalyzeGroupChildItem? {
        val isShowHiddenFile =
            CommonSharedPreferences.getInstance()
                .getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", false)

        return try {
            val uri = MediaStore.Files.getContentUri("external")
            val result = getFile(uri, order, context, onScanUpdate)
            val resultBuffer = AnalyzeGroupChildItem()
            if (result.isNotEmpty()) {
                resultBuffer.title =
                    context.getString(R.string.txt_analyze_large_file)
                resultBuffer.isCheck = false
                val homeObjectBuffer = ArrayList<HomeSubListDto>()

                var total = 0L

                result.forEach {
                    val item = HomeSubListMapper.createFileEntry(
                        it, isShowHiddenFile
                    )
                    if (checkAnalyzeType(
                            analyzeType,
                            item?.fileType
                        ) && item != null
                    ) {
                        item.also {
                            createListParcelables(context, it, false)
                                .also { largeItem ->
                                    largeItem.dataString = largeItem.path
                                    homeObjectBuffer.add(largeItem)
                                }
                        }

                        // Here it is the File from the outer forEach, not the DTO, so total adds
                        // the on-disk length of each accepted file.
                        total += it.length()

                    }
                }

                var size = "0.0 B"

                try {
                    size = UtilsApp.formatStorage(UtilsApp.convertStorageSize(total))
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                resultBuffer.items = homeObjectBuffer
                resultBuffer.total = total
                resultBuffer.dataString = size
                resultBuffer
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Totals large non-media files without building a list, and never sleeps. It reads MediaStore
     * rows with MEDIA_TYPE 0 and a recorded size above 10,000,000 bytes. It keeps a row only when
     * the path has no Download part, is not a directory, is at least 10 MiB on disk, and does not
     * end in .apk in any case. Returns 0 without the read permission or on any exception.
     */
    fun scanLargeSize(context: Context): Long {
        var total: Long = 0
        try {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return 0
            }

            val projection = arrayOf(
                MediaStore.Files.FileColumns.DATA,
            )
            val uri = MediaStore.Files.getContentUri("external")
            // The SQL bound is 10,000,000 bytes, but the on-disk test below divides by 1024 twice,
            // which sets the bar at 10,485,760 bytes: a 10,200,000-byte file passes the query and
            // then fails, because 10,200,000 / 1024 / 1024 = 9.
            val cursor: Cursor? = context.contentResolver?.query(
                uri,
                projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + 0
                        + " AND " + MediaStore.Files.FileColumns.SIZE + ">" + 10000000,
                null,
                null
            )

            while (cursor != null && cursor.moveToNext()) {
                val path = cursor.getString(0)
                path?.let {
                    val file = File(it)
                    // Environment.DIRECTORY_DOWNLOADS is "Download", and contains matches it
                    // anywhere in the path, so /storage/emulated/0/Downloads2/a.bin is excluded as
                    // well.
                    if (file.name != Environment.DIRECTORY_DOWNLOADS
                        && !file.path.contains(
                            Environment.DIRECTORY_DOWNLOADS
                        )
                        && !file.isDirectory
                        && file.length() / 1024 / 1024 >= 10
                        && !file.name.lowercase().endsWith(".apk")
                    ) {
                        total += file.length()
                    }

                }

            }
            cursor?.close()

        } catch (e: Exception) {
        }

        return total
    }

    /**
     * Builds the unused-APK group as ChildItems for the cleaner screen. Each item is checked,
     * typed TYPE_APK and sized by its on-disk length. Returns null when MediaStore lists no APK
     * rows; if no row passes the name and size check, the group is returned empty.
     */
    fun scanOldApk(
        context: Context,
        onUpdate: (message: String, clearSize: Long) -> Unit,
        order: Boolean = true
    ): GroupItem? {
        var totalSize: Long = 0
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk")


        val apkList = ArrayList<File>()

        apkList.addAll(
            getAllFileInDirectory(
                context,
                mimeType ?: "",
                order
            ) { message -> onUpdate(message, totalSize) }
        )
        return if (apkList.size > 0) {
            val resultBuffer = GroupItem()
            resultBuffer.title = context.getString(R.string.txt_junk_useless_apk)
            resultBuffer.isCheck = true
            val traversal = ArrayList<ChildItem>()
            var total: Long = 0
            for (file in apkList) {
                val nameOfFile = file.name
                if (nameOfFile.endsWith(".apk") && file.length() > 0) {
                    val icon = UtilsApp.getIconOfApkFile(MyApp.getInstance(), file.path)
                    traversal.add(
                        ChildItem(
                            file.path,
                            file.name,
                            icon,
                            file.length(),
                            FileType.TYPE_APK.ordinal,
                            file.path,
                            true,
                            R.drawable.ic_other,
                            ""
                        )
                    )
                    // total and each item's size argument use the same file.length() figure, so
                    // the group total equals the sum of its items.
                    total += file.length()

                }
            }
            resultBuffer.total = total
            resultBuffer.items = traversal

            totalSize += total

            resultBuffer
        } else {
            null
        }
    }

    /**
     * Sums the on-disk length of every MediaStore row with the APK MIME type, with no name or size
     * filter and no sleeps. A missing file adds 0, because File.length returns 0 for it. Any
     * exception returns 0.
     */
    fun scanOldApkSize(context: Context): Long {
        var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk")
        if (mimeType == null) {
            mimeType = ""
        }
        return try {
            val uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns.DATA,
            )
            val cursor: Cursor? = context.contentResolver?.query(
                uri,
                projection,
                MediaStore.Files.FileColumns.MIME_TYPE + "=?",
                arrayOf(mimeType),
                null
            )
            var total: Long = 0
            while (cursor != null && cursor.moveToNext()) {
                val path = cursor.getString(0)
                path?.let {
                    total += java.io.File(path).length()
                }
            }
            cursor?.close()
            total
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Adds the files from each extra volume root found by getExternalStorageDirectories into
     * requiredContent, using AnalyzeType.ALL. requiredContent must already hold the keys that
     * collectRequiredFilesContent creates, since files whose key is absent are dropped. Roots that
     * do not exist are skipped, and the walk blocks the caller.
     */
    fun sdCard(requiredContent: HashMap<String, ArrayList<File>>) {
        val storageList = getExternalStorageDirectories()
        if (storageList.isNotEmpty()) {
            storageList.forEach {
                val sdCardDirectory = File(it)
                if (sdCardDirectory.exists()) {
                    checkFileOfDirectory(
                        sdCardDirectory.listFiles(), requiredContent
                    )
                }
            }
        }
    }

    // returns 40 when no temperature can be read
    fun getCpuTemp(): Float {
        // Tries each entry of Constants.LIST_CMD_TEMP in order by running "cat" on it, and returns
        // the first reading that falls in range. A failing command is printed and the next entry
        // is tried.
        for (cmd in Constants.LIST_CMD_TEMP) {
            var process: Process? = null
            try {
                val cmd = cmd

                process =
                    Runtime.getRuntime()
                        .exec("cat $cmd")
                // This is valid for Android 8 (Oreo) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The timed wait's return value is ignored and the output is read either way;
                    // before API 26 the wait has no time limit.
                    process.waitFor(3000, TimeUnit.MILLISECONDS)
                } else {
                    process.waitFor()
                }
                val br = BufferedReader(InputStreamReader(process.getInputStream()))
                // Only the first line is used. Empty output makes readLine return null, which
                // fails the non-null String assignment and moves on to the next entry.
                val outputCPu: String = br.use { it.readLine() }
                // The value is divided by 1000 and accepted only between 11 and 99 inclusive:
                // "42000" gives 42.0 and is returned, while "42" gives 0.042 and is rejected.
                val cpuTemp = outputCPu.toFloat() / 1000.0f
                if (cpuTemp in 11.0f..99.0f) {
                    return cpuTemp
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The process is destroyed after every attempt, the successful return included.
                process?.destroy()
            }

        }
        return 40F
    }

    /**
     * Lists files from MediaStore at uri with MEDIA_TYPE 0 and a recorded size of at least 50 *
     * 1024 * 1024 = 52,428,800 bytes, oldest first. Paths containing "Download" are skipped
     * without a report. The other rows are reported through onScanUpdate with their TITLE, and
     * kept only if they are not directories, are at least 10 MiB on disk, and do not end in
     * lowercase .apk. An interrupt during the per-row sleep at the end of the loop escapes as
     * InterruptedException.
     */
    @Throws(InterruptedException::class)
    fun getFile(
        uri: Uri,
        order: Boolean,
        context: Context,
        onScanUpdate: (message: String) -> Unit
    ): ArrayList<File> {
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.DATA,
        )

        val cursor: Cursor? = context.contentResolver?.query(
            uri,
            projection, MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + 0
                    + " AND " + MediaStore.Files.FileColumns.SIZE + ">=" + (50 * 1024 * 1024)
                    + " ",
            null,
            MediaStore.Files.FileColumns.DATE_ADDED + " ASC"
        )
        val resultBuffer = ArrayList<File>()

        while (cursor != null && cursor.moveToNext()) {
            val nameFile = cursor.getString(1)
            val path = cursor.getString(2)
            path?.let {
                val file = File(it)
                if (file.name != Environment.DIRECTORY_DOWNLOADS
                    && !file.path.contains(Environment.DIRECTORY_DOWNLOADS)
                ) {
                    if (!file.isDirectory
                        && file.length() / 1024 / 1024 >= 10
                        && !file.name.endsWith(".apk")
                    ) {
                        resultBuffer.add(file)
                    }
                    onScanUpdate(nameFile)
                    // With order true, a reported row waits 100 ms here on top of the 100 ms that
                    // every row waits below, so 50 reported rows take at least 10 seconds; this
                    // inner sleep swallows interruption.
                    if (order) {
                        try {
                            Thread.sleep(100)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // This pause applies to every row, including skipped Download paths and rows with a
            // null path.
            Thread.sleep(100)
        }
        cursor?.close()
        return resultBuffer
    }

    /**
     * Holds the process-wide instance. The first getInstance call creates it from that context's
     * FileFavoriteDatabase DAO; later calls return the same instance and ignore their context.
     */
    companion object {

        @Volatile
        private var INSTANCE: CleanerDataRepository? = null


        fun getInstance(context: Context) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: CleanerDataRepository(
                    FileFavoriteDatabase.getInstance(
                        context
                    ).fileFavoriteDao()
                )
                    .also { INSTANCE = it }
            }
    }
}
