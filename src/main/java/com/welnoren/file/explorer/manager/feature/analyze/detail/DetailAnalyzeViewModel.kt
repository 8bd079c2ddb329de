/*
 * Holds the state of a file-analysis detail screen and exposes it as LiveData: the folder listing,
 * a separate search list, checked counts, edit and search modes, sort settings and a copy buffer.
 * Most public methods create or reuse a MutableLiveData, launch a coroutine that hands the work to
 * a nested job class or a helper that receives this view model, and return the LiveData at once,
 * so callers must observe it to get the result. currentListData switches between listFile and
 * listDataSearch by search mode, so checking, sharing and selection act on whichever list is
 * shown. Heavy work moves to IO or Default dispatchers, and results are written back on the main
 * thread with setValue.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.CopyTask
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.getBackShortCutAndSize
import com.welnoren.file.explorer.manager.base.util.getIndexContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import android.text.TextUtils
import app.misc.AnalyticsLogger
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import kotlinx.coroutines.isActive
import java.util.ArrayList

/**
 * The repository is internal so that the nested job classes below can reach it through the model
 * reference they are given.
 */
class DetailAnalyzeViewModel(internal val dataRepository: DataRepository) : ViewModel() {
    /**
     * Holds the main listing paired with a ResultType that tells observers how the list changed,
     * for example LOAD_SUCCESS, ADD_MORE or FILTER_DATA. Several methods return this same
     * instance, so an observer of one call also sees the results of later calls.
     */
    internal val listFile: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
        MutableLiveData()
    var mRootPath: String = ""
    var mRootPathDto: HeaderDto? = null
    var currentPath: String = ""
    var currentUriString = ""
    var viewType: HomeDetailLayoutType = HomeDetailLayoutType.LIST_LAYOUT
    /**
     * Holds the job of the latest searchCurrentList call. It is cancelled before a new one starts,
     * so only the newest query writes listDataSearch.
     */
    private var searchCurrentJob: Job? = null
    var currentSortType: MutableLiveData<HomeSortType> = MutableLiveData()
    var isCheckedAll = false
    var openMode: CommonFileOpenMode = CommonFileOpenMode.FILE
    /**
     * Each calculatePath call replaces this with a fresh instance, so observers of an earlier call
     * receive no later header lists.
     */
    private var listPath = MutableLiveData<ArrayList<HeaderDto>>()

    /**
     * The SupervisorJob keeps one failing child from cancelling its siblings. uiScope is cancelled
     * by hand in onCleared, while viewModelScope is cancelled by the lifecycle library.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    internal val mCheckedCount: MutableLiveData<Int> = MutableLiveData()
    private var searchJob: Job? = null
    internal val listDataSearch: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
        MutableLiveData()
    internal val mEnableSearchMode: MutableLiveData<Boolean> = MutableLiveData()
    var currentSearchQuery = ""
    /**
     * Exposed read-only through getEnableEditMode and written through setEnableEditMode.
     */
    private val mEnableSelectMode: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * These are defaults only until updateSortValue, which init calls, reads the saved
     * preferences.
     */
    var currentSortTypeValue = HomeSortType.SORT_MAX_TO_MIN
    var currentSortBy = SortByType.SORT_BY_NAME

    var mCopyMode = false
    /**
     * Passed to CopyTask in pasteFile and reset to false when edit mode is turned off.
     */
    var mIsMoveFile = false
    var pasteResult: MutableLiveData<String> = MutableLiveData()
    var taskPaste: CopyTask? = null
    /**
     * Filled by copyFiles and copied by pasteFile when a paste starts. It is emptied when edit
     * mode ends.
     */
    val listCopy: ArrayList<HomeSubListDto> = ArrayList()

    /**
     * Turns select mode off and loads the saved sort settings, so the sort fields reflect the
     * preferences before any sort call.
     */
    init {
        this.mEnableSelectMode.value = false
        updateSortValue()
    }

    fun addRootPath(root: HeaderDto) {
        mRootPathDto = root
    }

