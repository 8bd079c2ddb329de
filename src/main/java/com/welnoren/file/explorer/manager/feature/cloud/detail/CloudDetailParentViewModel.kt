/*
 * Holds the state for a cloud detail screen: root and current paths, layout, selection mode, sort
 * settings, and a clipboard of items to copy or move. copyFiles fills listCopy from checked items,
 * and pasteFile later takes a snapshot of it and runs a CopyTask on the IO dispatcher, reporting
 * back through LiveData. setEnableEditMode(false) clears the clipboard, the pending task and the
 * move flag. Extraction also runs on IO and posts its result to a new LiveData. Coroutines
 * launched on uiScope are children of viewModelJob, which is cancelled in onCleared.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.misc.CopyTask

import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

class CloudDetailParentViewModel(val dataRepository: DataRepository) : ViewModel() {

    var mRootPath: String = ""
    var currentPath: String = ""
    var viewType: HomeDetailLayoutType = HomeDetailLayoutType.LIST_LAYOUT
    private val mEnableSelectMode = MutableLiveData<Boolean>()
    private var listPath = MutableLiveData<ArrayList<HeaderDto>>()
    private val viewModelJob = Job()
    /**
     * Main-thread scope whose parent is viewModelJob, so cancelling that job in onCleared cancels
     * every coroutine launched here.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    var mRootPathDto: HeaderDto? = null

    /**
     * Declared without initializers; init assigns defaults first, and updateSortValue then
     * replaces them with the stored preferences.
     */
    var currentSortType: HomeSortType
    var currentSortBy: SortByType

    var pasteResult = MutableLiveData<String>()

    var taskPaste: CopyTask? = null

    init {
        mEnableSelectMode.value = false

        currentSortType = HomeSortType.SORT_MAX_TO_MIN
        currentSortBy = SortByType.SORT_BY_NAME
        updateSortValue()
    }

    fun addRootPath(root: HeaderDto) {
        mRootPathDto = root
    }

    /**
     * Keeps only checked items. If none are checked, listCopy is left as it was, so an earlier
     * clipboard survives. For example, with three items and two checked, listCopy ends up holding
     * exactly those two.
     */
    fun copyFiles(listFile: ArrayList<HomeSubListDto>) {
        val listPathSelected = ArrayList<Any>()
        val listSelectedItem = ArrayList<HomeSubListDto>()
        listFile.forEach { file ->
            if (file.isChecked) {
                listPathSelected.add(file.path)
                listSelectedItem.add(file)
            }
        }
        if (listPathSelected.size > 0) {
            listCopy.clear()
            listCopy.addAll(listSelectedItem)
        }
    }

    /**
     * Each call returns its own LiveData, set on the main thread once extraction on IO finishes.
     * The callback reports that the extraction is never cancelled, and progress reaches the caller
     * through the onProgress lambda rather than through the callback's methods.
     */
    fun extrasFile(
        currentSelectFile: File, context: Context, extrasPath: String, onProgress: (Int) -> Unit
    ): LiveData<ResultType> {
        val result = MutableLiveData<ResultType>()
        uiScope.launch(Dispatchers.Main) {
            val returnedValue = withContext(Dispatchers.IO) {
                dataRepository.extractFile(
                    currentSelectFile,
                    context,
                    object : Extractor.ExtractCallback {
                        override fun isCancelled(): Boolean {
                            return false
                        }

                        override fun onFinish() {

                        }

                        override fun onUpdateCurrentFile(message: String?) {
                        }

                        override fun onProgress(size: Long, message: String?) {
                        }
                    },
                    extrasPath,
                    onProgress
                )
            }
            result.value = returnedValue
        }

        return result
    }
    fun getEnableEditMode(): LiveData<Boolean> {
        return mEnableSelectMode
    }
    fun getUpdatePaste(): LiveData<String> {
        return pasteResult
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Clipboard shared by copyFiles and pasteFile; mIsMoveFile is passed to CopyTask to choose
     * between moving and copying.
     */
    val listCopy = ArrayList<HomeSubListDto>()
    var mIsMoveFile = false
    fun pasteFile(
        activity: Activity?, currentPathPaste: String, callbackShowLoading: (Int) -> Unit
    ): LiveData<Pair<ResultType, Boolean>> {
        val result = MutableLiveData<Pair<ResultType, Boolean>>()
        uiScope.launch(Dispatchers.Main) {
            // Copies the list so that a later clear of listCopy, for example from
            // setEnableEditMode, cannot change the items of a paste already in progress.
            val listCopyTemp = ArrayList<HomeSubListDto>(listCopy)
            taskPaste = CopyTask(currentPathPaste,
                mIsMoveFile,
                false,
                CommonFileOpenMode.FILE,
                activity,
                callbackShowLoading,
                progressCallback = {
                })

            // The result is posted through the activity's UI thread, so with a null activity the
            // returned LiveData is never set.
            taskPaste?.resultCallback = {
                activity?.runOnUiThread {
                    result.value = it
                }
            }

            // Both preparing and processing the paste run off the main thread
            val task = taskPaste
            // The task was captured in a local so the IO steps still use it if taskPaste is reset
            // to null meanwhile. prepareCopy yields the files to copy and the matched files, which
            // processNext then consumes; if the task is null, both steps do nothing.
            val returnedValue = withContext(Dispatchers.IO) {
            return@withContext task?.prepareCopy(listCopyTemp)
            }
            withContext(Dispatchers.IO) {
                task?.processNext(currentPathPaste, returnedValue?.filesToCopy, returnedValue?.matchedFiles)
            }
        }
        return result
    }
    fun setEnableEditMode(isEnable: Boolean) {
        mEnableSelectMode.value = isEnable
        // Leaving select mode discards the pending paste state.
        if (!isEnable) {
            taskPaste = null
            listCopy.clear()
            mIsMoveFile = false
        }
    }

    /**
     * Any stored sort type other than SORT_MAX_TO_MIN's value maps to SORT_MIN_TO_MAX. Sort-by is
     * stored as an enum ordinal, and an unmatched value such as 99 falls back to SORT_BY_NAME.
     */
    fun updateSortValue() {
        val sortTypeValue =
            CommonSharedPreferences.getInstance()
                .getInt(
                    "PRE_KEY_SORT_TYPE",
                    1
                )
        val currentSortType = if (sortTypeValue == HomeSortType.SORT_MAX_TO_MIN.value) {
            HomeSortType.SORT_MAX_TO_MIN
        } else {
            HomeSortType.SORT_MIN_TO_MAX
        }

        val sortByValue = CommonSharedPreferences.getInstance().getInt(
            "PRE_KEY_SORT_BY", 0
        )
        val currentSortBy = when (sortByValue) {
            SortByType.SORT_BY_NAME.ordinal -> {
                SortByType.SORT_BY_NAME
            }
            SortByType.SORT_BY_DATE.ordinal -> {
                SortByType.SORT_BY_DATE
            }
            SortByType.SORT_BY_SIZE.ordinal -> {
                SortByType.SORT_BY_SIZE
            }
            SortByType.SORT_BY_TYPE.ordinal -> {
                SortByType.SORT_BY_TYPE
            }
            SortByType.SORT_BY_OTHER.ordinal -> {
                SortByType.SORT_BY_OTHER
            }
            else -> {
                SortByType.SORT_BY_NAME
            }
        }
        // The locals shadow the properties of the same names, so this is needed to assign the
        // fields.
        this.currentSortType = currentSortType
        this.currentSortBy = currentSortBy
    }

}
