package com.welnoren.file.explorer.manager.feature.detail

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailChildViewModel(private val dataRepository: DataRepository) : ViewModel() {
    private val listFile: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
        MutableLiveData()
    private val mCheckedCount: MutableLiveData<Int> = MutableLiveData()
    private val mEnableSearchMode: MutableLiveData<Boolean> = MutableLiveData()
    private var listPath: MutableLiveData<ArrayList<HeaderDto>> = MutableLiveData()
    /**
     * uiScope is not bound to the ViewModel lifecycle; its coroutines stop only when viewModelJob
     * is cancelled in onCleared.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val listDataSearch: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
        MutableLiveData()
    private var searchCurrentJob: Job? = null
    private var searchJob: Job? = null
    var currentPath: String = ""
    var currentUriString: String = ""
    var mRootPathDto: HeaderDto? = null
    var mEnableSelectMode: Boolean = false
    var mIsFromAnalyze: Boolean = false
    var isCheckedAll: Boolean = false
    var mRootPath: String = ""
    var mCopyMode: Boolean = false
    var currentSearchQuery: String = ""
    var viewType: HomeDetailLayoutType = HomeDetailLayoutType.LIST_LAYOUT
    var currentSortType: MutableLiveData<HomeSortType> = MutableLiveData()
    var openMode: CommonFileOpenMode = CommonFileOpenMode.FILE
    var mTotalDataUsed: Long = 1L
    var mCurrentListDataPath: ArrayList<HomeSubListDto> = ArrayList()

    fun addRootPath(root: HeaderDto) {
        mRootPathDto = root
    }

    /**
     * Returns the first checked item in the active list, or null when the list is unset or nothing
     * is checked.
     */
    val currentCheckedFile: HomeSubListDto?
        get() {
            currentListData.value?.first?.let {
                it.forEach { item ->
                    if (item.isChecked) {
                        return item
                    }
                }
            }
            return null
        }

    /**
     * Each call makes a new listPath, so its observer gets only this load. mList is filled on IO
     * and posted on Main once loading returns.
     */
    fun calculatePath(context: Context): LiveData<ArrayList<HeaderDto>> {
        val mList = ArrayList<HeaderDto>()
        listPath = MutableLiveData()
        uiScope.launch {
            withContext(Dispatchers.IO) {
                PathHeaderLoader(
                    this@DetailChildViewModel,
                    mList,
                    context
                )
            }
            listPath.value = mList
        }
        return listPath
    }

    /**
     * Overload for many files. Results arrive through the returned LiveData once the loader
     * finishes on Main.
     */
    fun checkExitFile(
        listFile: ArrayList<HomeSubListDto>, targetPath: String,
    ): LiveData<ArrayList<HomeSubListDto>> {
        val data = MutableLiveData<ArrayList<HomeSubListDto>>()
        uiScope.launch(Dispatchers.Main) {
            ExistingFilesLoader(data, this@DetailChildViewModel, listFile, targetPath)
        }
        return data
    }

    fun getDurationOfFile(isVideo: Boolean, path: String): LiveData<String> {
        val data: MutableLiveData<String> = MutableLiveData()
        viewModelScope.launch(Dispatchers.Main) {
            LoadDurationJob(
                data,
                isVideo,
                this@DetailChildViewModel,
                path
            )
        }
        return data
    }

    fun checkStorage(context: Context, file: HomeSubListDto): LiveData<Int> {
        val data = MutableLiveData<Int>()
        viewModelScope.launch(Dispatchers.Main) {
            FolderCheckLoader(
                data,
                this@DetailChildViewModel,
                file,
                context
            )
        }
        return data
    }


    val checkedCount: LiveData<Int>
        get() {
            return mCheckedCount
        }

    fun compressFile(
        pathZip: String,
        listSelected: ArrayList<HomeSubListDto>,
        jm: ((Pair<Long, Long>) -> Unit)? = null
    ): LiveData<Pair<String, ResultType>> {
        val data = MutableLiveData<Pair<String, ResultType>>()
        viewModelScope.launch(Dispatchers.Main) {
            CompressFileCoroutine(
                pathZip, data, listSelected, this@DetailChildViewModel, jm
            )
        }
        return data
    }

    /**
     * suffix and targetPath are passed on to the conflict-aware compressor. jm receives progress
     * pairs when given.
     */
    fun compressFileWithConflict(
        pathZip: String,
        listSelected: ArrayList<HomeSubListDto>,
        suffix: Int,
        targetPath: String = "",
        jm: ((Pair<Long, Long>) -> Unit)? = null
    ): LiveData<Pair<String, ResultType>> {
        val data = MutableLiveData<Pair<String, ResultType>>()
        viewModelScope.launch(Dispatchers.Main) {
            CompressFileWithConflictCoroutine(
                pathZip,
                data,
                suffix,
                this@DetailChildViewModel,
                targetPath,
                listSelected, jm
            )
        }
        return data
    }

    fun createFolder(
        file: HomeSubListDto,
        context: Context,
    ): LiveData<ResultType> {
        val data = MutableLiveData<ResultType>()
        dataRepository.mkdir(
            file,
            context,
            false,
            CreateFolderCallback(data)
        )
        return data
    }


    /**
     * Empty string both when the list is unset and when nothing is checked.
     */
    val currentCheckedFileName: String
        get() {
            currentListData.value?.first?.let {
                val checkedFile = it.firstOrNull { item -> item.isChecked }
                return checkedFile?.name ?: ""
            }
            return ""
        }

    fun deleteFavoriteFile(presetId: String) {
        uiScope.launch(Dispatchers.Main) {
            dataRepository.deleteFavoriteFile(presetId)
        }
    }

    fun deleteFile(
        jm: ((String) -> Unit)?,
        activity: Activity?,
        currentPastePath: String,
        callbackShowLoading: ((Int) -> Unit),
        isBookmark: Boolean = false
    ): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()
        uiScope.launch(Dispatchers.Main) {
            DeleteFileCoroutine(
                isBookmark,
                data,
                this@DetailChildViewModel,
                jm,
                activity,
                callbackShowLoading
            )
        }
        return data
    }

    fun getAllFavoriteFile(data: List<HomeSubListDto>): LiveData<List<HomeSubListDto>> {
        val livedata = MutableLiveData<List<HomeSubListDto>>()
        uiScope.launch(Dispatchers.Main) {
            LoadFavoriteListJob(
                livedata,
                data,
                this@DetailChildViewModel
            )
        }
        return livedata
    }

    fun getAllFavoriteLiveData(): LiveData<List<HomeSubListDto>> {
        return dataRepository.getAllFavorite()
    }

    /**
     * Chosen on every read, so callers holding the result keep the list that was active at that
     * moment. A null search-mode value counts as off.
     */
    val currentListData: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
        get() {
            return if (mEnableSearchMode.value == true)
                listDataSearch
            else
                listFile
        }

    /**
     * A new empty list when there is no data, never null.
     */
    val currentListFile: ArrayList<HomeSubListDto>
        get() {
            return currentListData.value?.first ?: arrayListOf()
        }

    val enableSearchMode: LiveData<Boolean>
        get() = mEnableSearchMode

    val sortType: LiveData<HomeSortType>
        get() = currentSortType

    /**
     * Always a new list; empty when the active list is unset, so callers may change it without
     * touching the data.
     */
    val listCheckedFile: ArrayList<HomeSubListDto>
        get() {
            val list = ArrayList<HomeSubListDto>()
            list.addAll(
                currentListData.value?.first?.filter { dto -> dto.isChecked } ?: ArrayList())
            return list
        }

    fun reStoreFile(
        activity: Activity?,
        jm: ((String) -> Unit)?,
        callbackShowLoading: ((Int) -> Unit),
        filePath: String
    ): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()
        uiScope.launch(Dispatchers.Main) {
            RestoreFileCoroutine(
                data,
                this@DetailChildViewModel,
                activity,
                filePath
            )
        }
        return data
    }

    /**
     * Overload for a single file, reporting through a Boolean LiveData.
     */
    fun checkExitFile(filePath: String, targetPath: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        uiScope.launch(Dispatchers.Main) {
            ExitFileLoader(data, this@DetailChildViewModel, filePath, targetPath)
        }
        return data
    }

    /**
     * Overload taking a raw path instead of a list item.
     */
    fun checkStorage(context: Context, path: String): LiveData<Int> {
        val data = MutableLiveData<Int>()
        viewModelScope.launch(Dispatchers.Main) {
            PathFolderCheckLoader(
                data,
                this@DetailChildViewModel,
                path,
                context
            )
        }
        return data
    }

    /**
     * When nothing is checked no coroutine runs and the returned LiveData never gets a value.
     */
    fun renameFile(nameChange: String): LiveData<Pair<ResultType, Boolean>> {
        val fileDetailDto = currentCheckedFile
        val data = MutableLiveData<Pair<ResultType, Boolean>>()
        if (fileDetailDto != null) {
            uiScope.launch {
                RenameFileCoroutine(
                    fileDetailDto,
                    data,
                    this@DetailChildViewModel,
                    nameChange
                )
            }
        }
        return data
    }

    /**
     * Written directly, so this must run on the main thread.
     */
    fun resetCheckCount() {
        mCheckedCount.value = 0
    }

    fun saveFavoriteFile(presetDto: HomeSubListDto) {
        uiScope.launch(Dispatchers.Main) {
            dataRepository.saveFile(presetDto)
        }
    }

    /**
     * Emits ERROR when no item is checked instead of leaving the LiveData empty.
     */
    fun saveListFavoriteFile(): LiveData<ResultType> {
        val data = MutableLiveData<ResultType>()
        uiScope.launch(Dispatchers.Main) {
            val dto = currentCheckedFile
            if (dto == null) {
                data.value = ResultType.ERROR
            } else {
                dataRepository.saveFile(dto)
                data.value = ResultType.SUCCESS
            }
        }
        return data
    }

    /**
     * Each new query cancels the previous filter job, so only the latest query writes
     * listDataSearch. A null query is stored as "" but passed on as null.
     */
    fun searchCurrentList(query: String?): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        currentSearchQuery = query ?: ""
        searchCurrentJob?.cancel()
        searchCurrentJob = viewModelScope.launch(Dispatchers.Main) {
            // The full list is copied on Main before switching to IO, so the filter never reads
            // listFile while it is being replaced.
            val list = ArrayList<HomeSubListDto>()
            listFile.value?.first?.let {
                list.addAll(it)
            }
            val listResult = withContext(Dispatchers.IO) {
                FilterFileListCoroutine(
                    list,
                    query
                )
            }
            val listData = ArrayList<HomeSubListDto>()
            listData.addAll(listResult)
            listDataSearch.value = Pair(listData, ResultType.SUCCESS)
        }
        return listDataSearch
    }

    /**
     * Writes the same pair to listDataSearch and to a fresh LiveData, so both the shared search
     * list and this call's observer get the result. Starting a new search cancels the pending one.
     */
    fun searchFile(
        context: Context,
        query: String?
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        currentSearchQuery = query ?: ""
        val data = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                SearchFilesCoroutine(
                    this@DetailChildViewModel,
                    context,
                    query
                )
            }
            val pair = Pair(result, ResultType.SUCCESS)
            listDataSearch.value = pair
            data.value = pair
        }
        return data
    }

    /**
     * Returns whichever list currentListData selects now; toggling search mode afterwards does not
     * redirect this LiveData.
     */
    fun selectAllFile(isChecked: Boolean): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        uiScope.launch {
            SetAllCheckedCoroutine(
                isChecked,
                this@DetailChildViewModel
            )
        }
        return currentListData
    }

    /**
     * Turning search off points listDataSearch back at the unfiltered pair and clears the query,
     * so re-enabling search starts from the full list.
     */
    fun setEnableSearchMode(isEnable: Boolean) {
        mEnableSearchMode.value = isEnable
        if (!isEnable) {
            listDataSearch.value = listFile.value
            currentSearchQuery = ""
        }
    }

    /**
     * Search results are not refreshed here; listDataSearch keeps its old value until the next
     * search or until search mode is turned off.
     */
    fun setListData(list: ArrayList<HomeSubListDto>) {
        listFile.value = Pair(list, ResultType.SUCCESS)
    }

    fun shareFile(): LiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>()
        uiScope.launch(Dispatchers.Main) {
            ShareFilesCoroutine(
                data,
                this@DetailChildViewModel
            )
        }
        return data
    }

    /**
     * Results land in listFile even when search mode is on, so the returned LiveData is listFile,
     * not currentListData.
     */
    fun sortNormal(
        ignoreHiddenFile: Boolean = false,
        sortType: HomeSortType = HomeSortType.SORT_MAX_TO_MIN,
        sortBy: SortByType = SortByType.SORT_BY_NAME
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        viewModelScope.launch(Dispatchers.Main) {
            SortFilesAction(
                ignoreHiddenFile, sortType, sortBy, this@DetailChildViewModel
            )
        }
        return listFile
    }



    /**
     * Cancelling viewModelJob ends every coroutine started in uiScope; without it they could
     * outlive the ViewModel and still write to LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        uiScope.cancel()
        searchCurrentJob?.cancel()
        searchJob?.cancel()
    }

    fun onClickCheckBox(sub: HomeSubListDto, isChecked: Boolean) {
        uiScope.launch {
            ToggleCheckJob(sub, this@DetailChildViewModel)
        }
    }

    /**
     * With no current path nothing is loaded and listFile keeps its previous value, which may be
     * unset.
     */
    fun getListFileData(
        ignoreHiddenFile: Boolean = false,
        fillerType: ArrayList<Int> = arrayListOf()
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        if (currentPath.isBlank()) {
            return listFile
        }
        uiScope.launch {
            RefreshFileListJob(ignoreHiddenFile, this@DetailChildViewModel, fillerType)
        }
        return listFile
    }

    fun getListSearch(): MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        return listDataSearch
    }
}