    /**
     * Builds the header list on the Default dispatcher into a local list and publishes it on Main.
     * The returned LiveData has no value until that work finishes.
     */
    fun calculatePath(): LiveData<ArrayList<HeaderDto>> {
        val rootBack = ArrayList<HeaderDto>()
        listPath = MutableLiveData()
        // result captures this instance, so the coroutine writes to the LiveData returned here
        // even if another call replaces listPath in the meantime.
        val result = listPath

        uiScope.launch {
            withContext(Dispatchers.Default) {
                buildPathHeadersCoroutine(rootBack)
            }
            result.value = rootBack
        }
        return listPath
    }

    /**
     * Gives the first checked item of the visible list, in list order. It is null when nothing is
     * checked or the list has no value yet.
     */
    val currentCheckedFile: HomeSubListDto?
        get() {
            val one = currentListData.value?.first?.firstOrNull { it.isChecked }
            return one
        }
    /**
     * Uses the same lookup as currentCheckedFile but yields an empty string when nothing is
     * checked.
     */
    val currentCheckedFileName: String
        get() {
            val one = currentListData.value?.first?.firstOrNull { it.isChecked }
            return one?.name ?: ""
        }

    fun getAllFavoriteLiveData(): LiveData<List<HomeSubListDto>> {
        return dataRepository.getAllFavorite()
    }

    /**
     * Each call gets its own LiveData, which LoadFavoritesCoroutine fills for the given data.
     */
    fun getAllFavoriteFile(data: List<HomeSubListDto>): LiveData<List<HomeSubListDto>> {
        val result: MutableLiveData<List<HomeSubListDto>> = MutableLiveData()
        uiScope.launch(Dispatchers.Main) {
            LoadFavoritesCoroutine(result, data, this@DetailAnalyzeViewModel)
        }

        return result
    }


    fun saveFavoriteFile(presetDto: HomeSubListDto) {
        uiScope.launch(Dispatchers.Main) {
            dataRepository.saveFile(presetDto)
        }
    }

    /**
     * The two overloads differ only in the target, a list item or a raw path. Each returns a new
     * Int LiveData that the helper sets.
     */
    fun checkStorage(
        context: Context,
        file: HomeSubListDto,
    ): LiveData<Int> {
        val data = MutableLiveData<Int>()
        viewModelScope.launch(Dispatchers.Main) {
            postParentFolderCheckCoroutine(data,file,
                context
            )
        }
        return data
    }

    fun checkStorage(
        context: Context,
        path: String,
    ): LiveData<Int> {
        val data = MutableLiveData<Int>()
        viewModelScope.launch(Dispatchers.Main) {
            postPathFolderCheckCoroutine(data, path, context)
        }
        return data
    }

