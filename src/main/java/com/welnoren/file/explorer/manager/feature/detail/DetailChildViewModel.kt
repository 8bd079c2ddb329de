/*
 * Backs a file-detail screen: it holds the directory listing, search results, selection state and
 * the current path, and starts file operations on that data. The full listing lives in listFile
 * and the filtered or searched list in listDataSearch, and currentListData picks one of the two
 * depending on mEnableSearchMode. Most operations create a fresh LiveData, launch a coroutine that
 * hands this instance to a helper task or loader, and return the LiveData at once, so results
 * arrive later. Selection is stored as the isChecked flag on each HomeSubListDto, and
 * mCheckedCount is adjusted alongside it by toggleCheckJob. getListFileData does nothing until
 * currentPath is set, and the jobs in uiScope end in onCleared.
 */
package com.welnoren.file.explorer.manager.feature.detail

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.FileLister
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import java.io.File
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

/**
 * dataRepository is internal so that helpers given this instance as model can reach it, as
 * filterExistingFilesJob and fetchDurationJob do through model.dataRepository.
 */
class DetailChildViewModel(internal val dataRepository: DataRepository) : ViewModel() {
    /**
     * Holds the unfiltered listing. refreshFileListJob tags it OTHER while search mode is on and
     * SUCCESS otherwise.
     */
    internal val listFile: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
        MutableLiveData()
    /**
     * Changed one step at a time by toggleCheckJob and set back to zero by resetCheckCount; it is
     * never recounted from the items.
     */
    internal val mCheckedCount: MutableLiveData<Int> = MutableLiveData()
    internal val mEnableSearchMode: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Replaced with a new instance on every calculatePath call.
     */
    private var listPath: MutableLiveData<ArrayList<HeaderDto>> = MutableLiveData()
    private val viewModelJob = Job()
    /**
     * Bound to viewModelJob so that onCleared can cancel everything launched here; viewModelScope
     * jobs are cancelled by the ViewModel framework instead.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    internal val listDataSearch: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
        MutableLiveData()
    /**
     * Kept in separate fields so that a new in-list filter cancels only the previous filter, and a
     * new search cancels only the previous search.
     */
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
    /**
     * Passed to FileLister.loadCategory by both list loaders.
     */
    var mTotalDataUsed: Long = 1L
    var mCurrentListDataPath: ArrayList<HomeSubListDto> = ArrayList()

    fun addRootPath(root: HeaderDto) {
        mRootPathDto = root
    }

    /**
     * Scans currentListData in order and returns the first checked item, so with several checked
     * items only the earliest one is used; null when nothing is checked or no list is loaded.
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
     * Each call returns its own LiveData. PathHeaderLoader fills mList on the IO dispatcher, then
     * the list is published on the main thread.
     */
    fun calculatePath(context: Context): LiveData<ArrayList<HeaderDto>> {
        val mList = ArrayList<HeaderDto>()
        listPath = MutableLiveData()
        // Captures this call's LiveData, so that a later call replacing listPath does not redirect
        // this result.
        val target = listPath
        uiScope.launch {
            withContext(Dispatchers.IO) {
                PathHeaderLoader(
                    this@DetailChildViewModel,
                    mList,
                    context
                )()
            }
            // Runs back on Dispatchers.Main after withContext returns, which setValue requires.
            target.value = mList
        }
        return target
    }

    /**
     * Returns a new LiveData that ExistingFilesLoader fills for this list of files and targetPath.
     */
    fun checkExitFile(
        listFile: ArrayList<HomeSubListDto>, targetPath: String,
    ): LiveData<ArrayList<HomeSubListDto>> {
        val data = MutableLiveData<ArrayList<HomeSubListDto>>()
        uiScope.launch(Dispatchers.Main) {
            ExistingFilesLoader(data, this@DetailChildViewModel, listFile, targetPath)()
        }
        return data
    }

    /**
     * Always publishes a string: for a video the repository is not queried and the value is "",
     * and any failure also yields "".
     */
    fun getDurationOfFile(isVideo: Boolean, path: String): LiveData<String> {
        val data: MutableLiveData<String> = MutableLiveData()
        viewModelScope.launch(Dispatchers.Main) {
            loadDurationJob(
                data,
                isVideo,
                this@DetailChildViewModel,
                path
            )(this)
        }
        return data
    }

