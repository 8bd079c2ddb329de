/*
 * Backs the home screen of a file manager by building category tiles, storage usage figures,
 * category folder sizes, the recent-file list and media durations. Most public methods create a
 * fresh MutableLiveData, start a coroutine on viewModelScope or on uiScope, and return the
 * LiveData at once, so observers get the value later. getItemDto is the one mapping from an
 * integer category value to a tile model, used by getTopItem and by the context-less path of
 * getTopCategory. listRecent and listStorage are long-lived fields that loaders refill. onCleared
 * cancels viewModelJob, which ends any work still running on uiScope.
 */
package com.welnoren.file.explorer.manager.feature.home

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import com.welnoren.file.explorer.manager.base.model.HomeListDto
import com.welnoren.file.explorer.manager.base.model.HomeRevType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.base.util.sizeOfCategoryFolderOrZero
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import java.io.File

/**
 * No field keeps a Context; every method that needs resources or storage takes one as an argument.
 */
class HomeViewModel(internal val dataRepository: DataRepository) : ViewModel() {
    /**
     * Parent job of uiScope; cancelling it cancels every coroutine launched on uiScope, whatever
     * dispatcher that launch overrides.
     */
    private val viewModelJob = Job()
    /**
     * Main is only the default here: several launches pass another dispatcher, such as
     * createRecycleBinFolder on Default, yet all stay children of viewModelJob.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Cleared at the start of each getAllListRecent call, so a failed load leaves it empty rather
     * than holding the previous results.
     */
    private var listRecent = arrayListOf<HomeSubListDto>()
    /**
     * The property, getListStorage and getAllStorage all hand out this same instance, so an
     * observer of any of them sees every update.
     */
    internal val listStorage = MutableLiveData<ArrayList<HomeListChildDto>>()
    /**
     * Stays empty until setMLastChildPath is called; it is a plain field, not LiveData, so readers
     * get no change notifications.
     */
    private var mLastChildPath = ""

    fun setMLastChildPath(mLastChildPath: String) {
        this.mLastChildPath = mLastChildPath
    }

    fun getMLastChildPath(): String {
        return mLastChildPath
    }

    fun getListStorage(): MutableLiveData<ArrayList<HomeListChildDto>> {
        return listStorage
    }

