/*
 * Backs a trash screen: it loads recycle-bin entries, tracks which ones are checked, and restores,
 * deletes or copies them. Work runs on background dispatchers inside coroutines, and results are
 * published through LiveData that the caller gets back from each method. currentListData switches
 * between the full list and the search list, so every selection method acts on whichever list is
 * shown. Checked state is stored on the HomeSubListDto items themselves. mCheckedCount is kept in
 * step by selectAllFile, onClickCheckBox and resetCheckCount. Coroutines started in uiScope are
 * cancelled in onCleared.
 */
package com.welnoren.file.explorer.manager.feature.trash

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.CopyTask
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.ErrorCallBackKotlin
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrashViewModel(private val dataRepository: DataRepository) : ViewModel() {

    /**
     * With a SupervisorJob, a failing child launched in uiScope does not cancel its sibling
     * launches; onCleared cancels the whole job.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var searchCurrentJob: Job? = null

    /**
     * The Pair carries the items together with a ResultType that tells the observer how to refresh
     * them.
     */
    private val listFile = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
    private var listPath = MutableLiveData<ArrayList<HeaderDto>>()
    var mRootPathDto: HeaderDto? = null
    private val mCheckedCount = MutableLiveData<Int>()
    private val listDataSearch =
        MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()

    var mCopyMode = false

    //edit mode
    var isCheckedAll = false
    /**
     * The search list is returned only when mEnableSearchMode holds true; a null or false value
     * falls back to listFile, for reads and writes alike.
     */
    val currentListData: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
        get() = if (mEnableSearchMode.value == true) listDataSearch
        else listFile

    //search
    var currentSearchQuery = ""
    private var searchJob: Job? = null
    private val mEnableSearchMode = MutableLiveData<Boolean>()
    var mRootPath = ""
    var openMode = CommonFileOpenMode.FILE
    var currentPath = ""
    var currentUriString = ""
    var viewType = HomeDetailLayoutType.LIST_LAYOUT
    var currentSortType = MutableLiveData<HomeSortType>()
    private val mEnableSelectMode = MutableLiveData<Boolean>()

    /**
     * Select mode starts as false, so observers of enableEditMode receive a value at once instead
     * of null.
     */
    init {
        mEnableSelectMode.value = false
    }

    fun addRootPath(root: HeaderDto) {
        mRootPathDto = root
    }

    /**
     * Each callback from mkdir is mapped to one ResultType, and both launchSAF overloads map to
     * SAF_SD_CARD. postValue is used so the callback may arrive on any thread. Each call returns a
     * fresh LiveData.
     */
    fun createFolder(file: HomeSubListDto, context: Context): LiveData<ResultType> {
        val data = MutableLiveData<ResultType>()
        dataRepository.mkdir(file, context, false, object : ErrorCallBackKotlin {
            override fun done(hFile: HomeSubListDto, b: Boolean) {
                data.postValue(if (b) ResultType.SUCCESS else ResultType.ERROR)
            }

            override fun exists(file: HomeSubListDto) {
                data.postValue(ResultType.EXIST_FILE)
            }

            override fun launchSAF(file: HomeSubListDto) {
                data.postValue(ResultType.SAF_SD_CARD)
            }

            override fun launchSAF(file: HomeSubListDto, file1: HomeSubListDto) {
                data.postValue(ResultType.SAF_SD_CARD)
            }

            override fun invalidName(file: HomeSubListDto) {
                data.postValue(ResultType.INVALID_NAME)
            }
        })
        return data
    }

    /**
     * The hidden-file preference is read on the calling thread before launching. The shared
     * listFile is returned at once, so an observer keeps seeing the previous value until the
     * Default-dispatcher load finishes.
     */
    fun getAllTrashFile(activity: Context?): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        val isShowHiddenFile = CommonSharedPreferences.getInstance()
            .getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE", false)
        uiScope.launch(Dispatchers.Main) {
            val listFile = withContext(Dispatchers.Default) {
                val list = ArrayList<HomeSubListDto>()
                val files = dataRepository.getAllRecycleBinFile(
                    activity,
                    null,
                    true,
                    isShowHiddenFile
                )
                list.addAll(files)
                return@withContext list
            }
            // The local listFile shadows the field, so the qualified name is needed to publish to
            // the LiveData on Main.
            this@TrashViewModel.listFile.value = Pair(listFile, ResultType.SUCCESS)
        }
        return listFile
    }

    /**
     * Copies the checked items of the displayed list into a new ArrayList; the result is empty
     * when no data has been loaded.
     */
    fun getListCheckedFile(): ArrayList<HomeSubListDto> {
        val listChecked = ArrayList<HomeSubListDto>()
        val list: ArrayList<HomeSubListDto>? =
            currentListData.value?.first?.filterTo(ArrayList()) { item ->
                item.isChecked
            }
        listChecked.addAll(list ?: ArrayList())
        return listChecked
    }

    /**
     * The repository result is assigned on Main inside viewModelScope, so a pending delete is
     * cancelled together with the ViewModel.
     */
    fun deleteFile(
        listFile: ArrayList<HomeSubListDto>,
        callbackProgress: ((String) -> Unit)?
    ): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()
        viewModelScope.launch(Dispatchers.Main) {
            val result = dataRepository.deleteFile(listFile, callbackProgress)
            data.value = result
        }
        return data
    }

    fun resetCheckCount() {
        mCheckedCount.value = 0
    }

    /**
     * On IO, isChecked is flipped on every item of the displayed list in place. The count is then
     * set on Main, either to 0 or to the list size; for example, selecting all of 5 items gives a
     * count of 5. The same list is republished with UPDATE_ALL_PAYLOAD.
     */
    fun selectAllFile(isChecked: Boolean): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        uiScope.launch {
            val file = withContext(Dispatchers.IO) {

                val files = currentListData.value?.first ?: ArrayList()
                for (file: HomeSubListDto in files) {
                    file.isChecked = isChecked
                }
                return@withContext Pair(files, ResultType.UPDATE_ALL_PAYLOAD)
            }
            if (isChecked.not()) {
                mCheckedCount.value = 0
            } else {
                mCheckedCount.value = currentListData.value?.first?.size ?: 0
            }
            // Writes to whichever LiveData currentListData chooses at this moment, which may
            // differ from the one read on IO if search mode changed in between.
            currentListData.value = file
        }
        return currentListData
    }

    /**
     * The restore runs on the Default dispatcher. The progress lambda is wrapped so that a null
     * callbackProgress is simply skipped.
     */
    fun reStoreFile(
        activity: Activity?,
        callbackProgress: ((String) -> Unit)?,
        callbackShowLoading: (Int) -> Unit,
        listCopy: ArrayList<HomeSubListDto>
    ): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()
        uiScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.Default) {
                dataRepository.restoreFileFromRecycleBin(
                    activity,
                    { callbackProgress?.invoke(it) },
                    { callbackShowLoading(it) },
                    listCopy
                )
            }
            data.value = result
        }
        return data
    }

    /**
     * The checked items are copied into a snapshot on Main before any background work starts, so
     * later checkbox changes do not alter this paste.
     */
    fun pasteFile(
        activity: Activity?,
        currentPathPaste: String,
        callbackShowLoading: (Int) -> Unit
    ): LiveData<Pair<ResultType, Boolean>> {
        val dataLiveData = MutableLiveData<Pair<ResultType, Boolean>>()

        uiScope.launch(Dispatchers.Main) {
            val listFilesCopy = ArrayList<HomeSubListDto>().apply {
                addAll(getListCheckedFile())
            }

            val copyFileTask = CopyTask(
                currentPathPaste, true,
                false, CommonFileOpenMode.FILE, activity,
                callbackShowLoading, { }
            )
            // The result reaches dataLiveData only through activity.runOnUiThread, so with a null
            // activity no value is ever delivered.
            copyFileTask.resultCallback = {
                activity?.runOnUiThread {
                    dataLiveData.value = it
                }
            }

            // prepareCopy must finish first because processNext consumes its filesToCopy and
            // matchedFiles; a null node passes nulls through.
            val listFileCopy: CopyTask.FolderNode? = withContext(Dispatchers.IO) {

                copyFileTask.prepareCopy(listFilesCopy)

            }

            withContext(Dispatchers.IO) {

                copyFileTask.processNext(
                    currentPathPaste,
                    listFileCopy?.filesToCopy,
                    listFileCopy?.matchedFiles
                )
            }
        }

        return dataLiveData
    }

    /**
     * Items are matched by path, and both paths must be non-blank, so entries with blank paths
     * never match. When no item matches, neither the list nor the count changes.
     */
    fun onClickCheckBox(sub: HomeSubListDto) {
        uiScope.launch {
            val pos = withContext(Dispatchers.IO) {
                val mutableList = currentListData.value?.first
                mutableList?.find { item ->
                    return@find ((item.path.isNotBlank() &&
                            sub.path.isNotBlank() &&
                            item.path == sub.path))
                }
            }
            pos?.isChecked = sub.isChecked
            pos?.let {
                // The count follows the new state: with a count of 2, checking an item gives 3 and
                // unchecking one gives 1. A null count starts from 0.
                var value = mCheckedCount.value ?: 0
                if (it.isChecked)
                    value += 1
                else
                    value -= 1
                mCheckedCount.value = value
            }

        }
    }

    /**
     * Returns the first checked item in list order, or null when none is checked.
     */
    fun getCurrentCheckedFile(): HomeSubListDto? {
        return currentListData.value?.first?.find {
            it.isChecked
        }
    }

    val enableEditMode: LiveData<Boolean>
        get() {
            return mEnableSelectMode
        }


    /**
     * Returns the same LiveData that enableEditMode exposes.
     */
    fun setEnableEditMode(isEnable: Boolean): LiveData<Boolean> {
        mEnableSelectMode.value = isEnable
        return mEnableSelectMode
    }

    override fun onCleared() {
        super.onCleared()
        // uiScope is built on viewModelJob, so either cancel call stops every launch made in
        // uiScope.
        viewModelJob.cancel()
        uiScope.cancel()
        searchCurrentJob?.cancel()
        searchJob?.cancel()
    }

    fun getCurrentListFile(): ArrayList<HomeSubListDto> {
        return currentListData.value?.first ?: ArrayList()
    }

    /**
     * Returns the name of the first checked item, or an empty string when none is checked or no
     * list is loaded.
     */
    fun getCurrentCheckedFileName(): String {
        return currentListData.value?.first?.find {
            it.isChecked
        }?.name ?: ""
    }

    /**
     * Read-only view of the count that the selection methods maintain.
     */
    val checkedCount: LiveData<Int>
        get() {
            return mCheckedCount
        }
}