    /**
     * Returns a new LiveData that FolderCheckLoader fills for the given item.
     */
    fun checkStorage(context: Context, file: HomeSubListDto): LiveData<Int> {
        val data = MutableLiveData<Int>()
        viewModelScope.launch(Dispatchers.Main) {
            FolderCheckLoader(
                data,
                this@DetailChildViewModel,
                file,
                context
            )()
        }
        return data
    }


    /**
     * Read-only view of mCheckedCount for observers.
     */
    val checkedCount: LiveData<Int>
        get() {
            return mCheckedCount
        }

    /**
     * jm, when given, is handed to CompressFileTask and receives pairs of Long values.
     */
    fun compressFile(
        pathZip: String,
        listSelected: ArrayList<HomeSubListDto>,
        jm: ((Pair<Long, Long>) -> Unit)? = null
    ): LiveData<Pair<String, ResultType>> {
        val data = MutableLiveData<Pair<String, ResultType>>()
        viewModelScope.launch(Dispatchers.Main) {
            CompressFileTask(
                pathZip, data, listSelected, this@DetailChildViewModel, jm
            ).run()
        }
        return data
    }

    fun compressFileWithConflict(
        pathZip: String,
        listSelected: ArrayList<HomeSubListDto>,
        suffix: Int,
        targetPath: String = "",
        jm: ((Pair<Long, Long>) -> Unit)? = null
    ): LiveData<Pair<String, ResultType>> {
        val data = MutableLiveData<Pair<String, ResultType>>()
        viewModelScope.launch(Dispatchers.Main) {
            CompressRenamedFileTask(
                pathZip,
                data,
                suffix,
                this@DetailChildViewModel,
                targetPath,
                listSelected, jm
            ).run()
        }
        return data
    }

    /**
     * Calls the repository directly without a coroutine; ResultCallback writes the outcome into
     * the returned LiveData.
     */
    fun createFolder(
        file: HomeSubListDto,
        context: Context,
    ): LiveData<ResultType> {
        val data = MutableLiveData<ResultType>()
        dataRepository.mkdir(
            file,
            context,
            false,
            ResultCallback(data)
        )
        return data
    }


    /**
     * Name of the first checked item, or "" when none is checked or no list is loaded.
     */
    val currentCheckedFileName: String
        get() {
            currentListData.value?.first?.let {
                val checkedFile = it.firstOrNull { item -> item.isChecked }
                return checkedFile?.name ?: ""
            }
            return ""
        }

    /**
     * Fire-and-forget. filterExistingFilesJob passes a file path as the key to the same repository
     * method.
     */
    fun deleteFavoriteFile(presetId: String) {
        uiScope.launch(Dispatchers.Main) {
            dataRepository.deleteFavoriteFile(presetId)
        }
    }

