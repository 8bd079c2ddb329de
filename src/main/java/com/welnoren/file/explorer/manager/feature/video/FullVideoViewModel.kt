/*
 * Loads the details of a single video and shares a file, and each call returns a fresh LiveData
 * that is filled once on the main thread. getDetailFile parses the path as a URI and queries media
 * columns on the IO dispatcher. If the query gives no cursor, it describes a local file at that
 * path instead. On blank input, an empty cursor or any exception, it posts a default DTO that
 * carries just the path. shareFile passes one DTO to the repository and posts the result it
 * returns. Both jobs run in viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.welnoren.file.explorer.manager.feature.video

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.HomeSubListMapper
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Keeps no state of its own, and dataRepository is used only by shareFile.
 */
class FullVideoViewModel(private val dataRepository: DataRepository) : ViewModel() {

    fun getDetailFile(context: Context, path: String?): LiveData<HomeSubListDto> {
        val filesLiveData = MutableLiveData<HomeSubListDto>()
        // This is the result for every failure path: the path, or an empty string when it is null,
        // with an empty name.
        val fileDtoDefault = HomeSubListDto(path ?: "", "")
        // Null or blank input is answered synchronously, so observers get the default without any
        // coroutine being launched.
        if (path.isNullOrBlank()) {
            filesLiveData.value = fileDtoDefault
            return filesLiveData
        }
        // Launched on Main so that the final value assignment runs on the main thread, while the
        // query and file access move to IO below.
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                try {
                    // The query asks for id, data, display name and size, and any exception it
                    // throws falls to the outer catch, which yields the default.
                    val cursor = context.contentResolver.query(Uri.parse(path), arrayOf(
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE), null, null, null)

                    if (cursor == null) {
                        // No cursor: describe the file at the path directly
                        val file = File(path)
                        // File.length returns 0 for a missing file, so this check also sends
                        // nonexistent paths to the default.
                        if (file.length() > 0 && path.isNotBlank()) {
                            return@withContext HomeSubListDto(
                                path,
                                file.name,
                                0,
                                FileConstant.getInstance().getTypeOfFile(path, false),
                                arrayListOf(),
                                "",
                                0.0f,
                                0,
                                0,
                                0,
                                null,
                                HomeSubListMapper.getPermissionString(file),
                                null,
                                null,
                                false,
                                file.lastModified(),
                                file.length(),
                                UtilsApp.formatDate(file.lastModified()),
                                false,
                                CommonFileOpenMode.FILE,
                                0,
                                false,
                                file.parent ?: "",
                                "",
                                "",
                                file.isHidden,
                                0
                            )
                        }
                        return@withContext fileDtoDefault
                    }
                    // use closes the cursor on every exit, including the returns made inside it.
                    cursor.use {
                        // Only the first row is read, and a cursor with no rows gives the default.
                        if (cursor.moveToNext()) {
                            // These starting values are the path as the name and 0 for size and
                            // id. Each one is kept when its column is missing (index -1) or
                            // reading it throws.
                            var name = path
                            var size: Long = 0
                            var videoId: Long = 0

                            try {
                                val index = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                                if (index >= 0) {
                                    name = cursor.getString(index)
                                }
                            } catch (e: Exception) {
                            }

                            try {
                                val index = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                                if (index >= 0) {
                                    size = cursor.getLong(index)
                                }
                            } catch (e: Exception) {
                            }

                            try {
                                val index = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                                if (index >= 0) {
                                    videoId = cursor.getLong(index)
                                }
                            } catch (e: Exception) {
                            }

                            try {
                                val index = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                                if (index >= 0) {
                                    cursor.getString(index)
                                }
                            } catch (e: Exception) {
                            }

                            val uri = ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                videoId
                            )

                            // This branch fills only path, name and size; the rest stay zero, empty, null
                            // or false, unlike the file-based result above.
                            return@withContext HomeSubListDto(
                                path,
                                name,
                                0,
                                0,
                                arrayListOf(),
                                "",
                                0.0f,
                                0,
                                0,
                                0,
                                null,
                                null,
                                null,
                                null,
                                false,
                                0,
                                size,
                                "",
                                false,
                                CommonFileOpenMode.FILE,
                                0,
                                false,
                                "",
                                "",
                                "",
                                false,
                                0
                            )
                        } else {
                            return@withContext fileDtoDefault
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the query or the file access posts the default, so the
                    // observer still receives a value.
                    return@withContext fileDtoDefault
                }
            }
            // This runs on Main after withContext returns, so the value can be set directly
            // instead of through postValue.
            filesLiveData.value = result
        }
        return filesLiveData
    }

    /**
     * Wraps the single DTO in a list and passes false as the second argument. The returned
     * LiveData stays empty until the repository call finishes.
     */
    fun shareFile(mFileDto: HomeSubListDto): LiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> {
        val filesLiveData = MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>()
        viewModelScope.launch(Dispatchers.Main) {
            // The value is assigned from a Main-dispatched coroutine, so observers are notified on
            // the main thread.
            filesLiveData.value = dataRepository.shareFile(arrayListOf(mFileDto), false)
        }
        return filesLiveData
    }

}
