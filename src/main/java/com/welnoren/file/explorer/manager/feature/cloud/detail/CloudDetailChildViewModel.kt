/*
 * Holds the state of one cloud folder screen and runs its file actions in coroutines, publishing
 * results through LiveData. Most actions create a LiveData, launch work on uiScope, viewModelScope
 * or the download scope, pass this view model to a helper that reads its fields such as
 * currentPath and mCurrentAccount, and return the LiveData for the screen to observe. The folder
 * contents sit in listFile and search results in listDataSearch. mEnableSearchMode decides which
 * of the two getCurrentListData returns, so selection, rename, favourite and share act on the
 * visible list. Downloads run in their own scope so they can be stopped without touching other
 * work.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.accounts.Account
import android.accounts.AccountManager
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.api.client.googleapis.media.MediaHttpDownloader
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.CloudDataRepository
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Within this class, dataRepository is used only by the favourite methods; the other helpers get
 * the whole view model instead.
 */
class CloudDetailChildViewModel(val dataRepository: CloudDataRepository) : ViewModel() {

    /**
     * Both jobs are kept so that a new query cancels the previous one; the cancelled coroutine
     * then cannot write an older result over a newer one.
     */
    private var searchCurrentJob: Job? = null
    private var searchJob: Job? = null

    var mEnableSelectMode = false
    var mIsFromAnalyze = false // True: navigate from analyze

    var mRootPathDto: HeaderDto? = null
    var mCurrentAccount: Account? = null

    /**
     * Each value pairs the folder's items with a result type; getListFileData, setListData and
     * sortNormal all publish into this one object.
     */
    val listFile = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()


    var mRootPath = ""
    /**
     * Besides folder ids, this can hold the markers "CLOUD_TRASH" or "CLOUD_SHARE_WITH_ME", which
     * isTrashFolder and isShareFolder test.
     */
    var currentPath = ""
    var currentName = ""
    var currentUriString = ""
    var viewType = HomeDetailLayoutType.LIST_LAYOUT
    /**
     * This starts with no value, so observers of getSortType see nothing until some code sets it.
     */
    var currentSortType = MutableLiveData<HomeSortType>()

    var openMode = CommonFileOpenMode.FILE
    var mCopyMode = false

    /**
     * calculatePath replaces this with a new LiveData on every call.
     */
    private var listPath = MutableLiveData<ArrayList<HeaderDto>>()

    /**
     * Both parents are SupervisorJobs, so one failing child coroutine does not cancel its
     * siblings. Downloads get their own parent so that cancelDownloadFile can stop them alone.
     */
    private val viewModelJob = SupervisorJob()
    private val mDownloadJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val mDownloadFile = CoroutineScope(Dispatchers.Main + mDownloadJob)
    val mCheckedCount = MutableLiveData<Int>()

    val listDataSearch = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
    private val mEnableSearchMode = MutableLiveData<Boolean>()
    var currentSearchQuery: String = ""

    var isCheckedAll = false

    var mTotalDataUsed = 1L
    /**
     * Its progress listener is cleared on cancel and in onCleared, so it stops calling back into a
     * screen that no longer wants progress.
     */
    var mCurrentMediaHttpDownloader: MediaHttpDownloader? = null

    /**
     * A null context returns listFile without starting a load. Otherwise the query runs on IO and
     * a null result becomes an empty list that is still marked SUCCESS.
     */
    fun getListFileData(context: Context?): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        if (context == null) return listFile
        uiScope.launch {
            val list = withContext(Dispatchers.IO) {
                return@withContext queryAllFiles(context, this@CloudDetailChildViewModel)
            }
            listFile.value = Pair(list ?: ArrayList(), ResultType.SUCCESS)
        }