    /**
     * When activity is null nothing is launched and the returned LiveData never gets a value.
     */
    fun deleteFile(
        jm: ((String) -> Unit)?,
        activity: Activity?,
        currentPastePath: String,
        callbackShowLoading: ((Int) -> Unit),
        isBookmark: Boolean = false
    ): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()
        uiScope.launch(Dispatchers.Main) {
            activity?.let {
                DeleteFilesTask(
                    isBookmark,
                    data,
                    this@DetailChildViewModel,
                    jm,
                    it,
                    callbackShowLoading
                ).run()
            }
        }
        return data
    }

    /**
     * Keeps only entries whose files still exist and removes the rest from the repository. The
     * filtering runs on Dispatchers.Default, and the result is posted back on the main thread.
     */
    fun getAllFavoriteFile(data: List<HomeSubListDto>): LiveData<List<HomeSubListDto>> {
        val livedata = MutableLiveData<List<HomeSubListDto>>()
        uiScope.launch(Dispatchers.Main) {
            loadFavoriteListJob(
                livedata,
                data,
                this@DetailChildViewModel
            )(this)
        }
        return livedata
    }

    fun getAllFavoriteLiveData(): LiveData<List<HomeSubListDto>> {
        return dataRepository.getAllFavorite()
    }

    /**
     * A null search flag counts as off, so listFile is used until search mode is explicitly
     * enabled.
     */
    val currentListData: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
        get() {
            return if (mEnableSearchMode.value == true)
                listDataSearch
            else
                listFile
        }

    /**
     * Falls back to a new empty list when nothing is loaded; changes to that fallback are not
     * stored anywhere.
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
     * Returns a new list of the checked items in display order, so callers can change it without
     * touching the LiveData's list.
     */
    val listCheckedFile: ArrayList<HomeSubListDto>
        get() {
            val list = ArrayList<HomeSubListDto>()
            list.addAll(
                currentListData.value?.first?.filter { dto -> dto.isChecked } ?: ArrayList())
            return list
        }

    /**
     * Like deleteFile, a null activity means the returned LiveData never gets a value.
     */
    fun reStoreFile(
        activity: Activity?,
        jm: ((String) -> Unit)?,
        callbackShowLoading: ((Int) -> Unit),
        filePath: String
    ): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()
        uiScope.launch(Dispatchers.Main) {
            activity?.let {
                restoreFileCoroutine(
                    data,
                    this@DetailChildViewModel,
                    it,
                    filePath
                )
            }
        }
        return data
    }

    /**
     * Checks a single path against targetPath and yields a Boolean through ExitFileLoader.
     */
    fun checkExitFile(filePath: String, targetPath: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        uiScope.launch(Dispatchers.Main) {
            ExitFileLoader(data, this@DetailChildViewModel, filePath, targetPath)()
        }
        return data
    }

    /**
     * Path-based counterpart of checkStorage, delegating to PathFolderCheckLoader.
     */
    fun checkStorage(context: Context, path: String): LiveData<Int> {
        val data = MutableLiveData<Int>()
        viewModelScope.launch(Dispatchers.Main) {
            PathFolderCheckLoader(
                data,
                this@DetailChildViewModel,
                path,
                context
            )()
        }
        return data
    }

    /**
     * Reads the checked item before launching. If no item is checked, nothing is launched and the
     * returned LiveData stays empty.
     */
    fun renameFile(nameChange: String): LiveData<Pair<ResultType, Boolean>> {
        val fileDetailDto = currentCheckedFile
        val data = MutableLiveData<Pair<ResultType, Boolean>>()
        if (fileDetailDto != null) {
            uiScope.launch {
                renameFileCoroutine(
                    fileDetailDto,
                    data,
                    this@DetailChildViewModel,
                    nameChange
                )
            }
        }
        return data
    }

    fun resetCheckCount() {
        mCheckedCount.value = 0
    }

    fun saveFavoriteFile(presetDto: HomeSubListDto) {
        uiScope.launch(Dispatchers.Main) {
            dataRepository.saveFile(presetDto)
        }
    }

    /**
     * Saves only the first checked item as a favorite. The result is ERROR when nothing is checked
     * and SUCCESS after the save call otherwise.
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
     * Always filters the full listing (listFile), not earlier search results, and publishes into
     * the shared listDataSearch, which is also what it returns.
     */
    fun searchCurrentList(query: String?): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        // A null query is stored as "", so refreshFileListJob can repeat the last filter with it.
        currentSearchQuery = query ?: ""
        // Cancelling the previous filter job means only the newest query can write listDataSearch.
        searchCurrentJob?.cancel()
        searchCurrentJob = viewModelScope.launch(Dispatchers.Main) {
            // The snapshot copy means the IO filter iterates a list that no other code holds while
            // listFile may be replaced on the main thread.
            val list = ArrayList<HomeSubListDto>()
            listFile.value?.first?.let {
                list.addAll(it)
            }
            val listResult = withContext(Dispatchers.IO) {
                filterFileListCoroutine(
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
     * Publishes the same pair both to the shared listDataSearch and to a per-call LiveData;
     * cancelling the prior searchJob keeps a slower earlier search from overwriting a newer one.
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
                searchFilesCoroutine(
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
     * Returns whichever list currentListData selects at call time, before setAllCheckedCoroutine
     * has run.
     */
    fun selectAllFile(isChecked: Boolean): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        uiScope.launch {
            setAllCheckedCoroutine(
                isChecked,
                this@DetailChildViewModel
            )
        }
        return currentListData
    }

    /**
     * Turning search off copies the full listing into listDataSearch and clears the stored query,
     * so the search list matches the full list again.
     */
    fun setEnableSearchMode(isEnable: Boolean) {
        mEnableSearchMode.value = isEnable
        if (!isEnable) {
            listDataSearch.value = listFile.value
            currentSearchQuery = ""
        }
    }

    /**
     * Replaces only the full listing; listDataSearch keeps its previous content.
     */
    fun setListData(list: ArrayList<HomeSubListDto>) {
        listFile.value = Pair(list, ResultType.SUCCESS)
    }

    fun shareFile(): LiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>()
        uiScope.launch(Dispatchers.Main) {
            shareFilesCoroutine(
                data,
                this@DetailChildViewModel
            )
        }
        return data
    }

    /**
     * Launches sortFilesAction in viewModelScope and returns listFile at once.
     */
    fun sortNormal(
        ignoreHiddenFile: Boolean = false,
        sortType: HomeSortType = HomeSortType.SORT_MAX_TO_MIN,
        sortBy: SortByType = SortByType.SORT_BY_NAME
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        viewModelScope.launch(Dispatchers.Main) {
            sortFilesAction(
                ignoreHiddenFile, sortType, sortBy
            )
        }
        return listFile
    }



    /**
     * viewModelScope is cancelled by the framework; uiScope and the two search jobs are cancelled
     * here.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        uiScope.cancel()
        searchCurrentJob?.cancel()
        searchJob?.cancel()
    }

    /**
     * toggleCheckJob copies the flag from sub itself, so the caller must set sub.isChecked before
     * calling.
     */
    fun onClickCheckBox(sub: HomeSubListDto, isChecked: Boolean) {
        uiScope.launch {
            toggleCheckJob(sub, this@DetailChildViewModel)(this)
        }
    }

    /**
     * With a blank currentPath nothing loads and listFile is returned unchanged. ignoreHiddenFile
     * picks the loader: true uses fillerType through loadFilesByPositionsJob, and false uses
     * loadFileListJob, which ignores fillerType.
     */
    fun getListFileData(
        ignoreHiddenFile: Boolean = false,
        fillerType: ArrayList<Int> = arrayListOf()
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        if (currentPath.isBlank()) {
            return listFile
        }
        uiScope.launch {
            refreshFileListJob(ignoreHiddenFile, this@DetailChildViewModel, fillerType)(this)
        }
        return listFile
    }

    fun getListSearch(): MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        return listDataSearch
    }


    /**
     * Builds the block that getAllFavoriteFile runs. withContext executes filterExistingFilesJob
     * on Dispatchers.Default and then assigns the result on the caller's main-thread coroutine.
     */
    private fun loadFavoriteListJob(
        data: MutableLiveData<List<HomeSubListDto>>,
        list: List<HomeSubListDto>,
        model: DetailChildViewModel
    ): suspend CoroutineScope.() -> Unit = {
        val result = withContext(Dispatchers.Default, filterExistingFilesJob(list, model))
        data.value = result
    }

    // Keeps favorites whose file still exists and removes the others from the repository.
    private fun filterExistingFilesJob(
        list: List<HomeSubListDto>,
        model: DetailChildViewModel
    ): suspend CoroutineScope.() -> ArrayList<HomeSubListDto> = {
        val filteredFiles = ArrayList<HomeSubListDto>()
        for (file in list) {
            // The try wraps each entry on its own, so an entry that throws is dropped from the
            // result without being deleted from the repository.
            try {
                // A blank path counts as missing, so that entry is also removed from the
                // repository.
                if (!file.path.isBlank() && File(file.path).exists()) {
                    filteredFiles.add(file)
                } else {
                    model.dataRepository.deleteFavoriteFile(file.path)
                }
            } catch (ignored: Exception) {
            }
        }
        filteredFiles
    }

    private fun loadDurationJob(
        data: MutableLiveData<String>,
        z: Boolean,
        model: DetailChildViewModel,
        path: String
    ): suspend CoroutineScope.() -> Unit = {
        try {
            // The lookup runs on the IO dispatcher, and the assignment below runs back on main.
            val duration = withContext(Dispatchers.IO, fetchDurationJob(z, model, path))
            data.value = duration
        } catch (ex: Exception) {
            LoggerUtil.e("getDurationOfFile VM, " + ex.stackTraceToString())
            data.value = ""
        }
    }

    private fun fetchDurationJob(
        z: Boolean,
        model: DetailChildViewModel,
        path: String
    ): suspend CoroutineScope.() -> String = {
        var duration = ""
        try {
            // Only non-video files reach the repository. For example, isVideo true gives z true,
            // the branch is skipped, and "" is returned.
            if (!z) {
                duration = model.dataRepository.getDurationOfFile(path)
            }
        } catch (ex: Exception) {
            LoggerUtil.e("getDurationOfFile VM, " + ex.stackTraceToString())
        }
        duration
    }

    /**
     * Loads a fresh listing with the loader chosen by z and does nothing if the loader returns
     * null or no list.
     */
    private fun refreshFileListJob(
        z: Boolean,
        model: DetailChildViewModel,
        positions: ArrayList<Int>
    ): suspend CoroutineScope.() -> Unit = {
        val result = if (z) {
            withContext(Dispatchers.Default, loadFilesByPositionsJob(model, positions))
        } else {
            withContext(Dispatchers.Default, loadFileListJob(model))
        }

        if (model.mEnableSearchMode.value == true) {
            // In search mode the full listing is stored tagged OTHER, and the stored query is then
            // applied again so the visible search results reflect the new listing.
            result?.let { it.second?.let { files -> model.listFile.value = Pair(files, ResultType.OTHER) } }
            model.searchCurrentList(model.currentSearchQuery)
        } else {
            result?.let { pair ->
                pair.second?.let { files ->
                    model.listFile.value = Pair(files, ResultType.SUCCESS)
                    // Outside search mode listDataSearch gets the same list, so entering search
                    // mode starts from the full listing.
                    model.listDataSearch.value = Pair(files, ResultType.SUCCESS)
                }
            }
        }
    }

    /**
     * Always lists in FILE mode without hidden files, whatever openMode holds. Folder sizes are
     * computed only when mIsFromAnalyze is set.
     */
    private fun loadFileListJob(
        model: DetailChildViewModel
    ): suspend CoroutineScope.() -> Pair<CommonFileOpenMode, ArrayList<HomeSubListDto>>? = {
        val fileLister = FileLister(
            MyApp.context(),
            model.currentPath,
            CommonFileOpenMode.FILE,
            keepEmptyEntries = true,
            showHiddenFiles = false,
            calculateFolderSize = model.mIsFromAnalyze
        )
        fileLister.loadCategory(model.mTotalDataUsed)
    }

    /**
     * Same listing as loadFileListJob but filtered by the given fillerType values. It also mirrors
     * the result into mCurrentListDataPath.
     */
    private fun loadFilesByPositionsJob(
        model: DetailChildViewModel,
        positions: ArrayList<Int>
    ): suspend CoroutineScope.() -> Pair<CommonFileOpenMode, ArrayList<HomeSubListDto>>? = {
        val fileLister = FileLister(
            MyApp.context(),
            model.currentPath,
            CommonFileOpenMode.FILE,
            keepEmptyEntries = true,
            showHiddenFiles = false,
            fillerType = positions,
            calculateFolderSize = model.mIsFromAnalyze
        )
        val result = fileLister.loadCategory(model.mTotalDataUsed)
        model.mCurrentListDataPath.clear()
        result?.second?.forEach { file ->
            try {
                // mCurrentListDataPath was cleared just before, so it holds only this latest
                // result, and it stays empty when the loader returns null.
                model.mCurrentListDataPath.add(file)
            } catch (ignored: Exception) {
            }
        }
        result
    }

    /**
     * Copies the flag from dto onto the matching item in the current list and changes the count by
     * one. For example, a count of 2 becomes 3 when the item is checked and 1 when it is
     * unchecked. With no match the count is unchanged, and a count that was never set is treated
     * as 0.
     */
    private fun toggleCheckJob(
        dto: HomeSubListDto,
        model: DetailChildViewModel
    ): suspend CoroutineScope.() -> Unit = {
        val matchResult = withContext(Dispatchers.IO, findMatchingItemJob(model, dto))
        matchResult?.isChecked = dto.isChecked
        matchResult?.let {
            val currentCount = model.mCheckedCount.value ?: 0
            val strategy = if (it.isChecked) currentCount + 1 else currentCount - 1
            model.mCheckedCount.value = strategy
        }
    }

    /**
     * Matches on equal non-blank paths and returns only the first match; an item with a blank path
     * never matches.
     */
    private fun findMatchingItemJob(
        model: DetailChildViewModel,
        dto: HomeSubListDto
    ): suspend CoroutineScope.() -> HomeSubListDto? = {
        model.currentListData.value?.first?.firstOrNull {
            !it.path.isBlank() && !dto.path.isBlank() && it.path == dto.path
        }
    }
}
