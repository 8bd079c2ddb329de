/*
 * Lists installed apps that have a launcher entry and derives from them either a total size or two
 * lists of display rows. checkForLaunchIntent is the shared first filter. getAllAppSize then keeps
 * user apps other than the calling app and sums their APK file lengths. getListManager splits the
 * same filtered set into user apps and the remainder, and maps each side to HomeSubListDto rows in
 * two async blocks. Exceptions inside their try blocks are caught, so they yield zero or empty
 * results instead of propagating.
 */
package com.welnoren.file.explorer.manager.base.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ApplicationManagerTask {

    /**
     * Keeps, in input order, only the entries for which the package manager returns a launch
     * intent. A null entry or a lookup that throws is printed and skipped, and the loop goes on.
     */
    private fun checkForLaunchIntent(
        context: Context, list: List<ApplicationInfo?>
    ): List<ApplicationInfo> {
        val appList = ArrayList<ApplicationInfo>()
        for (info in list) {
            try {
                if (context.packageManager.getLaunchIntentForPackage(info!!.packageName) != null) {
                    appList.add(info)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return appList
    }

    /**
     * Sums the byte length of the file at publicSourceDir for each launchable user app except the
     * calling app. File.length gives 0 for a missing file, and any exception stops the sum and
     * returns what was added so far.
     */
    fun getAllAppSize(context: Context): Long {
        var totalSize: Long = 0
        try {
            val packageManager = context.packageManager
            val applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            val packs = checkForLaunchIntent(context, applications)

            val appList: ArrayList<ApplicationInfo?> = ArrayList()
            for (i in packs) {
                if (UtilsApp.isUserApp(i) && i.packageName != context.packageName) {
                    appList.add(i)
                }
            }
            for (i in appList.indices) {
                totalSize += File((appList[i] as ApplicationInfo).publicSourceDir).length()
            }
        } catch (e: Exception) {
        }
        return totalSize
    }

    // Returns (user apps, other launchable apps), built in parallel.
    suspend fun getListManager(context: Context): Pair<ArrayList<HomeSubListDto>,
            ArrayList<HomeSubListDto>> =
        coroutineScope {
            val listSystem = arrayListOf<HomeSubListDto>()
            val listUser = arrayListOf<HomeSubListDto>()
            try {
                val applications =
                    context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                val packs = checkForLaunchIntent(context, applications)

                val appImportant: ArrayList<ApplicationInfo?> = arrayListOf()
                appImportant.addAll(packs)

                val appSystemList: ArrayList<ApplicationInfo?> = arrayListOf()
                for (i in appImportant) {
                    if (UtilsApp.isUserApp(i!!) && i.packageName != context.packageName) {
                        appSystemList.add(i)
                    }
                }
                appImportant.removeAll(appSystemList)

                val appNormalList = arrayListOf<ApplicationInfo?>()
                appNormalList.addAll(appImportant)

                val calListUser = async {
                    val result = arrayListOf<HomeSubListDto>()
                    appSystemList.forEach { info ->
                        val file = File(info!!.publicSourceDir)
                        result.add(
                            HomeSubListDto(
                                path = info.packageName,
                                name = info.loadLabel(context.packageManager).toString(),
                                sizeString = UtilsApp.formatSize(file.length()),
                                fileType = FileType.TYPE_APK.ordinal
                            )
                        )
                    }
                    return@async result
                }

                // Rows for the remainder of appImportant: launchable non-user apps plus the
                // calling app, returned as the second element of the pair.
                val calListSystem = async {
                    val result = arrayListOf<HomeSubListDto>()
                    appNormalList.forEach { info ->
                        val file = File(info!!.publicSourceDir)
                        result.add(
                            HomeSubListDto(
                                path = info.packageName,
                                name = info.loadLabel(context.packageManager).toString(),
                                sizeString = UtilsApp.formatSize(file.length()),
                                fileType = FileType.TYPE_APK.ordinal
                            )
                        )
                    }
                    return@async result
                }

                // distinct drops rows that are equal under HomeSubListDto's equals. If an
                // exception is thrown before the async blocks start, it is caught and both lists
                // come back empty.
                listUser.addAll(calListUser.await().distinct())
                listSystem.addAll(calListSystem.await().distinct())
            } catch (e: Exception) {
            }
            Pair(listUser, listSystem)
        }
}
