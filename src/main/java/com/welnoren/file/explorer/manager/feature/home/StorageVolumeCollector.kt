package com.welnoren.file.explorer.manager.feature.home

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.text.TextUtils
import app.misc.ExternalSdCardHelper
import app.misc.StorageVolumeHelper
import com.welnoren.file.explorer.common_file.file_operations.filesystem.StorageNaming
import com.welnoren.file.explorer.common_file.file_operations.filesystem.usb.ExSingletonUsbOtg
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.StorageNamingHelper
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

/**
 * Builds the list of home-screen storage entries (Internal / SD / USB).
 *
 * The logic depends on the volume APIs available at the device's API level:
 * - API >= 24: uses [StorageManager.getStorageVolumes]
 * - API <  24: falls back to env vars, external SD card roots, the USB drive and USB OTG
 *
 * Sizes are computed with [UtilsApp] off the main thread (caller's responsibility).
 */
internal fun collectStorageVolumes(
    context: Context,
    model: HomeViewModel
): ArrayList<HomeListChildDto> {
    val list = arrayListOf<HomeListChildDto>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        @Suppress("NewApi")
        val storageManager = context.getSystemService(StorageManager::class.java)
        val volumes = storageManager!!.storageVolumes
        for (item in volumes) {
            // Only volumes whose state is mounted or mounted read-only, compared
            // case-insensitively, are listed; any other state is skipped.
            if (!(item.state.equals(Environment.MEDIA_MOUNTED, true)
                    || item.state.equals(Environment.MEDIA_MOUNTED_READ_ONLY, true))
            ) {
                continue
            }
            val path = StorageVolumeHelper.getPath(item)
            // If naming throws, the system description is used instead, and the exact text
            // "Internal shared storage" (any case) is swapped for the localized string resource.
            val storageName = try {
                val devDes = StorageNaming.getDeviceDescriptionLegacy(path)
                StorageNamingHelper.getNameForDeviceDescription(context, devDes, item.getDescription(context))
            } catch (_: Exception) {
                var res = item.getDescription(context)
                if ("Internal shared storage".equals(res, true)
                ) {
                    res = model.getStringRes(context, R.string.storage_internal)
                }
                res
            }
            // Removable volumes get the USB icon when either the name or the path contains "USB"
            // after upper-casing, such as "/storage/usb1"; other removable volumes get the SD
            // icon, and non-removable ones get the default icon.
            val iconStorage = when {
                item.isRemovable -> {
                    when {
                        storageName.uppercase(Locale.getDefault())
                            .contains("USB") -> R.drawable.ic_usb

                        path.path.uppercase(Locale.getDefault())
                            .contains("USB") -> R.drawable.ic_usb

                        else -> R.drawable.icon_sd_card
                    }
                }

                else -> R.drawable.icon_storage_default
            }
            val totalMemory = UtilsApp.totalMemory(path.path)
            val totalSpace = UtilsApp.convertStorageSize(totalMemory)
            // freeSize is given this used byte count. For example, a 64 GB total with 16 GB free
            // gives 48 GB used and a dataFloat of 75.0. A total of 0 gives NaN rather than an
            // exception, because the division is done in Float.
            val usedSpace = totalMemory - UtilsApp.freeMemory(path.path)
            val usedSpaceFormat = UtilsApp.formatStorage(UtilsApp.convertStorageSize(usedSpace)) +
                    "/" + UtilsApp.formatStorage(totalSpace)
            list.add(
                HomeListChildDto(
                    pathString = path.path,
                    title = storageName,
                    totalSize = totalMemory,
                    freeSize = usedSpace,
                    dataFloat = usedSpace.toFloat() / totalMemory * 100,
                    dataString = usedSpaceFormat,
                    iconData = IconDataParcelable(0, iconStorage)
                )
            )
        }
    } else {
        // Below API 24, plain path strings are collected first, so the same root can arrive from
        // more than one source; only the later additions check for duplicates.
        val volumes = arrayListOf<String>()

        val rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET")
        val rawExternalStorage = System.getenv("EXTERNAL_STORAGE")
        val rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE")
        // Primary physical SD-CARD
        if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
            if (rawExternalStorage.isNullOrBlank()) {
                val path = File("/storage/sdcard0")
                if (path.exists()) {
                    volumes.add("/storage/sdcard0")
                } else {
                    volumes.add(Environment.getExternalStorageDirectory().absolutePath)
                }
            } else {
                volumes.add(rawExternalStorage)
            }
        } else {
            // Emulated storage; append the numeric user folder when there is one.
            val path = Environment.getExternalStorageDirectory().absolutePath
            // For example, "/storage/emulated/0" splits so that the last part is "0". That part is
            // numeric, so the volume becomes EMULATED_STORAGE_TARGET plus "/0". A non-numeric last
            // part such as "sdcard" leaves the target alone.
            val folders: Array<String> = Pattern.compile(File.separator).split(path)
            val lastFolder = folders[folders.size - 1]
            var isDigit = false
            try {
                lastFolder.toInt()
                isDigit = true
            } catch (ignored: NumberFormatException) {
            }
            val rawUserId = if (isDigit) lastFolder else ""
            if (rawUserId.isBlank()) {
                volumes.add(rawEmulatedStorageTarget)
            } else {
                volumes.add(
                    rawEmulatedStorageTarget + File.separator + rawUserId
                )
            }
        }
        // Secondary physical SD-CARD
        if (!TextUtils.isEmpty(rawSecondaryStoragesStr)) {
            // Several roots are joined by File.pathSeparator, ":" on Android, so
            // "/storage/sdcard1:/storage/usbdisk" adds two entries.
            val rawSecondaryStorages = rawSecondaryStoragesStr?.split(File.pathSeparator.toRegex())
                ?.toTypedArray()
            rawSecondaryStorages?.let { volumes.addAll(it) }
        }

        // On API 23 and above with storage permission, every environment-derived entry is
        // discarded, leaving only the roots added below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            UtilsApp.checkStoragePermission(context)
        ) {
            volumes.clear()
        }

        val externalSdCards =
            ExternalSdCardHelper.getAllExternalRoots(context)
        // An external root is added only if it is not already present and FileUtilsKotlin says it
        // can be listed.
        for (e in externalSdCards) {
            val f = File(e)
            if (!volumes.contains(e) && FileUtilsKotlin.canListFiles(f)) {
                volumes.add(e)
            }
        }

        UtilsApp.getUsbDrive()?.let {
            if (!volumes.contains(it.path)) {
                volumes.add(it.path)
            }
        }

        val singleUsbStorageOTG = ExSingletonUsbOtg.getInstance()
        if (singleUsbStorageOTG.isDeviceConnected) {
            volumes.add(
                "otg://"
            )
        }


        volumes.forEach { path ->
            val file = File(path)
            // The icon is chosen by exact string match, so a path with a trailing slash or a
            // different mount name takes the USB icon.
            val iconStorage = when {
                path == "/storage/emulated/legacy" || path == "/storage/emulated/0" || path == "/mnt/sdcard" -> R.drawable.icon_storage_default
                path == "/storage/sdcard1" -> R.drawable.icon_sd_card
                else -> R.drawable.ic_usb //USB storage
            }

            // Unlike the API 24 branch, naming here has no fallback, so an exception from it
            // propagates to the caller.
            val devDes = StorageNaming.getDeviceDescriptionLegacy(file)
            val customName = StorageNamingHelper.getNameForDeviceDescription(
                context,
                file,
                devDes
            )

            val totalMemory = UtilsApp.totalMemory(path)
            val totalSpace = UtilsApp.convertStorageSize(totalMemory)
            val usedSpace = totalMemory - UtilsApp.freeMemory(path)
            val usedSpaceFormat = UtilsApp.formatStorage(UtilsApp.convertStorageSize(usedSpace)) +
                    "/" + UtilsApp.formatStorage(totalSpace)

            list.add(
                HomeListChildDto(
                    pathString = path,
                    title = customName,
                    totalSize = totalMemory,
                    freeSize = usedSpace,
                    dataFloat = usedSpace.toFloat() / totalMemory * 100,
                    dataString = usedSpaceFormat,
                    iconData = IconDataParcelable(0, iconStorage)
                )
            )
        }
    }

    // loadStorageList may append a root "/" entry to this list before publishing it.
    return list
}