        return listFile
    }

    fun addRootPath(root: HeaderDto) {
        this.mRootPathDto = root
    }

    fun createFolder(
        file: HomeSubListDto,
        context: Context
    ): LiveData<ResultType> {
        // A new LiveData per call, so each caller sees only the result of its own folder creation.
        val result = MutableLiveData<ResultType>()
        // The folder is made on the Drive, inside the open folder (currentPath is its id).
        uiScope.launch {
            result.value = withContext(Dispatchers.IO) { CreateFolderWorker(context, this@CloudDetailChildViewModel, file.name) }
        }
        return result
    }

    fun getCurrentListFile(): ArrayList<HomeSubListDto> {
        return getCurrentListData().value?.first ?: ArrayList()
    }

    /**
     * Search mode counts as on only when the flag is exactly true; before setEnableSearchMode is
     * first called the value is null, and listFile is used.
     */
    fun getCurrentListData(): MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        return if (mEnableSearchMode.value == true) {
            listDataSearch
        } else {
            listFile
        }
    }

    fun onClickCheckBox(sub: HomeSubListDto, resetList: Boolean) {
        uiScope.launch {
            toggleCheckedBlock(sub, this@CloudDetailChildViewModel)
        }
    }

    /**
     * Returns a new list built from the checked items of the visible list, or an empty one when
     * that list has no value yet.
     */
    fun getListCheckedFile(): ArrayList<HomeSubListDto> {
        val listFile: ArrayList<HomeSubListDto> = ArrayList<HomeSubListDto>()
        val listChecked: List<HomeSubListDto> = getCurrentListData().value?.first?.filter {
            it.isChecked
        } ?: ArrayList<HomeSubListDto>()
        listFile.addAll(listChecked)
        return listFile
    }

    fun getCheckedCount(): LiveData<Int> = mCheckedCount

    /**
     * Each call gets its own LiveData, captured in target. A slower earlier call therefore fills
     * only the LiveData it returned, not the newer one. The list is filled on IO and published on
     * Main.
     */
    fun calculatePath(context: Context): LiveData<ArrayList<HeaderDto>> {
        val list: ArrayList<HeaderDto> = ArrayList()
        listPath = MutableLiveData()
        val target = listPath
        uiScope.launch {
            withContext(Dispatchers.IO) { headerListLoader(this@CloudDetailChildViewModel, list) }
            target.value = list
        }

        return target
    }

    fun resetCheckCount() {
        // This sets the value directly, so the call must be made on the main thread.
        mCheckedCount.value = 0
    }

    /*
    * DrawerFavorite
    ····················································*/
    fun getAllFavoriteFile(data: List<HomeSubListDto>): LiveData<List<HomeSubListDto>> {
        // The given list is republished unchanged through a new LiveData.
        val result: MutableLiveData<List<HomeSubListDto>> = MutableLiveData()
        uiScope.launch(Dispatchers.Main) {
            // data is the favourites list the screen observes; a second repository LiveData read
            // here unobserved has no value yet.
            result.postValue(data)
        }
        return result
    }

    val allFavoriteLiveData
        get() = dataRepository.getAllFavorite()

    fun saveFavoriteFile(presetDto: HomeSubListDto) {
        uiScope.launch(Dispatchers.Main) {
            dataRepository.saveFile(presetDto)
        }
    }

    fun deleteFavoriteFile(presetId: String) {
        uiScope.launch(Dispatchers.Main) {
            dataRepository.deleteFavoriteFile(presetId)
        }
    }

    /**
     * A null context answers at once with false and ERROR. isCloud is passed through to the helper
     * unchanged.
     */
    fun deleteFile(context: Context?, listSelected: ArrayList<HomeSubListDto>, isCloud: Boolean = false): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val result = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()

        if (context == null) {
            result.value = AsyncTaskResultKotlin(false, ResultType.ERROR)
            return result
        }

        uiScope.launch(Dispatchers.Main) {
            LoadFilesTask(result, context, this@CloudDetailChildViewModel, listSelected, isCloud).run()
        }

        return result
    }

    fun renameFile(context: Context?, nameChange: String): LiveData<Pair<ResultType, Boolean?>> {
        val result = MutableLiveData<Pair<ResultType, Boolean?>>()

        if (context == null) {
            result.value = Pair(ResultType.ERROR, false)
            return result
        }

        // Only the first checked item is renamed. When nothing is checked, no coroutine starts and
        // the returned LiveData never gets a value.
        val file = getCurrentCheckedFile()

        if (file != null) {
            uiScope.launch {
                RenameFileCoroutine(result, context, this@CloudDetailChildViewModel, nameChange, file)
            }
        }

        return result
    }

    fun selectAllFile(isCheck: Boolean): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        uiScope.launch {
            SelectAllCoroutine(isCheck, this@CloudDetailChildViewModel)
        }

        // The list is chosen when this method is called, before the launched coroutine runs.
        return getCurrentListData()
    }

    /**
     * Gives the first checked item in list order, or null when nothing is checked or no list is
     * loaded.
     */
    fun getCurrentCheckedFile(): HomeSubListDto? {
        return getCurrentListData().value?.first?.firstOrNull {
            it.isChecked
        }
    }

    /**
     * cancelChildren stops the running downloads but leaves mDownloadJob active, so later
     * downloads can still launch in mDownloadFile. The file deletion runs on uiScope, so this
     * cancel does not stop it.
     */
    fun cancelDownloadFile(downloadFilePath: String) {
        mDownloadJob.cancelChildren()
        mCurrentMediaHttpDownloader?.setProgressListener(null)
        uiScope.launch {
             deleteFileTask(downloadFilePath, this@CloudDetailChildViewModel)
        }
    }

    /**
     * Returns an empty string when nothing is checked.
     */
    fun getCurrentCheckedFileName(): String {
        return getCurrentListData().value?.first?.firstOrNull {
            it.isChecked
        }?.name ?: ""
    }

    fun checkStorage(context: Context, file: HomeSubListDto): LiveData<Int> {
        val results = MutableLiveData<Int>()

        viewModelScope.launch(Dispatchers.Main) {
            countFolderChildrenTask(results, this@CloudDetailChildViewModel, file, context)
        }

        return results
    }

    /**
     * Same as the overload above, but keyed by a path string instead of a list item.
     */
    fun checkStorage(context: Context, path: String): LiveData<Int> {
        val results = MutableLiveData<Int>()

        viewModelScope.launch(Dispatchers.Main) {
            countFolderByPathTask(results, this@CloudDetailChildViewModel, path, context)
        }

        return results
    }

    fun downloadDriveFile(file: HomeSubListDto, manager: DownloadManager?): LiveData<Long> {
        val mutableLiveData = MutableLiveData<Long>()
        uiScope.launch(Dispatchers.Main) {
             EnqueueDownloadJob(mutableLiveData, file, manager).run()
        }
        return mutableLiveData
    }

    /**
     * This download runs in mDownloadFile, so it is the one cancelDownloadFile can stop. It
     * reports through callbacks instead of a LiveData.
     */
    fun downloadGoogleFile(
        context: Context,
        file: HomeSubListDto,
        progress: (Double) -> Unit,
        onResultDownload: (Pair<ResultType, HomeSubListDto?>) -> Unit,
        actionRequest: (String) -> Unit
    ) {
        mDownloadFile.launch(Dispatchers.Main) {
            DownloadFileJob(context, this@CloudDetailChildViewModel, file, actionRequest, onResultDownload, progress).run()
        }
    }

    /**
     * The device account whose name equals accountEmail exactly wins. If there is none, the last
     * signed-in Google account's account is used. If neither exists, mCurrentAccount becomes null.
     */
    fun initAccount(context: Context, accountEmail: String) {
        mCurrentAccount = AccountManager.get(context).accounts.firstOrNull {
            it.name == accountEmail
        } ?: GoogleSignIn.getLastSignedInAccount(context)?.account
    }

    fun shareFile(): LiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> {
        val result =
            MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>()

        uiScope.launch(Dispatchers.Main) {
            // The action object is invoked as a function through its invoke operator.
            ShareFilesAction(result, this@CloudDetailChildViewModel)()
        }

        return result
    }

    /**
     * targetPath defaults to an empty string, and along with total and listConflict it is passed
     * to the helper unchanged.
     */
    fun compressFileWithConflict(
        pathZip: String,
        listSelected: ArrayList<HomeSubListDto>,
        total: Int,
        listConflict: ArrayList<HomeSubListDto>,
        targetPath: String = "",
        progressCallback: ((Pair<Long, Long>) -> Unit)? = null
    ): LiveData<Pair<String, ResultType>> {
        val result =  MutableLiveData<Pair<String, ResultType>>()

        viewModelScope.launch(Dispatchers.Main) {
            conflictRenameCompressAndReport(pathZip, result, total, this@CloudDetailChildViewModel, targetPath, listSelected, listConflict, progressCallback)
        }

        return result
    }

    fun compressFile(
        pathZip: String,
        listSelected: ArrayList<HomeSubListDto>,
        progressCallback: ((Pair<Long, Long>) -> Unit)? = null,
    ): LiveData<Pair<String, ResultType>> {
        val result =  MutableLiveData<Pair<String, ResultType>>()
        viewModelScope.launch(Dispatchers.Main) {
            compressAndReport(pathZip, result, listSelected, this@CloudDetailChildViewModel, progressCallback)
        }
        return result
    }

    fun checkExitFile(
        listFile: ArrayList<HomeSubListDto>,
        targetPath: String
    ): LiveData<ArrayList<HomeSubListDto>> {
        val result = MutableLiveData<ArrayList<HomeSubListDto>>()

        uiScope.launch(Dispatchers.Main) {
            checkExistingFilesTask(result, this@CloudDetailChildViewModel, listFile, targetPath)
        }

        return result
    }

    /**
     * Follows the same null-context rule as deleteFile: false with ERROR, and no work starts.
     */
    fun reStoreFile(context: Context?, listSelected: ArrayList<HomeSubListDto>): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val result = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()

        if (context == null) {
            result.value = AsyncTaskResultKotlin(false, ResultType.ERROR)
            return result
        }

        uiScope.launch(Dispatchers.Main) {
            ReloadCloudList(result, context, this@CloudDetailChildViewModel, listSelected);
        }

        return result
    }

    fun saveListFavoriteFile(): LiveData<ResultType> {
        val result = MutableLiveData<ResultType>()

        uiScope.launch(Dispatchers.Main) {
            // The selection is read when the coroutine runs, not when the method is called. Only
            // the first checked item is saved, and ERROR is published when none is checked.
            val currentFile = getCurrentCheckedFile()

            if (currentFile == null) {
                result.value = ResultType.ERROR
            } else {
                dataRepository.saveFile(currentFile)
                result.value = ResultType.SUCCESS
            }
        }
        return result
    }

    fun getDurationOfFile(isDrive: Boolean, path: String): LiveData<String> {
        val result = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.Main) {
            fetchDurationBlock(result,isDrive, this@CloudDetailChildViewModel, path)
        }
        return result
    }

    /**
     * Each query filters a copy of listFile, never the previous results, so typing "ab" after "a"
     * starts again from the full folder. A null query is passed to the filter as null but stored
     * as an empty string.
     */
    fun searchCurrentList(query: String?): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        currentSearchQuery = query ?: ""
        var listFileFilter: List<HomeSubListDto> = ArrayList()

        searchCurrentJob?.cancel()
        searchCurrentJob = viewModelScope.launch(Dispatchers.Main) {
            val listFileInBackground: ArrayList<HomeSubListDto> = ArrayList()
            listFile.value?.first?.let { listFileInBackground.addAll(it) }

            listFileFilter = withContext(Dispatchers.IO) {
                return@withContext FilterItemsByNameCoroutine(listFileInBackground, query)
            }

            val listResult = ArrayList<HomeSubListDto>()
            listResult.addAll(listFileFilter)
            listDataSearch.value = Pair(listResult, ResultType.SUCCESS)
        }
        // All calls return the same shared listDataSearch object.
        return listDataSearch
    }

    fun searchFile(context: Context, query: String?): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        val listSearch = MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>()
        currentSearchQuery = query ?: ""
        var listFileFilter: ArrayList<HomeSubListDto> = ArrayList()

        searchJob?.cancel()
        // The result goes both to the shared listDataSearch, which getCurrentListData reads in
        // search mode, and to this call's own LiveData. A call cancelled by a newer search leaves
        // its own LiveData empty.
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            listFileFilter = withContext(Dispatchers.IO) {
                SearchFilesCoroutine(this@CloudDetailChildViewModel, context, query)
            }
            val result = Pair(listFileFilter, ResultType.SUCCESS)
            listDataSearch.value = result
            listSearch.value = result
        }

        return listSearch
    }

    val listSearch: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>>
        get() = listDataSearch

    val enableSearchMode: LiveData<Boolean>
        get() = mEnableSearchMode

    fun getSortType(): LiveData<HomeSortType> = currentSortType

    /**
     * Turning search off copies the folder list into listDataSearch and clears the query. Turning
     * it on leaves the old search results in place.
     */
    fun setEnableSearchMode(value: Boolean) {
        this.mEnableSearchMode.value = value
        if (!value){
            listDataSearch.value = listFile.value
            currentSearchQuery = ""
        }
    }

    fun setListData(listResult: ArrayList<HomeSubListDto>) {
        listFile.value = Pair(listResult, ResultType.SUCCESS)
    }

    fun sortNormal(
        setReverseSort: Boolean = false,
        sortType: HomeSortType = HomeSortType.SORT_MAX_TO_MIN,
        sortBy: SortByType = SortByType.SORT_BY_NAME
    ): LiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> {
        // The helper is invoked through the action's invoke operator. The method returns listFile
        // even while search mode is on.
        viewModelScope.launch(Dispatchers.Main) {
            SortFilesAction(setReverseSort, sortType, sortBy, this@CloudDetailChildViewModel)()
        }
        return listFile
    }

    /**
     * mDownloadJob is separate from viewModelJob, so it is cancelled on its own below.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        mDownloadJob.cancel()
        mCurrentMediaHttpDownloader?.setProgressListener(null)
        uiScope.cancel()
        searchCurrentJob?.cancel()
        searchJob?.cancel()
    }

    /**
     * currentPath is compared with fixed markers, which set these virtual folders apart from
     * ordinary folder ids.
     */
    fun isTrashFolder(): Boolean {
        return currentPath == "CLOUD_TRASH"
    }

    fun isShareFolder(): Boolean {
        return currentPath == "CLOUD_SHARE_WITH_ME"
    }

}
