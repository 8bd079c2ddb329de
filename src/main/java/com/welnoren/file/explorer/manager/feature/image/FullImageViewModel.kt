/*
 * Turns a path or URI string into a HomeSubListDto and starts file sharing, reporting each result
 * through LiveData. getDetailFile returns its LiveData at once and fills it later on Main with the
 * value from resolveDetail, which runs on Dispatchers.Default. resolveDetail tries three sources
 * in order: a document-provider query, a direct MediaStore-style query on the URI, and then the
 * local file system. If none of them yields data, it falls back to a bare detail holding only the
 * path. shareFile hands a single DTO to DataRepository and passes on its result.
 */
package com.welnoren.file.explorer.manager.feature.image

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.HomeSubListMapper
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

class FullImageViewModel(private val dataRepository: DataRepository) : ViewModel() {


    /**
     * Callers must observe the returned LiveData, because apart from blank input it has no value
     * until the background lookup finishes.
     */
    fun getDetailFile(context: Context, pathResource: String?): LiveData<HomeSubListDto> {
        val liveData = MutableLiveData<HomeSubListDto>()
        var uri = pathResource?.let { Uri.parse(it) }
        // The URI path is preferred, then the raw string, then "". For example, "/sdcard/a.jpg"
        // parses to the path "/sdcard/a.jpg".
        var pathFile = uri?.path ?: pathResource ?: ""
        var defaultDetail = HomeSubListDto(pathFile, "")
        // Null or blank input skips all lookups, and the default detail is set synchronously on
        // the calling thread.
        if (pathResource.isNullOrBlank()) {
            liveData.value = defaultDetail
            return liveData
        }
        // This recomputes the same values now that pathResource is known to be non-null.
        uri = Uri.parse(pathResource)
        pathFile = uri?.path ?: pathResource

        // The job is tied to viewModelScope. If the ViewModel is cleared first, the job is
        // cancelled and the LiveData is never set.
        viewModelScope.launch(Dispatchers.Main){
            val detail = withContext(Dispatchers.Default) {
                resolveDetail(
                    pathResource,
                    context,
                    pathFile,
                    defaultDetail
                )
            }
            liveData.value = detail
        }

        return liveData
    }

