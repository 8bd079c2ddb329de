/*
 * Backs the file manager's screens with one shared repository: favorites stored through
 * FileFavoriteDao, storage totals summed from MediaStore, and file work such as delete, rename,
 * mkdir, zip, extract, search, sort and share. A single instance is kept in the companion object
 * and built from FileFavoriteDatabase. Recycle-bin work centres on the app-specific folder from
 * getExternalFilesDir(".exRecycleBinFolder"). moveFileToRecycleBin sends each file to
 * <bin>/<batch>/<original parent>/EX_RECYCLE_BIN_TAG/<name>. getAllRecycleBinFile lists what sits
 * below each tag folder, and getPathOfRecycleBin reads that layout back to find the restore target
 * for the two restore methods. Writes to local paths first ask checkFolder whether the parent is
 * writable, writable only through SAF, or not writable, and mkdir and renameFileBase may then turn
 * to root helpers.
 */
package com.welnoren.file.explorer.manager.base.util

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import app.misc.ArchiveExtractTask
import app.misc.CopyTask
import app.misc.ExternalSdCardHelper
import app.misc.ExtractorFactory
import app.misc.FileComparator
import app.misc.HomeSubListMapper
import app.shared.core.FileNameValidator
import app.shared.core.FileOperationChecker
import app.shared.core.FileRenameHelper
import app.shared.core.FileStreamHelper
import app.shared.core.LinetInvoker
import app.shared.core.OtgFileHelper
import app.shared.core.RootFileHelper
import app.shared.core.WritableChecker
import app.shared.core.mkdirFolder
import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.ErrorCallBackKotlin
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.model.data.FileFavoriteDao
import com.welnoren.file.explorer.manager.base.model.data.FileFavoriteDatabase
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import java.util.Collections
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The only state held between calls is the DAO given here and the companion's instance. Every
 * other method works through the content resolver, the file system or helpers such as CopyTask,
 * DeleteTask and the root and OTG helpers.
 */
open class DataRepository(internal val fileFavoriteDao: FileFavoriteDao) {
    /**
     * Hands back the DAO's LiveData as it is, with no copy or mapping in between, so observers get
     * whatever the DAO emits.
     */
    fun getAllFavorite(): LiveData<List<HomeSubListDto>> {
        return fileFavoriteDao.getAllFavoriteFile()
    }

    /**
     * Moves the insert onto Dispatchers.IO, so callers may be on the main thread. The suspend call
     * returns only after the DAO insert has finished, and the other suspend favorite methods below
     * follow the same pattern.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun saveFile(presetDto: HomeSubListDto) {
        withContext(Dispatchers.IO) {
            fileFavoriteDao.insert(presetDto)
        }
    }

    /**
     * presetId goes to the same DAO delete that deleteListFile calls with an item's path, so the
     * value expected here is the favorite's path.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun deleteFavoriteFile(presetId: String) {
        withContext(Dispatchers.IO) {
            fileFavoriteDao.delete(presetId)
        }
    }

    /**
     * Only the lookup that creates the LiveData runs on Dispatchers.IO. The row itself arrives
     * later through the LiveData, not through this call's return.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getFile(presetId: String): LiveData<HomeSubListDto> {
        return withContext(Dispatchers.IO) {
            fileFavoriteDao.findByPath(presetId)
        }

    }

    /**
     * toList copies the ArrayList before it reaches insertAll, so later changes the caller makes
     * to presetDtos do not touch the list handed to the DAO.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun saveListFile(presetDtos: ArrayList<HomeSubListDto>) {
        withContext(Dispatchers.IO) {
            fileFavoriteDao.insertAll(presetDtos.toList())

        }
    }

    /**
     * Issues one DAO delete per item, keyed by its path, all inside a single switch to
     * Dispatchers.IO.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun deleteListFile(listActionFile: ArrayList<HomeSubListDto>) {
        withContext(Dispatchers.IO) {
            listActionFile.forEach {
                fileFavoriteDao.delete(it.path)
            }
        }
    }

    /**
     * Unlike the suspend methods above, this runs on whichever thread calls it and returns the
     * list directly rather than through LiveData.
     */
    fun getAllPresetsNormal(): List<HomeSubListDto> =
        fileFavoriteDao.getAllFavoriteFileNormal()


    companion object {
        // @Volatile makes a write on one thread visible to the unlocked first read in getInstance
        // on another thread.
        @Volatile
        private var instance: DataRepository? = null

        // Double-checked creation: the fast path reads instance without locking, and the second
        // check inside synchronized stops two threads from both building a repository. Only the
        // first caller's context is used; any later context is ignored once instance is set.
        fun getInstance(context: Context) = instance
            ?: synchronized(this) {
                instance
                    ?: DataRepository(
                        FileFavoriteDatabase.getInstance(context)
                            .fileFavoriteDao()
                    ).also { instance = it }
            }
    }

