/*
 * Backs a favorites screen. It loads saved favorites from the repository, drops entries whose
 * files are gone, sorts them, filters them by a search query, tracks which items are checked, and
 * runs file actions such as compress, delete, share and create folder. getAllFavoriteFile fills
 * listFile. sortNormal re-sorts listFile and copies the result into listDataSearch, and
 * searchCurrentList filters listFile into listDataSearch. getCurrentListData chooses one of those
 * two lists from the search-mode flag, and every selection or action method works on the list it
 * returns. Heavy work runs on Default or IO dispatchers, while LiveData values are set back on
 * Main through either uiScope or viewModelScope.
 */
package com.welnoren.file.explorer.manager.feature.favorite

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.AnalyticsLogger
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.ErrorCallBackKotlin
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HeaderType
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class FavoriteViewModel internal constructor(private val dataRepository: DataRepository) :
    ViewModel() {
    var mCopyMode = false
    var mRootPath = ""
    var mRootPathDto: HeaderDto? = null
    var currentPath = ""
    var currentUriString = ""
    /**
     * uiScope is bound to this job rather than to viewModelScope, so work launched on it is
     * stopped only by the explicit cancel in onCleared.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    var viewType = HomeDetailLayoutType.LIST_LAYOUT

    /**
     * Replaced with a fresh instance on every calculatePath call, so an observer of an earlier
     * returned LiveData never receives later breadcrumbs.
     */
    private var listPath = MutableLiveData<ArrayList<HeaderDto>>()

    val sortType: LiveData<HomeSortType>
        get() = currentSortType

    /**
     * Written by sortNormal; sortType exposes the same object as read-only LiveData.
     */
    var currentSortType = MutableLiveData<HomeSortType>()
    var openMode = CommonFileOpenMode.FILE

    fun addRootPath(root: HeaderDto) {
        this.mRootPathDto = root
    }

    /**
     * Holds the running filter job so that a new query can cancel the previous one, and only the
     * latest query writes listDataSearch.
     */
    private var searchCurrentJob: Job? = null
    private var searchJob: Job? = null

    /**
     * Builds breadcrumb headers for currentPath off the main thread, then publishes them on Main.
     * Observers must use the returned LiveData, because listPath is reassigned on each call.
     */
    fun calculatePath(): LiveData<ArrayList<HeaderDto>> {
        val listHeaderDto: ArrayList<HeaderDto> = arrayListOf()
        listPath = MutableLiveData()
        uiScope.launch {
            withContext(Dispatchers.Default) {
                // Keeps only the part of currentPath after mRootPath. For example, root
                // "/storage/emulated/0" with current "/storage/emulated/0/Download/a" gives
                // "/Download/a". If currentPath does not contain the root, the split has no second
                // element and the root itself is used.
                val folderPath = currentPath.split(mRootPath).getOrNull(1) ?: mRootPath
                val folderNames = FileUtilsKotlin.getFolderNamesInPath(folderPath)
                // The two fixed headers, a home icon and a separator, always come first, ahead of
                // the optional root header and the folder entries.
                listHeaderDto.add(
                    HeaderDto(
                        "root",
                        R.drawable.ic_home_storage,
                        "/*/",
                        HeaderType.TYPE_ICON.ordinal
                    )
                )
                listHeaderDto.add(
                    HeaderDto(
                        "rootPath",
                        R.drawable.ic_path_space,
                        "/",
                        HeaderType.TYPE_ICON_PATH.ordinal
                    )
                )
                mRootPathDto?.let { listHeaderDto.add(it) }
                // Each real folder name extends the running path, so names "Download" then "a" get
                // paths root/Download and root/Download/a. A "/" entry adds nothing to the path
                // and becomes a separator icon carrying the path so far.
                var cumulativePath = mRootPath
                folderNames.forEach { name ->
                    if (name != "/") cumulativePath = "${cumulativePath}/${name}"
                    val headerDto = HeaderDto(
                        name,
                        0,
                        cumulativePath,
                        HeaderType.TYPE_TXT.ordinal
                    )
                    if (name == "/") {
                        headerDto.icon = R.drawable.ic_path_space
                        headerDto.type = HeaderType.TYPE_ICON_PATH.ordinal
                    }
                    listHeaderDto.add(headerDto)
                }
            }
            // Set after withContext returns, so the value is assigned on the Main dispatcher.
            listPath.value = listHeaderDto
        }
        return listPath
    }

    /**
     * listFile is the full favorites list and listDataSearch is the filtered view. The ResultType
     * in each pair tells observers why the list changed.
     */
    private val listFile = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
    val listSearch: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
        get() = listDataSearch
    private val listDataSearch =
        MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
    private val mEnableSearchMode: MutableLiveData<Boolean> = MutableLiveData()
    val enableSearchMode: LiveData<Boolean>
        get() = mEnableSearchMode
    var currentSearchQuery = ""

    /**
     * Asks the repository to check the parent folder of the given item on a background thread,
     * then emits the integer it returns.
     */
    fun checkStorage(context: Context, file: HomeSubListDto): LiveData<Int> {
        val isStorageLiveData: MutableLiveData<Int> = MutableLiveData()
        viewModelScope.launch(Dispatchers.Main) {
            val isStorage = withContext(Dispatchers.Default) {
                dataRepository.checkFolder(File(file.getParent(context)), context)
            }
            isStorageLiveData.value = isStorage
        }
        return isStorageLiveData
    }

    /**
     * Compresses the checked items of the current list, which is the search list when search mode
     * is on, into an archive named name inside currentPath. It then logs an analytics event with
     * the file extension and success or error, and emits the result.
     */
    fun compressFile(name: String): LiveData<ResultType> {
        val isCompressing: MutableLiveData<ResultType> = MutableLiveData()
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.Default) {
                val checkedFile =
                    ArrayList(getCurrentListData().value?.first?.filter { it.isChecked } ?: emptyList())
                val zipPath = "$currentPath/$name"
                dataRepository.compressAsyncTask(checkedFile, zipPath)
            }
            val ext = UtilsApp.fileExt(name)
            AnalyticsLogger.trackAllEvents(
                MyApp.context(),
                TrackingEventName.COMPRESS,
                Pair("from", "fm_favorite"),
                Pair("format", ext),
                Pair("action_name", if (result == ResultType.SUCCESS) "success" else "error"),
            )
            isCompressing.value = result
        }
        return isCompressing
    }

    fun setEnableEditMode(value: Boolean): LiveData<Boolean> {
        mEnableSelectMode.value = value
        return mEnableSelectMode
    }

    val enableEditMode: LiveData<Boolean>
        get() = mEnableSelectMode
    /**
     * Declared after the enableEditMode getter, which is fine because the getter is read lazily.
     * It must stay above the init block, because initializers run in declaration order and the
     * init writes to it.
     */
    private val mEnableSelectMode = MutableLiveData<Boolean>()

    init {
        mEnableSelectMode.value = false
    }

    /**
     * Turning search off restores the search list to the full list and clears the query, so later
     * actions through getCurrentListData see every favorite again.
     */
    fun setEnableSearchMode(enable: Boolean) {
        mEnableSearchMode.value = enable
        if (!enable) {
            listDataSearch.value = listFile.value
            currentSearchQuery = ""
        }
    }

    var isCheckedAll = false

    val checkedCount: LiveData<Int>
        get() = mCheckedCount
    /**
     * Starts with no value; onClickCheckBox treats a missing value as 0.
     */
    private var mCheckedCount = MutableLiveData<Int>()

    /**
     * Maps each repository callback to a ResultType. postValue is used so the callback may be
     * invoked from any thread.
     */
    fun createFolder(file: HomeSubListDto, context: Context): LiveData<ResultType> {
        val result: MutableLiveData<ResultType> = MutableLiveData()
        dataRepository.mkdir(file, context, false, object : ErrorCallBackKotlin {
            override fun done(hFile: HomeSubListDto?, b: Boolean) {
                result.postValue(if (b) ResultType.SUCCESS else ResultType.ERROR)
            }

            override fun exists(hFile: HomeSubListDto?) {
                result.postValue(ResultType.EXIST_FILE)
            }

            override fun launchSAF(hFile: HomeSubListDto?) {
                result.postValue(ResultType.SAF_SD_CARD)
            }

            override fun launchSAF(hFile: HomeSubListDto?, hFile1: HomeSubListDto?) {
                result.postValue(ResultType.SAF_SD_CARD)
            }

            override fun invalidName(hFile: HomeSubListDto?) {
                result.postValue(ResultType.INVALID_NAME)
            }
        })
        return result
    }

    /**
     * Filters the given favorites in the background and publishes the survivors in listFile,
     * always tagged SUCCESS.
     */
    fun getAllFavoriteFile(data: List<HomeSubListDto>): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        uiScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.Default) {
                val listResult = arrayListOf<HomeSubListDto>()
                // Favorites whose file no longer exists are removed from the repository
                data.forEach {
                    try {
                        // Every item gets a mime icon before its existence is checked. If this or
                        // the check throws, the exception is swallowed and the item is neither
                        // kept nor deleted.
                        val icon = FileConstant.getInstance().loadMimeIcon(it.path, it.isDirectory)
                        it.iconData = (IconDataParcelable(0, icon))
                        // When the path is blank or the file is gone, the entry is dropped from
                        // the result.
                        if (it.path.isBlank() || !File(it.path).exists()) {
                            dataRepository.deleteFavoriteFile(it.path)
                        } else {
                            listResult.add(it)
                        }
                    } catch (e: Exception) {

                    }
                }
                return@withContext listResult
            }
            listFile.value = Pair(result, ResultType.SUCCESS)
        }
        return listFile
    }

    /**
     * Sorts the full list and persists the choice. With isReverse the direction is flipped, so
     * SORT_MAX_TO_MIN with isReverse true sorts and stores SORT_MIN_TO_MAX.
     */
    fun sortNormal(
        isReverse: Boolean = false,
        sortType: HomeSortType = HomeSortType.SORT_MAX_TO_MIN,
        sortBy: SortByType = SortByType.SORT_BY_NAME
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        viewModelScope.launch(Dispatchers.Main) {
            var sortTypeTemp = sortType
            if (isReverse) {
                sortTypeTemp =
                    if (sortType == HomeSortType.SORT_MAX_TO_MIN)
                        HomeSortType.SORT_MIN_TO_MAX
                    else
                        HomeSortType.SORT_MAX_TO_MIN
            }
            val newData = ArrayList<HomeSubListDto>()
            // The preferences are written before sorting; the sort type is stored by its value
            // field and sortBy by its ordinal.
            CommonSharedPreferences.getInstance().putInt("PRE_KEY_SORT_TYPE", sortTypeTemp.value)
            CommonSharedPreferences.getInstance().putInt("PRE_KEY_SORT_BY", sortBy.ordinal)
            withContext(Dispatchers.IO) {
                // Always sorts listFile, even in search mode. A null is passed through when no
                // list has been loaded yet.
                newData.addAll(dataRepository.sortFile(listFile.value?.first, sortTypeTemp, sortBy))
            }
            currentSortType.value =
                if (isReverse) {
                    if (sortType == HomeSortType.SORT_MAX_TO_MIN)
                        HomeSortType.SORT_MIN_TO_MAX
                    else
                        HomeSortType.SORT_MAX_TO_MIN
                } else {
                    sortType
                }
            // Both lists receive the same sorted full list, so any active search filter is
            // replaced. The search copy is tagged OTHER.
            listFile.value = Pair(newData, ResultType.SUCCESS)
            listDataSearch.value = Pair(newData, ResultType.OTHER)
        }
        return listFile
    }

    fun getCurrentListFile(): ArrayList<HomeSubListDto> {
        return getCurrentListData().value?.first ?: arrayListOf()
    }

    /**
     * Search mode on returns the filtered list; off or never set returns the full list.
     */
    fun getCurrentListData(): MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        return if (mEnableSearchMode.value == true) {
            listDataSearch
        } else {
            listFile
        }
    }

    fun getAllDataLiveData(): LiveData<List<HomeSubListDto>> {
        return dataRepository.getAllFavorite()
    }

    /**
     * Emits the duration string looked up on IO. A failure inside or around the lookup is logged
     * and emits an empty string, so observers always get a value.
     */
    fun getDurationOfFile(
        needGetDuration: Boolean,
        path: String
    ): LiveData<String> {
        val duration: MutableLiveData<String> = MutableLiveData()
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val durationTemp = withContext(Dispatchers.IO) {
                    return@withContext try {
                        if (!needGetDuration) {
                            dataRepository.getDurationOfFile(path)
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        LoggerUtil.e("getDurationOfFile VM, ${e.stackTraceToString()}")
                        ""
                    }
                }
                duration.value = durationTemp
            } catch (e: Exception) {
                LoggerUtil.e("getDurationOfFile VM, ${e.stackTraceToString()}")
                duration.value = ""
            }
        }
        return duration
    }

    /**
     * Passes the checked items of the current list and the callback to the repository, then emits
     * the repository's result on Main.
     */
    fun deleteFile(callback: ((String) -> Unit)): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val resultLiveData: MutableLiveData<AsyncTaskResultKotlin<Boolean>> = MutableLiveData()
        uiScope.launch(Dispatchers.Main) {
            val checkedFile = getListCheckedFile()
            val result = dataRepository.deleteFile(checkedFile, callback)
            resultLiveData.value = result
        }
        return resultLiveData
    }

    /**
     * Hands the whole current list, search or full, to the repository's share builder and emits
     * what it returns.
     */
    fun shareFile(): LiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> {
        val shareIntentLiveData: MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> =
            MutableLiveData()
        uiScope.launch(Dispatchers.Main) {
            shareIntentLiveData.value = dataRepository.shareFile(getCurrentListData().value?.first)
        }
        return shareIntentLiveData
    }

    /**
     * Returns a new list, although its items are the same objects held in the LiveData, so
     * changing their checked state affects the shown list.
     */
    fun getListCheckedFile(): ArrayList<HomeSubListDto> {
        val checkedFile =
            ArrayList(getCurrentListData().value?.first?.filter { it.isChecked } ?: emptyList())
        return checkedFile
    }

    /**
     * Returns the first checked item in list order, or null when none is checked; the name helper
     * then falls back to an empty string.
     */
    fun getCurrentCheckedFile(): HomeSubListDto? {
        return getCurrentListData().value?.first?.firstOrNull { it.isChecked }
    }

    fun getCurrentCheckedFileName(): String {
        return getCurrentCheckedFile()?.name ?: ""
    }

    /**
     * viewModelScope is cancelled by the framework; these calls stop the uiScope work and any
     * running search.
     */
    public override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        uiScope.cancel()
        searchCurrentJob?.cancel()
        searchJob?.cancel()
    }

    /**
     * The item is matched by path, and only when both paths are not blank. If nothing
     * matches, the count is left as is.
     */
    fun onClickCheckBox(sub: HomeSubListDto) {
        // The lookup runs on IO, while the checked flag and the count are changed after returning
        // to Main.
        uiScope.launch {
            var oldFile: HomeSubListDto? = null
            withContext(Dispatchers.IO) {
                val listOldData = getCurrentListData().value?.first
                oldFile = listOldData?.firstOrNull { !it.path.isBlank()
                        && !sub.path.isBlank()
                        && it.path == sub.path }
            }
            oldFile?.let {
                it.isChecked = sub.isChecked
                // The count is adjusted by one rather than recounted: 3 becomes 4 when the item is
                // checked and 2 when it is unchecked.
                val checkedCount = (mCheckedCount.value?: 0) + (if (it.isChecked) 1 else -1)
                mCheckedCount.value = checkedCount
            }
        }
    }

    fun resetCheckCount() {
        mCheckedCount.value = 0
    }

    /**
     * Sets every item of the current list to the given checked state in place. The count becomes
     * either 0 or the list size, and the same list is republished tagged UPDATE_ALL_PAYLOAD so the
     * whole adapter can refresh.
     */
    fun selectAllFile(isCheckAll: Boolean): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        uiScope.launch {
            val pairResult = withContext(Dispatchers.IO) {
                val listFiles = getCurrentListData().value?.first ?: arrayListOf()
                listFiles.forEach {
                    it.isChecked = isCheckAll
                }
                return@withContext Pair(listFiles, ResultType.UPDATE_ALL_PAYLOAD)
            }
            if (!isCheckAll) {
                mCheckedCount.value = 0
            } else {
                mCheckedCount.value = getCurrentListData().value?.first?.size ?: 0
            }
            getCurrentListData().value = pairResult
        }
        // Chosen when the call is made, so switching search mode before the coroutine finishes can
        // leave the caller observing the other list.
        return getCurrentListData()
    }

    /**
     * Filters the full list, never the previous search result, by case-insensitive substring match
     * on the name. A null query becomes an empty pattern and matches everything; the query "Doc"
     * matches "my_document.pdf".
     */
    fun searchCurrentList(searchQuery: String?): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        currentSearchQuery = searchQuery ?: ""
        searchCurrentJob?.cancel()
        searchCurrentJob = viewModelScope.launch(Dispatchers.Main) {
            val newData = arrayListOf<HomeSubListDto>()
            // The full list is copied on Main before switching threads, so the filter works on a
            // snapshot.
            listFile.value?.first?.let {
                newData.addAll(it)
            }
            val filerList = withContext(Dispatchers.Default) {
                val pattern = searchQuery?.lowercase() ?: ""
                val listResult = newData.filter {
                    it.name.lowercase(Locale.ROOT).contains(pattern)
                }
                return@withContext listResult
            }
            listDataSearch.value = Pair(ArrayList(filerList), ResultType.SUCCESS)
        }
        return listDataSearch
    }

    /**
     * Saves the given item through the repository on Main without reporting a result.
     */
    fun saveFavoriteFile(presetDto: HomeSubListDto) {
        uiScope.launch(Dispatchers.Main) {
            dataRepository.saveFile(presetDto)
        }
    }

    /**
     * Emits ERROR when nothing is checked. Otherwise it removes the checked items from the
     * repository and emits SUCCESS once deleteListFile returns.
     */
    fun deleteFavoriteFile(): LiveData<ResultType> {
        val result = MutableLiveData<ResultType>()
        uiScope.launch(Dispatchers.Main) {
            val listFile = getListCheckedFile()
            if (listFile.isEmpty())
                result.value =  ResultType.ERROR
            else {
                dataRepository.deleteListFile(listFile)
                result.value =  ResultType.SUCCESS
            }

        }
        return result
    }

}