    fun checkStorage(context: Context, path: String): LiveData<Int> {
        val mReturn = MutableLiveData<Int>()
        // Each call returns a new LiveData, and the StatFs query runs on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            // Share of the storage holding the path that is already in use, in percent
            val infoStorage = StatFs(path)
            val totalSize = infoStorage.totalBytes
            val availableSize = infoStorage.availableBytes
            val mStorage = totalSize - availableSize
            // Multiplying before dividing keeps integer precision: a total of 64,000,000,000 bytes
            // with 16,000,000,000 available gives 48,000,000,000 used, times 100, divided by the
            // total, which is 75. A zero total gives 0 instead of dividing by zero.
            mReturn.value = if (totalSize > 0) (mStorage * 100 / totalSize).toInt() else 0
        }
        return mReturn
    }

    fun getAllStorage(context: Context): LiveData<ArrayList<HomeListChildDto>> {
        // Each call starts another loadStorageList on uiScope, which targets the same listStorage;
        // the LiveData is returned before any load finishes.
        uiScope.launch { loadStorageList(context) }
        return listStorage
    }

    fun getAllData(context: Context): LiveData<ArrayList<HomeListDto>> {
        val mReturn = MutableLiveData<ArrayList<HomeListDto>>()
        Log.e("TAGGGGGG", "1")
        viewModelScope.launch(Dispatchers.Default) {
            // The task object is invoked with the launching scope as its argument, so it runs
            // inside this coroutine on Default; it is given mReturn and this view model.
            BuildRecentListCoroutine(context, this@HomeViewModel, mReturn)(this)
        }
        return mReturn
    }

    fun getFolderPath(): LiveData<ArrayList<String>> {
        val store = Environment.getExternalStorageDirectory()
        val mReturn = MutableLiveData<ArrayList<String>>()
        // Five standard public folders under the primary external storage root, in the fixed order
        // DCIM, Downloads, Movies, Music, Pictures; the paths are only built, and nothing checks
        // that they exist.
        val mList = ArrayList(
            listOf(
                File(store, Environment.DIRECTORY_DCIM).absolutePath,
                File(store, Environment.DIRECTORY_DOWNLOADS).absolutePath,
                File(store, Environment.DIRECTORY_MOVIES).absolutePath,
                File(store, Environment.DIRECTORY_MUSIC).absolutePath,
                File(store, Environment.DIRECTORY_PICTURES).absolutePath
            )
        )
        // Set synchronously, so the caller must be on the main thread; unlike most getters here,
        // the list is present as soon as this returns.
        mReturn.value = mList
        return mReturn
    }

    /**
     * Only the download tile carries sdcardPath as its first argument; every other tile carries
     * its own type number as text. A null context gives empty titles through getStringRes. Any
     * value without a branch, TYPE_RECENT included, returns null, and getTopItem skips those
     * tiles.
     */
    internal fun getItemDto(context: Context?, type: Int, sdcardPath: String): HomeListChildDto? {
        return when (type) {
            HomeCategoryType.TYPE_DOWNLOAD.value -> {
                HomeListChildDto(
                    sdcardPath,
                    getStringRes(context, R.string.txt_download),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_download)
                )
            }
            HomeCategoryType.TYPE_VIDEO.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_video),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_video)
                )
            }
            HomeCategoryType.TYPE_AUDIO.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_audio),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_audio)
                )
            }
            HomeCategoryType.TYPE_IMAGE.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_image),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_image)
                )
            }
            HomeCategoryType.TYPE_APPS.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_apps),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_apps)
                )
            }
            HomeCategoryType.TYPE_DOCUMENT.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_document),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_document)
                )
            }
            HomeCategoryType.TYPE_FAVORITE.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_favorite),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_favorite)
                )
            }
            HomeCategoryType.TYPE_ARCHIVES.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_category_archives),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_archives)
                )
            }
            HomeCategoryType.TYPE_LARGE_FILE.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_analyze_large_file),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_large_file)
                )
            }
            HomeCategoryType.TYPE_TRASH.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_trash),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_trash)
                )
            }
            // The cleaner tile still shows a size; each branch after it (FTP, cloud, phone boost,
            // power saving and CPU cooler) sets isShowSize to false.
            HomeCategoryType.TYPE_CLEANER.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_analyze),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_cleaner)
                )
            }
            HomeCategoryType.TYPE_OTHER.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.other),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_other)
                )
            }
            HomeCategoryType.TYPE_FTP.value -> {
                                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_ftp_home),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_home_category_ftp),
                    isShowSize = false
                )
            }
            HomeCategoryType.TYPE_CLOUD.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_cloud_home),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_home_category_cloud),
                    isShowSize = false
                )
            }
            HomeCategoryType.TYPE_CLEANER_PHONE.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_phone_boost),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_cleaner_phone_boost),
                    isShowSize = false
                )
            }
            HomeCategoryType.TYPE_CLEANER_POWER.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_power_saving),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_cleaner_power_saving),
                    isShowSize = false
                )
            }
            HomeCategoryType.TYPE_CLEANER_CPU.value -> {
                HomeListChildDto(
                    type.toString(),
                    getStringRes(context, R.string.txt_cpu_cooler),
                    type,
                    iconData = IconDataParcelable(0, R.drawable.ic_cleaner_cpu_cooler),
                    isShowSize = false
                )
            }
            else -> {
                // Returns straight out of getItemDto instead of producing a value for the when
                // expression.
                return null
            }
        }
    }

    /**
     * Reverse lookup from an integer value to its enum constant; TYPE_RECENT has no branch here
     * either, so it gives null like any unknown number.
     */
    fun getItemCategory(type: Int): HomeCategoryType? {
        return when (type) {
            HomeCategoryType.TYPE_CLEANER.value -> HomeCategoryType.TYPE_CLEANER
            HomeCategoryType.TYPE_CLEANER_PHONE.value -> HomeCategoryType.TYPE_CLEANER_PHONE
            HomeCategoryType.TYPE_CLEANER_POWER.value -> HomeCategoryType.TYPE_CLEANER_POWER
            HomeCategoryType.TYPE_CLEANER_CPU.value -> HomeCategoryType.TYPE_CLEANER_CPU
            HomeCategoryType.TYPE_DOWNLOAD.value -> HomeCategoryType.TYPE_DOWNLOAD
            HomeCategoryType.TYPE_VIDEO.value -> HomeCategoryType.TYPE_VIDEO
            HomeCategoryType.TYPE_AUDIO.value -> HomeCategoryType.TYPE_AUDIO
            HomeCategoryType.TYPE_IMAGE.value -> HomeCategoryType.TYPE_IMAGE
            HomeCategoryType.TYPE_APPS.value -> HomeCategoryType.TYPE_APPS
            HomeCategoryType.TYPE_DOCUMENT.value -> HomeCategoryType.TYPE_DOCUMENT
            HomeCategoryType.TYPE_FAVORITE.value -> HomeCategoryType.TYPE_FAVORITE
            HomeCategoryType.TYPE_TRASH.value -> HomeCategoryType.TYPE_TRASH
            HomeCategoryType.TYPE_ARCHIVES.value -> HomeCategoryType.TYPE_ARCHIVES
            HomeCategoryType.TYPE_LARGE_FILE.value -> HomeCategoryType.TYPE_LARGE_FILE
            HomeCategoryType.TYPE_FTP.value -> HomeCategoryType.TYPE_FTP
            HomeCategoryType.TYPE_CLOUD.value -> HomeCategoryType.TYPE_CLOUD
            HomeCategoryType.TYPE_OTHER.value -> HomeCategoryType.TYPE_OTHER
            else -> null
        }
    }

    fun getSizeFolder(context: Context?, type: Int): LiveData<String> {
        val mReturn = MutableLiveData<String>()
        // With no context the answer is "0B", set at once on the calling thread, and no coroutine
        // is started.
        context ?: run { mReturn.value = "0B"; return mReturn }
        uiScope.launch(Dispatchers.Main) {
            val size = sizeOfCategoryFolderOrZero(type, dataRepository, context)
            // Whatever numeric type the helper returns is widened to Long before it is converted
            // and formatted.
            val bytes: Long = (size).toLong()
            val text = try {
                UtilsApp.formatStorage(
                    UtilsApp.convertStorageSize(
                        bytes
                    )
                )
            } catch (e: NumberFormatException) {
                // A NumberFormatException from converting or formatting falls back to the same
                // "0B" text as the no-context path.
                e.printStackTrace()
                "0B"
            }
            mReturn.value = text
        }
        return mReturn
    }

    fun extrasFile(
        currentSelectFile: File,
        context: Context,
        extrasPath: String = "",
        callback: ((Int) -> Unit)?
    ): LiveData<ResultType> {
        // A new LiveData per call; extrasPath defaults to empty.
        val mReturn = MutableLiveData<ResultType>()
        uiScope.launch(Dispatchers.Main) {
            // A null callback becomes a no-op lambda, so the extract task always gets a callable;
            // the task runs inside this Main coroutine and is given mReturn.
            ExtractFileLiveDataTask(mReturn, this@HomeViewModel, currentSelectFile, context, extrasPath, callback ?: {})(this)
        }
        return mReturn
    }

    /**
     * Suspends until the recent-file load finishes. supervisorScope keeps a failure in the async
     * child from cancelling the caller. The exception that await rethrows is swallowed, leaving
     * listRecent empty.
     */
    suspend fun getAllListRecent(context: Context?): Unit = supervisorScope {
        listRecent.clear()
        // With a null context the async block yields null, so nothing is added and the list stays
        // empty.
        val deferred = async(Dispatchers.Default) { context?.let { LoadRecentFilesCoroutine(it)(this) } }
        try {
            // Only the second component of the loader's result is used.
            val response1 = deferred.await()?.second
            listRecent.addAll(response1 ?: listOf())
        } catch (e: Exception) {
        }
    }

    fun getTopCategory(context: Context?): LiveData<HomeListDto> {
        val mReturn = MutableLiveData<HomeListDto>()
        // The same row object is either filled here for the context-less case or handed to
        // LoadHomeItemJob.
        val type = HomeRevType.TYPE_CATEGORY.ordinal
        val item = HomeListDto(type)
        // Without a context the row holds just the Other tile and is published synchronously; its
        // title is empty because getStringRes gets no context.
        context ?: run {
            val defaultItem = getItemDto(context, HomeCategoryType.TYPE_OTHER.value, "")
            item.run {
                // If getItemDto returned null, the row would be empty rather than failing.
                listChild = defaultItem?.run { arrayListOf(this) } ?: arrayListOf()
            }
            mReturn.value = item
            return mReturn
        }
        // With a context, the saved category order (and Other) is loaded off the main thread, then published.
        uiScope.launch(Dispatchers.Main) {
            LoadHomeItemJob(mReturn, item, this@HomeViewModel, context).run()
        }
        return mReturn
    }

    /**
     * Turns a FileType ordinal into a category value: video maps to video, image and GIF both map
     * to image, and every other ordinal maps to Other.
     */
    fun mapHomeType(type: Int): Int {
        return when (type) {
            FileType.TYPE_VIDEO.ordinal -> {
                HomeCategoryType.TYPE_VIDEO.value
            }
            FileType.TYPE_IMAGE.ordinal, FileType.TYPE_GIF.ordinal -> {
                HomeCategoryType.TYPE_IMAGE.value
            }
            else -> {
                HomeCategoryType.TYPE_OTHER.value
            }
        }
    }

    /**
     * Builds the whole home list synchronously on the calling thread, reading preferences and
     * resources as it goes, in the order storage card, tools row, category row.
     */
    fun getTopItem(context: Context): ArrayList<HomeListDto> {
        var type = HomeRevType.TYPE_CARD_STORAGE.ordinal
        // The storage card placeholder comes first, with an empty title and no children.
        var listModel = arrayListOf(HomeListDto(type, "", listChild = arrayListOf()))
        val sdcardPath = Environment.getExternalStorageDirectory()
        type = HomeRevType.TYPE_CATEGORY.ordinal
        val item = HomeListDto(type)
        type = HomeRevType.TYPE_CATEGORY_MAIN.ordinal
        val mainItem = HomeListDto(type)
        // The tools row is a fixed list and is not read from preferences.
        val listMain = listOf(
            HomeCategoryType.TYPE_CLEANER,
            HomeCategoryType.TYPE_CLEANER_PHONE,
            HomeCategoryType.TYPE_CLEANER_POWER,
            HomeCategoryType.TYPE_CLEANER_CPU
        )
        val listChild = arrayListOf<HomeListChildDto>()
        val listMainChild = arrayListOf<HomeListChildDto>()
        // Gson returns null for a missing stored value, so toMutableList then throws and the
        // default list is used; malformed JSON also lands in the catch.
        var listCategory =
            try {
                val prefs = CommonSharedPreferences.getInstance()
                val json = prefs.getString("KEY_LIST_CURRENT_CATEGORY_v2")
                val gson = Gson()
                val categoryArray = gson.fromJson(json, Array<HomeCategoryType>::class.java)
                categoryArray.toMutableList()
            } catch (e: Exception) {
                // TYPE_RECENT stays in the saved order but yields no tile, because getItemDto has
                // no branch for it.
                val defaultCategory = arrayListOf(
                    HomeCategoryType.TYPE_DOWNLOAD,
                    HomeCategoryType.TYPE_VIDEO,
                    HomeCategoryType.TYPE_AUDIO,
                    HomeCategoryType.TYPE_IMAGE,
                    HomeCategoryType.TYPE_APPS,
                    HomeCategoryType.TYPE_DOCUMENT,
                    HomeCategoryType.TYPE_FAVORITE,
                    HomeCategoryType.TYPE_TRASH,
                    HomeCategoryType.TYPE_ARCHIVES,
                    HomeCategoryType.TYPE_LARGE_FILE,
                    HomeCategoryType.TYPE_FTP,
                    HomeCategoryType.TYPE_CLOUD,
                    HomeCategoryType.TYPE_RECENT
                )
                // The default order is saved only when no valid saved order could be read
                try {
                    val gson = Gson()
                    val json = gson.toJson(defaultCategory)
                    val prefs = CommonSharedPreferences.getInstance()
                    prefs.putString("KEY_LIST_CURRENT_CATEGORY_v2", json)
                } catch (saveError: Exception) {
                }
                defaultCategory
            }
        // As in loadCategoryList, the Other tile (the category editor) always ends the row.
        listCategory.add(HomeCategoryType.TYPE_OTHER)

        // Only the download tile uses this path; it is also passed to the tools row, where
        // getItemDto ignores it.
        var path = sdcardPath.run { File(this, Environment.DIRECTORY_DOWNLOADS).absolutePath }
        listCategory.forEach {
            // An exception while building one tile drops just that tile, and the loop goes on to
            // the next.
            try {
                val data: HomeListChildDto = getItemDto(context, it.value, path) ?: return@forEach
                listChild.add(data)
            } catch (e: Exception) {
                return@forEach
            }
        }
        listMain.forEach {
            try {
                val data: HomeListChildDto = getItemDto(context, it.value, path) ?: return@forEach
                listMainChild.add(data)
            } catch (e: Exception) {
                return@forEach
            }
        }
        item.listChild = listChild
        mainItem.listChild = listMainChild
        // mainItem is added before item, so the list ends as card, tools, categories.
        listModel.addAll(listOf(mainItem ,item))
        return listModel
    }

    fun getDurationOfFile(isAudio: Boolean, path: String): LiveData<String> {
        val mReturn = MutableLiveData<String>()
        // isAudio and path are passed to loadDuration unchanged, along with the LiveData it fills,
        // inside a Main coroutine.
        viewModelScope.launch(Dispatchers.Main) {
            loadDuration(mReturn, isAudio, path)
        }
        return mReturn
    }

    fun createFolder(file: HomeSubListDto, context: Context): LiveData<ResultType> {
        val mReturn = MutableLiveData<ResultType>()
        // No coroutine is started here; the repository callback writes into mReturn, so when the
        // value arrives depends on mkdir.
        dataRepository.mkdir(file, context, false, ResultLiveDataCallback(mReturn))
        return mReturn
    }

    fun getStringRes(context: Context?, @StringRes stringId: Int): String {
        var mReturn = ""
        try {
            // A null context, or a lookup that throws such as a missing resource id, gives empty
            // text, so building a tile never fails on its title.
            mReturn = context?.resources?.getString(stringId) ?: ""
        } catch (e: java.lang.Exception) {
        }
        return mReturn
    }

    fun createRecycleBinFolder(context: Context) {
        // Fire-and-forget on Default with no result; if it is still running it is cancelled
        // together with the view model.
        uiScope.launch(Dispatchers.Default) {
            dataRepository.createRecycleBinFolder(context, false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The framework cancels viewModelScope itself; uiScope is separate and needs this explicit
        // cancel.
        viewModelJob.cancel()
    }
}