    /**
     * Runs DeleteTask on Dispatchers.IO and waits for it with get(), so the coroutine is held
     * until the deletion ends; onFinish receives DeleteTask's messages. On any exception the
     * elapsed time is logged, and the returned result keeps the false it was built with and never
     * has SUCCESS set.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun deleteFile(
        items: ArrayList<HomeSubListDto>,
        onFinish: ((msg: String) -> Unit)?
    ): AsyncTaskResultKotlin<Boolean> {
        return withContext(Dispatchers.IO) {
            val asyncTaskResult =
                AsyncTaskResultKotlin(false)
            val deleteTask = DeleteTask(MyApp.context()) {
                onFinish?.invoke(it)
            }
            val startTimeMillis = System.currentTimeMillis()
            try {
                // The spread turns the ArrayList into the varargs that execute takes, and get()
                // blocks this IO thread until the task's result is ready.
                val result: Boolean = deleteTask
                    .execute(*items.toTypedArray()).get()
                asyncTaskResult.resultType = ResultType.SUCCESS
                asyncTaskResult.result = result
                LoggerUtil.d("timetest,result,${System.currentTimeMillis() - startTimeMillis}")

            } catch (e: Exception) {
                LoggerUtil.e("deleteFile:" + e.stackTraceToString())
                LoggerUtil.d("timetest,result,${System.currentTimeMillis() - startTimeMillis},${e.stackTraceToString()}")

            }
            return@withContext asyncTaskResult
        }
    }

    /**
     * Total bytes of images on external storage according to MediaStore. From Android Q the
     * collection is taken by VOLUME_EXTERNAL, before that by EXTERNAL_CONTENT_URI; the summing is
     * shared with videos and audio through listMediaCommon.
     */
    internal fun listImages(context: Context): Long {
        val allImagesSize = arrayOf(
            MediaStore.Images.Media.SIZE
        )
        val allImages: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )


        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        return listMediaCommon(context, allImages, allImagesSize)
    }

    /**
     * Sums the first projected column over every row with _size>0; for example, rows of 100, 200
     * and 300 bytes give 600. A null cursor makes cursor!! throw, and that or any other exception
     * gives 0 rather than a partial total. Each caller shown passes its own URI, so the default is
     * not relied on.
     */
    private fun listMediaCommon(
        context: Context,
        allImages: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        allImagesSize: Array<String>
    ): Long {
        return try {
            val cursor = context.contentResolver.query(
                allImages,
                allImagesSize,
                "_size>0",
                null,
                null
            )
            var tempSize: Long = 0
            // use closes the cursor once the loop ends, and the lambda's last expression,
            // tempSize, becomes the value of the try.
            cursor.use { cursor ->
                while (cursor!!.moveToNext()) {
                    tempSize += cursor.getLong(0)
                }
                tempSize
            }
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Same as listImages, for the Video collection, with the same split at Android Q.
     */
    internal fun listVideos(context: Context): Long {
        val allVideosSize = arrayOf(
            MediaStore.Video.Media.SIZE
        )
        val allVideos: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        return listMediaCommon(context, allVideos, allVideosSize)
    }

    /**
     * Same as listImages, for the Audio collection.
     */
    internal fun listaudio(context: Context): Long {

        val allAudiosSize = arrayOf(
            MediaStore.Audio.Media.SIZE
        )
        val allAudios: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        return listMediaCommon(context, allAudios, allAudiosSize)
    }

    /**
     * Picks the MediaStore Files collection to query. Below Q it is always "external". From Q,
     * "external" is used when the primary volume is listed, otherwise the first listed volume.
     * With no volumes the result is null, and listDocs and listApks then return 0.
     */
    private fun getUrlUri(): Uri? {
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            uri = MediaStore.Files.getContentUri("external")
        } else {
            val volumeNames = MediaStore.getExternalVolumeNames(MyApp.context())
            if (volumeNames.contains("external_primary")) {
                uri = MediaStore.Files.getContentUri("external")
            } else if (volumeNames.size > 0) {
                val next: String = volumeNames.iterator().next()
                uri = MediaStore.Files.getContentUri(next)
            }
        }
        return uri
    }

    /**
     * Sums the sizes of files whose _data path ends in one of the listed extensions. A row
     * matching several patterns is counted once, because the patterns are OR-ed in a single query;
     * the repeated "%.odt" therefore adds nothing twice. An empty cursor, a null cursor or any
     * exception gives 0.
     */
    internal fun listDocs(context: Context): Long {
        var tempSize: Long = 0
        return try {
            val urlUri =
                getUrlUri() ?: return 0

            val proj = arrayOf(MediaStore.Files.FileColumns.SIZE)
            // Each ? binds, in order, to the pattern at the same index of documentFileExtension.
            // Adding an extension therefore needs one more "or _data like ?" here as well.
            val selectionMimeType =
                "_data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ? or _data like ?"
            // % is the SQL LIKE wildcard, so "%.pdf" matches any path ending in .pdf.
            val documentFileExtension = arrayOf(
                "%.pdf", "%.doc", "%.docx", "%.txt", "%.rtf", "%.odt", "%.html", "%.xml",
                "%.text/x-asm", "%.def", "%.in", "%.rc", "%.list", "%.log", "%.pl", "%.prop", "%.properties",
                "%.msg", "%.odt", "%.pages", "%.wpd", "%.wps"
            )

            val cursor = context.contentResolver
                ?.query(
                    urlUri,
                    proj, selectionMimeType, documentFileExtension, null
                )

            // The count check only chooses between summing and 0; an empty cursor would sum to 0
            // either way.
            cursor.use { cursor ->
                if (cursor!!.count > 0) {
                    while (cursor.moveToNext()) {
                        tempSize += cursor.getLong(0)
                    }
                    tempSize
                } else {
                    0
                }
            }
        } catch (e: Exception) {
            0
        }
    }

    private suspend fun getSizeCategoryFolder(type: Int, context: Context): Long {
        return coroutineScope {
            when (type) {
                0 -> listImages(context)
                1 -> listVideos(context)
                2 -> listaudio(context)
                3 -> listDocs(context)
                4 -> listApks(context)
                5 -> downloadSize(context)
                else -> 0L
            }
        }
    }

    /**
     * Each callback for a path that produced no uri, while mCount is still above 0, rescans the
     * whole list with one attempt less. Example with reloadTime 1 and two paths that both fail:
     * the first failure drops mCount to 0 and starts one rescan with 0. The second failure finds
     * mCount at 0 and does nothing, and the rescan itself cannot retry again.
     */
    private fun reloadMediaStore(
        context: Context,
        reloadTime: Int,
        listPathUpdate: Array<String>
    ) {
        var mCount = reloadTime
        MediaScannerConnection.scanFile(
            context, listPathUpdate, arrayOf("*/*")
        ) { path: String, uri: Uri? ->
            LoggerUtil.d("jsmith scan1,path=$path,uri=$uri,count=$reloadTime")

            // Retry the scan with one attempt less while no uri was produced
            if (uri == null && mCount > 0) {
                mCount--
                reloadMediaStore(context, mCount, listPathUpdate)
            }
        }
    }


    /**
     * A null context returns without scanning. Passing 1 allows one more scan of the whole list if
     * any path comes back without a uri.
     */
    fun reloadAllMediaStore(context: Context?, listPathUpdate: ArrayList<String>) {
        if (context == null) return
        val listPathUpdateArr: Array<String> = listPathUpdate.toTypedArray()
        reloadMediaStore(context, 1, listPathUpdateArr)
    }

    /**
     * Total bytes in the Downloads area. Above Android Q (so from R on) the MediaStore.Downloads
     * sizes are summed; on Q and below, the public Downloads directory is walked by
     * FileUtilsKotlin.folderSize. A null or empty cursor and any exception give 0.
     */
    internal fun downloadSize(context: Context): Long {
        try {
            val res: Long

            res = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                var cursor: Cursor? = null
                var sizedownload: Long = 0
                val downloadUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                val projection = arrayOf(
                    MediaStore.Downloads.SIZE,
                    MediaStore.Downloads.DATA
                )
                val selectionClause = null
                val selectionArgs: Array<String>? = null
                val sort = null
                cursor = context.contentResolver?.query(
                    downloadUri, projection, selectionClause, selectionArgs, sort
                )

                if (cursor == null) {
                    return 0
                }
                // The empty cursor is closed here by hand because the early return skips the use
                // block below.
                if (cursor.count <= 0) {
                    cursor.close()
                    return 0
                }
                cursor.use { cursor ->
                    while (cursor.moveToNext()) {
                        val size = cursor.getLong(0)
                        sizedownload += size
                    }
                }
                sizedownload
            } else {
                val listdownFile = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                if (listdownFile != null) FileUtilsKotlin.folderSize(
                    listdownFile, {}
                ) else 0
            }
            return res
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * Sums the sizes of APK files. The query keeps rows whose mime_type is the one MimeTypeMap
     * gives for "apk" and whose size is above 0. Each row must then also have a _data path ending
     * in .apk, in any letter case, before its size is added.
     */
    internal fun listApks(context: Context): Long {


        return try {
            val urlUri =
                getUrlUri()
                    ?: return 0

            val projection = arrayOf("_data", "_size")
            // With no mapping for "apk" the mime type becomes "", and the selection then asks for
            // rows whose mime_type equals the empty string.
            val mimetype = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension("apk") ?: ""
            val selectionmimetype = "mime_type=? AND _size>0"
            val cursor = context.contentResolver
                ?.query(
                    urlUri, projection, selectionmimetype, arrayOf(
                        mimetype
                    ), null
                )


            var tempPackSize: Long = 0
            cursor.use { cursor ->
                if (cursor!!.count > 0) {
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(
                            cursor
                                .getColumnIndex(MediaStore.MediaColumns.DATA)
                        )
                        // Column 1 is _size by its place in the projection, while the path column
                        // is looked up by name. Example: "/sdcard/App.APK" is lowercased to
                        // "/sdcard/app.apk" and counted.
                        if (path != null && path.lowercase(Locale.ROOT)
                                .endsWith(".apk")
                        ) {
                            tempPackSize += cursor.getLong(1)
                        }
                    }
                }
                // This return leaves listApks itself from inside use, which still closes the
                // cursor first. An empty cursor returns 0.
                return tempPackSize
            }
        } catch (e: java.lang.Exception) {
            0
        }
    }

    /**
     * Copies each recycled file back to the folder its recycle-bin path encodes, and suspends
     * until CopyTask's resultCallback fires. A null activity or a null or empty list gives ERROR
     * before any copy starts. showLoading goes to CopyTask as it is, or as a no-op when null. If
     * the callback never fires, the coroutine stays suspended until it is cancelled.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun restoreFileFromRecycleBin(
        activity: Activity?,
        onFinish: ((msg: String) -> Unit)?,
        showLoading: ((Int) -> Unit)?,
        listFile: ArrayList<HomeSubListDto>?
    ): AsyncTaskResultKotlin<Boolean> {

        if (activity == null || listFile.isNullOrEmpty()) {
            return AsyncTaskResultKotlin(ResultType.ERROR)
        }
        // The continuation is resumed only from resultCallback. The isActive checks stop a second
        // callback, or a caller that was cancelled, from resuming it twice.
        return suspendCancellableCoroutine { continuation ->
            val tmp = arrayListOf<HomeSubListDto>()
            tmp.addAll(listFile)
            val copyTask = CopyTask(
                activity.getExternalFilesDir(".exRecycleBinFolder")?.absolutePath ?: "",
                true,
                false,
                CommonFileOpenMode.FILE,
                activity, showLoading ?: {},
                object : AsyncTaskPasteFile {
                    override fun copyFinish(hasError: Boolean, msgRet: String?) {
                        onFinish?.invoke(msgRet ?: "")
                    }

                }

            )

            // The Boolean in the result is true when CopyTask passes a non-empty message in
            // pair.second and false otherwise, and the message is handed on as well. The Int in
            // pair is not read.
            copyTask.resultCallback =
                object : RXProgressKotlin {
                    override fun onFinish(pair: Pair<Int, String?>?) {
                        if (pair?.second?.isNotEmpty() == true) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    AsyncTaskResultKotlin(
                                        true,
                                        "",
                                        pair.second ?: ""
                                    )
                                ) { }
                            }
                        } else {
                            if (continuation.isActive) {
                                continuation.resume(
                                    AsyncTaskResultKotlin(
                                        false,
                                        "",
                                        pair?.second ?: ""
                                    )
                                ) { }
                            }
                        }
                    }

                }
            val destPathList = arrayListOf<String>()
            val listSrcFiles = arrayListOf<ArrayList<HomeSubListDto>>()

            // Destination and source lists are built in step: entry i of destPathList is the
            // folder for the one-file list at i. getParent keeps the trailing slash, so an
            // original path of "/storage/emulated/0/Download/photo.jpg" gives the destination
            // "/storage/emulated/0/Download/".
            listFile.forEachIndexed { index, oneFile ->
                val getPathOfRecycleBin = getPathOfRecycleBin(activity, oneFile.name, oneFile.path)
                // The second value of getPathOfRecycleBin is the original full path. For a path
                // with no usable tag folder it is "", and getParent("") is "" too.
                destPathList.add(getParent(getPathOfRecycleBin.second))
                listSrcFiles.add(arrayListOf(oneFile))
            }
            copyTask.copyFiles(destPathList, listSrcFiles)
        }
    }

    /**
     * Single-path form of restoreFileFromRecycleBin. The path must be non-empty and must exist,
     * otherwise ERROR is returned before suspending. The file becomes a dto through
     * HomeSubListMapper.createFileEntry and createFileDto; if either gives null, copyFiles is
     * called with empty lists.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun restoreFilePathFromRecycleBin(
        activity: Activity?,
        onFinish: ((msg: String) -> Unit)?,
        showLoading: ((Int) -> Unit)?,
        listFilePath: String
    ): AsyncTaskResultKotlin<Boolean> {
        if (activity == null || listFilePath.isEmpty()) {
            return AsyncTaskResultKotlin(ResultType.ERROR)
        }
        val realFile = File(listFilePath)
        if (!realFile.exists()) {
            return AsyncTaskResultKotlin(ResultType.ERROR)
        }

        return suspendCancellableCoroutine { continuation ->
            val itemRestore = HomeSubListMapper.createFileEntry(realFile, true)
            val tmp = arrayListOf<HomeSubListDto>()
            itemRestore?.let {
                val dto: HomeSubListDto? = createFileDto(activity, it, true)
                if (dto != null) {
                    tmp.add(dto)
                }
            }
            val tmpCopy = arrayListOf<HomeSubListDto>()
            tmpCopy.addAll(tmp)
            val copyTask = CopyTask(
                activity.getExternalFilesDir(".exRecycleBinFolder")?.absolutePath ?: "",
                true,
                false,
                CommonFileOpenMode.FILE,
                activity, showLoading ?: {},
                object : AsyncTaskPasteFile {
                    override fun copyFinish(hasError: Boolean, msgRet: String?) {
                        onFinish?.invoke(msgRet ?: "")
                    }

                }

            )

            copyTask.resultCallback =
                object : RXProgressKotlin {
                    override fun onFinish(pair: Pair<Int, String?>?) {
                        if (pair?.second?.isNotEmpty() == true) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    AsyncTaskResultKotlin(
                                        true,
                                        "",
                                        pair.second ?: ""
                                    )
                                ) { }
                            }
                        } else {
                            if (continuation.isActive) {
                                continuation.resume(
                                    AsyncTaskResultKotlin(
                                        false,
                                        "",
                                        pair?.second ?: ""
                                    )
                                ) { }
                            }
                        }
                    }

                }
            val destPathList = arrayListOf<String>()
            val listSrcFiles = arrayListOf<ArrayList<HomeSubListDto>>()

            // tmp holds at most the one dto built above, so at most one destination and one source
            // list are passed on.
            tmp.forEachIndexed { index, oneFile ->
                val getPathOfRecycleBin =
                    getPathOfRecycleBin(activity, oneFile.name, oneFile.path)
                destPathList.add(getParent(getPathOfRecycleBin.second))
                listSrcFiles.add(arrayListOf(oneFile))
            }
            copyTask.copyFiles(destPathList, listSrcFiles)
        }
    }

    /**
     * Searches MediaStore's external Files collection by display name. The column constants from
     * MediaStore.Video name the shared columns, so every indexed file type is searched. A row that
     * throws while being read is skipped on its own, and a failing query yields an empty list; a
     * null cursor returns the list, which is still empty at that point.
     */
    fun searchFile(context: Context, query: String): ArrayList<HomeSubListDto> {
        val listFile: ArrayList<HomeSubListDto> = arrayListOf()
        val cursor: Cursor
        val uri: Uri = MediaStore.Files.getContentUri("external")
        var selection: String? = MediaStore.Video.Media.DISPLAY_NAME + " LIKE ?"
        val projection: Array<String> = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE
        )
        // The query is wrapped in % for a substring match, so "cat" matches "Concatenate.pdf". A %
        // or _ typed by the user also acts as a LIKE wildcard.
        var selectionArgs: Array<String>? = arrayOf("%$query%")
        // A blank query drops the filter and returns every row of the external files collection.
        // The rows are read newest modified first, then sorted by name.
        if (query.isBlank()) {
            selection = null
            selectionArgs = null
        }
        try {
            cursor = context.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            ) ?: return listFile
            cursor.use { cursor ->
                while (cursor.moveToNext()) {
                    try {
                        val idVideo: Long = cursor.getLong(0)
                        val nameFileCursor = cursor.getString(2)
                        val sizeFie = cursor.getLong(3)

                        val path = cursor.getString(1)
                        // The row id is appended to the Video collection URI for every row, and
                        // only that URI's path part is stored in uriString.
                        val contentUri = ContentUris
                            .withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                idVideo
                            )
                        val tmpFile = File(path)
                        // File.length() is 0 for a file that is missing, so rows whose file is
                        // gone or empty on disk are left out.
                        if (tmpFile.length() <= 0L || path.isNullOrBlank()) {
                            continue
                        }
                        val type = FileConstant.getInstance()
                            .getTypeOfFile(path, tmpFile.isDirectory)
                        listFile.add(
                            HomeSubListDto(
                                path = path,
                                name = nameFileCursor,
                                fileType = type,
                                iconData = IconDataParcelable(
                                    0,
                                    FileConstant.getInstance()
                                        .loadMimeIcon(type, tmpFile.isDirectory)
                                ),
                                permissions = HomeSubListMapper.getPermissionString(tmpFile),
                                isDirectory = tmpFile.isDirectory,
                                date = tmpFile.lastModified(),
                                longSize = sizeFie,
                                dateModification = UtilsApp.formatDate(tmpFile.lastModified()),
                                parentPath = tmpFile.parent ?: "",
                                uriString = contentUri.path ?: "",
                                isHidden = tmpFile.isHidden
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            // SORT_MAX_TO_MIN's value goes to FileComparator as the order, so FileComparator sets
            // the final order, not the DATE_MODIFIED clause of the query.
            return sortFile(listFile, HomeSortType.SORT_MAX_TO_MIN, SortByType.SORT_BY_NAME)
        } catch (e: Exception) {
            return arrayListOf()
        }

        return listFile
    }

    /**
     * Makes sure the app-specific recycle-bin folder exists. The plain mkdir runs when checkFolder
     * rates the parent 0 or 1, and a parent needing SAF (2) is left alone. If the folder is still
     * missing and canRoot is true, the dto is switched to ROOT mode and created through
     * RootFileHelper. Any exception is only logged.
     */
    fun createRecycleBinFolder(context: Context, canRoot: Boolean) {
        try {
            val newFolder = HomeSubListDto(
                Uri.parse(context.getExternalFilesDir(".exRecycleBinFolder")?.absolutePath).buildUpon().build().toString(),
                ".exRecycleBinFolder",
                openMode = CommonFileOpenMode.FILE,
            )
            when (checkFolder(File(newFolder.getParent(context)), context)) {
                0, 1 -> {
                    mkdirFolder(newFolder.file, context)
                }
                else -> {

                }
            }
            if (!newFolder.exists()) {
                if (canRoot) {
                    newFolder.mode = CommonFileOpenMode.ROOT
                    if (!newFolder.exists()) {
                        RootFileHelper.createRootFile(newFolder.getParent(context), newFolder.getName(context))
                    }
                }
            }
        } catch (e: Exception) {
            LoggerUtil.e("mkdir," + e.stackTraceToString())

        }
    }

    /**
     * Hands files to CopyTask with their destinations inside a new batch folder of the recycle
     * bin, in the layout that getPathOfRecycleBin and getAllRecycleBinFile read back. callbackDone
     * gets ERROR when there is no activity or no external files directory. Otherwise it is called
     * from CopyTask's resultCallback, with true when a non-empty message came back.
     */
    fun moveFileToRecycleBin(
        activity: Activity?,
        onFinish: ((msg: String) -> Unit)?,
        callbackShowLoading: (Int) -> Unit,
        listCopy: ArrayList<HomeSubListDto>,
        callbackDone: (result: AsyncTaskResultKotlin<Boolean>) -> Unit
    ) {
        val externalFileDirAbsolutePath = activity?.getExternalFilesDir(".exRecycleBinFolder")?.absolutePath

        if (activity == null || externalFileDirAbsolutePath == null) {
            callbackDone.invoke(AsyncTaskResultKotlin(ResultType.ERROR))
            return
        }

        // The batch folder is named after the current time in milliseconds: a batch started at
        // value T lands in "<bin>/T", so batches started in different milliseconds never share a
        // folder.
        val idTimeTest = System.currentTimeMillis().toString()
        val newFolderTimeTest = HomeSubListDto(
            Uri.parse("$externalFileDirAbsolutePath/$idTimeTest").buildUpon().build().toString(),
            idTimeTest,
            openMode = CommonFileOpenMode.FILE,
        )
        // Called with canRoot false and no callback, so the batch folder is made without a root
        // fallback and without any report.
        mkdir(newFolderTimeTest, activity, false, null)
        externalFileDirAbsolutePath.let {
            val destInit = "$it/$idTimeTest"
            if (destInit.isBlank()) {
                callbackDone.invoke(AsyncTaskResultKotlin(ResultType.ERROR))
                return
            }
            val tmp = arrayListOf<HomeSubListDto>()
            tmp.addAll(listCopy)
            val copyTask = CopyTask(
                destInit, true, false, CommonFileOpenMode.FILE,
                activity,
                callbackShowLoading,
                object : AsyncTaskPasteFile {
                    override fun copyFinish(hasError: Boolean, msgRet: String?) {
                        onFinish?.invoke(msgRet ?: "")
                    }

                }
            )
            copyTask.resultCallback = object : RXProgressKotlin {
                override fun onFinish(pair: Pair<Int, String?>?) {
                    if (pair?.second?.isNotEmpty() == true) {
                        callbackDone.invoke(
                            AsyncTaskResultKotlin(
                                true,
                                pair.second ?: ""
                            )
                        )
                    } else {
                        callbackDone.invoke(
                            AsyncTaskResultKotlin(
                                false,
                                pair?.second ?: ""
                            )
                        )
                    }
                }

            }
            val destPathList = arrayListOf<String>()
            val listSrcFiles = arrayListOf<ArrayList<HomeSubListDto>>()
            // Example: parentPath "/storage/emulated/0/Download" gives pathFolder
            // "<bin>/<batch>//storage/emulated/0/Download/EX_RECYCLE_BIN_TAG/". The doubled slash
            // does no harm to getPathOfRecycleBin, which drops blank segments.
            tmp.forEachIndexed { index, oneFile ->
                val pathFolder = "$destInit/${oneFile.parentPath}/EX_RECYCLE_BIN_TAG/"
                // Recreate the original parent folders before the tag folder
                oneFile.parentPath?.let { path ->
                    val subFolder = path.split("/")
                    // tmpPathFolder grows by one segment per pass. For "/storage/emulated/0" the
                    // dtos get the paths "/", "/storage/" and "/storage/emulated/" with the names
                    // storage, emulated and 0; blank segments from leading or doubled slashes are
                    // skipped.
                    var tmpPathFolder = ""
                    for (name in subFolder) {
                        if (name.isBlank()) {
                            continue
                        }
                        val newFolderRecyclebin = HomeSubListDto(
                            Uri.parse("$tmpPathFolder/").buildUpon().build().toString(),
                            name,
                            openMode = CommonFileOpenMode.FILE,
                        )
                        mkdir(newFolderRecyclebin, activity, false, null)
                        tmpPathFolder += "/$name"
                    }
                }
                // The tag folder itself is made last, after its parents, with the same mkdir that
                // has no root fallback and no callback.
                val newFolderRecyclebin = HomeSubListDto(
                    Uri.parse(pathFolder).buildUpon().build().toString(),
                    "EX_RECYCLE_BIN_TAG",
                    openMode = CommonFileOpenMode.FILE,
                )
                mkdir(newFolderRecyclebin, activity, false, null)
                destPathList.add(pathFolder)
                val tmpSrc = arrayListOf<HomeSubListDto>()
                tmpSrc.add(oneFile)
                listSrcFiles.addAll(listOf(tmpSrc))
            }
            // Each file travels in its own one-item source list, paired by index with its own tag
            // folder, since files from different parents need different destinations.
            copyTask.copyFiles(destPathList, listSrcFiles)

        }


    }

    /**
     * Builds the display dto from a base dto: directories get a child count, files a readable
     * size, and both get type, icon, formatted date and parent path. Returns null only when
     * pathContext is null. For a file childCount stays 0, so dataString shows 0 with the plural
     * resource's text.
     */
    fun createFileDto(pathContext: Context?, baseFile: HomeSubListDto, canRoot: Boolean): HomeSubListDto? {
        pathContext?.let {
            var dirSize = 0
            var sizeInt = 0L
            var sizeText = ""
            // The Int from FileUtilsKotlin.getFolderSize becomes both childSize and the number in
            // dataString, while a directory's longSize stays 0 and its sizeString stays "".
            if (baseFile.isDirectory) {
                dirSize = FileUtilsKotlin.getFolderSize(baseFile.path, canRoot)
            } else {
                // -1 marks a size that is not known; such a file keeps sizeInt 0 and an empty
                // sizeString.
                if (baseFile.longSize != -1L) {
                    try {
                        sizeInt = baseFile.longSize
                        sizeText = UtilsApp.formatStorage(UtilsApp.convertStorageSize(sizeInt))
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }
            val type = FileConstant.getInstance().getTypeOfFile(baseFile.path, baseFile.isDirectory)

            val file: File? = File(baseFile.path)
            val childCount: Int = dirSize
            val sizeInHuman: String = sizeText
            val name: String = baseFile.getName(pathContext)
            val path: String = baseFile.path
            val permission = baseFile.permissions
            val hardLink = baseFile.symlink
            val dateModify: Long = baseFile.date
            val lastModifiedDateHuman: String = UtilsApp.formatDate(baseFile.date)
            val isDirectory: Boolean = baseFile.isDirectory
            val mode = baseFile.mode
            val icon: IconDataParcelable? = IconDataParcelable(
                0, FileConstant.getInstance().loadMimeIcon(type, baseFile.isDirectory)
            )
            val parentPath = file?.parent ?: ""
            val numberStringRes = R.plurals.file
            // getQuantityString picks the plural form that fits childCount, so 3 gives "3 "
            // followed by that form. "files" is used only when resources is null.
            val numberStringText = pathContext.resources?.getQuantityString(numberStringRes, childCount) ?: "files"
            val showFileSize = "$childCount $numberStringText"
            val newFileDto: HomeSubListDto? = HomeSubListDto(
                path = path,
                name = name,
                fileType = type,
                dataString = showFileSize,
                iconData = icon,
                permissions = permission,
                symlink = hardLink,
                sizeString = sizeInHuman,
                isDirectory = isDirectory,
                date = dateModify,
                longSize = sizeInt,
                dateModification = lastModifiedDateHuman,
                openMode = mode,
                childSize = childCount,
                parentPath = parentPath,
                isHidden = baseFile.isHidden
            )
            return newFileDto
        }
        return null
    }

    /**
     * Writes every file in fileChoose into a new zip at the path nameZip, recursing into folders
     * through compressFile. The empty entry prefix puts each chosen item at the zip's top level.
     * onProgress gets the byte count of each chunk written. Any exception stops the loop and gives
     * OTHER; otherwise the result is SUCCESS.
     */
    internal fun executeZip(
        context: Context,
        fileChoose: ArrayList<File>,
        nameZip: String,
        onProgress: ((readBit: Long) -> Unit)? = null
    ): ResultType {
        var zipOutputStream: ZipOutputStream? = null
        var resultType = ResultType.SUCCESS
        try {
            val outputFile = File(nameZip)

            val fileOutputStream = FileStreamHelper.getOutputStream(
                outputFile,
                context
            )
            // The stream comes from FileStreamHelper.getOutputStream rather than being opened
            // directly, and is buffered before zipping.
            zipOutputStream = ZipOutputStream(BufferedOutputStream(fileOutputStream))
            for (file in fileChoose) {
                compressFile(file, "", zipOutputStream, onProgress)
            }
        } catch (e: Exception) {
            LoggerUtil.e("executeZip," + e.stackTraceToString())
            resultType = ResultType.OTHER
        } finally {
            // close also finishes the zip structure. An error here is only logged and does not
            // change resultType.
            try {
                zipOutputStream?.flush()
                zipOutputStream?.close()
            } catch (e: Exception) {
                LoggerUtil.e("executeZip 1," + e.stackTraceToString())
            }
        }
        return resultType
    }

    /**
     * Zips the dtos' paths and reports progress as (bytes written so far, total bytes), with the
     * total measured first by GetItemsOrAndSizeTask. Example: files of 4096 and 12288 bytes give a
     * total of 16384; after the first 8192-byte chunk of the second file, progress reads (12288,
     * 16384).
     */
    suspend fun compressAsyncTask(
        listFile: ArrayList<HomeSubListDto>,
        nameZip: String,
        onProgress: ((Pair<Long, Long>) -> Unit)? = null
    ): ResultType {
        var resultType = ResultType.SUCCESS
        val totalSize = GetItemsOrAndSizeTask(MyApp.context()).getListFileSizeLong(listFile)
        // coroutineScope does not change the dispatcher, so the zipping runs on the caller's
        // dispatcher.
        coroutineScope {
            val files = arrayListOf<File>()
            listFile.forEach { files.add(File(it.path)) }
            var readSize = 0L
            resultType = executeZip(MyApp.context(), files, nameZip) {
                readSize += it
                onProgress?.invoke(Pair(readSize, totalSize))
            }
        }
        return resultType
    }

    /**
     * Extracts an archive into a new folder. checkFolder on the parent of extrasPath decides
     * first: only 1 continues, 2 gives SAF_SD_CARD, and 0 or any other code gives ERROR. The
     * folder name comes from ExtractorFactory.getFolderName and is made unique by
     * findPerfectConflictRename before ArchiveExtractTask runs.
     */
    suspend fun extractFile(
        folder: File?,
        context: Context,
        extractionMode: Extractor.ExtractCallback,
        extrasPath: String,
        onProgress: ((Int) -> Unit)?
    ): ResultType {
        LoggerUtil.d("extractFile,extrasPath=$extrasPath,file=$folder")
        val desFolder = File(extrasPath)
        val checkFolder = checkFolder(desFolder.parentFile, context)
        when (checkFolder) {
            0 -> {
                return ResultType.ERROR
            }
            1 -> {

            }
            2 -> {
                return ResultType.SAF_SD_CARD
            }

            else -> {
                return ResultType.ERROR
            }
        }
        var extractedSize = 0L
        val extractor = ExtractorFactory.createExtractor(context, folder)

        // The archive itself; an archive no extractor reads gives "" and the task reports failure.
        val compressPath = extractor?.let { folder?.path } ?: ""
        val desFile = File(compressPath)
        var extractionPath = extrasPath
        val fileNameNewFolder = desFile.name
        val folderName = ExtractorFactory.getFolderName(fileNameNewFolder)
        // When the destination given is the archive path itself, the folder goes next to the
        // archive. Otherwise it is appended to extrasPath with exactly one slash: extrasPath
        // "/sdcard/Out" or "/sdcard/Out/" with folder name F both give "/sdcard/Out/F".
        extractionPath = if (compressPath == extractionPath) {
            desFile.parent + "/" + folderName
        } else {
            if (extractionPath.endsWith("/")) "$extractionPath$folderName" else "$extractionPath/$folderName"
        }
        // Only the last name of extractionPath is checked inside extrasPath. If "/sdcard/Out/F"
        // already exists the target becomes "/sdcard/Out/F(1)", then F(2), and so on.
        val desPathInit = withContext(Dispatchers.Default) {
            findPerfectConflictRename(extrasPath, extractionPath)
        }
        val archiveExtractTask = ArchiveExtractTask(
            compressPath, context, arrayOf<String>(), extractionMode
        )
        // Each chunk is added to extractedSize and reported as a percent of the archive's bytes.
        return if (archiveExtractTask.extract({ total, chunk ->
                extractedSize += chunk
                // Example: a total of 2000 bytes with chunks of 500 and 700 reports 25, then 60.
                // The multiplication is done on the Long before dividing, and a total of 0 reports
                // 0.
                onProgress?.invoke(if (total > 0) (extractedSize * 100 / total).toInt() else 0)
            }, desPathInit)) ResultType.SUCCESS else ResultType.ERROR
    }

    /**
     * Checks only whether the last name of path exists directly inside folderPath, ignoring the
     * directories in path. Example: ("/a", "/x/y/b.txt") checks "/a/b.txt".
     */
    suspend fun checkExitFile(folderPath: String, path: String): Boolean {
        return coroutineScope {
            File(folderPath, File(path).name).exists()
        }
    }

    /**
     * Returns the dtos whose name already exists in pathFolder, in input order. An empty list
     * means there is no clash.
     */
    suspend fun checkExitFile(listFile: ArrayList<HomeSubListDto>, pathFolder: String): ArrayList<HomeSubListDto> {
        return coroutineScope {
            val listExist = arrayListOf<HomeSubListDto>()
            listFile.forEach {
                if (File(pathFolder, it.name).exists()) {
                    listExist.add(it)
                }
            }
            listExist
        }
    }

    /**
     * Returns path unchanged when its name is free in folderPath; otherwise returns the first free
     * numbered variant from findPerfectConflictEndRename.
     */
    suspend fun findPerfectConflictRename(folderPath: String, path: String): String {
        var perfectPath = path
        return coroutineScope {
            if (checkExitFile(folderPath, perfectPath)) {
                perfectPath = findPerfectConflictEndRename(folderPath, path)
            }
            perfectPath
        }
    }

    /**
     * Tries "(1)", "(2)", ... until the name is free in folderPath. Each try inserts into the
     * original path, so suffixes never stack like "(1)(2)". "photo.jpg" gives "photo(1).jpg", then
     * "photo(2).jpg"; "folder" gives "folder(1)". The number goes before the last dot found
     * in the last segment of the path.
     */
    private suspend fun findPerfectConflictEndRename(folderPath: String, path: String, number: Int = 1): String {
        // space keeps the dot itself, because substringBeforeLast and substringAfterLast below
        // both drop the dot they split on.
        val space = if (path.substringAfterLast("/").contains(".")) "($number)." else "($number)"
        return coroutineScope {
            val newPath = if (path.substringAfterLast("/").contains(".")) {
                path.substringBeforeLast(".") + space + path.substringAfterLast(".")
            } else {
                path + space
            }
            // Each name already taken costs one more recursive call and one more file check.
            if (checkExitFile(folderPath, newPath)) {
                findPerfectConflictEndRename(folderPath, path, number + 1)
            } else {
                newPath
            }
        }
    }

    /**
     * Renames oldPath to resOut through renameFileBase without a root fallback. When the new path
     * exists locally, it then asks the media scanner to index it. The Boolean in the result is
     * true on every successful rename and false otherwise.
     */
    fun rename(
        pathName: CommonFileOpenMode?, oldPath: String, resOut: String?, context: Context
    ): Pair<ResultType, Boolean> {
        var newFileDto = HomeSubListDto(
            path = oldPath,
            name = ""
        )
        var fileDtoTmp = HomeSubListDto(
            path = resOut ?: "",
            name = ""
        )
        // isTmpIfCannotRename is false here, so no root fallback is tried. A non-SUCCESS result
        // (the name is taken, invalid, or needs SD-card access) is handed back as it is.
        val result: ResultType = renameFileBase(newFileDto, fileDtoTmp, false, context)
        if (result != ResultType.SUCCESS) {
            return Pair(result, false)
        }
        val isApp = oldPath.endsWith(".exf")
        try {
            val listFileTmp = arrayOf(fileDtoTmp, newFileDto)
            try {
                // Only the new path, at index 0, is scanned. The scan is started and not awaited,
                // so the result below is returned before indexing ends.
                if (listFileTmp[0].exists(context) && listFileTmp[0].isLocal) {
                    val listPathUpdate = arrayListOf<String>()
                    for (i in 0..1) {
                        listPathUpdate.add(listFileTmp[i].path)
                    }
                    MediaScannerConnection.scanFile(
                        context, arrayOf(listFileTmp[0].path), arrayOf("*/*")
                    ) { path: String, uri: Uri? ->
                        LoggerUtil.d("jsmith scan2,path=$path,uri=$uri")

                    }

                }
            } catch (e: java.lang.Exception) {
                LoggerUtil.d("renameScan1:" + e.stackTraceToString())

            }
        } catch (e: java.lang.Exception) {
            LoggerUtil.d("renameScan2:" + e.stackTraceToString())
        }
        return if (isApp) {
            Pair(ResultType.SUCCESS, true)
        } else {
            Pair(ResultType.SUCCESS, true)
        }
    }


    /**
     * Adds zipFile to the stream. A file becomes one entry filled in chunks of up to 8192 bytes. A
     * folder becomes a folder entry followed by its children, each under a prefix that ends with
     * the folder's name. An empty folder, or one whose listing fails, still gets its own entry.
     */
    private fun compressFile(
        zipFile: File,
        zipEntryPath: String,
        zipOutputStream: ZipOutputStream?,
        onProgress: ((Long) -> Unit)? = null
    ) {
        if (!zipFile.isDirectory) {
            zipOutputStream?.putNextEntry(createZipEntry(zipFile, zipEntryPath))
            val buffer = ByteArray(8192)
            var len: Int = -1
            BufferedInputStream(FileInputStream(zipFile)).use {
                // read returns -1 at the end, and the loop stops at any value that is not above 0.
                // Each write is reported with its exact length, so the values reported for one
                // file add up to the bytes written for it.
                while (it.read(buffer).also { len = it } > 0) {
                    zipOutputStream?.write(buffer, 0, len)
                    onProgress?.invoke(len.toLong())
                }
            }
        } else {
            zipOutputStream?.putNextEntry(createZipFolderEntry(zipFile, zipEntryPath))
            val fileList = zipFile.listFiles()
            if (fileList != null && fileList.isNotEmpty()) {
                for (file in fileList) {
                    // Example: zipping folder "a", which holds "b.txt" and a folder "c" containing
                    // "d.txt", gives the entries "a/", "a/b.txt", "a/c/" and "a/c/d.txt".
                    compressFile(
                        file, createZipEntryPrefixWith(zipEntryPath) + zipFile.name, zipOutputStream, onProgress
                    )
                }
            }
        }
    }

    /**
     * The entry name is the prefix plus the file name. From Android O the creation, last-access
     * and last-modified times are copied from the java.nio attributes; earlier versions keep only
     * the last-modified time.
     */
    private fun createZipEntry(zipFile: File, zipEntryPath: String) = ZipEntry(
        createZipEntryPrefixWith(
            zipEntryPath
        ) + zipFile.name
    ).also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val java7FileAttributes = Files.readAttributes(
                Paths.get(zipFile.absolutePath), BasicFileAttributes::class.java
            )
            it.setCreationTime(java7FileAttributes.creationTime())
                .setLastAccessTime(java7FileAttributes.lastAccessTime())
                .setLastModifiedTime(java7FileAttributes.lastModifiedTime())
        } else {
            it.time = zipFile.lastModified()
        }
    }

    /**
     * An empty prefix stays empty, so top-level entries have no leading slash; any other prefix
     * gets one trailing slash, so "a" becomes "a/".
     */
    private fun createZipEntryPrefixWith(zipEntryPath: String) = if (zipEntryPath.isNotEmpty().not()) {
        zipEntryPath
    } else {
        "$zipEntryPath/"
    }

    /**
     * Folder entries end with a separator, and ZipEntry treats a name ending in / as a directory.
     * Here a blank prefix, not only an empty one, is dropped.
     */
    private fun createZipFolderEntry(zipFile: File, zipEntryPath: String): ZipEntry {
        val folderPrefix = if (zipEntryPath.isBlank()) "" else (zipEntryPath + File.separator)
        return ZipEntry("$folderPrefix${zipFile.name}${File.separator}").also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val java7FileAttributes = Files.readAttributes(
                    Paths.get(zipFile.absolutePath), BasicFileAttributes::class.java
                )
                it.setCreationTime(java7FileAttributes.creationTime())
                    .setLastAccessTime(java7FileAttributes.lastAccessTime())
                    .setLastModifiedTime(java7FileAttributes.lastModifiedTime())
            } else {
                it.time = zipFile.lastModified()
            }
        }
    }


    /**
     * Runs GetItemsOrAndSizeTask.doInBackground on the calling thread and returns its string;
     * callback receives the task's messages.
     */
    fun getSizeFile(context: Context, file: HomeSubListDto, callback: (msg: String) -> Unit): String {
        return GetItemsOrAndSizeTask(context).doInBackground(file) {
            callback(it)
        }
    }

    /**
     * List form of getSizeFile; when onFinish is null the task's messages are dropped.
     */
    suspend fun getListSizeFile(context: Context, items: ArrayList<HomeSubListDto>, onFinish: ((msg: String) -> Unit)?): String {
        return GetItemsOrAndSizeTask(context).getListFileSize(items) {
            onFinish?.invoke(it)
        }
    }

    // 0: not writable, 1: writable, 2: needs SAF permission on the SD card
    fun checkFolder(folder: File?, context: Context): Int {
        // A null folder, such as the parent of a path that has none, counts as not writable.
        if (folder == null) {
            return 0
        }
        // On the external SD card the folder must already exist as a directory. SAF writability
        // then decides between 1 and 2, and any other case gives 0.
        if (ExternalSdCardHelper.isOnExternalSdCard(folder, context)) {
            return if (folder.exists() && folder.isDirectory) {
                if (WritableChecker.isWritableWithSaf(folder, context)) {
                    1
                } else {
                    2
                }
            } else 0
        }
        // Away from the SD card, writability is tested through WritableChecker.isWritable with a
        // dummy file name inside the folder.
        val value = WritableChecker.isWritable(File(folder, ".ExFileManagerDummyWriteFile.exfm"))
        return if (value) {
            1
        } else 0
    }

    // The files go out as content URIs of the app's FileProvider, with one common MIME type
    // (shareFileInto): the checked ones when the list carries a selection, else all of them. With
    // isPackage the items are installed apps, shared as their APKs.
    suspend fun shareFile(
        listShare: ArrayList<HomeSubListDto>?, isPackage: Boolean = false, isApk: Boolean = true
    ): AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>> {
        // The Ref lets shareFileInto replace the result. If nothing replaces it, the result keeps
        // its empty type string and empty URI list.
        val files = arrayListOf<File>()
        val asyncTaskResult = kotlin.jvm.internal.Ref.ObjectRef<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>()
        asyncTaskResult.element = AsyncTaskResultKotlin(Pair("", arrayListOf<Uri>()))
        withContext(Dispatchers.Default) {
            shareFileInto(listShare?.any { it.isChecked } == true, listShare, asyncTaskResult, files, isPackage)
        }
        return asyncTaskResult.element
    }

    /**
     * Any failure while reading or formatting the duration gives an empty string instead of an
     * exception.
     */
    fun getDurationOfFile(path: String): String {
        return try {
            val duration = File(path).getMediaDuration(MyApp.context())
            UtilsApp.formatDuration(duration)
        } catch (e: Exception) {
            LoggerUtil.e("getDurationOfFile, " + e.stackTraceToString())
            ""
        }
    }

    /**
     * Reads the original location back from a recycle-bin path laid out as <bin>/<batch>/<parent
     * segments>/EX_RECYCLE_BIN_TAG/<name>. Example:
     * "<bin>/T/storage/emulated/0/Download/EX_RECYCLE_BIN_TAG/photo.jpg" gives ("photo.jpg",
     * "/storage/emulated/0/Download/photo.jpg"). With no external files directory, the inputs come
     * back as they are.
     */
    fun getPathOfRecycleBin(context: Context, name: String, path: String): Pair<String, String> {
        var nameChanged = name
        var pathChanged = ""

        val rootPath = context.getExternalFilesDir(".exRecycleBinFolder")?.absolutePath ?: return Pair(name, path)
        // Removing rootPath leaves the batch folder as the first segment, which is why index 0 is
        // skipped below.
        val tmpPath = path.replace(rootPath, "")
        val tmpPathArr = tmpPath.split("/").filter { it.isNotBlank() }
        val tmpPathList = arrayListOf<String>()
        tmpPathList.addAll(tmpPathArr)
        val index = tmpPathList.indexOf("EX_RECYCLE_BIN_TAG")
        // No tag, or a tag in the first place where the batch belongs, gives the name with an
        // empty path.
        if (index <= 0) {
            return Pair(name, pathChanged)
        }
        // With 3 or fewer segments there is no room for the batch, at least one parent, the tag
        // and the name, so the path stays empty.
        if (tmpPathList.size <= 3) {
            return Pair(name, pathChanged)
        }
        nameChanged = tmpPathList[tmpPathList.size - 1]
        // Every segment except the batch and the tag is joined back with a leading slash each,
        // including the name, so the result is a full file path.
        tmpPathList.forEachIndexed { inde, s ->
            if (inde == 0 || inde == index) return@forEachIndexed
            if (s.isNotBlank()) {
                pathChanged += "/$s"
            }
        }
        return Pair(nameChanged, pathChanged)
    }

    /**
     * Cuts getName's length off the end and keeps the trailing slash: "/a/b/c.txt" gives "/a/b/".
     */
    fun getParent(path: String): String {
        val p = StringBuilder(path)
        return p.substring(0, p.length - getName(path).length)
    }

    /**
     * One trailing slash is ignored, so "/a/b/" and "/a/b" both give "b"; a path with no slash
     * comes back whole.
     */
    fun getName(path: String): String {
        var p = path
        if (p.endsWith("/")) {
            p = p.substring(0, p.length - 1)
        }
        return p.substring(p.lastIndexOf('/') + 1)
    }

    /**
     * Lists recycled items by walking the bin, with nested calls passing isFolderRecycle false so
     * that the folder argument is used. A null context, or a folder that is missing or cannot be
     * listed, yields an empty list.
     */
    fun getAllRecycleBinFile(
        context: Context?, folder: File?, isFolderRecycle: Boolean = true, canRoot: Boolean, isRecyclebin: Boolean = false,
    ): ArrayList<HomeSubListDto> {
        val recyclebinFolder = if (isFolderRecycle) {
            context?.getExternalFilesDir(".exRecycleBinFolder")
        } else {
            folder
        }
        val listFile: Array<File>? = if (recyclebinFolder == null) {
            null
        } else {
            recyclebinFolder.listFiles()
        }

        val listResult = arrayListOf<HomeSubListDto>()
        // Outside a tag folder, directories are walked into. At a folder named EX_RECYCLE_BIN_TAG
        // the walk recurses with isRecyclebin true, so each child there, folder or file, becomes
        // one entry instead of being walked. Files found outside any tag folder are listed too.
        listFile?.forEachIndexed { index, fileOrDirectory ->
            if (fileOrDirectory.isDirectory && fileOrDirectory.name != "EX_RECYCLE_BIN_TAG" && !isRecyclebin) {
                listResult.addAll(getAllRecycleBinFile(context, fileOrDirectory, false, canRoot))
            } else if (fileOrDirectory.name == "EX_RECYCLE_BIN_TAG") {
                listResult.addAll(getAllRecycleBinFile(context, fileOrDirectory, false, canRoot, true))
            } else {
                val fileInfo = HomeSubListMapper.createFileEntry(fileOrDirectory, true)
                fileInfo?.let {
                    val dto = createFileDto(context, fileInfo, canRoot)
                    dto?.let {
                        listResult.add(dto)
                    }
                }
            }
        }
        return listResult
    }

    /**
     * Sorts a copy, so listFile itself is left untouched. A null list gives an empty one, and a
     * comparator failure is swallowed and the copy is returned as it stands.
     */
    fun sortFile(
        listFile: ArrayList<HomeSubListDto>?, asc: HomeSortType, sortByType: SortByType,
        sortDateModifyAscending: Boolean = true, isFavorite: Boolean = false
    ): ArrayList<HomeSubListDto> {
        val list = arrayListOf<HomeSubListDto>()
        list.addAll(listFile?.toList() ?: listOf())
        try {
            listFile?.let { file ->
                Collections.sort(
                    list, FileComparator(sortDateModifyAscending, sortByType, asc.value, isFavorite)
                )
            }
        } catch (e: Exception) {
        }
        return list
    }


    /**
     * Creates a folder and reports the outcome through callbackMkdir. The checks run in order:
     * valid name, already present, SFTP, OTG, then local or root. SFTP folders are made by the dto
     * itself, with no report.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun mkdir(
        file: HomeSubListDto, context: Context, canRoot: Boolean, callbackMkdir: ErrorCallBackKotlin? = null
    ) {
        FileOperationChecker.check()
        if (!FileNameValidator.isValidName(file.getName(context))) {
            callbackMkdir?.invalidName(file)
            return
        }
        if (file.exists()) {
            callbackMkdir?.exists(file)
            return
        }
        if (file.isSftp) {
            file.mkdir(context)
            return
        }
        // OTG paths go through DocumentFile: an existing target reports exists, otherwise the
        // folder is created in the parent document. done reports false when the parent is missing
        // or is not a directory.
        if (file.isOtgFile) {
            val otgFile = OtgFileHelper.getDocumentFile(
                file.path, context, false
            )
            if (otgFile != null) {
                callbackMkdir?.exists(file)
                return
            }
            val baseFile = OtgFileHelper.getDocumentFile(
                file.getParent(context), context, false
            )
            if (baseFile != null && baseFile.isDirectory) {
                baseFile.createDirectory(file.getName(context))
                callbackMkdir?.done(file, true)
            } else {
                callbackMkdir?.done(file, false)
            }
            return
        }
        // For local or root paths, checkFolder 0 or 1 runs the plain mkdirFolder, and 2 asks the
        // caller to launch SAF. In both cases the code goes on to the checks below, so done is
        // still called afterwards.
        if (file.isLocal || file.isRoot) {
            when (checkFolder(File(file.getParent(context)), context)) {
                0, 1 -> {
                    mkdirFolder(file.file, context)
                }
                else -> {
                    callbackMkdir?.launchSAF(file)
                }
            }

            // The mode is changed on the caller's dto, so it stays ROOT after this call. done
            // carries whether the folder exists once the root attempt is over.
            if (!file.exists() && canRoot) {
                file.mode = CommonFileOpenMode.ROOT
                if (file.exists()) {
                    callbackMkdir?.exists(file)
                }
                try {
                    RootFileHelper.createRootFile(file.getParent(context), file.getName(context))
                } catch (e: ExShellNotRunningException) {
                    LoggerUtil.e("mkdir," + e.stackTraceToString())
                }
                callbackMkdir?.done(file, file.exists())
            } else {
                callbackMkdir?.done(file, file.exists())
            }
        } else {
            callbackMkdir?.done(file, file.exists())
        }
    }

    /**
     * Renames oldFile to newFile. The new name must be valid unless both dtos are in OTG mode, and
     * a target that already exists gives EXIST_FILE. Only FILE and ROOT modes are handled; any
     * other mode falls through to ERROR.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun renameFileBase(
        oldFile: HomeSubListDto, newFile: HomeSubListDto, isTmpIfCannotRename: Boolean, context: Context
    ): ResultType {
        FileOperationChecker.check()
        if ((oldFile.mode == newFile.mode && oldFile.mode == CommonFileOpenMode.OTG) || (FileNameValidator.isValidName(
                newFile.getName(context)
            ))
        ) {
            if (newFile.exists()) {
                return ResultType.EXIST_FILE
            } else {
                val file = File(oldFile.path)
                val file1 = File(newFile.path)
                when (oldFile.mode) {
                    CommonFileOpenMode.FILE -> {
                        // Code 0 still attempts the rename, just as 1 does, while 2 returns
                        // SAF_SD_CARD before any attempt.
                        when (checkFolder(file.parentFile, context)) {
                            0, 1 -> {
                                try {
                                    FileRenameHelper.renameFile(
                                        file, file1, context
                                    )
                                } catch (e: ExShellNotRunningException) {
                                    e.printStackTrace()
                                }
                            }
                            2 -> {
                                return ResultType.SAF_SD_CARD
                            }

                            else -> {
                                return ResultType.ERROR
                            }
                        }
                        // Success is judged on disk afterwards, not from the helper: the old path
                        // must be gone and the new one present. A rename that left the source in
                        // place counts as not renamed.
                        var isRenamed = !file.exists() && file1.exists()
                        if (!isRenamed) {
                            // Fall back to a root rename
                            if (isTmpIfCannotRename) {
                                try {
                                    LinetInvoker.renameAsRoot(file.path, file1.path)
                                } catch (e: ExShellNotRunningException) {
                                    e.printStackTrace()
                                }
                                // Both dtos are left in ROOT mode after the root attempt, whether
                                // it worked or not.
                                oldFile.mode = CommonFileOpenMode.ROOT
                                newFile.mode = CommonFileOpenMode.ROOT
                                isRenamed = !file.exists() && file1.exists()
                            }
                        }
                        return if (isRenamed) {
                            ResultType.SUCCESS
                        } else {
                            ResultType.ERROR
                        }
                    }
                    // In ROOT mode, SUCCESS is returned without checking the result. A shell
                    // that is not running returns ERROR.
                    CommonFileOpenMode.ROOT -> {
                        try {
                            LinetInvoker.renameAsRoot(file.path, file1.path)
                        } catch (e: ExShellNotRunningException) {
                            e.printStackTrace()
                            return ResultType.ERROR
                        }
                        newFile.mode = CommonFileOpenMode.ROOT
                        return ResultType.SUCCESS
                    }
                    else -> {
                    }
                }
            }
            return ResultType.ERROR
        } else {
            return ResultType.INVALID_NAME
        }
    }

    /**
     * Adds every file below folder as a flat file entry, named by the path with its first
     * basePathLength characters removed; directories get no entries of their own. Example: a base
     * length of 8 for "/sdcard/" turns "/sdcard/a/b.txt" into "a/b.txt".
     */
    private fun zipSubFolder(
        out: ZipOutputStream?, folder: File, basePathLength: Int
    ) {
        val fileList = folder.listFiles() ?: return
        var origin: BufferedInputStream? = null

        for (file in fileList) {
            if (file.isDirectory) {
                zipSubFolder(out, file, basePathLength)
            } else {
                val unmodifiedFilePath = file.path
                val relativePath = unmodifiedFilePath.substring(basePathLength)
                val data = ByteArray(8192)
                val fi = FileInputStream(unmodifiedFilePath)

                origin = BufferedInputStream(fi, 8192)

                val entry = ZipEntry(relativePath)
                entry.time = file.lastModified()
                out?.putNextEntry(entry)
                var count: Int

                while (origin.read(data, 0, 8192).also { count = it } != -1) {
                    out?.write(data, 0, count)
                }
                origin.close()
            }
        }
    }

}