    /**
     * The first source that yields a row wins. Each stage falls through to the next when it has
     * nothing to offer.
     */
    private fun resolveDetail(
        pathResource: String,
        context: Context,
        pathFile: String,
        defaultDetail: HomeSubListDto
    ): HomeSubListDto? {

        // Only URIs backed by a documents provider take this branch.
        if (DocumentFile.isDocumentUri(MyApp.appContext, Uri.parse(pathResource))) {
            val documentFile = DocumentFile.fromSingleUri(MyApp.appContext, Uri.parse(pathResource))
            val cursor = context.contentResolver.query(
                documentFile?.uri ?: Uri.parse(pathResource),
                arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_SIZE
                ),
                null,
                null,
                null
            )
            // use closes the cursor even when the loop returns early. Only the first row is read.
            cursor?.use {
                while (it.moveToNext()) {
                    val displayName = it.getString(1)
                    val size = it.getLong(2)
                    // This takes the text after the last ':' as a number. For example, "image:42"
                    // gives 42, while "primary:DCIM/a.jpg" gives null.
                    val id = it.getString(0)?.substringAfterLast(':')?.toLongOrNull()
                    // mediaUri is built under the images collection from the numeric part of the
                    // row's document id; without one, the document uri itself is kept.
                    val documentUri = if (id != null) ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    ) else (documentFile?.uri ?: Uri.parse(pathResource))
                    // If the cursor is null or has no rows, execution continues to the direct
                    // query below.
                    return HomeSubListDto(
                        path = pathFile,
                        name = displayName,
                        longSize = size,
                        uriString = documentUri.toString()
                    )
                }
            }
        }
        // Not a document, or the document query gave no row: query the uri directly
        val cursor: Cursor? = try {
            // Any exception from the query, such as an unsupported URI, yields null, which sends
            // control to the file-system branch.
            context.contentResolver.query(
                Uri.parse(pathResource),
                arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE
                ),
                null,
                null,
                null
            )
        } catch (e: Exception) {
            null
        }
        // Only a cursor with at least one row is read here. A null or empty cursor goes to the
        // else branch.
        if (cursor != null && cursor.count > 0) {
            cursor.use {
            while (cursor.moveToNext()) {
                var displayName: String? = pathFile
                // Each column is read defensively. A missing column (index -1) or a failed read
                // keeps the default: pathFile for the name and path, and 0 for the size and id.
                try {
                    val index =
                        cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                    if (index >= 0) {
                        displayName = cursor.getString(index)
                    }
                } catch (e: Exception) {
                }
                var lengthVideo = 0L
                try {
                    val index =
                        cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                    if (index >= 0) {
                        lengthVideo = cursor.getLong(index)
                    }
                } catch (e: Exception) {
                }
                var videoId: Long = 0
                try {
                    val index = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                    if (index >= 0) {
                        videoId = cursor.getLong(index)
                    }
                } catch (e: Exception) {
                }
                var filePath: String? = pathFile
                try {
                    val index = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                    if (index >= 0) {
                        filePath = cursor.getString(index)
                    }
                } catch (e: Exception) {
                }

                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId!!
                )

                // A blank DATA column falls back to the original input string.
                val pathFile1 = if (filePath.isNullOrBlank()) pathResource else filePath
                // The first row is returned. Its size comes from the SIZE column, or 0 if that
                // column could not be read.
                return HomeSubListDto(
                    path = pathFile1,
                    name = displayName ?: "",
                    longSize = lengthVideo
                )
            }
            }
        } else {
            // An empty cursor is closed here before the file system is tried.
            cursor?.close()
            var file: File
            val pathFileOrigin = Uri.parse(pathResource).path ?: ""
            file = if (File(pathFileOrigin).exists()) {
                val pathFileNew = Uri.parse(pathResource).path ?: ""
                File(pathFileNew)
            } else {
                File(pathResource)
            }
            // File.length() is 0 for a missing file, so missing or empty files fall through to the
            // default detail.
            if (file.length() > 0 && !pathResource.isBlank()) {
                var displayName = pathResource
                // The type is taken from the full input string before displayName is replaced by
                // the bare file name.
                val type = FileConstant.getInstance().getTypeOfFile(displayName, false)
                displayName = file.name
                val size = file.length()
                // This shadows the parameter and holds the parent directory, or "" when the file
                // has no parent.
                val pathResource = file.parent ?: ""
                val lastModifyFile = file.lastModified()
                val dateToCompare = UtilsApp.formatDate(file.lastModified())
                val permission = HomeSubListMapper.getPermissionString(file)
                val isHidden = file.isHidden
                return HomeSubListDto(
                    path = pathFile,
                    name = displayName,
                    parentPath = pathResource,
                    permissions = permission,
                    dateModification = dateToCompare,
                    fileType = type,
                    longSize = size,
                    date = lastModifyFile,
                    isHidden = isHidden
                )
            }
        }
        // This is reached when every source fails. The result carries the path and an empty name.
        return defaultDetail
    }

    /**
     * Shares one file as a plain file, not as an app package; the result is posted on Main.
     */
    fun shareFile(dto: HomeSubListDto): LiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>()
       // The coroutine runs on Main, so the result is set on the main thread. The returned
       // LiveData stays empty until the repository call completes.
       viewModelScope.launch(Dispatchers.Main) {
           // The repository takes a list, so the single DTO is wrapped as a one-element list.
           val list = arrayListOf(dto)
           val result = dataRepository.shareFile(list, isPackage = false)
           data.value = result
       }

        return data
    }


}
