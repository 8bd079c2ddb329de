/*
 * Drives the storage analysis screens. Each public load method starts a coroutine, hands this view
 * model to the scanners or loaders it runs, and returns a new LiveData that receives the result on
 * the main thread. The two group builders start their scans together on Dispatchers.Default and
 * then await them in a fixed order, so the per-group callbacks and the list order are the same
 * whichever scan ends first. Because each scanner receives this view model, the public repository
 * and getStringRes, and the internal getSizeFolder and getAllStorage, are available to it. Work on
 * uiScope stops when onCleared cancels viewModelJob, and work on viewModelScope stops with the
 * view model's own scope.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.ExternalSdCardHelper
import app.misc.StorageVolumeHelper
import com.welnoren.file.explorer.common_file.file_operations.filesystem.StorageNaming
import com.welnoren.file.explorer.common_file.file_operations.filesystem.usb.ExSingletonUsbOtg
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import com.welnoren.file.explorer.manager.base.model.ChildItem
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.GroupItem
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.data.CleanerDataRepository
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.StorageNamingHelper
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.base.util.sizeOfCategoryFolder
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Exposes the repository publicly and passes it to the category size lookup in getSizeFolder, so
 * the scanners that receive this view model can reach it as well.
 */
class HomeAnalyzeViewModel(
    val dataRepository: CleanerDataRepository
) : ViewModel() {
    /**
     * Parent of every coroutine launched on uiScope. Cancelling it in onCleared stops those
     * coroutines, but not the ones launched on viewModelScope.
     */
    private val viewModelJob = Job()
    /**
     * Bound to Dispatchers.Main, so launch bodies may set LiveData.value directly and run the
     * callbacks on the UI thread. Heavy work is moved off it with async(Dispatchers.Default).
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private var resultData = MutableLiveData<ArrayList<GroupItem>>()


    /**
     * Returns a category's size as a readable label and as raw bytes. A null context returns ("0.0
     * B", 0) at once. If formatting throws NumberFormatException, the raw byte count is still
     * returned but the label stays "0.0 B", so callers must not assume the two always agree.
     */
    internal suspend fun getSizeFolder(context: Context?, fileType: Int): Pair<String, Long> {
        var resultSize = "0.0 B"
        if (context == null) {
            return Pair("0.0 B", 0L)
        }
        // Get the folder size asynchronously
        val folderSize: Long = sizeOfCategoryFolder(fileType, dataRepository, context)
        try {
            // Any NumberFormatException from converting or formatting leaves resultSize at its
            // "0.0 B" default instead of failing the call.
            resultSize = UtilsApp.formatStorage(UtilsApp.convertStorageSize(folderSize))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return Pair(resultSize, folderSize)
    }


    /**
     * Builds four groups for a category screen, in this order: duplicate, all files, large files,
     * redundant files. Each onDone callback fires once with its group's total, on the main thread,
     * in that same order. The returned LiveData is set only once, after the last await. If the
     * view model is cleared first, it is never set.
     */
    fun loadAnalyzeCategoryFile(
        context: Context,
        screenType: AnalyzeType,
        onUpdate: (path: String) -> Unit,
        onDoneAllFile: (typeGroup: AnalyzeGroupType, total: Long) -> Unit,
        onDoneLargeFile: (typeGroup: AnalyzeGroupType, total: Long) -> Unit,
        onDoneDuplicateFile: (typeGroup: AnalyzeGroupType, total: Long) -> Unit,
        onDoneRedundantFiles: (typeGroup: AnalyzeGroupType, total: Long) -> Unit,
        showHidden: Boolean = true
    ): LiveData<java.util.ArrayList<AnalyzeGroupDto>> {
        val resultData = MutableLiveData<java.util.ArrayList<AnalyzeGroupDto>>()
        uiScope.launch {
            val items = ArrayList<AnalyzeGroupDto>()

            val prefs: CommonSharedPreferences =
                CommonSharedPreferences.getInstance()
            val showHiddenFile: Boolean =
                prefs.getBoolean(
                    "PREFERENCE_KEY_SHOW_HIDDEN_FILE",
                    false
                )

            // Start asynchronous operations
            val asyncRedundantFiles = async(Dispatchers.Default) {
                // All three fetchers start before any await, so they run concurrently. The awaits
                // below fix only the order in which their results are used.
                RedundantFilesFetcher(
                    this@HomeAnalyzeViewModel,
                    context,
                    onUpdate,
                    screenType
                )
            }
            // This is the only fetcher here that gets the showHidden argument, whose default is
            // true.
            val asyncLargeFiles = async(Dispatchers.Default) {
                LargeFilesFetcher(
                    this@HomeAnalyzeViewModel,
                    context,
                    onUpdate,
                    showHidden,
                    screenType
                )
            }
            // This fetcher is not given onUpdate, so progress paths come only from the redundant
            // and large file fetchers.
            val asyncAllFile = async(Dispatchers.Default) {
                CategoryFilesFetcher(
                    this@HomeAnalyzeViewModel,
                    context,
                    sortType = screenType
                )
            }


            // Duplicate File
            val dulicateGroup = AnalyzeGroupDto(
                getStringRes(
                    context,
                    R.string.txt_analyze_duplicate_file
                ),
                0L,
                false,
                AnalyzeGroupType.TYPE_DUPLICATE_FILE.value,
                ArrayList(),
                IconDataParcelable(0, R.drawable.ic_analyze_duplicate_file),
                "",
                0L,
                ""
            ).apply {
                // No duplicate scan runs in this method. The group is a placeholder whose callback
                // fires at once with 0, before any other group is reported.
                onDoneDuplicateFile.invoke(AnalyzeGroupType.TYPE_DUPLICATE_FILE, 0)
                total = 0

                // Formats the zero total. The catch falls back to the same "0.0 B" label used
                // elsewhere for an empty size.
                totalDataString = try {
                    UtilsApp.formatStorage(
                        UtilsApp.convertStorageSize(total)
                    )
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    "0.0 B"
                }
            }
            items.add(dulicateGroup)

            // All Files Group
            val allFile = asyncAllFile.await()
            // A null fetcher result gives a group with no children. Otherwise the group wraps that
            // single result as its only child.
            val allFileGroup = AnalyzeGroupDto(
                getStringRes(
                    context,
                    R.string.txt_analyze_all_file
                ),
                0L,
                false,
                AnalyzeGroupType.TYPE_ALL_FILE.value,
                if (allFile == null) ArrayList() else arrayListOf(allFile),
                IconDataParcelable(0, R.drawable.ic_analyze_all_file),
                "",
                0L,
                ""
            )
            // The callback and the group total always carry the same value: 0 when the fetcher
            // returned null, otherwise the fetched total.
            if (allFile == null) {
                onDoneAllFile.invoke(AnalyzeGroupType.TYPE_ALL_FILE, 0)
                allFileGroup.total = 0
            } else {
                onDoneAllFile.invoke(AnalyzeGroupType.TYPE_ALL_FILE, allFile.total)
                allFileGroup.total = allFile.total
            }
            items.add(allFileGroup)


            // Large Files Group
            val largeFile = asyncLargeFiles.await()
            // Same rule as the all-files group: null means no children and 0, otherwise one child
            // and its total.
            val largeList = AnalyzeGroupDto(
                getStringRes(
                    context,
                    R.string.txt_analyze_large_file
                ),
                0L,
                false,
                AnalyzeGroupType.TYPE_LARGE_FILE.value,
                if (largeFile == null) ArrayList() else arrayListOf(largeFile),
                IconDataParcelable(0, R.drawable.ic_analyze_large_file),
                "",
                0L,
                ""
            )
            if (largeFile == null) {
                onDoneLargeFile.invoke(AnalyzeGroupType.TYPE_LARGE_FILE, 0)
                largeList.total = 0
            } else {
                onDoneLargeFile.invoke(AnalyzeGroupType.TYPE_LARGE_FILE, largeFile.total)
                largeList.total = largeFile.total
            }
            items.add(largeList)


            // Redundant Files Group
            val redundantFile = asyncRedundantFiles.await()
            // The redundant files group is awaited last, so its callback is always the final one,
            // even when this fetcher finishes first.
            val redundantGroup = AnalyzeGroupDto(
                getStringRes(
                    context,
                    R.string.txt_junk_redundant_files
                ),
                0L,
                false,
                AnalyzeGroupType.TYPE_REDUNDANT_FILES.value,
                if (redundantFile == null) ArrayList() else arrayListOf(redundantFile),
                IconDataParcelable(0, R.drawable.ic_junk_scan_redundant_file),
                "",
                0L,
                ""
            )
            if (redundantFile == null) {
                onDoneRedundantFiles.invoke(AnalyzeGroupType.TYPE_REDUNDANT_FILES, 0)
                redundantGroup.total = 0
            } else {
                onDoneRedundantFiles.invoke(AnalyzeGroupType.TYPE_REDUNDANT_FILES, redundantFile.total)
                redundantGroup.total = redundantFile.total
            }
            items.add(redundantGroup)

            // Set the final result
            resultData.value = items
        }
        // Returned before any scan completes. Observers see nothing until the whole list of four
        // groups is set.
        return resultData
    }



    /**
     * Home analysis with seven groups in this order: junk, duplicate, all storage, old APKs,
     * recycle bin, large files, redundant files. Five scans start together, and results are
     * awaited in list order. For example, a recycle bin scan that finishes first is still reported
     * after the storage and APK groups. The junk group takes no callback and is added with no
     * children, no icon and a zero size.
     */
    fun loadAnalyzeFile(
        context: Context,
        onUpdate: (path: String) -> Unit,
        onDoneOldApkFile: (typeGroup: AnalyzeGroupType, total: Long) -> Unit,
        onDoneAllFile: (typeGroup: AnalyzeGroupType, total: Long) -> Unit,
        onDoneLargeFile: (typeGroup: AnalyzeGroupType, total: Long) -> Unit,
        onDoneDuplicateFile: (typeGroup: AnalyzeGroupType, total: Long) -> Unit,
        onDoneRecycleBinFile: (typeGroup: AnalyzeGroupType, total: Long) -> Unit,
        onDoneRedundantFiles: (typeGroup: AnalyzeGroupType, total: Long) -> Unit,
        showHidden: Boolean = true

    ): LiveData<java.util.ArrayList<AnalyzeGroupDto>> {
        val resultData = MutableLiveData<java.util.ArrayList<AnalyzeGroupDto>>()

        uiScope.launch {
            val items = ArrayList<AnalyzeGroupDto>()

            val prefs: CommonSharedPreferences =
                CommonSharedPreferences.getInstance()
            val showHiddenFile: Boolean =
                prefs.getBoolean(
                    "PREFERENCE_KEY_SHOW_HIDDEN_FILE",
                    false
                )

            // Each scanner object is built and then called through its invoke operator (the
            // trailing parentheses). The return value becomes the deferred result.
            val asyncOldApkFile = async(Dispatchers.Default) {
                OldApkScan(this@HomeAnalyzeViewModel, context, showHidden, onUpdate)()
            }

            // The recycle bin scan gets the stored hidden-file preference, which defaults to
            // false. The APK and large file scans get the showHidden argument instead.
            val asyncRecycleBinFile = async(Dispatchers.Default) {
                RecycleBinScan(this@HomeAnalyzeViewModel, context, showHiddenFile)()
            }
            val asyncRedundantFiles = async(Dispatchers.Default) {
                RedundantFilesScan(this@HomeAnalyzeViewModel, context, onUpdate)()
            }
            val asyncLargeFiles = async(Dispatchers.Default) {
                LargeFileScan(
                    this@HomeAnalyzeViewModel, context,
                    onUpdate,
                    showHidden
                )()
            }

            // The result is used as a pair: its first element is a list that may be empty, and its
            // second is a pair of total bytes and free bytes.
            val asyncStorage = async(Dispatchers.Default) {
                AllStorageLoader(this@HomeAnalyzeViewModel, context)()
            }

            // Add junk file group
            items.add(
                AnalyzeGroupDto(
                    getStringRes(
                        context,
                        R.string.txt_junk_file
                    ),
                    0L,
                    false,
                    AnalyzeGroupType.TYPE_JUNK.value,
                    ArrayList(),
                    null,
                    "",
                    0L,
                    ""
                )
            )

            // Duplicate File
            val dulicateGroup = AnalyzeGroupDto(
                getStringRes(
                    context,
                    R.string.txt_analyze_duplicate_file
                ),
                0L,
                false,
                AnalyzeGroupType.TYPE_DUPLICATE_FILE.value,
                ArrayList(),
                IconDataParcelable(0, R.drawable.ic_analyze_duplicate_file),
                "",
                0L,
                ""
            ).apply {
                // As in the category builder, duplicates are not scanned here. The callback fires
                // immediately with 0, ahead of every other reported group.
                onDoneDuplicateFile.invoke(AnalyzeGroupType.TYPE_DUPLICATE_FILE, 0)
                total = 0

                // A formatting failure falls back to the literal "0.0 B" label.
                totalDataString = try {
                    UtilsApp.formatStorage(
                        UtilsApp.convertStorageSize(total)
                    )
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    "0.0 B"
                }
            }
            items.add(dulicateGroup)

            // All Files Group
            val storageData = asyncStorage.await()

            // The group always holds exactly one child that summarises all volumes, even when the
            // volume list is empty.
            val allFileGroup = AnalyzeGroupDto(
                getStringRes(
                    context,
                    R.string.txt_analyze_all_file
                ),
                0L,
                false,
                AnalyzeGroupType.TYPE_ALL_FILE.value,
                arrayListOf(
                    AnalyzeGroupChildItem().apply {
                        // The child's items are the per-volume entries, so the screen can list
                        // each volume under the single summary row.
                        this.items = storageData.first
                        this.dataString =
                            try {
                                // The label shows used space, which is total minus free. For
                                // example, 64 GB total and 20 GB free gives a label for 44 GB.
                                UtilsApp.formatStorage(UtilsApp.convertStorageSize(storageData.second.first - storageData.second.second))
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                                "0.0 B"
                            }

                        iconData = IconDataParcelable(0, R.drawable.ic_analyze_all_file)
                    }
                ),
                null,
                "",
                0L,
                ""
            )
            // With no volumes the group reports 0 and freeSize keeps its constructed value.
            // Otherwise the summed total is reported and both total and free are stored on the
            // group.
            if (storageData.first.isEmpty()) {
                onDoneAllFile.invoke(AnalyzeGroupType.TYPE_ALL_FILE, 0)
                allFileGroup.total = 0
            } else {
                // Set total and free size
                onDoneAllFile.invoke(AnalyzeGroupType.TYPE_ALL_FILE, storageData.second.first)
                allFileGroup.total = storageData.second.first
                allFileGroup.freeSize = storageData.second.second
            }
            items.add(allFileGroup)

            // Old Useless APKs Group
            val oldApkFile = asyncOldApkFile.await()
            // A null APK scan result gives an empty group with total 0. Otherwise its single
            // result and total are used.
            val apkGroup = AnalyzeGroupDto(
                getStringRes(
                    context,
                    R.string.txt_junk_useless_apk
                ),
                0L,
                false,
                AnalyzeGroupType.TYPE_APK.value,
                if (oldApkFile == null) ArrayList() else arrayListOf(oldApkFile),
                IconDataParcelable(0, R.drawable.ic_category_application),
                "",
                0L,
                ""
            )
            if (oldApkFile == null) {
                onDoneOldApkFile.invoke(AnalyzeGroupType.TYPE_APK, 0)
                apkGroup.total = 0
            } else {
                onDoneOldApkFile.invoke(AnalyzeGroupType.TYPE_APK, oldApkFile.total)
                apkGroup.total = oldApkFile.total
            }
            items.add(apkGroup)

            // Recycle Bin Group
            val recycleBinFile = asyncRecycleBinFile.await()
            // Same null handling as the APK group. The callback always receives the same value
            // stored in total.
            val recycleBinGroup = AnalyzeGroupDto(
                getStringRes(
                    context,
                    R.string.txt_junk_recycler_bin
                ),
                0L,
                false,
                AnalyzeGroupType.TYPE_RECYCLE_BIN.value,
                if (recycleBinFile == null) ArrayList() else arrayListOf(recycleBinFile),
                IconDataParcelable(0, R.drawable.ic_category_trash),
                "",
                0L,
                ""
            )
            if (recycleBinFile == null) {
                onDoneRecycleBinFile.invoke(AnalyzeGroupType.TYPE_RECYCLE_BIN, 0)
                recycleBinGroup.total = 0
            } else {
                onDoneRecycleBinFile.invoke(AnalyzeGroupType.TYPE_RECYCLE_BIN, recycleBinFile.total)
                recycleBinGroup.total = recycleBinFile.total
            }
            items.add(recycleBinGroup)


            // Large Files Group
            val largeFile = asyncLargeFiles.await()
            // The large file group is awaited after the recycle bin group, so its callback follows
            // that one even if it finished earlier.
            val largeList = AnalyzeGroupDto(
                getStringRes(
                    context,
                    R.string.txt_analyze_large_file
                ),
                0L,
                false,
                AnalyzeGroupType.TYPE_LARGE_FILE.value,
                if (largeFile == null) ArrayList() else arrayListOf(largeFile),
                IconDataParcelable(0, R.drawable.ic_analyze_large_file),
                "",
                0L,
                ""
            )
            if (largeFile == null) {
                onDoneLargeFile.invoke(AnalyzeGroupType.TYPE_LARGE_FILE, 0)
                largeList.total = 0
            } else {
                onDoneLargeFile.invoke(AnalyzeGroupType.TYPE_LARGE_FILE, largeFile.total)
                largeList.total = largeFile.total
            }
            items.add(largeList)


            // Redundant Files Group
            val redundantFile = asyncRedundantFiles.await()
            // The redundant files group is awaited last, so its callback always comes after the
            // other six groups are built.
            val redundantGroup = AnalyzeGroupDto(
                getStringRes(
                    context,
                    R.string.txt_junk_redundant_files
                ),
                0L,
                false,
                AnalyzeGroupType.TYPE_REDUNDANT_FILES.value,
                if (redundantFile == null) ArrayList() else arrayListOf(redundantFile),
                IconDataParcelable(0, R.drawable.ic_junk_scan_redundant_file),
                "",
                0L,
                ""
            )
            if (redundantFile == null) {
                onDoneRedundantFiles.invoke(AnalyzeGroupType.TYPE_REDUNDANT_FILES, 0)
                redundantGroup.total = 0
            } else {
                onDoneRedundantFiles.invoke(AnalyzeGroupType.TYPE_REDUNDANT_FILES, redundantFile.total)
                redundantGroup.total = redundantFile.total
            }
            items.add(redundantGroup)

            // Set the final result
            resultData.value = items
        }
        // Returned at once. The seven-group list arrives in a single update after every scan has
        // been awaited.
        return resultData
    }



    /**
     * The loader methods from here on share one pattern. A new LiveData is created and passed,
     * with this view model and the context, to a loader started on uiScope, and then returned at
     * once. Only that loader holds the mutable reference afterwards.
     */
    fun loadAnalyzeOldApk(
        context: Context,
    ): LiveData<AnalyzeGroupDto> {
        val resultData = MutableLiveData<AnalyzeGroupDto>()
        uiScope.launch {
            OldApkLoader(resultData, this@HomeAnalyzeViewModel, context)
        }
        return resultData
    }


    /**
     * Same pattern: the LiveData goes to the redundant files loader, and clearing the view model
     * cancels it through viewModelJob.
     */
    fun loadAnalyzeRedundantFile(
        context: Context,
    ): LiveData<AnalyzeGroupDto> {
        val resultData = MutableLiveData<AnalyzeGroupDto>()
        uiScope.launch {
            RedundantFilesLoader(resultData, this@HomeAnalyzeViewModel, context)
        }
        return resultData
    }


    /**
     * Same pattern. The loader object is called through its invoke operator after construction.
     */
    fun loadAnalyzeLargeFile(
        context: Context,
    ): LiveData<AnalyzeGroupDto> {
        val resultData = MutableLiveData<AnalyzeGroupDto>()
        uiScope.launch {
            LargeFileAnalysisLoader(resultData, this@HomeAnalyzeViewModel, context )()
        }
        return resultData
    }

    /**
     * Same pattern. The loader is constructed and invoked inside the uiScope coroutine.
     */
    fun loadAnalyzeDuplicateFile(
        context: Context,
    ): LiveData<AnalyzeGroupDto> {
        val resultData = MutableLiveData<AnalyzeGroupDto>()
        uiScope.launch {
            DuplicateAnalysisLoader(resultData, this@HomeAnalyzeViewModel, context)()
        }
        return resultData
    }


    /**
     * Same pattern, with the category screen type passed through to the loader.
     */
    fun loadAnalyzeDuplicateCategoryFile(
        context: Context,
        screenType: AnalyzeType,

    ): LiveData<AnalyzeGroupDto> {
        val resultData = MutableLiveData<AnalyzeGroupDto>()
        uiScope.launch {
            DuplicateFilesLoader(resultData, this@HomeAnalyzeViewModel, context, screenType)
        }
        return resultData
    }

    /**
     * Returns the string for id. It returns an empty string when the context is null or the lookup
     * throws (for example for an unknown id), so callers building group titles never see an
     * exception from here.
     */
    fun getStringRes(context: Context?, @StringRes id: Int): String {
        var message = ""
        if (context != null) {
            try {
                message = context.resources.getString(id)
                return message
            } catch (e: java.lang.Exception) {
                return message
            }
        }
        return message
    }

    /**
     * Lists the storage volumes, each with its used percentage, child count and sizes, and returns
     * them with the total and free bytes summed over every listed volume. On Android N and later,
     * mounted volumes come from StorageManager. Below N, mount points are gathered from
     * environment variables, external SD card roots, a USB drive and a connected OTG device.
     */
    internal fun getAllStorage(context: Context): Pair<ArrayList<HomeSubListDto>, Pair<Long, Long>> {
        var totalSize: Long = 0
        var freeSize: Long = 0
        val items: java.util.ArrayList<HomeSubListDto> =
            ArrayList()

        // Only volumes in the mounted or read-only mounted state are listed. Any other volume adds
        // nothing to the list or the totals.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            val storageManager =
                context.getSystemService(android.os.storage.StorageManager::class.java)
            val volumes = storageManager!!.storageVolumes
            for (volume in volumes) {
                if (volume.state.equals(
                        android.os.Environment.MEDIA_MOUNTED,
                        ignoreCase = true
                    )
                    || volume.state.equals(
                        android.os.Environment.MEDIA_MOUNTED_READ_ONLY,
                        ignoreCase = true
                    )
                ) {
                    val volumePath = StorageVolumeHelper.getPath(volume)
                    var name = ""
                    try {
                        // If the naming helper throws, the system description is used instead, and
                        // the English internal-storage label is swapped for the app's localized
                        // string.
                        name = StorageNamingHelper.getNameForDeviceDescription(
                            context,
                            StorageNaming.getDeviceDescriptionLegacy(volumePath),
                            volume.getDescription(context)
                        )
                    } catch (ex: java.lang.Exception) {
                        name = volume.getDescription(context)

                        if ("Internal shared storage".equals(name, ignoreCase = true)) {
                            name = getStringRes(context, R.string.storage_internal)
                        }


                    }

                    val iconRes: Int
                    // Non-removable volumes get the default icon. A removable volume gets the USB
                    // icon when its name or path contains "USB" in any case (for example a path
                    // containing "usbotg"); otherwise it gets the SD card icon.
                    if (!volume.isRemovable) {
                        iconRes = R.drawable.icon_storage_default
                    } else if (name.uppercase(Locale.getDefault())
                            .contains("USB")
                        || volumePath.path.uppercase(
                            Locale.getDefault()
                        )
                            .contains("USB")
                    ) {
                        iconRes = R.drawable.ic_usb
                    } else {
                        iconRes = R.drawable.icon_sd_card
                    }
                    // The total is added before the root is listed, so a volume whose root cannot
                    // be listed still counts. When listFiles returns null, the child count is 0.
                    val meTotalSIZE = UtilsApp.totalMemory(volumePath.path)
                    totalSize += meTotalSIZE
                    val children = volumePath.listFiles()
                    val childSIZE = children?.size ?: 0
                    // The literal "files" is used only when resources is null.
                    val dataString: String = "$childSIZE ${
                        context.resources?.getQuantityString(
                            R.plurals.file,
                            childSIZE
                        ) ?: "files"
                    }"
                    val freeSIZE = UtilsApp.freeMemory(volumePath.path)
                    freeSize += freeSIZE
                    // Used bytes are total minus free, and dataFloat is the used share in percent.
                    // For example, 30 GB used of 120 GB gives 25.0.
                    val meSIZE: Long = meTotalSIZE - freeSIZE
                    val meSizeString = UtilsApp.formatStorage(UtilsApp.convertStorageSize(meSIZE))
                    // add to storage manager to listData
                    val item = HomeSubListDto(
                        path = volumePath.path,
                        name = name,
                        dataFloat = meSIZE.toFloat() / meTotalSIZE * 100,
                        longSize = meTotalSIZE,
                        sizeString = meSizeString,
                        childSize = childSIZE,
                        freeSize = freeSIZE,
                        dataString = dataString,

                        fileType = FileType.TYPE_OTHER.ordinal,
                        iconData = IconDataParcelable(0, iconRes),
                    )

                    items.add(item)
                }
            }
        } else {
            // Mount paths for devices below N. Only the SD card roots and the USB drive are
            // checked with contains before adding; environment entries and the OTG entry are added
            // as they are.
            val mMounts = java.util.ArrayList<String>()

            // external storage
            val externalStorage: String? = System.getenv("EXTERNAL_STORAGE")
            // A secondary external storage
            val secStorageList: String? = System.getenv("SECONDARY_STORAGE")
            val emulatedStorageTarget: String? = System.getenv("EMULATED_STORAGE_TARGET")
            // Without an emulated target, EXTERNAL_STORAGE is used. If that is unset or blank,
            // /storage/sdcard0 is used when it exists, and otherwise the external storage
            // directory.
            if (android.text.TextUtils.isEmpty(emulatedStorageTarget)) {
                if (externalStorage == null || externalStorage.isBlank()) {
                    if (java.io.File("/storage/sdcard0").exists()) {
                        mMounts.add("/storage/sdcard0")
                    } else {
                        mMounts.add(
                            android.os.Environment.getExternalStorageDirectory()
                                .absolutePath
                        )
                    }
                } else {
                    mMounts.add(externalStorage)
                }

            } else {
                // /storage/emulated/0[1,2,...]
                val path = android.os.Environment.getExternalStorageDirectory()
                    .absolutePath

                // The external storage path is split on the file separator, and its last segment
                // is kept as a user id only if it parses as an integer. For example,
                // /storage/emulated/0 gives 0, so the mount becomes the emulated target plus /0. A
                // non-numeric last segment adds the target unchanged.
                val folders: Array<String> = java.util.regex.Pattern.compile(
                    java.io.File.separator
                ).split(path)

                val lastFolder: String = folders[folders.size - 1]

                var isDigit = false
                try {
                    Integer.valueOf(lastFolder)
                    isDigit = true
                } catch (ignored: java.lang.NumberFormatException) {
                }

                val rawUserId = if (isDigit) lastFolder else ""

                if (rawUserId.isBlank()) {
                    emulatedStorageTarget?.let {
                        mMounts.add(it)
                    }
                } else {
                    emulatedStorageTarget?.let {
                        mMounts.add(it + File.separator + rawUserId)
                    }
                }
            }

            // SECONDARY_STORAGE may hold several paths joined by File.pathSeparator. For example,
            // /storage/sdcard1:/storage/usb adds two mounts.
            if (!android.text.TextUtils.isEmpty(secStorageList)) {

                val segments: Array<String>? = secStorageList?.let {
                    Regex(
                        File.pathSeparator
                    ).split(
                        it, 0
                    ).toTypedArray()
                }
                segments?.let { mMounts.addAll(it) }
            }
            // With storage permission granted, the collected mounts are discarded
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Once cleared, the list holds only the SD card roots, USB drive and OTG entry
                // that are added after this point.
                if (UtilsApp.checkStoragePermission(context)) {
                    mMounts.clear()
                }
            }

            // Add external sd card roots that can be listed
            val sdcards =
                ExternalSdCardHelper.getAllExternalRoots(context)
            // A root is added only when it is not already present and can be listed, so an
            // unreadable card is left out.
            for (path in sdcards) {
                val file = File(path)
                if (!mMounts.contains(path) && FileUtilsKotlin.canListFiles(file))
                    mMounts.add(path)
            }
            val usbDrive = UtilsApp.getUsbDrive()

            if (usbDrive != null) {
                if (!mMounts.contains(usbDrive.path))
                    mMounts.add(usbDrive.path)
            }
            // add otg storage as well
            if (ExSingletonUsbOtg.getInstance().isDeviceConnected) mMounts.add("otg://")

            for (mountPoint in mMounts) {
                val dataFile = File(mountPoint)

                // pick the icon and name for the mount point
                val targetIcon = if (mountPoint == "/storage/emulated/legacy"
                    || mountPoint == "/storage/emulated/0" || mountPoint == "/mnt/sdcard"
                ) {
                    R.drawable.icon_storage_default
                } else if (mountPoint == "/storage/sdcard1") {
                    R.drawable.icon_sd_card
                } else {
                    R.drawable.ic_usb
                }
                val deviceDescription: Int =
                    StorageNaming.getDeviceDescriptionLegacy(dataFile)

                // Unlike the N and later branch, this name lookup has no fallback, so an exception
                // here propagates out of getAllStorage.
                val name = StorageNamingHelper.getNameForDeviceDescription(
                    context,
                    dataFile,
                    deviceDescription
                )

                val meTotalSIZE = UtilsApp.totalMemory(mountPoint)
                totalSize += meTotalSIZE
                val children = dataFile.listFiles()
                val childSIZE = children?.size ?: 0
                val dataString: String = "$childSIZE ${
                    context.resources?.getQuantityString(
                        R.plurals.file,
                        childSIZE
                    ) ?: "files"
                }"
                val freeSIZE = UtilsApp.freeMemory(mountPoint)
                // Same used-size arithmetic as the N and later branch, with free bytes also added
                // to the running free total.
                val meSIZE: Long = meTotalSIZE - freeSIZE
                freeSize += freeSIZE
                val meSizeString = UtilsApp.formatStorage(UtilsApp.convertStorageSize(meSIZE))

                val usbItem = HomeSubListDto(
                    path = mountPoint,
                    name = name,
                    dataString = dataString,
                    longSize = meTotalSIZE,
                    dataFloat = meSIZE.toFloat() / meTotalSIZE * 100,
                    freeSize = freeSIZE,
                    childSize = dataFile.listFiles()?.size ?: 0,
                    sizeString = meSizeString,
                    fileType = FileType.TYPE_OTHER.ordinal,
                    iconData = IconDataParcelable(0, targetIcon),
                )
                items.add(usbItem)
            }

        }
        if (UtilsApp.isRootExplorer()) {
            val folderItem = GroupItem()
            folderItem.title = context.getString(R.string.root_directory)
            folderItem.pathString = "/"

        }
        // The sums cover every listed volume. For example, 64 GB internal storage plus a 32 GB
        // card reports 96 GB total.
        return Pair(items, Pair(totalSize, freeSize))

    }

    /**
     * If context is null, the coroutine returns before analyzeCoroutine runs, and the returned
     * LiveData is never set.
     */
    fun getAllSize(
        context: Context?,
        listDataScan: ArrayList<AnalyzeGroupDto>,
    ): LiveData<ArrayList<FileListDto>> {
        val resultData = MutableLiveData<ArrayList<FileListDto>>()
        // This runs on viewModelScope rather than uiScope, so it ends when the view model's own
        // scope is cancelled, not through viewModelJob.
        viewModelScope.launch(Dispatchers.Main) {
            analyzeCoroutine(
                resultData,
              listDataScan, this@HomeAnalyzeViewModel,
                context ?: return@launch
            )
        }
        return resultData
    }

    /**
     * The scanned group list is passed straight to analyzeAllFilePercent together with a new
     * LiveData, which is returned at once.
     */
    fun getPercentUsage(
        listDataScan: ArrayList<AnalyzeGroupDto>,
    ): LiveData<String> {
        val resultData = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.Main) {
            analyzeAllFilePercent(
                resultData,listDataScan)
        }
        return resultData
    }

    /**
     * listData may be null and is passed through unchanged with the scanned groups.
     */
    fun getPercentUsageCategory(
        listDataScan: ArrayList<AnalyzeGroupDto>,
        listData: ArrayList<HomeListChildDto>?
    ): LiveData<Pair<Float,String>> {
        val resultData = MutableLiveData<Pair<Float,String>>()
        viewModelScope.launch(Dispatchers.Main) {
            analyzeStorageUsage(
                resultData,listDataScan, listData)
        }
        return resultData
    }


    fun loadAnalyzeCategoryAllFile(
        context: Context,
        screenType: AnalyzeType,

    ): LiveData<AnalyzeGroupDto> {
        val resultData = MutableLiveData<AnalyzeGroupDto>()
        uiScope.launch {
            AllFilesLoader(resultData, this@HomeAnalyzeViewModel, context, screenType)
        }
        return resultData
    }


    /**
     * A null onUpdateProgress is replaced by a no-op lambda, so the extraction code always
     * receives a callable callback.
     */
    fun extrasFile(
        currentSelectFile: File,
        context: Context,
        extrasPath: String = "",
        onUpdateProgress:((Int)->Unit)?
    ): LiveData<ResultType> {
        val resultData = MutableLiveData<ResultType>()
        uiScope.launch (Dispatchers.Main) {
            extractAndPostResultCoroutine(resultData, this@HomeAnalyzeViewModel, currentSelectFile, context, extrasPath, onUpdateProgress ?: {})
        }
        return resultData
    }
    /**
     * A null progress callback is likewise replaced by a no-op, and the deletion runs on
     * viewModelScope on the main dispatcher.
     */
    fun deleteFile(listFile:ArrayList<ChildItem>,  onUpdateProgress: ((path: String) -> Unit)?):LiveData<AsyncTaskResultKotlin<Boolean>>
    {
        val resultData = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()
        viewModelScope.launch(Dispatchers.Main) {
            deleteFilesCoroutine(
                resultData,
                this@HomeAnalyzeViewModel,
                listFile,
                callback = onUpdateProgress ?: {}
            )
        }
        return resultData
    }

    /**
     * cancelChildren stops the running uiScope coroutines. cancel then completes the job itself,
     * so any later launch on uiScope starts already cancelled. uiScope.cancel acts on that same
     * job.
     */
    public override fun onCleared() {
        super.onCleared()
        // Cancel coroutines when ViewModel is cleared
        viewModelJob.cancelChildren()
        viewModelJob.cancel()
        uiScope.cancel()
    }
}