    fun getDurationOfFile(
        isVideo: Boolean,
        path: String,
    ): LiveData<String> {
        val data = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.Main) {
            LoadFileDurationCoroutine(data, isVideo, this@DetailAnalyzeViewModel, path)
        }
        return data
    }

    /**
     * A null callback is replaced with a no-op lambda, so the delete helper always receives a
     * function.
     */
    fun deleteFile(
        callback: ((String) -> Unit)?,
        context: Activity?,
        currentPastePath: String,
        callbackShowLoading: (Int) -> Unit,
        closeEditMode: Boolean = false,
    ): LiveData<AsyncTaskResultKotlin<Boolean>> {

        val data = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()

        uiScope.launch(Dispatchers.Main) {
            DeleteFilesCoroutine(closeEditMode,data,
                this@DetailAnalyzeViewModel,
                callback ?: {},
                context,
                callbackShowLoading
            )
        }

        return data
    }

    /**
     * Returns a new LiveData that postExitFilesCoroutine fills for these files and this target
     * folder.
     */
    fun checkExitFile(
        listFile: ArrayList<HomeSubListDto>,
        targetPath: String,
    ): LiveData<ArrayList<HomeSubListDto>> {
        val data = MutableLiveData<ArrayList<HomeSubListDto>>()

        uiScope.launch(Dispatchers.Main) {
            postExitFilesCoroutine(data,listFile,targetPath)
        }

        return data
    }



    /**
     * Replaces the copy buffer with the checked items, in list order. For example, with [a, b, c]
     * and only b checked, listCopy becomes [b]. When nothing is checked, the buffer is left
     * unchanged.
     */
    fun copyFiles(listFile: ArrayList<HomeSubListDto>) {
        val urist = ArrayList<String?>()
        val listSelected = ArrayList<HomeSubListDto>()
        for (file in listFile) {
            if (file.isChecked) {
                urist.add(file.path)
                listSelected.add(file)
            }
        }
        if (urist.size > 0) {
            listCopy.clear()
            listCopy.addAll(listSelected)
        }
    }




    /**
     * Saves only the first checked file and reports ERROR when nothing is checked.
     */
    fun saveListFavoriteFile(): LiveData<ResultType> {
        val data = MutableLiveData<ResultType>()
        uiScope.launch(Dispatchers.Main) {
            val file = this@DetailAnalyzeViewModel.currentCheckedFile
            if (file == null) {
                data.value = ResultType.ERROR
            } else {
                dataRepository.saveFile(file)
                data.value = ResultType.SUCCESS
            }
        }
        return data
    }


    /**
     * Runs the restore through AsyncBooleanTask, which writes its result into the LiveData
     * returned here.
     */
    fun reStoreFile(
        context: Activity?,
        callback: ((String) -> Unit)?,
        callbackShowLoading: (Int) -> Unit,
        filePath: String,
    ): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()
        uiScope.launch(Dispatchers.Main) {
            AsyncBooleanTask(data,
                this@DetailAnalyzeViewModel,
                context,
                filePath
            ).execute()
        }
        return data
    }

    fun deleteFavoriteFile(presetId: String) {
        uiScope.launch(Dispatchers.Main) {
            dataRepository.deleteFavoriteFile(presetId)
        }
    }

    /**
     * The checked file is read before the coroutine starts, so a later change of selection does
     * not change the rename target. With nothing checked, no work starts and the returned LiveData
     * never gets a value.
     */
    fun renameFile(nameChange: String): LiveData<Pair<ResultType, Boolean>?> {
        val currentFile = this.currentCheckedFile
        val data = MutableLiveData<Pair<ResultType, Boolean>?>()
        if (currentFile != null) {
            uiScope.launch {
                RenameFileJob(
                    currentFile, data, this@DetailAnalyzeViewModel, nameChange
                ).execute()
            }
        }

        return data
    }


    val checkedCount: LiveData<Int>
        get() = mCheckedCount

    /**
     * viewModelJob and uiScope share one job, which stops every coroutine launched on uiScope. The
     * two search jobs run on viewModelScope and are cancelled here as well.
     */
    public override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        uiScope.cancel()
        if (searchCurrentJob != null) {
            searchCurrentJob!!.cancel()
        }
        if (searchJob != null) {
            searchJob!!.cancel()
        }
    }

    /**
     * Hands the toggle to toggleItemChecked in a uiScope coroutine.
     */
    fun onClickCheckBox(
        sub: HomeSubListDto,
        closeEditMode: Boolean,
    ) {
        uiScope.launch {
            toggleItemChecked(sub, this@DetailAnalyzeViewModel)
        }
    }

    /**
     * mkdir is called directly on the caller's thread. ErrorResultCallback gets the result
     * LiveData to report into.
     */
    fun createFolder(
        file: HomeSubListDto,
        context: Context,
    ): LiveData<ResultType> {
        val result = MutableLiveData<ResultType>()
        dataRepository.mkdir(file, context, false, ErrorResultCallback(result) )
        return result
    }

    /**
     * With a blank currentPath nothing is loaded. Otherwise applyFileListResult updates listFile
     * asynchronously. In both cases the same shared listFile is returned.
     */
    fun getListFileData(
        isRefresh: Boolean = false,
        fillerType: ArrayList<Int> = ArrayList(),
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        if (currentPath.isBlank()) {
            return listFile
        } else {
            uiScope.launch { applyFileListResult(isRefresh,
                    this@DetailAnalyzeViewModel, fillerType
                ) }
        }
        return this.listFile
    }

    /**
     * Returns an empty new list when there is no value. Otherwise it returns the stored list
     * itself, so changes to it alter the LiveData's contents without notifying observers.
     */
    val currentListFile: ArrayList<HomeSubListDto>
        get() {
            val currentList = currentListData.value
            return currentList?.first ?: ArrayList()
        }

    /**
     * Hands extraction of currentSelectFile into extrasPath to ExtractFileCoroutine, which reports
     * through the returned LiveData and the optional callback.
     */
    fun extrasFile(
        currentSelectFile: File,
        context: Context,
        extrasPath: String,
        callback: ((Int) -> Unit)?,
    ): LiveData<ResultType> {
        val data = MutableLiveData<ResultType>()
        uiScope.launch(Dispatchers.Main) {
            ExtractFileCoroutine(data, this@DetailAnalyzeViewModel, currentSelectFile, context, extrasPath, callback)
        }
        return data
    }

    /**
     * Cancels any earlier search first, so only the latest query reaches listDataSearch. A null
     * name is stored as an empty query. The repository search runs on IO, and its result, always
     * tagged SUCCESS, goes both to listDataSearch and to the new LiveData returned here.
     */
    fun searchFile(
        context: Context,
        fileName: String?,
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        this.currentSearchQuery = fileName ?: ""
        val data: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
            MutableLiveData()
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            val listFileDto = withContext(Dispatchers.IO) {
              SearchFilesWork(this@DetailAnalyzeViewModel, context, fileName).execute()
            }

            val result = Pair(listFileDto, ResultType.SUCCESS)
            this@DetailAnalyzeViewModel.listDataSearch.setValue(result)
            data.setValue(result)
        }
        return data
    }

    /**
     * Filters a copy of the main listFile rather than the previous search result, so each query
     * narrows from the full listing. Returns the shared listDataSearch.
     */
    fun searchCurrentList(fileName: String?): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        this.currentSearchQuery = fileName ?: ""
        searchCurrentJob?.cancel()
        searchCurrentJob = viewModelScope.launch(Dispatchers.Main) {
            val listCurrent: ArrayList<HomeSubListDto> = ArrayList()

            // Copying into a local list lets the filter work on a snapshot even if listFile is
            // replaced meanwhile.
            val currentValue: Pair<ArrayList<HomeSubListDto>, ResultType>? = this@DetailAnalyzeViewModel.listFile.value
            if (currentValue?.first != null) {
                listCurrent.addAll(currentValue.first)
            }


            //Check file match fileName
            val listFileDto = withContext(Dispatchers.IO) {
               FilterFilesByName(listCurrent, fileName).execute()
            }

            listDataSearch.value = Pair(ArrayList(listFileDto),
                ResultType.SUCCESS)
        }
        return this.listDataSearch
    }

    val updatePaste: LiveData<String>
        get() = pasteResult

    /**
     * Leaving edit mode drops the paste task reference, empties the copy buffer and turns move
     * mode off, so a later paste starts with nothing.
     */
    fun setEnableEditMode(enable: Boolean) {
        mEnableSelectMode.setValue(enable)
        if (!enable) {
            taskPaste = null
            listCopy.clear()
            mIsMoveFile = false
        }
    }

    fun getEnableEditMode(): LiveData<Boolean> {
        return mEnableSelectMode
    }

    fun getEnableSearchMode(): LiveData<Boolean> {
        return mEnableSearchMode
    }

    /**
     * Leaving search mode copies the main list into listDataSearch and clears the query. Since
     * currentListData then points back to listFile, both lists agree.
     */
    fun setEnableSearchMode(enable: Boolean) {
        mEnableSearchMode.setValue(enable)
        if (!enable) {
            listDataSearch.setValue(listFile.value)
            currentSearchQuery = ""
        }
    }

    val listSearch: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
        get() = listDataSearch

    /**
     * ShareCheckedFiles writes the repository's share result into the new LiveData returned here.
     */
    fun shareFile(): LiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>()
        uiScope.launch(Dispatchers.Main) {
            ShareCheckedFiles(data, this@DetailAnalyzeViewModel).execute()
        }
        return data
    }

    /**
     * Returns listFile at once, and sortFilesCoroutine updates it later.
     */
    fun sortNormal(
        isFavorite: Boolean = false,
        sortType: HomeSortType = HomeSortType.SORT_MAX_TO_MIN,
        sortBy: SortByType = SortByType.SORT_BY_NAME,
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        viewModelScope.launch(Dispatchers.Main) {
            sortFilesCoroutine(isFavorite,
                sortType, this@DetailAnalyzeViewModel, sortBy
            )
        }
        return listFile
    }

    /**
     * The returned LiveData is the one current at call time. UpdateCheckedState writes into
     * whichever list is current when it finishes.
     */
    fun selectAllFile(isCheck: Boolean): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        uiScope.launch {
            UpdateCheckedState(isCheck, this@DetailAnalyzeViewModel).execute()
        }

        return currentListData
    }

    /**
     * Follows the same pattern as the overload without arguments, but builds the headers on IO
     * with the given context.
     */
    fun calculatePath(context: Context): LiveData<ArrayList<HeaderDto>> {
        val rootBack: ArrayList<HeaderDto> = ArrayList()
        listPath = MutableLiveData<ArrayList<HeaderDto>>()
        val result = listPath

        uiScope.launch {
            withContext(Dispatchers.IO) {
                buildTrashAwareHeadersCoroutine(
                    rootBack, context
                )
            }
            result.setValue(rootBack)
        }
        return listPath
    }

    val listDataFile: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
        get() = listFile

    /**
     * Uses setValue, so it must be called on the main thread. The list is always tagged SUCCESS.
     */
    fun setListData(list: ArrayList<HomeSubListDto>) {
        listFile.setValue(Pair(list, ResultType.SUCCESS))
    }

    /**
     * Builds a new list of the checked items of the visible list, in order. It is empty when
     * nothing is checked. The items are the same objects as in the LiveData.
     */
    val listCheckedFile: ArrayList<HomeSubListDto>
        get() {
            val listChecked: MutableList<HomeSubListDto> = ArrayList()
            val list = currentListData.value
            listChecked.addAll(list?.first?.filter { it.isChecked } ?: ArrayList())
            return ArrayList(listChecked)
        }

    /**
     * Only an mEnableSearchMode value of true selects the search list. A null or false value
     * selects listFile.
     */
    val currentListData: MutableLiveData<Pair<ArrayList<HomeSubListDto>,
            ResultType>>
        get() = if (mEnableSearchMode.value == true) listDataSearch else listFile

    fun resetCheckCount() {
        mCheckedCount.value = 0
    }

    /**
     * The sort type defaults to 1 when unset. Only a value equal to SORT_MAX_TO_MIN's value
     * selects that order; any other value selects SORT_MIN_TO_MAX. Sort-by is stored as an enum
     * ordinal, and any ordinal other than those of DATE, TYPE, SIZE or OTHER gives SORT_BY_NAME.
     */
    fun updateSortValue() {
        val sortType =
            CommonSharedPreferences.getInstance().getInt("PRE_KEY_SORT_TYPE", 1)

        this.currentSortTypeValue = if (sortType == HomeSortType.SORT_MAX_TO_MIN.value)
            HomeSortType.SORT_MAX_TO_MIN
        else
            HomeSortType.SORT_MIN_TO_MAX

        when (CommonSharedPreferences.getInstance().getInt(
                "PRE_KEY_SORT_BY",
                0,
            )) {
            SortByType.SORT_BY_DATE.ordinal ->{
                this.currentSortBy = SortByType.SORT_BY_DATE
            }
            SortByType.SORT_BY_TYPE.ordinal ->{
                this.currentSortBy = SortByType.SORT_BY_TYPE
            }
            SortByType.SORT_BY_SIZE.ordinal ->{
                this.currentSortBy = SortByType.SORT_BY_SIZE
            }
            SortByType.SORT_BY_OTHER.ordinal ->{
                this.currentSortBy = SortByType.SORT_BY_OTHER
            }
            else -> this.currentSortBy =  SortByType.SORT_BY_NAME
        }

    }

    fun getSortType(): LiveData<HomeSortType> {
        return currentSortType
    }

    /**
     * Hands the selection and the zip path to compressAndNotifyCoroutine. The optional callback
     * receives pairs of Long values during the work.
     */
    fun compressFile(
        pathZip: String,
        listSelected: ArrayList<HomeSubListDto>,
        callback: ((Pair<Long, Long>) -> Unit)? = null,
    ): LiveData<Pair<String, ResultType>> {
        val result = MutableLiveData<Pair<String, ResultType>>()
        viewModelScope.launch(Dispatchers.Main) {
            compressAndNotifyCoroutine(pathZip, result, listSelected, this@DetailAnalyzeViewModel, callback)
        }

        return result
    }

    /**
     * This variant also carries a conflict type, the conflicting items and a target path for
     * compressRetryCoroutine.
     */
    fun compressFileWithConflict(
        pathZip: String,
        listSelected: ArrayList<HomeSubListDto>,
        conflictType: Int, listConflict: ArrayList<HomeSubListDto>,targetPath: String = "",callback: ((Pair<Long, Long>) -> Unit)? = null,
    ): LiveData<Pair<String, ResultType>> {
        val result = MutableLiveData<Pair<String, ResultType>>()
        viewModelScope.launch(Dispatchers.Main) {
            compressRetryCoroutine(pathZip, result, conflictType, this@DetailAnalyzeViewModel,
                targetPath, listSelected, listConflict, callback
            )
        }

        return result
    }

    /**
     * Copies listCopy on Main before any background work, so changes to the buffer during a paste
     * do not affect it. The new CopyTask is kept in taskPaste and sends results through
     * PostResultToMain into the returned LiveData. getPasteResult runs first, then runPasteTask
     * runs with its output, both on Default.
     */
    fun pasteFile(
        context: Activity?,
        currentPathPaste: String,
        callbackShowLoading: (Int) -> Unit,
    ): LiveData<Pair<ResultType, Boolean>> {
        val data = MutableLiveData<Pair<ResultType, Boolean>>()
        uiScope.launch(Dispatchers.Main) {
            val list: ArrayList<HomeSubListDto> = ArrayList()
            list.addAll(listCopy)

            taskPaste = CopyTask(currentPathPaste, mIsMoveFile, false, CommonFileOpenMode.FILE, context, callbackShowLoading) { p: Long -> Unit }
            taskPaste?.resultCallback = PostResultToMain(context,data)

            // The local copy keeps the background steps on this task even if
            // setEnableEditMode(false) sets taskPaste to null meanwhile.
            val task = taskPaste
            var pasteItems = withContext(Dispatchers.Default) {
                 getPasteResult(task,list)
            }
            withContext(Dispatchers.Default) {
                runPasteTask(task,currentPathPaste,pasteItems)
            }
        }
        return data
    }
    /**
     * Flattens the grouped items into one list on IO, then publishes it as listFile with SUCCESS.
     */
    fun handlerDataDuplicate(items: ArrayList<AnalyzeGroupChildItem>): MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        uiScope.launch(Dispatchers.Main) {
            val result = ArrayList<HomeSubListDto>()
            withContext(Dispatchers.IO){
                flattenGroupItems(items,result)
            }
           listFile.setValue(Pair(result, ResultType.SUCCESS))
        }
        return listFile
    }

    // Jobs and loaders of the former second DetailAnalyzeViewModel file, merged here.


    fun setCheckedCount(checkedCount: Int) {
        // Uses setValue, so callers must be on the main thread. UpdateCheckedState calls it after
        // returning from IO.
        this.mCheckedCount.value = checkedCount
    }


    val shareFile: MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> =
        MutableLiveData()

    /**
     * Shared result holder for restoreFileFromAppTrash. Unlike reStoreFile, that call returns no
     * LiveData of its own.
     */
    val restoreFileFromAppTrash = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()

    /**
     * Shared result holder for renameFile(dto, s).
     */
    val renameFile: MutableLiveData<Pair<ResultType, Boolean>> =
        MutableLiveData()

    /**
     * Receives filterFileByName results, tagged FILTER_DATA.
     */
    val filterFile: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
        MutableLiveData()

    private var currentFilteringJob: Job? = null
    /**
     * Cancels any filter in progress, then filters a snapshot of listFile on Default. The isActive
     * checks before and after the switch to Main keep a cancelled run from overwriting filterFile
     * with a stale result. An empty or null query publishes the full list unchanged, and nothing
     * is published when listFile has no value.
     */
    fun filterFileByName(query: String?) {
        currentFilteringJob?.cancel()
        currentFilteringJob = viewModelScope.launch(Dispatchers.Default) {
            listFile.value?.first?.let { list ->
                launch {
                    val filterSearch = FilterFilesByName(list, query).execute()
                    if (isActive) {
                        withContext(Dispatchers.Main) {
                            if (isActive) {
                                filterFile.value = Pair(
                                    if (TextUtils.isEmpty(query)) list else ArrayList(filterSearch),
                                    ResultType.FILTER_DATA
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Set to true when searchFileByName starts. It returns to false only when a search finishes
     * without being cancelled.
     */
    private val stateForegroundLoading = MutableLiveData<Boolean>()
    fun getStateForegroundLoading(): LiveData<Boolean> {
        return stateForegroundLoading
    }

    private var currentSearchFileByNameJob: Job? = null
    /**
     * Does nothing unless b is true. Unlike searchFile, the results replace listFile itself,
     * tagged FILTER_DATA, and a null query searches with an empty string.
     */
    fun searchFileByName(b: Boolean, context: Context, query: String?) {
        if (b) {
            currentSearchFileByNameJob?.cancel()
            stateForegroundLoading.value = true
            currentSearchFileByNameJob = viewModelScope.launch(Dispatchers.Default) {
                val query1 = query ?: ""
                launch {
                    val listData = SearchFilesWork(this@DetailAnalyzeViewModel, context, query1).execute()
                    if (isActive) {
                        withContext(Dispatchers.Main) {
                            if (isActive) {
                                listFile.value = Pair(listData, ResultType.FILTER_DATA)
                                stateForegroundLoading.value = false
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Checks or unchecks every item of the visible list through UpdateCheckedState on
     * viewModelScope.
     */
    fun updateCheckedAll(checked: Boolean) {
        viewModelScope.launch {
            UpdateCheckedState(checked, this@DetailAnalyzeViewModel).execute()
        }

    }

    /**
     * Writes the result into the shared restoreFileFromAppTrash LiveData rather than a per-call
     * one.
     */
    fun restoreFileFromAppTrash(activity: Activity, path: String) {
        viewModelScope.launch {
            launch {
                AsyncBooleanTask(restoreFileFromAppTrash, this@DetailAnalyzeViewModel, activity, path).execute()
            }
        }
    }

    /**
     * The call is skipped when dto is null or s is null or empty, which is why s!! below cannot
     * fail. The result lands in the shared renameFile LiveData.
     */
    fun renameFile(dto: HomeSubListDto?, s: String?) {
        if (dto != null && !TextUtils.isEmpty(s)) {
            viewModelScope.launch {
                RenameFileJob(dto, renameFile, this@DetailAnalyzeViewModel, s!!).execute()
            }

        }
    }

    /**
     * Sorts the listFile items through the repository and publishes the sorted list into
     * currentListData as ADD_MORE. A null sortBy falls back to the saved currentSortBy. In search
     * mode, the sorted main list is written into the search list.
     */
    fun sortAndAddFile(sortType: HomeSortType, sortBy: SortByType?) {
        viewModelScope.launch {
            val newList = arrayListOf<HomeSubListDto>()
            SortAndAddFiles(this@DetailAnalyzeViewModel, sortType, sortBy ?: currentSortBy, newList).execute()
            currentListData.value = Pair(newList, ResultType.ADD_MORE)
        }
    }

    /**
     * Sets currentPath and replaces the visible list with the repository's shortcut list on the
     * caller's thread, which must be the main thread for setValue.
     */
    fun loadListShortcutToDetail(path: String, name: String) {
        currentPath = path
        currentListData.value = Pair(
            dataRepository.getBackShortCutAndSize(path,name, MyApp.context()),
            ResultType.LOAD_SUCCESS
        )

    }
    val shortcutInColumn = MutableLiveData<ArrayList<HomeSubListDto>>()

    /**
     * Assigns with setValue, so the coroutine must be on the main thread when the repository call
     * returns.
     */
    suspend fun shortcutInColumnJob() {
        shortcutInColumn.value =
            dataRepository.getIndexContent(MyApp.context())
    }

    // Sorts the current file list and appends the result to the given list.
    class SortAndAddFiles(
        private val model: DetailAnalyzeViewModel,
        private val sortType: HomeSortType,
        private val sortBy: SortByType,
        private val list: ArrayList<HomeSubListDto>
    ) {
        /**
         * A null listFile value is passed on as is to sortFile. Returns the result of addAll,
         * which is true only when the sorted list was not empty.
         */
        suspend fun execute(): Boolean {
            val list = model.dataRepository.sortFile(model.listFile.value?.first, sortType, sortBy)
            return this.list.addAll(list)
        }
    }

    /**
     * Hands the whole visible list to the repository's shareFile and posts whatever it returns.
     */
    class ShareCheckedFiles(
        private val liveData: MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>,
        private val model: DetailAnalyzeViewModel
    ) {
        suspend fun execute() {
            model.dataRepository.shareFile(model.currentListData.value?.first).let {
                liveData.value = it
            }
        }
    }

    class UpdateCheckedState(
        private val checked: Boolean,
        private val model: DetailAnalyzeViewModel
    ) {
        /**
         * Sets the flags in place on IO, on the item objects themselves. The same list is then
         * reassigned on Main with UPDATE_ALL_PAYLOAD so observers redraw. The count becomes 0 or
         * the list size, so selecting all of 12 items sets it to 12.
         */
        suspend fun execute() {
            withContext(Dispatchers.IO) {
                val subLists = model.currentListData.value?.first ?: arrayListOf()
                subLists.forEach {
                    it.isChecked = checked
                }
                Pair(subLists, ResultType.UPDATE_ALL_PAYLOAD)
            }.apply {
                if (!checked) {
                    model.setCheckedCount(0)
                } else {
                    model.setCheckedCount(model.currentListData.value?.first?.size ?: 0)
                }
                model.currentListData.value = this
            }
        }
    }

    class FilterFilesByName(
        private val list: ArrayList<HomeSubListDto>,
        private val query: String?
    ) {
        /**
         * Matches a substring without regard to case, and a null or empty query keeps every item.
         * For example, "IMG" keeps "img_01.jpg" and "my_img.png" but drops "photo.jpg".
         */
        suspend fun execute(): List<HomeSubListDto> {
            return list.filter { it.name.lowercase().contains(query?.lowercase() ?: "") }
        }
    }

    class SearchFilesWork(
        private val model: DetailAnalyzeViewModel,
        private val context: Context,
        private val query: String?
    ) {
        /**
         * A null query is searched as an empty string, and the repository's list is returned
         * unchanged.
         */
        suspend fun execute(): ArrayList<HomeSubListDto> {
            model.dataRepository.searchFile(context, query ?: "").apply {
                return this
            }
        }
    }

    /**
     * The in-projected LiveData type accepts both the nullable per-call LiveData and the shared
     * renameFile one.
     */
    class RenameFileJob(
        private val dto: HomeSubListDto,
        private val liveData: MutableLiveData<in Pair<ResultType, Boolean>>,
        private val model: DetailAnalyzeViewModel,
        private val newName: String
    ) {
        suspend fun execute() {
            withContext(Dispatchers.IO) {
                // The new name is appended, without encoding, to the file's own folder (an analysis
                // list has no current folder). For example, "/storage/Download/b.txt" with "a.txt"
                // gives "/storage/Download/a.txt".
                model.dataRepository.rename(
                    CommonFileOpenMode.FILE,
                    dto.path,
                    File(File(dto.path).parent, newName).path,
                    MyApp.context()
                )
            }.let {
                // Logs the outcome before publishing it. Any ResultType other than SUCCESS is
                // logged as an error.
                AnalyticsLogger.trackAllEvents(
                    MyApp.context(),
                    TrackingEventName.RENAME_FILE,
                    Pair("from", "detail_analyze"),
                    Pair("format", UtilsApp.getFileType(dto.fileType)),
                    Pair("action_name", if (it.first == ResultType.SUCCESS) "success" else "error")

                )
                liveData.value = it
            }
        }
    }

    /**
     * Runs restoreFromRecycleBin on Default, then sets the result back on the caller's dispatcher.
     * Both callers launch it on main-bound scopes, which setValue requires.
     */
    class AsyncBooleanTask(
        private val liveData: MutableLiveData<AsyncTaskResultKotlin<Boolean>>,
        private val model: DetailAnalyzeViewModel,
        private val activity: Activity?,
        private val s: String
    ) {
        suspend fun execute() {
            withContext(Dispatchers.Default) {
                restoreFromRecycleBin(
                    model, activity, s
                )
            }.let {
                liveData.value = it
            }
        }
    }
}
