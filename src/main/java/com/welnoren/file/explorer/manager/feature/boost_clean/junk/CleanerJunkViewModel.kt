/*
 * Backs a junk-cleaner screen by listing the device's storage volumes with usage figures, scanning
 * for junk groups through the repository and deleting chosen items. Storage listing runs
 * synchronously on the caller's thread, with one path for API 24 and above (StorageManager
 * volumes) and another for older systems (environment variables and helper lookups). Junk loading
 * starts three repository scans in parallel, then reports each result through callbacks in a fixed
 * order before publishing the collected groups to a LiveData. Scans run under a private scope
 * whose job is cancelled in onCleared, so they stop when the ViewModel is discarded.
 */
package com.welnoren.file.explorer.manager.feature.boost_clean.junk

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.ExternalSdCardHelper
import app.misc.StorageVolumeHelper
import com.welnoren.file.explorer.common_file.file_operations.filesystem.StorageNaming
import com.welnoren.file.explorer.common_file.file_operations.filesystem.usb.ExSingletonUsbOtg
import com.welnoren.file.explorer.manager.base.model.ChildItem
import com.welnoren.file.explorer.manager.base.model.GroupItem
import com.welnoren.file.explorer.manager.base.model.data.CleanerDataRepository
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.StorageNamingHelper
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

class CleanerJunkViewModel(private val dataRepository: CleanerDataRepository) : ViewModel() {

    /**
     * Parent job of uiScope; cancelling it in onCleared cancels every scan launched by
     * loadJunkFile.
     */
    private val viewModelJob = Job()
    /**
     * One instance shared by all loadJunkFile calls, so each call returns the same LiveData and a
     * later scan overwrites the earlier result.
     */
    private var resultData = MutableLiveData<ArrayList<GroupItem>>()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Returns a fresh LiveData at once, and its value arrives when the repository finishes. A null
     * callback is replaced by a no-op lambda, because the repository takes a non-null function.
     */
    fun deleteFile(listFile: ArrayList<ChildItem>, jm: ((String) -> Unit)?): LiveData<AsyncTaskResultKotlin<Boolean>> {
        val data = MutableLiveData<AsyncTaskResultKotlin<Boolean>>()

        viewModelScope.launch(Dispatchers.Main) {

            data.value = dataRepository.cleanerDeleteFile(listFile, jm ?: {})
        }
        return data
    }

