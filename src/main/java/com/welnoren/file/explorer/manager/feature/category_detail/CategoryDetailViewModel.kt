/*
 * Holds the state of a category detail screen: a main list and a second list of HomeSubListDto
 * items, each with a search copy in MutableLiveData, plus select, search and sort state. Loaders
 * run file listing, sorting or grouping on IO and then set the result on the main thread.
 * currentListData and currentListDataSecond return the search copy whenever mEnableSearchMode is
 * true, so the checked-item queries act on whichever list is shown, and so do the rename,
 * uninstall and one-argument delete built on them. Sort settings are read from shared preferences
 * in init and used by loadCategoryFiles. Copying takes two steps: copyFiles fills a private
 * buffer, then pasteFile hands a snapshot of it to a CopyTask, and turning edit mode off drops
 * both.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.AnalyticsLogger
import app.misc.CopyTask
import androidx.lifecycle.liveData
import com.welnoren.file.explorer.manager.base.util.ApplicationManagerTask
import java.io.File
import app.misc.FileLister
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryDetailViewModel(internal val dataRepository: DataRepository) : ViewModel() {
    /**
     * Keeps the latest search coroutine so a newer query, or onCleared, can cancel it before it
     * writes a stale result.
     */
    private var searchJob: Job? = null

    /**
     * Main list with its load status; searchCurrentList filters from this list and
     * setEnableSearchMode(false) restores the search copy from it.
     */
    internal val listData = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
    /**
     * Second list, written by getAllApkFile, sortApkFile and getFolderOfFile; each of them writes
     * the same list to listDataSearchSecond with ResultType.OTHER.
     */
    internal val listDataSecond = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
    internal val listDataSearch = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
    internal val listDataSearchSecond = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
    val mCurrentListData = MutableLiveData<ArrayList<HomeSubListDto>>()
    /**
     * Exposed read-only as enableEditMode; it starts as false in init.
     */
    private val mEnableSelectMode = MutableLiveData<Boolean>()
    internal val mEnableSearchMode = MutableLiveData<Boolean>()
    internal var mCheckedCount = MutableLiveData<Int>()
    /**
     * Set by pasteFile and cleared when edit mode is turned off.
     */
    var taskPaste: CopyTask? = null

    /**
     * Copy buffer: copyFiles replaces its contents and pasteFile reads a snapshot of it.
     */
    private val listCopy = ArrayList<HomeSubListDto>()

    /**
     * Set by searchCurrentList (null becomes "") and reset to "" when search mode is turned off.
     */
    internal var currentSearchQuery: String = ""
    /**
     * Passed to FileLister by both loaders and compared by mapFileType against HomeCategoryType
     * values turned into strings.
     */
    var currentPath = ""
    /**
     * Refilled from mapFileType on each getAllListNormal call, so it always matches the
     * currentPath of the last load.
     */
    var fileType = ArrayList<Int>()

    var currentSortType = MutableLiveData<HomeSortType>()
    var currentSortBy = SortByType.SORT_BY_NAME

    var isCheckedAll = false
    var mIsMoveFile = false
    /**
     * Queue of apps waiting to be uninstalled; startUninstallApk and getApkCanUninstall each take
     * items from its head one at a time.
     */
    var uninstallList: ArrayList<HomeSubListDto> = arrayListOf()
    var mCopyMode = false
    /**
     * The media items of the last handleImageType call, without the date header rows; it stays
     * empty for categories other than image, video and audio.
     */
    var mCurrentListDataPath: ArrayList<HomeSubListDto> = arrayListOf()

    /**
     * A null search-mode value counts as off, so the main list is used until search mode is set to
     * true.
     */
    val currentListData: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
        get() {
            return if (mEnableSearchMode.value == true) {
                listDataSearch
            } else {
                listData
            }
        }

    /**
     * When nothing is loaded yet, this returns a new empty list that is not attached to the
     * LiveData.
     */
    fun getCurrentListFile(): ArrayList<HomeSubListDto> {
        return currentListData.value?.first ?: arrayListOf()
    }

    val currentListDataSecond: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
        get() {
            return if (mEnableSearchMode.value == true) {
                listDataSearchSecond
            } else {
                listDataSecond
            }
        }

    init {
        mEnableSelectMode.value = false
        // Runs once at construction, so sortType has a value before any observer attaches.
        updateSortValue()
    }

    /**
     * The stored sort type goes through a two-way check: any integer other than
     * SORT_MAX_TO_MIN.value gives SORT_MIN_TO_MAX. The sort-by value is stored as an enum ordinal,
     * and an unmatched number such as -1 falls back to SORT_BY_NAME.
     */
    fun updateSortValue() {
        val sortType = if (CommonSharedPreferences.getInstance().getInt("KEY_SORT_TYPE_CATEGORY",
                1) != HomeSortType.SORT_MAX_TO_MIN.value
        ) {
            HomeSortType.SORT_MIN_TO_MAX
        } else {
            HomeSortType.SORT_MAX_TO_MIN
        }
        currentSortBy = when(CommonSharedPreferences.getInstance().getInt("KEY_SORT_BY_CATEGORY", 0)) {
            SortByType.SORT_BY_DATE.ordinal -> { SortByType.SORT_BY_DATE }
            SortByType.SORT_BY_SIZE.ordinal -> { SortByType.SORT_BY_SIZE }
            SortByType.SORT_BY_TYPE.ordinal -> { SortByType.SORT_BY_TYPE }
            SortByType.SORT_BY_OTHER.ordinal -> { SortByType.SORT_BY_OTHER }
            else -> { SortByType.SORT_BY_NAME }
        }
        // currentSortBy is assigned first, so observers woken by this setValue already see the
        // matching sort-by value; setValue must run on the main thread.
        currentSortType.value = sortType
    }

    /**
     * Runs the app-list query on IO and keeps only the first element of its pair.
     */
    internal suspend fun getAllAplication(context: Context): ArrayList<HomeSubListDto> {
        return withContext(Dispatchers.IO) {
            ApplicationManagerTask().getListManager(context).first
        }
    }

    /**
     * Has side effects on shared state. It refills fileType, clears both the caller's list and
     * mCurrentListDataPath, then lets handleImageType append every loaded item to mCurrentList.
     * FileLister reads currentPath, while the path argument only picks the grouping. A null result
     * from loadCategory gives an empty list.
     */
    suspend fun getAllListNormal(context: Context,  mCurrentList: ArrayList<HomeSubListDto>, path: String): ArrayList<HomeSubListDto> {
        return withContext(Dispatchers.IO) {
            fileType.clear()
            fileType.addAll(mapFileType())
            val mfl = FileLister(context, currentPath, CommonFileOpenMode.CUSTOM, false, false)
            val result = mfl.loadCategory()
            mCurrentList.clear()
            mCurrentListDataPath.clear()
            handleImageType(result?.second, mCurrentList, path)
        }
    }

    /**
     * Returns the first checked item of the shown list, or null when nothing is checked or nothing
     * is loaded.
     */
    fun getCurrentCheckedFile(): HomeSubListDto? {
        return currentListData.value?.first?.firstOrNull { it.isChecked }
    }

    fun getCurrentCheckedFileName(): String {
        return currentListData.value?.first?.firstOrNull { it.isChecked }?.name ?: ""
    }

    fun getCurrentSecondCheckedFile(): HomeSubListDto? {
        return currentListDataSecond.value?.first?.firstOrNull { it.isChecked }
    }

    fun getCurrentSecondCheckedFileName(): String {
        return currentListDataSecond.value?.first?.firstOrNull { it.isChecked }?.name ?: ""
    }

    fun getCurrentSecondListFile(): ArrayList<HomeSubListDto> {
        return currentListDataSecond.value?.first ?: arrayListOf()
    }

    /**
     * Pops the head of the uninstall queue; returns null once the queue is empty.
     */
    fun getApkCanUninstall(): HomeSubListDto? {
        val app = uninstallList.getOrNull(0)
        app?.let {
            uninstallList.remove(app)
        }
        return app
    }

    fun startUninstallApk(): HomeSubListDto? {
        // Appends to the queue without clearing it, so items left from an earlier run stay ahead
        // of the new selection.
        uninstallList.addAll(getListCheckedFile())
        val app = uninstallList.getOrNull(0)
        app?.let {
            uninstallList.remove(app)
        }
        return app
    }

    /**
     * Returns a new list, so callers can change it without touching the LiveData list; the items
     * themselves are shared.
     */
    fun getListCheckedFile(): ArrayList<HomeSubListDto> {
        val selectedList = ArrayList<HomeSubListDto>()
        selectedList.addAll((currentListData.value?.first)?.filter {
            it.isChecked
        } ?: listOf())
        return selectedList
    }

    fun getListSecondCheckedFile(): ArrayList<HomeSubListDto> {
        val selectedList = ArrayList<HomeSubListDto>()
        selectedList.addAll((currentListDataSecond.value?.first)?.filter {
            it.isChecked
        } ?: listOf())
        return selectedList
    }

    fun getAllFavoriteLiveData(): LiveData<List<HomeSubListDto>> {
        return dataRepository.getAllFavorite()
    }

    val sortType: LiveData<HomeSortType>
        get() = currentSortType

    val enableEditMode: LiveData<Boolean>
        get() = mEnableSelectMode

    val enableSearchMode: LiveData<Boolean>
        get() = mEnableSearchMode

    val checkedCount: LiveData<Int>
        get() = mCheckedCount

    fun resetCheckCount() {
        this.mCheckedCount.value = 0
    }

    /**
     * Leaving edit mode also drops the pending paste task, the copy buffer and the move flag, so a
     * later paste starts clean.
     */
    fun setEnableEditMode(enable: Boolean) {
        mEnableSelectMode.value = enable
        if (!enable) {
            taskPaste = null
            listCopy.clear()
            mIsMoveFile = false
        }
    }

    fun onClickCheckBox(sub: HomeSubListDto) {
        // Runs on viewModelScope, so the toggle is cancelled together with the ViewModel.
        viewModelScope.launch {
            toggleChecked(sub)
        }
    }

    fun onClickCheckBoxSecond(sub: HomeSubListDto) {
        viewModelScope.launch {
            toggleCheckedSecond(sub)
        }
    }

    fun selectAllFile(check: Boolean) {
        viewModelScope.launch {
            selectAllSearch(check)
        }
    }

    fun selectAllFileSecond(check: Boolean) {
        viewModelScope.launch {
            selectAllSecond(check)
        }
    }

    /**
     * selectedList only counts the checked paths. When none are checked the buffer keeps its
     * earlier contents instead of being emptied.
     */
    fun copyFiles(listFile: ArrayList<HomeSubListDto>) {
        val selectedList = ArrayList<String>()
        val selectedData = ArrayList<HomeSubListDto>()
        listFile.map {
            if (it.isChecked) {
                selectedList.add(it.path)
                selectedData.add(it)
            }
        }
        if (selectedList.size > 0) {
            listCopy.clear()
            listCopy.addAll(selectedData)
        }
    }

    /**
     * Returns a new LiveData for each call, which shareFilesTask fills once it finishes.
     */
    fun shareApkFile(checkedList: ArrayList<HomeSubListDto>): LiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> {
        val resultReceived = MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>()
        viewModelScope.launch(Dispatchers.Main) {
            shareFilesTask(resultReceived, checkedList)
        }
        return resultReceived
    }

    fun shareFile(file: ArrayList<HomeSubListDto>): LiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> {
        val sharedList = MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>()
        viewModelScope.launch(Dispatchers.Main) {
            shareFilesDefaultTask(sharedList, file)
        }
        return sharedList
    }

    /**
     * Returns the shared listDataSecond rather than a new LiveData, so the observer also receives
     * later writes from sortApkFile and getFolderOfFile.
     */
    fun getAllApkFile(context: Context, path: String): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        viewModelScope.launch(Dispatchers.Main) {
            val mCurrentData = withContext(Dispatchers.IO) {
                getAllListNormal(context, ArrayList(), path)
            }
            listDataSecond.value = Pair(mCurrentData, ResultType.SUCCESS)
            listDataSearchSecond.value = Pair(mCurrentData, ResultType.OTHER)
        }
        return listDataSecond
    }

    fun sortApkFile(): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        viewModelScope.launch(Dispatchers.Main) {
            val mCurrentList = withContext(Dispatchers.IO) {
                // A null sort result becomes an empty list, so observers always get a list with
                // SUCCESS.
                sortSecondListWork() ?: arrayListOf()
            }
            listDataSecond.value = Pair(mCurrentList, ResultType.SUCCESS)
            listDataSearchSecond.value = Pair(mCurrentList, ResultType.OTHER)
        }
        return listDataSecond
    }

    /**
     * Each call gets its own LiveData; SortAndLoadLambda is built from the arguments and this
     * ViewModel, then invoked with the coroutine scope.
     */
    fun sortNormal(
        isRefresh: Boolean = false,
        sortType: HomeSortType = HomeSortType.SORT_MAX_TO_MIN,
        sortBy: SortByType = SortByType.SORT_BY_NAME,
        path: String
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        val liveData = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
        viewModelScope.launch(Dispatchers.Main) {
            SortAndLoadLambda(isRefresh, sortType, this@CategoryDetailViewModel, sortBy, path, liveData)(this)
        }
        return liveData
    }

    fun getIconOfApkFile(context: Context, pathFile: String?): LiveData<Drawable?> {
        val liveData = MutableLiveData<Drawable?>()
        viewModelScope.launch(Dispatchers.Main) {
            loadApkIcon(liveData, context, pathFile)
        }
        return liveData
    }

    fun getFolderOfFile(arrayList: ArrayList<HomeSubListDto>, stringFormat: String): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        viewModelScope.launch(Dispatchers.Main) {
            val mCurrentList = withContext(Dispatchers.IO) {
                // Grouping runs on IO; the result replaces both the second list and its search
                // copy.
                groupFoldersByParent(arrayList, stringFormat)
            }
            listDataSecond.value = Pair(mCurrentList, ResultType.SUCCESS)
            listDataSearchSecond.value = Pair(mCurrentList, ResultType.OTHER)
        }
        return listDataSecond
    }

    fun getAllFile(context: Context, path: String): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        val liveData = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
        viewModelScope.launch(Dispatchers.Main) {
            loadCategoryList(path, context, liveData)
        }
        return liveData
    }

    fun saveFavoriteFile(presetDto: HomeSubListDto) {
        viewModelScope.launch(Dispatchers.Main) {
            dataRepository.saveFile(presetDto)
        }
    }

    fun saveListFavoriteFile(dto: HomeSubListDto?): LiveData<ResultType> {
        val resultReceived = MutableLiveData<ResultType>()
        viewModelScope.launch(Dispatchers.Main) {
            saveFile(dto, resultReceived)
        }
        return resultReceived
    }

    fun getAllFavoriteFile(data: List<HomeSubListDto>): LiveData<List<HomeSubListDto>> {
        val listCurrent = MutableLiveData<List<HomeSubListDto>>()
        viewModelScope.launch(Dispatchers.Main) {
            loadFavoriteFiles(listCurrent, data)
        }
        return listCurrent
    }

    fun deleteFavoriteFile(presetId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            dataRepository.deleteFavoriteFile(presetId)
        }
    }

    /**
     * Deletes the checked items of the shown list; a null callback is replaced by a no-op.
     */
    fun deleteFile(
        accessSAFFile: ((String) -> Unit)?,
    ): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val resultReceived = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()
        viewModelScope.launch(Dispatchers.Main) {
            deleteFiles(resultReceived, accessSAFFile ?: {})
        }
        return resultReceived
    }

    /**
     * useWifiD2D chooses between the recycle bin (true) and direct deletion (false). With a null
     * activity nothing is launched and the returned LiveData never receives a value.
     */
    fun deleteFile(
        accessSAFFile: ((String) -> Unit)?,
        activity: Activity?,
        callbackShowLoading: (Int) -> Unit,
        useWifiD2D: Boolean = false,
        list: ArrayList<HomeSubListDto>
    ): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val resultReceived = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()
        viewModelScope.launch(Dispatchers.Main) {
            activity?.let {
                deleteOrRecycle(useWifiD2D, resultReceived, accessSAFFile ?: {}, it, callbackShowLoading, list)
            }
        }
        return resultReceived
    }

    /**
     * Turning search off puts the main list instance itself back into the search copy and clears
     * the query, so the next search starts from the full list.
     */
    fun setEnableSearchMode(enable: Boolean) {
        mEnableSearchMode.value = enable
        if (!enable) {
            val listMain = listData.value?.first ?: arrayListOf()
            val listSearch = ArrayList<HomeSubListDto>()
            listSearch.addAll(listMain)
            listDataSearch.value = Pair(listMain, ResultType.SUCCESS)

            currentSearchQuery = ""
        }
    }

    fun searchCurrentList(query: String?, path: String): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        currentSearchQuery = query ?: ""

        // Cancelling first means only the newest query's result reaches listDataSearch.
        searchJob?.cancel()

        searchJob = viewModelScope.launch(Dispatchers.Main) {
            val listMain = ArrayList<HomeSubListDto>()
            // The main list is copied on the main thread before filtering on Default, so the
            // filter never reads the live list from another thread.
            listMain.addAll(listData.value?.first ?: listOf())
            val filteredList = withContext(Dispatchers.Default) {
                listMain.filterByName(query)
            }
            val cloneList = ArrayList<HomeSubListDto>()
            cloneList.addAll(filteredList)

            // Passing through handleImageType rebuilds the date headers for the image category and
            // refills mCurrentListDataPath with only the matches.
            val result = handleImageType(cloneList, ArrayList(), path)
            listDataSearch.value = Pair(result, ResultType.SUCCESS)
        }
        return listDataSearch
    }

    /**
     * Renames the first checked item within its own folder. For example, if getParent returns
     * "/sdcard/Docs" and nameChange is "b.txt", the target is "/sdcard/Docs/b.txt". With nothing
     * checked, no work starts and the LiveData stays empty.
     */
    fun renameFile(
        nameChange: String,
    ): LiveData<Pair<ResultType, Boolean>> {
        val currentFile = getCurrentCheckedFile()
        val listRename = MutableLiveData<Pair<ResultType, Boolean>>()
        currentFile?.let {
            viewModelScope.launch {
                val result = dataRepository.rename(
                    CommonFileOpenMode.FILE, currentFile.path,
                    File(currentFile.getParent(MyApp.getAppContext()), nameChange)
                        .path, MyApp.getAppContext())

                // The analytics event is logged before the result is posted, and it is tagged
                // "success" only when the result is ResultType.SUCCESS.
                AnalyticsLogger.trackAllEvents(
                    MyApp.getAppContext(),
                    TrackingEventName.RENAME_FILE,
                    Pair("from", "category_detail"),
                    Pair("format", UtilsApp.getFileType(currentFile.fileType)),
                    Pair("action_name", if (result.first == ResultType.SUCCESS) "success" else "error")
                )
                listRename.value = result
            }
        }
        return listRename
    }

    fun checkSAFStorage(context: Context, path: String): LiveData<Int> {
        val resultReceived = MutableLiveData<Int>()
        viewModelScope.launch(Dispatchers.Main) {
            // loadFolderCount starts its own coroutine, which counts on IO and then sets the
            // number on the main thread.
            loadFolderCount(resultReceived, path, context)
        }
        return resultReceived
    }

    fun pasteFile(
        activity: Activity?,
        currentPathPaste: String,
        callbackShowLoading: (Int) -> Unit,
    ): LiveData<Pair<ResultType, Boolean>> {
        val loadingStatus = MutableLiveData<Pair<ResultType, Boolean>>()
        viewModelScope.launch(Dispatchers.Main) {
            // Snapshot of the copy buffer, so a copyFiles call during the paste does not change
            // what is pasted.
            val listDto = arrayListOf<HomeSubListDto>()
            listDto.addAll(listCopy)
            // Stored in taskPaste so the task can be reached while it runs; leaving edit mode sets
            // it back to null.
            taskPaste = CopyTask(
                currentPathPaste, mIsMoveFile, false, CommonFileOpenMode.FILE,
                activity, callbackShowLoading
            )
            // Results from the copy task reach the caller through loadingStatus.
            taskPaste?.resultCallback = PostResultToUi(activity, loadingStatus)

            // First pass prepares the copied items, second pass pastes them into the target path
            val task = taskPaste
            var firstRun = withContext(Dispatchers.IO) {
                pasteTask(task, listDto)
            }
            withContext(Dispatchers.IO) {
                // The FolderNode from the first pass is wrapped in a holder object and passed to
                // executePaste.
                executePaste(task, currentPathPaste, kotlin.jvm.internal.Ref.ObjectRef<CopyTask.FolderNode?>().also { it.element = firstRun })
            }
        }
        return loadingStatus
    }

    /**
     * Appends every input item to list, which is the caller's list, and clears
     * mCurrentListDataPath. The returned list depends on the category: grouped with headers for
     * image, the input itself for video and audio, and the input unchanged for other categories,
     * where the path list stays empty.
     */
    private fun handleImageType(mCurrentList: ArrayList<HomeSubListDto>?, list: ArrayList<HomeSubListDto>, mCurrentPath: String): ArrayList<HomeSubListDto> {
        var mCurrentList1 = mCurrentList ?: arrayListOf()
        mCurrentListDataPath.clear()
        mCurrentList?.let { list.addAll(it) }

        if (mCurrentPath == HomeCategoryType.TYPE_IMAGE.value.toString()) {
            // Images are grouped by modification date, each group led by a header item
            val sortedDateModificationImage = mCurrentList?.sortedWith(DateComparator<HomeSubListDto>())
            // groupBy keeps the order in which keys first appear, so the groups follow the sorted
            // order. Items with a blank dateModification are dropped from the result, although
            // list still has them.
            val groupedDateModificationImage = sortedDateModificationImage
                ?.groupBy { it.dateModification }?.filterKeys { it.isNotBlank() }
            mCurrentList1 = arrayListOf()
            // Example: dates "A", "A", "B", "" give [header A, a1, a2, header B, b1], and
            // mCurrentListDataPath gets the three items without the headers.
            groupedDateModificationImage?.forEach {
                mCurrentList1.add(
                    HomeSubListDto("", it.key ?: "")
                )

                for (dto in it.value) {
                    mCurrentList1.add(dto)
                    mCurrentListDataPath.add(dto)
                }
            }
        } else if (mCurrentPath == HomeCategoryType.TYPE_VIDEO.value.toString() ||
            mCurrentPath == HomeCategoryType.TYPE_AUDIO.value.toString()
        ) {
            mCurrentList?.let {
                for (dto in it) {
                    mCurrentListDataPath.add(dto)
                }
            }
            mCurrentList1 = mCurrentList ?: arrayListOf()
        }
        return mCurrentList1
    }

    /**
     * Maps the category string in currentPath to FileType ordinals: image gives two (image and
     * GIF), documents give eight, and an unknown category gives an empty list.
     */
    fun mapFileType(): ArrayList<Int> {
        return when (this.currentPath) {
            HomeCategoryType.TYPE_VIDEO.value.toString() -> { arrayListOf(FileType.TYPE_VIDEO.ordinal) }
            HomeCategoryType.TYPE_IMAGE.value.toString() -> {
                arrayListOf(FileType.TYPE_IMAGE.ordinal, FileType.TYPE_GIF.ordinal)
            }
            HomeCategoryType.TYPE_AUDIO.value.toString() -> { arrayListOf(FileType.TYPE_AUDIO.ordinal) }
            HomeCategoryType.TYPE_APPS.value.toString() -> { arrayListOf(FileType.TYPE_APK.ordinal) }
            HomeCategoryType.TYPE_DOCUMENT.value.toString() -> {
                arrayListOf(
                    FileType.TYPE_PPT.ordinal,
                    FileType.TYPE_EXCEL.ordinal,
                    FileType.TYPE_TEXT.ordinal,
                    FileType.TYPE_PDF.ordinal,
                    FileType.TYPE_CERTIFICATE.ordinal,
                    FileType.TYPE_CONTACT.ordinal,
                    FileType.TYPE_DOCUMENTS.ordinal,
                    FileType.TYPE_CODE.ordinal
                )
            }
            else -> {
                arrayListOf()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops an in-flight search as the ViewModel is cleared.
        searchJob?.cancel()
    }

    fun getDurationOfFile(isPause: Boolean, path: String): LiveData<String?> {
        val durationFile = MutableLiveData<String?>()
        // "00.00" is posted at once as a placeholder until loadDuration gives the real value.
        durationFile.postValue("00.00")
        viewModelScope.launch(Dispatchers.Main) {
            loadDuration(durationFile, isPause, path)
        }
        return durationFile
    }

    /**
     * Runs on the caller's thread. It returns "00.00" when paused or when the repository throws;
     * the exception is only logged.
     */
    fun getDurationOfFileUnCallBack(isPause: Boolean, path: String): String {
        val durationFile = "00.00"
        try {
            if (!isPause) {
                return dataRepository.getDurationOfFile(path)
            }
        } catch (e: Exception) {
            try {
                LoggerUtil.e("getDurationOfFile VM, ${e.stackTraceToString()}")
            } catch (e: Exception) {
                LoggerUtil.e("getDurationOfFile VM, ${e.stackTraceToString()}")
            }
        }
        return durationFile
    }

    /**
     * The loadCategoryFiles parameter of the same name shadows this property inside that function.
     */
    var categoryType: String = HomeCategoryType.TYPE_AUDIO.value.toString()


    /**
     * Counts on IO and then sets the number on the main thread, inside a coroutine on
     * viewModelScope.
     */
    fun loadFolderCount(numberSelected: MutableLiveData<Int>, oldPath: String, context: Context) =
        viewModelScope.launch {
            val number = withContext(Dispatchers.IO) {
                dataRepository.checkFolder(File(oldPath), context)
            }
            numberSelected.value = number
        }

    fun deleteFiles(
        resultPath: MutableLiveData<AsyncTaskResultKotlin<Boolean>>,
        onDeletePath: (path: String) -> Unit
    ) =
        viewModelScope.launch {
            resultPath.value =
                dataRepository.deleteFile(
                    getListCheckedFile(),
                    onDeletePath
                )
        }

    fun deleteOrRecycle(
        status: Boolean,
        resultPath: MutableLiveData<AsyncTaskResultKotlin<Boolean>>,
        onDeletePath: (path: String) -> Unit,
        activity: Activity,
        onProgress: (Int) -> Unit,
        mListPath: ArrayList<HomeSubListDto>
    ) =
        viewModelScope.launch {
            if (status) {
                withContext(Dispatchers.IO) {
                    // The recycle-bin move runs on IO and reports through the completion lambda
                    // instead of a return value.
                    dataRepository.moveFileToRecycleBin(
                        activity,
                        onDeletePath,
                        onProgress,
                        mListPath,
                        {
                            // After the move, the media store is reloaded for every path in
                            // mListPath. A failure there is swallowed so the result is still
                            // posted.
                            try {
                                val pathList = ArrayList<String>()
                                if (!mListPath.isNullOrEmpty()) {
                                    mListPath.forEach { pathList.add(it.path) }
                                    dataRepository.reloadAllMediaStore(
                                        activity,
                                        pathList
                                    )
                                }
                            } catch (e: java.lang.Exception) {
                            }
                            // postValue is used because this callback can run off the main thread.
                            resultPath.postValue(it)
                        }
                    )
                }
            } else {
                // With status false, the files of mListPath are deleted outright.
                resultPath.value =
                    dataRepository.deleteFile(
                        mListPath,
                        onDeletePath
                    )
            }

        }

    /**
     * Builds a LiveData that loads once when first observed and emits a single list. FileLister
     * reads currentPath; the categoryType argument only chooses between grouping by date and
     * sorting with the stored settings.
     */
    fun loadCategoryFiles(
        context: Context,
        categoryType: String
    ) = liveData(Dispatchers.Default) {
        val listFinished: ArrayList<HomeSubListDto> = withContext(Dispatchers.IO) {
            val listLoader = FileLister(
                context,
                currentPath,
                CommonFileOpenMode.CUSTOM,
                false,
                false
            )
            val tagFiles = listLoader.loadCategory()
            val listInput: ArrayList<HomeSubListDto>
            val listFinished: ArrayList<HomeSubListDto>
            val newList = ArrayList<HomeSubListDto>()
            if (categoryType == HomeCategoryType.TYPE_IMAGE.value.toString()) {
                // Image files are sorted newest first by date before grouping, and entries with a
                // blank date key are left out.
                val groupedByDate =
                    (tagFiles?.second as ArrayList<HomeSubListDto>?)?.sortedWith(
                        DateModificationComparator<HomeSubListDto>()
                    )?.groupBy {
                        it.dateModification
                    }?.filterKeys { !it.isNullOrBlank() }

                // each date gets a header row, followed by the files of that date
                groupedByDate?.forEach { entry ->
                    newList.add(HomeSubListDto("", "${entry.key ?: ""}"))
                    entry.value.forEach { newList.add(it) }
                }

                listFinished = newList
            } else {

                listInput = tagFiles?.second ?: arrayListOf()

                // Any value other than SORT_MAX_TO_MIN, including a null value before init, gives
                // SORT_MIN_TO_MAX.
                val typeSort =
                    if (currentSortType.value == HomeSortType.SORT_MAX_TO_MIN) HomeSortType.SORT_MAX_TO_MIN else HomeSortType.SORT_MIN_TO_MAX

                listFinished = dataRepository.sortFile(
                    listInput,
                    typeSort,
                    currentSortBy,
                    true,
                    true
                )

            }
            listFinished
        }

        emit(listFinished)
    }

    /**
     * Same query as getAllAplication, but returned as a LiveData that emits once when observed.
     */
    fun loadListManager(
        context: Context
    ): LiveData<ArrayList<HomeSubListDto>> =
        liveData(Dispatchers.Default) {
            emit(withContext(Dispatchers.IO) {
                ApplicationManagerTask().getListManager(context).first
            })
        }

    /**
     * Sorts by the date field in reverse, because o1 and o2 are swapped. For dates 10 and 20,
     * compare(10, 20) is compareValues(20, 10), which is positive, so 20 sorts first. Elements
     * that are not HomeSubListDto fail the cast.
     */
    class DateModificationComparator<T> : Comparator<Any> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val value2 = (o1 as HomeSubListDto)
            val value1 = (o2 as HomeSubListDto)
            return compareValues(value1.date, value2.date)
        }

    }
}
