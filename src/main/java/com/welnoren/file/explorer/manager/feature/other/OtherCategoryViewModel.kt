/*
 * Keeps two lists of home-screen category entries, the ones shown on the home screen ("current")
 * and the remaining ones ("other"), and moves single entries between them by their integer view
 * type. getCurrentDataCategory reads the saved category types as JSON from shared preferences on
 * the IO dispatcher, turns each into a display DTO and publishes both lists on the main thread.
 * The move methods change the LiveData lists in place and keep mCurrentCategoryTypeList in step
 * with the current list. saveDataCategory writes that type list back under the same key that
 * getCurrentDataCategory reads.
 */
package com.welnoren.file.explorer.manager.feature.other

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import com.welnoren.file.explorer.manager.base.model.data.CleanerDataRepository
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OtherCategoryViewModel(private val dataRepository: CleanerDataRepository) : ViewModel() {
    /**
     * Current entries in display order; the same ArrayList instance is changed in place and set
     * again so that observers are notified.
     */
    private var mCurrentCategoryList: MutableLiveData<ArrayList<HomeListChildDto>> =
        MutableLiveData()

    /**
     * Entries not on the home screen; filled by getCurrentDataCategory and changed by the move
     * methods.
     */
    private var mOtherCategoryList: MutableLiveData<ArrayList<HomeListChildDto>> = MutableLiveData()


    /**
     * A SupervisorJob means a failing child coroutine does not cancel uiScope, so later
     * getCurrentDataCategory calls can still launch.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Enum mirror of mCurrentCategoryTypeList's entries, used only for persisting; it is replaced
     * on load and changed only when the matching DTO is added or removed.
     */
    private var mCurrentCategoryTypeList: ArrayList<HomeCategoryType> = arrayListOf()


    /**
     * Maps a raw view type back to its enum; the same 17 values that getItemDto handles, so for
     * any value both return non-null or both return null.
     */
    private fun getItemCategory(viewType: Int): HomeCategoryType? {
        return when (viewType) {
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

    /**
     * Builds the display entry for a view type: the id is the value as a string, the title comes
     * from a string resource and the icon from a drawable. An unknown value gives null, which
     * every caller skips.
     */
    private fun getItemDto(context: Context?, viewType: Int): HomeListChildDto? {
        return when (viewType) {
            HomeCategoryType.TYPE_DOWNLOAD.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_DOWNLOAD.value.toString(),
                    getStringRes(context, R.string.txt_download),
                    HomeCategoryType.TYPE_DOWNLOAD.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_download)
                )
            }
            HomeCategoryType.TYPE_VIDEO.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_VIDEO.value.toString(),
                    getStringRes(context, R.string.txt_video),
                    HomeCategoryType.TYPE_VIDEO.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_video)
                )
            }
            HomeCategoryType.TYPE_AUDIO.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_AUDIO.value.toString(),
                    getStringRes(context, R.string.txt_audio),
                    HomeCategoryType.TYPE_AUDIO.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_audio)
                )
            }
            HomeCategoryType.TYPE_IMAGE.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_IMAGE.value.toString(),
                    getStringRes(context, R.string.txt_image),
                    HomeCategoryType.TYPE_IMAGE.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_image)
                )
            }
            HomeCategoryType.TYPE_APPS.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_APPS.value.toString(),
                    getStringRes(context, R.string.txt_apps),
                    HomeCategoryType.TYPE_APPS.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_application)
                )
            }
            HomeCategoryType.TYPE_DOCUMENT.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_DOCUMENT.value.toString(),
                    getStringRes(context, R.string.txt_document),
                    HomeCategoryType.TYPE_DOCUMENT.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_document)
                )
            }
            HomeCategoryType.TYPE_FAVORITE.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_FAVORITE.value.toString(),
                    getStringRes(context, R.string.txt_favorite),
                    HomeCategoryType.TYPE_FAVORITE.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_favorite)
                )
            }
            HomeCategoryType.TYPE_ARCHIVES.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_ARCHIVES.value.toString(),
                    getStringRes(context, R.string.txt_category_archives),
                    HomeCategoryType.TYPE_ARCHIVES.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_archives)
                )
            }

            HomeCategoryType.TYPE_LARGE_FILE.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_LARGE_FILE.value.toString(),
                    getStringRes(context, R.string.txt_analyze_large_file),
                    HomeCategoryType.TYPE_LARGE_FILE.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_large_file)
                )
            }

            HomeCategoryType.TYPE_TRASH.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_TRASH.value.toString(),
                    getStringRes(context, R.string.txt_trash),
                    HomeCategoryType.TYPE_TRASH.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_trash)
                )
            }

            HomeCategoryType.TYPE_CLEANER.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_CLEANER.value.toString(),
                    getStringRes(context, R.string.txt_analyze),
                    HomeCategoryType.TYPE_CLEANER.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_cleaner)
                )
            }
            // TYPE_OTHER is handled here although the default lists in getCurrentDataCategory
            // never include it, so it appears only if it is added or saved.
            HomeCategoryType.TYPE_OTHER.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_OTHER.value.toString(),
                    getStringRes(context, R.string.other),
                    HomeCategoryType.TYPE_OTHER.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_category_other)
                )
            }
            HomeCategoryType.TYPE_FTP.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_FTP.value.toString(),
                    getStringRes(context, R.string.txt_ftp_home),
                    HomeCategoryType.TYPE_FTP.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_home_category_ftp)
                )
            }
            HomeCategoryType.TYPE_CLOUD.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_CLOUD.value.toString(),
                    getStringRes(context, R.string.txt_cloud_home),
                    HomeCategoryType.TYPE_CLOUD.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_home_category_cloud)
                )
            }
            HomeCategoryType.TYPE_CLEANER_PHONE.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_CLEANER_PHONE.value.toString(),
                    getStringRes(context, R.string.txt_phone_boost),
                    HomeCategoryType.TYPE_CLEANER_PHONE.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_cleaner_phone_boost)
                )
            }

            HomeCategoryType.TYPE_CLEANER_POWER.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_CLEANER_POWER.value.toString(),
                    getStringRes(context, R.string.txt_power_saving),
                    HomeCategoryType.TYPE_CLEANER_POWER.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_cleaner_power_saving)
                )
            }
            HomeCategoryType.TYPE_CLEANER_CPU.value -> {
                HomeListChildDto(
                    HomeCategoryType.TYPE_CLEANER_CPU.value.toString(),
                    getStringRes(context, R.string.txt_cpu_cooler),
                    HomeCategoryType.TYPE_CLEANER_CPU.value,
                    iconData = IconDataParcelable(0, R.drawable.ic_cleaner_cpu_cooler)
                )
            }
            else -> null
        }
    }


    /**
     * Appends at the end without checking for an existing entry, so adding the same view type
     * twice gives two rows and two enum entries; an unknown type leaves the list unchanged but
     * still sets it again.
     */
    fun addItemCurrentCategoryList(context: Context?, viewType: Int) {
        val currentList = mCurrentCategoryList.value ?: arrayListOf()
        getItemDto(context, viewType).also {
            if (it != null) {
                currentList.add(it)
                // The enum is recorded only after the DTO was added, keeping both lists the same
                // length.
                getItemCategory(viewType)?.let { type ->
                    mCurrentCategoryTypeList.add(type)
                }
            }
        }
        // LiveData.setValue must run on the main thread, so this method and the other add and
        // remove methods must be called from there.
        mCurrentCategoryList.value = currentList
    }

    /**
     * Same as addItemCurrentCategoryList, but no enum list is kept for "other", because it is
     * derived on load as every type not in the current list.
     */
    fun addItemOtherCategoryList(context: Context?, viewType: Int) {
        val currentList = mOtherCategoryList.value ?: arrayListOf()
        getItemDto(context, viewType).also {
            if (it != null) {
                currentList.add(it)
            }
        }
        mOtherCategoryList.value = currentList
    }

    /**
     * Saves the current types sorted by their numeric value, not in display order; for example,
     * current [VIDEO, CLEANER] is stored as CLEANER then VIDEO, and that sorted order is what the
     * next load shows. Serialization or preference errors are ignored.
     */
    fun saveDataCategory() {
        try {
            val listSort: List<HomeCategoryType> =
                mCurrentCategoryTypeList.sortedBy { it.value }
            val gson: String = Gson().toJson(listSort)
            CommonSharedPreferences.getInstance()
                .putString("KEY_LIST_CURRENT_CATEGORY_v2", gson)
        } catch (_: Exception) {
        }
    }


    fun getCurrentCategoryList(): LiveData<ArrayList<HomeListChildDto>> {
        return mCurrentCategoryList
    }

    /**
     * Each call returns a new LiveData that gets exactly one value, the (current, other) pair,
     * once loading finishes; the shared list LiveData are updated at the same point.
     */
    fun getCurrentDataCategory(context: Context?): LiveData<Pair<ArrayList<HomeListChildDto>, ArrayList<HomeListChildDto>>> {
        val data =
            MutableLiveData<Pair<ArrayList<HomeListChildDto>, ArrayList<HomeListChildDto>>>()
        uiScope.launch(Dispatchers.Main) {
            val otherList = arrayListOf<HomeListChildDto>()
            val currentList = arrayListOf<HomeListChildDto>()
            withContext(Dispatchers.IO) {
                // Full set of types offered to the user; whatever the saved list does not contain
                // becomes the "other" list, in this order.
                val listTypeSort: MutableList<HomeCategoryType> = arrayListOf(
                    HomeCategoryType.TYPE_CLEANER,
                    HomeCategoryType.TYPE_CLEANER_PHONE,
                    HomeCategoryType.TYPE_CLEANER_POWER,
                    HomeCategoryType.TYPE_CLEANER_CPU,
                    HomeCategoryType.TYPE_DOWNLOAD,
                    HomeCategoryType.TYPE_VIDEO,
                    HomeCategoryType.TYPE_AUDIO,
                    HomeCategoryType.TYPE_IMAGE,
                    HomeCategoryType.TYPE_APPS,
                    HomeCategoryType.TYPE_DOCUMENT,
                    HomeCategoryType.TYPE_FAVORITE,
                    HomeCategoryType.TYPE_ARCHIVES,
                    HomeCategoryType.TYPE_LARGE_FILE,
                    HomeCategoryType.TYPE_TRASH,
                    HomeCategoryType.TYPE_FTP,
                    HomeCategoryType.TYPE_CLOUD
                )
                // Any exception while reading or parsing the stored JSON falls to the catch
                // branch, which uses the default list instead.
                val list = try {
                    val gson = CommonSharedPreferences.getInstance()
                        .getString("KEY_LIST_CURRENT_CATEGORY_v2")
                    // Gson maps each stored enum name back to a HomeCategoryType; the array is
                    // copied into an ArrayList so it can be assigned to mCurrentCategoryTypeList.
                    val typeList = Gson().fromJson(
                        gson,
                        Array<HomeCategoryType>::class.java
                    ).toList()
                    ArrayList<HomeCategoryType>().apply { addAll(typeList) }
                } catch (e: Exception) {
                    //error parse data
                    val defaultList = arrayListOf(
                        HomeCategoryType.TYPE_CLEANER,
                        HomeCategoryType.TYPE_CLEANER_PHONE,
                        HomeCategoryType.TYPE_CLEANER_POWER,
                        HomeCategoryType.TYPE_CLEANER_CPU,
                        HomeCategoryType.TYPE_DOWNLOAD,
                        HomeCategoryType.TYPE_VIDEO,
                        HomeCategoryType.TYPE_AUDIO,
                        HomeCategoryType.TYPE_IMAGE,
                        HomeCategoryType.TYPE_APPS,
                        HomeCategoryType.TYPE_DOCUMENT,
                        HomeCategoryType.TYPE_FTP
                    )
                    //save default list to pref
                    try {
                        // The default is written back so that later loads, and saveDataCategory
                        // before any move, see the same list; a write failure is ignored and the
                        // default is still used.
                        val gson: String = Gson().toJson(defaultList)
                        CommonSharedPreferences.getInstance()
                            .putString(
                                "KEY_LIST_CURRENT_CATEGORY_v2",
                                gson
                            )
                    } catch (_: Exception) {
                    }
                    // With this default, FAVORITE, ARCHIVES, LARGE_FILE, TRASH and CLOUD end up in
                    // the "other" list.
                    defaultList
                }
                // Replaces the enum mirror, so later moves and saveDataCategory work from the
                // loaded list rather than from earlier edits.
                mCurrentCategoryTypeList = list
                // Removes every occurrence of each saved type. For example, saved [CLEANER, VIDEO]
                // leaves 14 of the 16 types for the "other" list.
                listTypeSort.removeAll(list)
                list.forEach {
                    // Passing context lets titles be resolved here; a null context gives entries
                    // with empty titles.
                    val itemDto = getItemDto(context, it.value)
                    if (itemDto != null) {
                        currentList.add(itemDto)
                    }
                }
                listTypeSort.forEach {
                    val itemDto = getItemDto(context, it.value)
                    if (itemDto != null) {
                        otherList.add(itemDto)
                    }
                }
            }
            // Back on the main dispatcher after withContext, so setValue is allowed here.
            mCurrentCategoryList.value = currentList
            mOtherCategoryList.value = otherList
            data.value = Pair(currentList, otherList)
        }
        return data
    }


    /**
     * Returns 0 until a current list has been set, for example before getCurrentDataCategory
     * finishes.
     */
    fun getListCategorySize(): Int {
        return mCurrentCategoryList.value?.size ?: 0
    }

    fun getOtherCategoryList(): LiveData<ArrayList<HomeListChildDto>> {
        return mOtherCategoryList
    }

    /**
     * Returns an empty string when the context is null or the resource lookup throws, so callers
     * always get a non-null title.
     */
    fun getStringRes(context: Context?, @StringRes id: Int): String {
        var result: String = ""
        try {
            result = context?.resources?.getString(id) ?: ""
        } catch (_: Exception) {
        }
        return result
    }

    /**
     * Removes first and then appends to "other". The add does not depend on the removal, so a view
     * type not found in the current list is still added to "other". An unknown view type changes
     * neither list.
     */
    fun handleCurrentCategoryAction(context: Context?, viewType: Int) {
        //remove item in first array
        removeItemCurrentCategoryList(viewType)
        //add item to other array
        addItemOtherCategoryList(context, viewType)
    }

    /**
     * Example: for TYPE_VIDEO, the Video row leaves "other", is appended at the end of the current
     * list and TYPE_VIDEO is appended to mCurrentCategoryTypeList, so saveDataCategory will
     * persist it.
     */
    fun handleOtherCategoryAction(context: Context?, viewType: Int) {
        //remove item in other array
        removeItemOtherCategoryList(viewType)
        //add item to first array
        addItemCurrentCategoryList(context, viewType)
    }

    /**
     * Cancels any load still running, so its results are never posted after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        uiScope.cancel()
    }

    /**
     * Removes only the first entry with this view type, and removes the enum only when a DTO was
     * found, keeping both lists the same length.
     */
    fun removeItemCurrentCategoryList(viewType: Int) {
        val currentList = mCurrentCategoryList.value ?: arrayListOf()
        val currentItem = currentList.find { it.viewType == viewType }
        if (currentItem != null) {
            currentList.remove(currentItem)
            mCurrentCategoryTypeList.find { it.value == viewType }?.let {
                mCurrentCategoryTypeList.remove(it)
            }
        }
        mCurrentCategoryList.value = currentList
    }

    /**
     * Removes only the first matching entry; the list is set again even if nothing matched, so
     * observers are still notified.
     */
    fun removeItemOtherCategoryList(viewType: Int) {
        val currentList = mOtherCategoryList.value ?: arrayListOf()
        val currentItem = currentList.find { it.viewType == viewType }
        if (currentItem != null) {
            currentList.remove(currentItem)
        }
        mOtherCategoryList.value = currentList

    }
}
