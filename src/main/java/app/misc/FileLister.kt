/*
 * Builds lists of HomeSubListDto entries for a file-browser screen, either from a folder path or
 * from a MediaStore category query. loadCategory is the entry point: it picks a source by
 * openMode, and in CUSTOM mode it reads path as a category number and hands off to a MediaStore
 * lister or to loadRecentFiles. Folder, APK, document and recent entries pass through
 * createListParcelables, which applies the exclusion, directory and type filters and fills in
 * sizes, labels and icons. loadCategory then sorts the result by stored preferences, except for
 * the recent category. The Context is held weakly, and most listers return null once it has been
 * cleared.
 */
package app.misc

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.GetItemsOrAndSizeTask
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.base.util.pMap
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.welnoren.file.explorer.manager.utils.filesystem.CommonHyFileParcelable
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.Locale

/**
 * keepEmptyEntries is copied into isShowThumb on each built entry. A non-empty fillerType keeps
 * only entries whose computed file type is in it. calculateFolderSize turns on the full size count
 * for directories.
 */
open class FileLister(
    context: Context,
    val path: String,
    val openMode: CommonFileOpenMode?,
    val keepEmptyEntries: Boolean,
    showHiddenFiles: Boolean,
    val includeDirectories: Boolean = true,
    val fillerType: ArrayList<Int> = ArrayList(),
    val calculateFolderSize: Boolean = false
) {
    /**
     * Held weakly so that a lister kept past its screen does not keep the Context alive; each
     * method reads it again and stops when it is gone.
     */
    private val contextRef = WeakReference(context)
    private var showHidden =
        showHiddenFiles
    /**
     * Paths this filter marks as excluded are dropped in createListParcelables; when create()
     * yields null, nothing is excluded.
     */
    private val exclusionFilter: ExclusionFilter? =
        ExclusionFilter.create()

    /**
     * The constructor argument is overwritten here by the stored preference, which defaults to
     * false, so the preference decides whether hidden files are shown.
     */
    init {
        showHidden = CommonSharedPreferences.getInstance().getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", false)
    }


    /**
     * Used by loadRecentFiles to recheck each indexed file against the cutoff. It passes only
     * non-directories whose type is not TYPE_OTHER, whose modification time is not before date,
     * and, unless includeHidden is set, that are not hidden. Example: with a cutoff of 1000 ms, a
     * file modified at 900 makes compareTo return 1 and is rejected; a file modified at 1000
     * returns 0 and is kept.
     */
    private fun fileMatches(
        date: Date,
        file: File,
        includeHidden: Boolean
    ): Boolean {
        return if (date.compareTo(
                Date(file.lastModified())
            ) != 1 && !file.isDirectory && FileConstant.getInstance().getTypeOfFile(
                file.path,
                file.isDirectory
            ) != FileType.TYPE_OTHER.ordinal
        ) {
            if (!includeHidden) {
                !file.isHidden
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Turns a raw entry into the displayed entry. It returns null when the path is excluded, when
     * it is a directory while includeDirectories is false, when its type is outside a non-empty
     * fillerType, or when the context is gone. total is the denominator for dataFloat.
     */
    private fun createListParcelables(
        baseFile: HomeSubListDto,
        total: Long = 1L
    ): HomeSubListDto? {
        var fileSize = 0L
        var folderSize = 0
        var size = ""
        // Checked first so that excluded paths cost no size work.
        if (exclusionFilter?.isExcluded(baseFile.path) == true) {
            return null
        }
        if (!includeDirectories && baseFile.isDirectory) {
            return null
        }
        val context = contextRef.get() ?:return null
        // For directories, the byte size is counted only when calculateFolderSize is set and stays
        // 0 otherwise; the child count always comes from FileUtilsKotlin and honours showHidden.
        if (baseFile.isDirectory) {
            fileSize = if (calculateFolderSize) {
                GetItemsOrAndSizeTask(context).getFileSize(baseFile)
            } else {
                0L
            }
            folderSize = FileUtilsKotlin.getFolderSize(baseFile.path, showHidden)
        } else if (baseFile.longSize != -1L) {
            // fileSize is set before formatting, so if formatting throws, the raw byte count is
            // kept and only sizeString stays empty.
            try {
                fileSize = baseFile.longSize
                size =
                    UtilsApp.formatStorage(
                        UtilsApp.convertStorageSize(
                            fileSize
                        )
                    )
            } catch (e: NumberFormatException) {
                e.printStackTrace()

            }
        }
        val typeOfFile: Int = FileConstant.getInstance()
            .getTypeOfFile(baseFile.path, baseFile.isDirectory)
        val file = File(baseFile.path)

        // An empty fillerType means no type filter at all.
        if (fillerType.isNotEmpty() && !fillerType.contains(typeOfFile)) {
            return null
        }

        // Holds the parent folder path; a file with no parent gets an empty string.
        val itemNumber = file.parent?:""

        // The plural form is chosen by the child count, which stays 0 for files; if resources are
        // null, the plain word files is used instead.
        val filesLabel = context.resources?.getQuantityString(R.plurals.file, folderSize)?:"files"

        // Share of the total size, capped at 100
        val sizeInPercent =
            if (fileSize > total) 100.0f else 100 * (fileSize.toFloat() / total)
        // Worked dataFloat values: with total 200 and fileSize 50 it is 25.0. Callers that keep
        // the default total of 1 get 100 for any file of one byte or more and 0 for an empty one.
        // The folder branch of loadCategory passes its id as total.
        return HomeSubListDto(
            name = baseFile.getName(context),
            path = baseFile.path,
            fileType = typeOfFile,
            permissions = baseFile.permissions,
            symlink = baseFile.symlink,
            longSize = fileSize,
            sizeString = size,
            date = baseFile.date,
            dateModification = UtilsApp.formatDate(baseFile.date),
            isDirectory = baseFile.isDirectory,
            isShowThumb = keepEmptyEntries,
            iconData = IconDataParcelable(
                type = 0,
                imgResId = FileConstant.getInstance()
                    .loadMimeIcon(
                        typeOfFile,
                        baseFile.isDirectory
                    )
            ),
            openMode = baseFile.mode,
            childSize = folderSize,
            dataString = "$folderSize $filesLabel",
            parentPath = itemNumber,
            dataFloat = sizeInPercent,
            isHidden  = baseFile.isHidden
        )
    }

    /**
     * Orders entries newest first by passing the arguments to compareValues in reverse order;
     * entries with equal dates compare as 0.
     */
    class ModifiedDateComparator :
        Comparator<HomeSubListDto> {
        override fun compare(
            o1: HomeSubListDto,
            o2: HomeSubListDto
        ): Int {
            return compareValues (o2.date, o1.date)
        }
    }

    /**
     * Below Android 10 the generic external volume is used. From Android 10 on, it uses "external"
     * when the primary volume is present, otherwise the first name the volume set yields, and null
     * when there are none, in which case the APK and document listers return null.
     */
    open fun getExternalFilesUri(): Uri? {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MediaStore.Files.getContentUri("external")
        } else {
            val externalVolumeNames = MediaStore.getExternalVolumeNames(
                MyApp.context()
            )
            if (externalVolumeNames.contains("external_primary")) {
                MediaStore.Files.getContentUri("external")
            } else if (externalVolumeNames.size > 0) {
                MediaStore.Files.getContentUri(externalVolumeNames.iterator().next())
            } else {
                null
            }
        }
    }

    /**
     * Queries MediaStore for rows with the APK MIME type and a positive indexed size, newest added
     * first. Each path is then checked on disk before it goes through createFileEntry and
     * createListParcelables. It returns an empty list when the query gives no cursor, and null
     * when the context or volume is missing or anything throws.
     */
    private fun listApkFiles(): ArrayList<HomeSubListDto>? {
        return try {
            val context = contextRef.get()?:return null
            val out: ArrayList<HomeSubListDto> = ArrayList()
            val uri =
                getExternalFilesUri() ?:return null
            val contentResolver = context.contentResolver
            val projection = arrayOf("_data")
            // If the platform knows no MIME type for apk, an empty string is bound in place of it.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk")
            val query: Cursor = contentResolver?.query(
                uri, projection, "mime_type=? AND _size>0", arrayOf(mimeType?:""), "date_added DESC") ?: return out
            query.use { cursor: Cursor ->
                if (cursor.count <= 0) {
                    return@use
                }
                while (cursor.moveToNext()) {
                    val columnIndex: Int =
                        cursor.getColumnIndex(projection[0])
                    val filePath = cursor.getString(columnIndex)
                    // The index can list files that have since been deleted or emptied;
                    // File.length() returns 0 for a missing file, so both kinds are skipped here.
                    if (filePath != null && File(filePath).length() > 0) {
                        // The extension check ignores case because of the ROOT-locale lowercase,
                        // so a name ending in .APK also passes.
                        if (filePath.lowercase(Locale.ROOT)
                                .endsWith(
                                    ".apk"
                                )
                        ) {
                            val baseFile: HomeSubListDto? =
                                HomeSubListMapper.createFileEntry(
                                    File(filePath), showHidden
                                )
                            if (baseFile != null) {
                                val hfile: HomeSubListDto? = createListParcelables(baseFile)
                                if (hfile != null) {
                                    out.add(hfile)
                                }
                            }
                        }
                    }
                }
            }
            out
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Matches rows by path suffix with one LIKE per pattern, joined by OR, newest modified first.
     * Each ? takes the pattern at the same position in the argument array, so an extension must be
     * added to both together. Null and failure handling is the same as in listApkFiles.
     */
    private fun listDocuments(): ArrayList<HomeSubListDto>? {
        return try {
            val context = contextRef.get()?:return null
            val out: ArrayList<HomeSubListDto> = ArrayList()
            val uri = getExternalFilesUri()?:return null
            val contentResolver = context.contentResolver
            val projection = arrayOf("_data", "_size")
            val query: Cursor = contentResolver?.query(
                uri, projection, "_data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ?", arrayOf<String>("%.pdf", "%.doc", "%.docx", "%.txt", "%.rtf", "%.odt", "%.html", "%.xml", "%.text/x-asm", "%.def", "%.in", "%.rc", "%.list", "%.log", "%.pl", "%.prop", "%.properties", "%.msg", "%.odt", "%.pages", "%.wpd", "%.wps", "%.xlsx", "%.xls", "%.xml"), "date_modified desc") ?:return out
            query.use { cursor: Cursor ->
                if (cursor.count <= 0) {
                    return@use
                }
                while (cursor.moveToNext()) {
                    val filePath: String? = cursor.getString(cursor.getColumnIndex(projection[0]))
                    // Reads _size by its position 1 in the projection. This lister relies on the
                    // indexed size and does not check the file on disk.
                    val size: Long = cursor.getLong(1)
                    if (filePath != null && size > 0) {
                        val baseFile: HomeSubListDto? =
                            HomeSubListMapper.createFileEntry(
                                File(filePath), showHidden
                            )
                        if (baseFile != null) {
                            val hfile: HomeSubListDto? = createListParcelables(baseFile)
                            if (hfile != null) {
                                out.add(hfile)
                            }
                        }
                    }
                }
            }
            out
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * From Android 10 on, the volume name "external" is used; earlier versions use the fixed
     * EXTERNAL_CONTENT_URI. The video and audio listers below make the same choice.
     */
    private fun listImages(): ArrayList<HomeSubListDto>? {
        val uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri("external") else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf("_id", "_data", "_display_name", "_size")
        return listMediaCommon(uri, projection)
    }

    private fun listVideos(): ArrayList<HomeSubListDto>? {
        val uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Video.Media.getContentUri("external") else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf("_id", "_data", "_display_name", "_size")
        return listMediaCommon(uri, projection)
    }

    private fun listAudio(): ArrayList<HomeSubListDto>? {
        val uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Media.getContentUri("external") else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf("_id", "_data", "_display_name", "_size")
        return listMediaCommon(uri, projection)
    }

    /**
     * Builds entries straight from the cursor without going through createListParcelables, so the
     * exclusion filter, fillerType, includeDirectories and the hidden-file setting do not affect
     * these lists. It returns an empty list when there is no cursor, and null when the context is
     * gone or anything throws.
     */
    private fun listMediaCommon(
        uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        projection: Array<String>,
        selection: String? = null
    ): ArrayList<HomeSubListDto>? {
        return try {
            MediaScannerConnection.scanFile(
                contextRef.get(), arrayOf<String?>(uri.path),
                arrayOf<String?>("*/*"), null
            )
            val out: ArrayList<HomeSubListDto> = ArrayList()
            val context = contextRef.get()?:return null
            val query: Cursor = context.contentResolver.query(
                uri, projection, "_size>0", null, "date_modified DESC"
            ) ?: return out
            query.use { cursor ->
                while (cursor.moveToNext()) {
                    // Columns are read by position, so every projection passed in must keep _id,
                    // _data, _display_name and _size in that order.
                    val id: Long = cursor.getLong(0)
                    val displayName = cursor.getString(2)
                    val size: Long = cursor.getLong(3)
                    val filePath = cursor.getString(1)
                    // uriString keeps only the path part of this URI; for example, row id 42 puts
                    // /42 at the end of that path.
                    val withAppendedId: Uri = ContentUris.withAppendedId(uri, id)
                    val file = File(filePath ?: "")
                    // A missing file reports length 0, so stale index rows are dropped along with
                    // empty files and blank paths.
                    if (file.length() > 0 && !filePath.isNullOrBlank()) {
                        val typeOfFile: Int =
                            FileConstant.getInstance()
                                .getTypeOfFile(filePath, false)
                        val itemNumber = file.parent?:""
                        out.add(
                            HomeSubListDto(
                                path = filePath,
                                name = displayName,
                                fileType = typeOfFile,
                                date = file.lastModified(),
                                longSize = size,
                                dateModification = UtilsApp.formatDate(
                                    file.lastModified()
                                ),
                                permissions = HomeSubListMapper.getPermissionString(file),
                                isHidden = file.isHidden,
                                iconData = IconDataParcelable(
                                    type = 0,
                                    imgResId = FileConstant.getInstance()
                                        .loadMimeIcon(typeOfFile,
                                            false)
                                ),
                                parentPath = itemNumber,
                                uriString = withAppendedId.path?:""
                            )
                        )
                    }
                }
            }
            out
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Does nothing once the context has been cleared; any results go only to foundListener.
     */
    private fun searchOtgFiles(string: String, foundListener: OnFileFound) {
        val context = contextRef.get()?:return
        otgSearch(string, context, foundListener)
    }



    /**
     * Ignores every callback; it is passed where a call requires a listener but the results are
     * not used here.
     */
    class NoOpParcelableListener : ParcelableListener {
        override fun onFileSelected(file: CommonHyFileParcelable) {
        }
    }

    /**
     * Ignores every found file, for the same reason as NoOpParcelableListener.
     */
    class NoOpFoundListener : OnFileFound {
        override fun onFileFound(
            file: HomeSubListDto
        ) {
        }
    }

    /**
     * Returns the mode the list was built with, together with the sorted list, or null only when
     * the context is gone at the start. CUSTOM reads path as a HomeCategoryType value. Any other
     * mode not named here, including null, lists the folder at path through FileListing, and id
     * becomes the total used for each entry's size percentage.
     */
    suspend fun loadCategory(
        id: Long = 1L
    ):Pair<CommonFileOpenMode,ArrayList<HomeSubListDto>>? {
        val context = contextRef.get()?:return null
        var mode: CommonFileOpenMode?
        var homeList:ArrayList<HomeSubListDto>? = null
         when (openMode) {
            CommonFileOpenMode.SFTP -> {
                    SftpLister(
                        openMode=  CommonFileOpenMode.SFTP,
                        path =  path)
                        .list(context, false, NoOpParcelableListener())
                    val out = ArrayList<HomeSubListDto>()
                mode = CommonFileOpenMode.SFTP
                homeList = out
            }
            CommonFileOpenMode.OTG -> {
                    searchOtgFiles(path, NoOpFoundListener())
                val out = ArrayList<HomeSubListDto>()
                mode = CommonFileOpenMode.OTG
                homeList = out
            }
            CommonFileOpenMode.CUSTOM -> {
                mode = CommonFileOpenMode.CUSTOM
                // A path that is not a number makes toInt throw NumberFormatException; nothing
                // here catches it, so it reaches the caller.
                val type = path.toInt()
                homeList =
                when (type) {
                    HomeCategoryType.TYPE_IMAGE.value -> listImages()
                    HomeCategoryType.TYPE_VIDEO.value -> listVideos()
                    HomeCategoryType.TYPE_AUDIO.value -> listAudio()
                    HomeCategoryType.TYPE_DOCUMENT.value -> listDocuments()
                    HomeCategoryType.TYPE_APPS.value -> listApkFiles()
                    else -> {
                        // Any category number not matched above lists recent files.
                        loadRecentFiles()
                    }
                }
            }
            else -> {
                val out = ArrayList<HomeSubListDto>()
                mode = openMode
                val modes = arrayOfNulls<CommonFileOpenMode>(1)
                // FileListing may report the real open mode through onTypeChange. The last value
                // it reports replaces openMode.
                FileListing.listFiles(path,
                    UtilsApp.isRootExplorer(),
                    showHidden,
                    onTypeChange = {
                        modes[0] = it
                    },
                        onFileFound = { file ->
                            createListParcelables(file,id)?.let {item->
                                out.add(item)
                            }
                        }
                )
                if (modes[0] != null) {
                    mode = modes[0]
                }
                homeList = out
            }
        }
        // The recent category is left in the newest-first order that loadRecentFiles produced.
        // Category lists read their own sort preferences, while every other mode shares the
        // general ones; the defaults are sort type 1 and sort-by 0.
        if (homeList != null && path != HomeCategoryType.TYPE_RECENT.value.toString()) {
            val sortType = CommonSharedPreferences.getInstance().getInt(
                if (mode === CommonFileOpenMode.CUSTOM) "KEY_SORT_TYPE_CATEGORY" else "PRE_KEY_SORT_TYPE",
                1
            )
            val sortBy = CommonSharedPreferences.getInstance().getInt(
                if (mode === CommonFileOpenMode.CUSTOM) "KEY_SORT_BY_CATEGORY" else "PRE_KEY_SORT_BY",
                0
            )
            // A stored sortBy that matches none of the four ordinals below, including an
            // out-of-range value, falls back to SORT_BY_NAME.
            var sortByType = SortByType.SORT_BY_NAME
            when (sortBy) {
                SortByType.SORT_BY_DATE.ordinal -> {
                    sortByType = SortByType.SORT_BY_DATE
                }
                SortByType.SORT_BY_SIZE.ordinal -> {
                    sortByType = SortByType.SORT_BY_SIZE
                }
                SortByType.SORT_BY_TYPE.ordinal -> {
                    sortByType = SortByType.SORT_BY_TYPE
                }
                SortByType.SORT_BY_OTHER.ordinal -> {
                    sortByType = SortByType.SORT_BY_OTHER
                }
            }
            // Exceptions from the comparator are swallowed, and the list is returned in whatever
            // order the sort left it.
            try {
                Collections.sort(homeList, FileComparator(true, sortByType, sortType, false))
            } catch (e: Exception) {
            }
        }
        // A null mode becomes FILE and a null list from a failed lister becomes an empty list, so
        // callers never find nulls inside the pair.
        return Pair(mode?: CommonFileOpenMode.FILE, homeList ?: ArrayList())
    }

    /**
     * Queries MediaStore for external files modified since a cutoff one week back, collects their
     * paths, checks them in parallel, then sorts the result newest first. coroutineScope returns
     * only after every child job has finished. It returns null when the context is gone or an
     * exception escapes, and an empty list when the query gives no cursor.
     */
    suspend fun loadRecentFiles(): ArrayList<HomeSubListDto>? = coroutineScope {
        try {
            val context = contextRef.get() ?: return@coroutineScope null
            val out = ArrayList<HomeSubListDto>()
            val listFile = ArrayList<File>()
            val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED)
            // Only files modified within the last week
            val instance = Calendar.getInstance()
            instance.time = Date()
            // Moves the calendar back one week in the current month's week count; a lenient
            // Calendar carries week 0 into the previous month.
            instance.set(Calendar.WEEK_OF_MONTH, instance.get(Calendar.WEEK_OF_MONTH) - 1)
            val time = instance.time
            val startTime = System.currentTimeMillis()
            val sortOrder = "date_modified DESC"
            // DATE_MODIFIED is stored in seconds, so the millisecond cutoff is divided by 1000;
            // for example, 5,000 ms becomes 5.
            val query: Cursor? = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"), projection,
                MediaStore.MediaColumns.DATE_MODIFIED + ">=" + time.time / 1000, null, sortOrder
            )

            if (query == null) {
                out
            } else query.use {
                if (query.count > 0) {
                    val readStart = System.currentTimeMillis()
                    while (query.moveToNext()) {
                        val filePath =
                            query.getString(query.getColumnIndex(projection[0]))
                        if (filePath != null) listFile.add(File(filePath))
                    }
                    query.close()
                    val readEnd = System.currentTimeMillis()
                    // Each path becomes its own async child. fileMatches checks the cutoff again
                    // in milliseconds against the real file, which also drops directories and
                    // TYPE_OTHER files that the index returned.
                    listFile.pMap { mFile->
                        async {
                            // Errors are caught per file, so a file that fails drops only itself.
                            try {
                                if (fileMatches(
                                        time,
                                        mFile,
                                        showHidden
                                    )
                                ) {
                                    val baseFile = HomeSubListMapper.createFileEntry(
                                        File(mFile.path), showHidden
                                    )
                                    if (baseFile != null) {
                                        val hFile = createListParcelables(baseFile)
                                        if (hFile != null) {
                                            // Entries whose formatted date is blank are left out.
                                            // Files are checked in parallel on Default threads, so they join out one at a time.
                                            if (hFile.dateModification?.isBlank() == false) {
                                                synchronized(out) { out.add(hFile) }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }.apply {
                        // Waits for every check to finish before out is read below.
                        joinAll()
                    }
                    val endTime = System.currentTimeMillis()
                    // Logs the time spent reading the cursor and the total elapsed time in
                    // milliseconds.
                    LoggerUtil.d("loadRecentTime," + (readStart - startTime) + "," + (endTime - startTime) + ",minus:" + readEnd)
                }
                // Copies the results into a fresh list once all jobs have been joined, and only
                // that copy is sorted and returned.
                val out1 = ArrayList<HomeSubListDto>()
                out1.addAll(out.toList())
                try {
                    // Lists of zero or one entry skip the sort; if the comparator throws, the
                    // unsorted copy is returned.
                    if (out1.size > 1) {
                        out1.sortWith(ModifiedDateComparator())
                    }
                } catch (e: Exception) {
                }
                out1
            }
        } catch (e: Exception) {
            null
        }

    }
}
