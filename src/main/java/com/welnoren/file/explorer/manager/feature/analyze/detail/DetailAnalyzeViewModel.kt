package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.AnalyticsLogger
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * Each public LiveData field carries the result of one operation. Screens observe these fields
 * instead of receiving return values.
 */
class DetailAnalyzeViewModel : ViewModel() {
    private  var dataRepository  = DataRepository()

    val currentListData: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
        MutableLiveData()

    private val mCheckedCount = MutableLiveData<Int>()
    fun getCheckedCount() = mCheckedCount
    /**
     * This assigns through value, so it has to be called on the main thread.
     */
    fun setCheckedCount(checkedCount: Int) {
        this.mCheckedCount.value = checkedCount
    }

    val listFile: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
        MutableLiveData()

    val shareFile: MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>> =
        MutableLiveData()

    val restoreFileFromAppTrash = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()

    val renameFile: MutableLiveData<Pair<ResultType, Boolean>> =
        MutableLiveData()

    val filterFile: MutableLiveData<Pair<ArrayList<HomeSubListDto>, ResultType>> =
        MutableLiveData()

    private var currentFilteringJob: Job? = null
    /**
     * Cancelling the previous job stops a slower, older filter from replacing the result of a
     * newer query.
     */
    fun filterFileByName(query: String?) {
        currentFilteringJob?.cancel()
        currentFilteringJob = viewModelScope.launch(Dispatchers.Default) {
            // Filtering works on listFile, the latest search result, not on currentListData. If no
            // search has produced a list yet, nothing is emitted.
            listFile.value?.first?.let { list ->
                launch {
                    val filterSearch = FilterFilesByName(list, query).execute()
                    // Cancellation is checked both before and after switching to Main. A job
                    // cancelled while it waits for the main thread then drops its result.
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

    private val stateForegroundLoading = MutableLiveData<Boolean>()
    fun getStateForegroundLoading(): LiveData<Boolean> {
        return stateForegroundLoading
    }

    private var currentSearchFileByNameJob: Job? = null
    /**
     * This does nothing unless b is true. A null query searches with an empty string.
     */
    fun searchFileByName(b: Boolean, context: Context, query: String?) {
        if (b) {
            currentSearchFileByNameJob?.cancel()
            // The loading flag is set before the job starts. If this job is cancelled, the flag
            // stays true until a newer search clears it.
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

    fun updateCheckedAll(checked: Boolean) {
        viewModelScope.launch {
            UpdateCheckedState(checked, this@DetailAnalyzeViewModel).execute()
        }

    }

    fun shareFile() {
        viewModelScope.launch {
            ShareCheckedFiles(shareFile, this@DetailAnalyzeViewModel).execute()
        }
    }

    fun restoreFileFromAppTrash(activity: Activity, path: String) {
        viewModelScope.launch {
            launch {
                AsyncBooleanTask(restoreFileFromAppTrash, this@DetailAnalyzeViewModel, activity, path).execute()
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for null, so s is non-null when the !! runs.
     */
    fun renameFile(dto: HomeSubListDto?, s: String?) {
        if (dto != null && !TextUtils.isEmpty(s)) {
            viewModelScope.launch {
                RenameFileJob(dto, renameFile, this@DetailAnalyzeViewModel, s!!).execute()
            }

        }
    }

    /**
     * This sorts listFile and posts the result to currentListData as ADD_MORE.
     */
    fun sortAndAddFile(sortType: HomeSortType, sortBy: SortByType?) {
        viewModelScope.launch {
            val newList = arrayListOf<HomeSubListDto>()
            SortAndAddFiles(this@DetailAnalyzeViewModel, sortType, sortBy, newList).execute()
            currentListData.value = Pair(newList, ResultType.ADD_MORE)
        }
    }

    /**
     * The rename target is built from this folder, so it must be set before renaming.
     */
    var currentPath = ""

    fun loadListShortcutToDetail(path: String, name: String) {
        currentPath = path
        currentListData.value = Pair(
            dataRepository.getBackShortCutAndSize(path,name, MyApp.updateContextLocale()),
            ResultType.LOAD_SUCCESS
        )

    }
    val shortcutInColumn = MutableLiveData<ArrayList<HomeSubListDto>>()

    suspend fun shortcutInColumnJob() {
        shortcutInColumn.value =
            dataRepository.getIndexContent(MyApp.updateContextLocale())
    }

    // Sorts the current file list and appends the result to the given list.
    class SortAndAddFiles(
        private val model: DetailAnalyzeViewModel,
        private val sortType: HomeSortType,
        private val sortBy: SortByType?,
        private val list: ArrayList<HomeSubListDto>
    ) {
        suspend fun execute(): Boolean {
            val list = model.dataRepository.sortFile(model.listFile.value?.first, sortType, sortBy)
            // addAll returns false when the sorted list is empty.
            return this.list.addAll(list)
        }
    }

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
        suspend fun execute() {
            withContext(Dispatchers.IO) {
                val subLists = model.currentListData.value?.first ?: arrayListOf()
                // The items are changed in place, so the list already held by currentListData sees
                // the new flags before it is posted again.
                subLists.forEach {
                    it.checked = checked
                }
                Pair(subLists, ResultType.UPDATE_ALL_PAYLOAD)
            }.apply {
                // Unchecking always sets the count to 0. Checking sets it to the list size, which
                // is 0 for a missing list.
                if (!checked) {
                    model.setCheckedCount(0)
                } else {
                    model.setCheckedCount(model.currentListData.value?.first?.size ?: 0)
                }
                // This runs back on the caller's dispatcher after withContext. From viewModelScope
                // that is Main, which setValue needs.
                model.currentListData.value = this
            }
        }
    }

    class FilterFilesByName(
        private val list: ArrayList<HomeSubListDto>,
        private val query: String?
    ) {
        suspend fun execute(): List<HomeSubListDto> {
            // The match is a case-insensitive substring test. A null or empty query keeps every
            // item, because contains("") is true.
            return list.filter { it.name.lowercase().contains(query?.lowercase() ?: "") }
        }
    }

    class SearchFilesWork(
        private val model: DetailAnalyzeViewModel,
        private val context: Context,
        private val query: String?
    ) {
        suspend fun execute(): ArrayList<HomeSubListDto> {
            model.dataRepository.searchFile(context, query ?: "").apply {
                return this
            }
        }
    }

    class RenameFileJob(
        private val dto: HomeSubListDto,
        private val liveData: MutableLiveData<Pair<ResultType, Boolean>>,
        private val model: DetailAnalyzeViewModel,
        private val newName: String
    ) {
        suspend fun execute() {
            withContext(Dispatchers.IO) {
                // The new name is appended without encoding. For example, currentPath
                // "/storage/Download" with "a.txt" gives "/storage/Download/a.txt".
                model.dataRepository.rename(
                    CommonFileOpenMode.FILE,
                    dto.path,
                    Uri.parse(model.currentPath).buildUpon().appendEncodedPath(newName).build()
                        .toString(),
                    MyApp.updateContextLocale()
                )
            }.let {
                AnalyticsLogger.trackAllEvents(
                    MyApp.updateContextLocale(),
                    TrackingEventName.RENAME_FILE,
                    Pair("from", "detail_analyze"),
                    Pair("format", UtilsApp.getFileType(dto.fileType)),
                    Pair("action_name", if (it.first == ResultType.SUCCESS) "success" else "error")

                )
                liveData.value = it
            }
        }
    }

    class AsyncBooleanTask(
        private val liveData: MutableLiveData<AsyncTaskResultKotlin<Boolean>>,
        private val model: DetailAnalyzeViewModel,
        private val activity: Activity,
        private val s: String
    ) {
        suspend fun execute() {
            withContext(Dispatchers.Default) {
                model.dataRepository.restoreFromRecycleBin(
                    activity, s, MyApp.updateContextLocale()
                )
            }.let {
                liveData.value = it
            }
        }
    }
}