    /**
     * Returns one GroupItem per storage root plus the sum of used bytes across those roots. The
     * optional root-directory entry carries no sizes and adds nothing to the sum.
     */
    fun getAllStorage(context: Context): Pair<ArrayList<GroupItem>, Long> {

        var size = 0L
        val result = ArrayList<GroupItem>()

        var title: String

        var pathString: String
        var pathFile: File
        var freeSize: Long
        var iconData: IconDataParcelable
        var total: Long
        var used: Long
        // Only mounted or read-only mounted volumes are listed, and all other states are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val mStorageManager = context.getSystemService(StorageManager::class.java)
            val volumes = mStorageManager!!.storageVolumes
            for (volume in volumes) {
                if (volume.state.equals(Environment.MEDIA_MOUNTED, ignoreCase = true) || volume.state.equals(Environment.MEDIA_MOUNTED_READ_ONLY, ignoreCase = true)) {

                    //By default use the method of API level 24
                    pathFile = StorageVolumeHelper.getPath(volume)
                    // The naming helper is tried first. If it throws, the raw volume description
                    // is used, and the English label for internal storage is swapped for the
                    // localized string.
                    title = try {
                        val nameController = StorageNaming.getDeviceDescriptionLegacy(pathFile)
                        val description = volume.getDescription(context)
                        StorageNamingHelper.getNameForDeviceDescription(
                            context, nameController, description
                        )
                    } catch (ex: Exception) {
                        //Fall back to the volume description
                        val description = volume.getDescription(context)
                        if ("Internal shared storage".equals(description, ignoreCase = true)) {
                            getStringRes(context, R.string.storage_internal)
                        } else {
                            description
                        }
                    }
                    val drawableRes: Int
                    // A non-removable volume gets the default icon. A removable one gets the USB
                    // icon if "USB" appears in its title or path, in any case, and the SD-card
                    // icon otherwise.
                    if (!volume.isRemovable) {
                        //main memory
                        drawableRes = R.drawable.icon_storage_default
                    } else {
                        //sdCard
                        if (title.uppercase(Locale.getDefault()).contains("USB") || pathFile.path.uppercase(
                                Locale.getDefault()
                            ).contains("USB")
                        ) {
                            //usb storage
                            drawableRes = R.drawable.ic_usb
                        } else {
                            //secondary storage
                            drawableRes = R.drawable.icon_sd_card
                        }
                    }
                    total = UtilsApp.totalMemory(pathFile.path)
                    val totalSize = UtilsApp.convertStorageSize(total)
                    freeSize = UtilsApp.freeMemory(pathFile.path)
                    // For example, total 64,000,000,000 and free 16,000,000,000 give used
                    // 48,000,000,000, so dataFloat below is 75. A volume reporting zero total and
                    // zero free gives 0/0f, which is NaN.
                    used = total - freeSize
                    // Builds a "used/total" display string from the two formatted sizes.
                    val xused = UtilsApp.formatStorage(UtilsApp.convertStorageSize(used)) + "/" + UtilsApp.formatStorage(
                        totalSize
                    )

                    val groupItem = GroupItem()
                    groupItem.title = title
                    groupItem.pathString = pathFile.path
                    groupItem.total = total
                    groupItem.freeSize = freeSize
                    groupItem.dataFloat = ((used / total.toFloat())) * 100
                    groupItem.dataString = xused
                    groupItem.dataString = xused
                    groupItem.iconData = IconDataParcelable(
                        0, drawableRes
                    )
                    // Accumulates used bytes from every listed volume into the second value of the
                    // returned pair.
                    size += used

                    result.add(groupItem)
                }
            }
        } else {
            // Collects candidate root paths from environment variables first, then from helper
            // lookups; duplicates are filtered only in the later additions.
            val storageDirectories = ArrayList<String>()
            val rawExternalStorage = System.getenv("EXTERNAL_STORAGE")
            val rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE")
            val rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET")
            // Without an emulated target, EXTERNAL_STORAGE is used; if that is blank,
            // /storage/sdcard0 is used when it exists, or else the public external storage
            // directory.
            if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
                if (rawExternalStorage.isNullOrBlank()) {
                    val file = File("/storage/sdcard0")
                    if (file.exists()) {
                        storageDirectories.add("/storage/sdcard0")
                    } else {
                        storageDirectories.add(Environment.getExternalStorageDirectory().absolutePath)
                    }
                } else {
                    storageDirectories.add(rawExternalStorage)
                }
            } else {
                // A numeric last folder of the external storage path is the user id
                val rawStorageId = Pattern.compile(File.separator)
                    .split(Environment.getExternalStorageDirectory().absolutePath)
                // For example, "/storage/emulated/0" splits with "0" last, which parses, so the
                // target plus "/0" is added. "/mnt/sdcard" ends in "sdcard", which fails to parse,
                // so the bare target is added.
                val last = rawStorageId.size - 1
                var rawUserId: String
                try {
                    // The parse only checks that the last segment is numeric, and the parsed
                    // number is discarded.
                    @Suppress("UNUSED_VARIABLE") val unused: Int = rawStorageId[last].toInt()
                    rawUserId = rawStorageId[last]
                } catch (ignored: NumberFormatException) {
                    rawUserId = ""
                }
                if (rawUserId.isBlank()) {
                    rawEmulatedStorageTarget?.let { storageDirectories.add(it) }
                } else {
                    rawEmulatedStorageTarget?.let { target ->
                        val path = target + File.separator + rawUserId
                        storageDirectories.add(path)
                    }
                }
            }
            // Add all secondary storages
            if (!TextUtils.isEmpty(rawSecondaryStoragesStr)) {
                // All Secondary SD-CARDs split into array
                val rawSecondaryStorage = rawSecondaryStoragesStr?.split(File.pathSeparator.toRegex())?.toTypedArray()
                rawSecondaryStorage?.let { storageDirectories.addAll(it) }
            }
            // OS 6.0 or later
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (UtilsApp.checkStoragePermission(context)) {
                    storageDirectories.clear()
                }
            }
            for (path in ExternalSdCardHelper.getAllExternalRoots(context)) {
                val file = File(path)
                // A root is added only if it is not already present and can be listed.
                if (!storageDirectories.contains(path) && FileUtilsKotlin.canListFiles(file)) {
                    storageDirectories.add(path)
                }
            }
            // Add usb path
            val usb = UtilsApp.getUsbDrive()
            if (usb != null) {
                if (!storageDirectories.contains(usb.path)) {
                    storageDirectories.add(usb.path)
                }
            }
            if (ExSingletonUsbOtg.getInstance().isDeviceConnected) {
                // The OTG root is added as a pseudo-path whenever a device is connected.
                storageDirectories.add("otg://")
            }

            for (path in storageDirectories) {
                val file = File(path)

                // The icon is chosen by exact path match; any other path, including the OTG
                // pseudo-path, gets the USB icon.
                val drawableRes = if ("/storage/emulated/legacy" == path || "/storage/emulated/0" == path || "/mnt/sdcard" == path) {
                    //main memory
                    R.drawable.icon_storage_default
                } else {
                    //sdCard
                    if ("/storage/sdcard1" == path) {
                        //secondary storage
                        R.drawable.icon_sd_card
                    } else {
                        R.drawable.ic_usb
                    }
                }

                // The title comes from the storage naming helper, using the file and the legacy
                // device description.
                val controller = StorageNaming.getDeviceDescriptionLegacy(file)
                title = StorageNamingHelper.getNameForDeviceDescription(context, file, controller)
                total = UtilsApp.totalMemory(path)
                val totalSize = UtilsApp.convertStorageSize(total)
                freeSize = UtilsApp.freeMemory(path)
                used = total - freeSize
                val xused = UtilsApp.formatStorage(UtilsApp.convertStorageSize(used)) + "/" + UtilsApp.formatStorage(
                    totalSize
                )

                val groupItem = GroupItem()

                groupItem.title = title
                groupItem.pathString = path
                groupItem.total = total
                groupItem.freeSize = freeSize
                groupItem.dataFloat = ((used / total.toFloat())) * 100
                groupItem.dataString = xused
                groupItem.dataString = xused
                groupItem.iconData = IconDataParcelable(
                    0, drawableRes
                )
                size += used

                result.add(groupItem)
            }
        }

        // In root-explorer mode, a "/" entry is appended after all volumes.
        if (UtilsApp.isRootExplorer()) {
            val groupItem = GroupItem()
            groupItem.title = context.getString(R.string.root_directory)
            groupItem.pathString = "/"
            result.add(groupItem)
        }
        return Pair(result, size)
    }

    /**
     * Returns an empty string when the context is null or the lookup throws, so callers never
     * receive null.
     */
    fun getStringRes(context: Context?, @StringRes stringRes: Int): String {
        return try {
            context?.resources?.getString(stringRes) ?: ""
        } catch (ignored: Exception) {
            ""
        }
    }

    /**
     * Returns resultData at once and fills it later. The three scans run concurrently on the
     * default dispatcher but are awaited in a fixed order: cache, old APK, recycle bin. Their
     * done-callbacks therefore fire on the main thread in that order, with indices 1, 0 and 2,
     * followed by the redundant-files callback with index 3.
     */
    fun loadJunkFile(context: Context,
                     onUpdate: (String, Long) -> Unit,
                     onDoneCache: (Int, Long) -> Unit,
                     onDoneOldApkFile: (Int, Long) -> Unit,
                     onDoneRecycleBinFile: (Int, Long) -> Unit,
                     onDoneRedundantFiles: (Int, Long) -> Unit): LiveData<ArrayList<GroupItem>> {
        uiScope.launch {
            val arrayListGroupItem = arrayListOf<GroupItem>()

            val startCheckJunk = System.currentTimeMillis()

            // async starts each scan immediately, so all three overlap instead of running one
            // after another.
            val taskCache = async(Dispatchers.Default) {
                dataRepository.scanAllCache(context, onUpdate)
            }
            val taskOldApk = async(Dispatchers.Default) {
                dataRepository.scanOldApk(context, onUpdate)
            }
            val taskRecycleBinFile = async(Dispatchers.Default) {
                // The recycle-bin group is fetched with the arguments as given, and it does not
                // take onUpdate.
                dataRepository.getGroupRecycleBinFile(context, null, true, false)
            }

            //cache
            val itemCache = taskCache.await()
            // A null group is reported as zero bytes and left out of the published list.
            if (itemCache == null) {
                onDoneCache(1, 0L)
            } else {
                onDoneCache(1, itemCache.total)
                arrayListGroupItem.add(itemCache)
            }

            //old apk
            val itemOldApk = taskOldApk.await()
            // The same rule as for cache applies: a null result reports zero bytes and is not
            // added.
            if (itemOldApk == null) {
                onDoneOldApkFile(0, 0L)
            } else {
                onDoneOldApkFile(0, itemOldApk.total)
                arrayListGroupItem.add(itemOldApk)
            }

            //recycle bin
            val itemRecycleBinFile = taskRecycleBinFile.await()
            if (itemRecycleBinFile == null) {
                onDoneRecycleBinFile(2, 0L)
            } else {
                onDoneRecycleBinFile(2, itemRecycleBinFile.total)
                arrayListGroupItem.add(itemRecycleBinFile)
            }

            // Redundant files are always reported with zero bytes, since no scan is run for them.
            onDoneRedundantFiles(3, 0L)
            // Published once, after all three awaits. If every scan returned null, the list is
            // empty.
            resultData.value = arrayListGroupItem
        }
        return resultData
    }

    /**
     * viewModelScope is cancelled by the framework, but uiScope is private and must be cancelled
     * here to stop pending scans and their callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        uiScope.cancel()
    }

}
