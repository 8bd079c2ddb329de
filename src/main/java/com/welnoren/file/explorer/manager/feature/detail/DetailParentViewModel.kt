/*
 * Backs a folder detail screen below a chosen root path: it builds breadcrumb header entries,
 * holds the sort preferences and the selection mode, and runs copy or move pastes and archive
 * extraction. The path fields feed calculatePath. copyFiles fills listCopy, pasteFile reads it
 * later, and setEnableEditMode(false) clears it together with taskPaste and mIsMoveFile. Work is
 * launched in uiScope on the main dispatcher and switches to IO for file access. Each such call
 * returns a new LiveData that gets a single value, and onCleared cancels the shared job.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.misc.CopyTask
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HeaderType
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class DetailParentViewModel(
    val dataRepository: DataRepository,
) : ViewModel() {
    var mRootPathDto: HeaderDto? = null
    var mRootPath = ""
    var currentPath = "" // current path home -> folder -> folder -> folder (path)
    var viewType = HomeDetailLayoutType.LIST_LAYOUT
    /**
     * Starts as false, set in init, and is exposed read-only through enableEditMode.
     */
    private val mEnableSelectMode = MutableLiveData<Boolean>()

    /**
     * Replaced on every calculatePath call, so an observer of an earlier call never sees later
     * breadcrumbs.
     */
    private var listPath = MutableLiveData<ArrayList<HeaderDto>>()

    private val viewModelJob = Job()

    /**
     * Bound to viewModelJob so that onCleared cancels every coroutine launched here.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Passed to CopyTask as moveMode when pasting, and reset to false when edit mode is turned
     * off.
     */
    var mIsMoveFile = false
    var currentSortType = HomeSortType.SORT_MAX_TO_MIN

    var currentSortBy = SortByType.SORT_BY_NAME
    var taskPaste: CopyTask? = null
    var pasteResult = MutableLiveData<String>()

    init {
        mEnableSelectMode.value = false
        updateSortValue()
    }

    /**
     * An unset sort-type preference defaults to 1, and any value other than SORT_MAX_TO_MIN.value
     * becomes SORT_MIN_TO_MAX. The sort-by preference is matched against enum ordinals, and an
     * unknown number falls back to SORT_BY_NAME.
     */
    fun updateSortValue() {
        val preSortValue = CommonSharedPreferences.getInstance().getInt(
            "PRE_KEY_SORT_TYPE",
            1
        )

        currentSortType = if (preSortValue == HomeSortType.SORT_MAX_TO_MIN.value) {
            HomeSortType.SORT_MAX_TO_MIN
        } else {
            HomeSortType.SORT_MIN_TO_MAX
        }

        val currentTypeSort =
            CommonSharedPreferences.getInstance().getInt("PRE_KEY_SORT_BY", 0)
        currentSortBy = when (currentTypeSort) {
            SortByType.SORT_BY_NAME.ordinal -> SortByType.SORT_BY_NAME
            SortByType.SORT_BY_DATE.ordinal -> SortByType.SORT_BY_DATE
            SortByType.SORT_BY_SIZE.ordinal -> SortByType.SORT_BY_SIZE
            SortByType.SORT_BY_TYPE.ordinal -> SortByType.SORT_BY_TYPE
            SortByType.SORT_BY_OTHER.ordinal -> SortByType.SORT_BY_OTHER
            else -> SortByType.SORT_BY_NAME
        }
    }

    fun addRootPath(root: HeaderDto) {
        this.mRootPathDto = root
    }

    /**
     * For example, if mRootPath is "/storage/emulated/0" and currentPath is
     * "/storage/emulated/0/Download", the split yields "/Download". If currentPath does not
     * contain mRootPath, the split has one part and the root path itself is used. Names other than
     * "/" are appended to accumulatedPath so each entry carries its full path, while a "/" entry
     * becomes a separator icon holding the path so far.
     */
    fun calculatePath(): LiveData<ArrayList<HeaderDto>> {
        val listHeader = arrayListOf<HeaderDto>()
        listPath = MutableLiveData()
        uiScope.launch {
            withContext(Dispatchers.IO) {
                // part of the current path below the root path, or the root path itself
                val currentPathRoot: String? = currentPath.split(mRootPath).getOrNull(1) ?: mRootPath
                val listPathNames =
                    FileUtilsKotlin.getFolderNamesInPath(currentPathRoot ?: "")
                // Every breadcrumb list begins with these two fixed entries, followed by
                // mRootPathDto if one was set.
                listHeader.add(HeaderDto("root", R.drawable.ic_home_storage, "/*/", HeaderType.TYPE_ICON.ordinal))
                listHeader.add(HeaderDto("rootPath", R.drawable.ic_path_space, "/", HeaderType.TYPE_ICON_PATH.ordinal))
                mRootPathDto?.let { it1 -> listHeader.add(it1) }
                var accumulatedPath = mRootPath
                for (pathName in listPathNames) {
                    if (pathName != "/") accumulatedPath = accumulatedPath + "/" + pathName
                    val itemDto = HeaderDto(pathName, 0, accumulatedPath, HeaderType.TYPE_TXT.ordinal)
                    if (pathName == "/") {
                        itemDto.icon = R.drawable.ic_path_space
                        itemDto.type = HeaderType.TYPE_ICON_PATH.ordinal
                    }
                    listHeader.add(itemDto)
                }
            }
            // Runs on the main dispatcher after the IO block returns, which is where setting
            // LiveData.value is permitted.
            listPath.value = listHeader
        }
        return listPath
    }


    val listCopy: ArrayList<HomeSubListDto> = ArrayList()

    val enableEditMode: LiveData<Boolean>
        get() = mEnableSelectMode

    /**
     * Turning the mode off also discards the pending copy list, the paste task and the move flag.
     */
    fun setEnableEditMode(enable: Boolean) {
        this.mEnableSelectMode.value = enable
        if (!enable) {
            taskPaste = null
            listCopy.clear()
            mIsMoveFile = false
        }
    }

    /**
     * Only checked items are kept. If none are checked, the earlier listCopy is left as it was
     * rather than emptied.
     */
    fun copyFiles(listFile: java.util.ArrayList<HomeSubListDto>) {
        val newList = ArrayList<String?>()
        val newListFileCopy = ArrayList<HomeSubListDto>()
        listFile.forEach {
            if (it.isChecked) {
                newList.add(it.path)
                newListFileCopy.add(it)
            }
        }
        if (newList.size > 0) {
            listCopy.clear()
            listCopy.addAll(newListFileCopy)
        }
    }

    val updatePaste: LiveData<String>
        get() = pasteResult

    /**
     * Cancels viewModelJob, which stops any coroutines still running in uiScope.
     */
    public override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * The paste runs in two IO steps: prepareCopy on a snapshot of listCopy, then processNext with
     * that step's filesToCopy and matchedFiles. The outcome reaches the returned LiveData only
     * through resultCallback on the activity's UI thread, so with a null activity it is never set.
     */
    fun pasteFile(
        activity: Activity?,
        currentPathPaste: String,
        callbackShowLoading: (Int) -> Unit
    ): LiveData<Pair<ResultType, Boolean>> {
        val pasteResult = MutableLiveData<Pair<ResultType, Boolean>>()
        uiScope.launch(Dispatchers.Main) {
            val filesToCopy = listCopy

            val newListCopy = ArrayList<HomeSubListDto>()
            // Pastes from a copy of listCopy, so clearing listCopy afterwards does not change the
            // files being pasted.
            newListCopy.addAll(filesToCopy)

            // Create an instance of CopyTask
            taskPaste = CopyTask(
                path = currentPathPaste,
                moveMode = mIsMoveFile,
                isRoot = false,
                openMode = CommonFileOpenMode.FILE,
                activity = activity,
                callbackShowLoading = callbackShowLoading,
            ) {
            }
            // Installed before any copy work starts, so no result is delivered before a receiver
            // exists.
            taskPaste?.resultCallback = {
                activity?.runOnUiThread {
                    pasteResult.value = it
                }
            }
            // Holding the task locally keeps both IO steps on the same instance even if taskPaste
            // is later reassigned or set to null.
            val task = taskPaste
            val result = withContext(Dispatchers.IO) {
                task?.prepareCopy(newListCopy)
            }
            withContext(Dispatchers.IO) {
                task?.processNext(
                    currentPathPaste,
                    result?.filesToCopy,
                    result?.matchedFiles
                )
            }
        }
        return pasteResult
    }

    /**
     * The extract callback ignores messages, progress and finish, and always reports not
     * cancelled. Any progress reaches the caller only through function, which is handed to
     * extractFile.
     */
    fun extrasFile(
        currentSelectFile: File,
        context: Context,
        extrasPath: String,
        function: ((Int) -> Unit)?
    ): LiveData<ResultType> {
        val result = MutableLiveData<ResultType>()
        uiScope.launch(Dispatchers.Main) {
            val resultTask = withContext(Dispatchers.IO) {
                dataRepository.extractFile(
                    currentSelectFile,
                    context,
                    object :
                        Extractor.ExtractCallback {
                        override fun onMessage(message: String) {

                        }

                        override fun onProgress(percent: Long, message: String?) {

                        }

                        override fun isCancelled(): Boolean {
                            return false
                        }

                        override fun onFinish() {

                        }

                    }, extrasPath, function
                )
            }
            // Set on the main dispatcher once the IO extraction has returned its ResultType.
            result.value = resultTask
        }
        return result
    }
}
