/*
 * Scans launcher apps for cache that can be cleared and returns them as one checked group, sorted
 * largest first. buildCacheGroup lists every launcher activity and reads each package's cache size
 * in one of two ways: from StorageStatsManager when the platform allows it, or by calling
 * getPackageSizeInfo through reflection with an observer. Each size it reads goes to
 * addPackageCache, which filters the package and appends it to the shared list. totalSize keeps
 * growing across calls, so each group reports only what its own call added.
 */
package app.misc

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.graphics.drawable.Drawable
import android.os.Build
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.ChildItem
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.GroupItem
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.exfile.explorer.filemanager.fileexplorer.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CountDownLatch

class AppCacheScanner(private val context: Context) {

    /**
     * Never reset here: it only grows as addPackageCache accepts packages, and it persists across
     * buildCacheGroup calls on the same instance.
     */
    var totalSize: Long = 0
        private set

    /**
     * Builds a [GroupItem] containing application cache information.
     *
     * @param onUpdate          A callback to publish results.
     * @return                  a [GroupItem] containing application cache information, or `null` if
     *                          the group is empty.
     */
    fun buildCacheGroup(context: Context, onUpdate: (String, Long) -> Unit): GroupItem? {
        // The starting value is saved so the group total is this call's share. Example: startTotal
        // 500000, then accepted caches of 200000 and 150000 give totalSize 850000 and a group
        // total of 350000.
        val startTotal = totalSize
        // The reflective lookup is done once before the loop. If the method is absent it stays
        // null, and packages on the fallback path are then skipped without any size being read.
        val packageSizeMethod: Method? = try {
            context.packageManager.javaClass.getMethod(
                "getPackageSizeInfo",
                String::class.java,
                IPackageStatsObserver::class.java
            )
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        }

        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // One entry comes back per launcher activity, so a package with several launcher
        // activities is processed, and can be added, more than once.
        val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)
        val items = mutableListOf<ChildItem>()

        for (resolveInfo in resolveInfoList) {
            // This path needs an API level above 26 and granted usage access; otherwise the
            // reflective path is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && UtilsApp.isUsageAccessAllowed(
                    context
                )
            ) {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                try {
                    val applicationInfo = context.packageManager.getApplicationInfo(resolveInfo.activityInfo.packageName, 0)
                    // The size is queried per uid on the app's storage volume. Any exception here,
                    // such as a missing package or denied access, skips only this package, and the
                    // loop goes on.
                    val cacheSize = storageStatsManager.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid).cacheBytes
                    addPackageCache(context, items, cacheSize, resolveInfo.activityInfo.packageName) { packageName ->
                        onUpdate(packageName, cacheSize)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                packageSizeMethod?.let {
                    try {
                        // The observer is called asynchronously. The latch makes each package
                        // finish before the next one starts, and it keeps the items list from
                        // being read before the callbacks have filled it.
                        val latch = CountDownLatch(1)
                        it.invoke(
                            context.packageManager,
                            resolveInfo.activityInfo.packageName,
                            object : IPackageStatsObserver.Stub() {
                                override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
                                    try {
                                        addPackageCache(
                                            context,
                                            items,
                                            pStats.cacheSize,
                                            resolveInfo.activityInfo.packageName
                                        ) { packageName ->
                                            onUpdate(packageName, pStats.cacheSize)
                                        }
                                    } finally {
                                        // The countdown is in finally so that an exception inside
                                        // addPackageCache still releases the waiting thread.
                                        latch.countDown()
                                    }
                                }
                            }
                        )
                        latch.await()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Sort items in descending order by cache size.
        items.sortWith { o1: ChildItem, o2: ChildItem -> o2.cacheSize.compareTo(o1.cacheSize) }

        // The list itself is copied into the group, so later changes to the local list do not
        // affect it.
        return if (items.isEmpty()) {
            null
        } else GroupItem().apply {
            title = context.getString(R.string.txt_junk_system_cache)
            isCheck = true
            total = totalSize - startTotal
            this.items = ArrayList(items)
        }
    }

    /**
     * Add package to scanned items if cache size greater than 100KB.
     *
     * @param items       The list of scanned items.
     * @param cacheSize   The app cache size, in bytes.
     * @param packageName The package name.
     * @return            The running total of scanned cache sizes, or 0 for system apps and this app.
     */
    fun addPackageCache(context: Context, items: MutableList<ChildItem>, cacheSize: Long, packageName: String, onCached: (String) -> Unit): Long {
        // Uses the context argument, not the scanner's constructor context.
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // System apps and this app itself return 0 and add nothing. Packages that fail the
            // cache check further down instead fall through and return the unchanged running
            // total.
            if (!UtilsApp.isUserApp(packageInfo) || packageInfo.packageName == context.packageName) {
                return 0
            }

            // Only process apps that have a cache size larger than 100KB and are available for
            // cleaning.
            if (cacheSize > 100 * 1024 && UtilsApp.isCleanCache(packageName)) {
                // The threshold is 100 * 1024 = 102400 bytes. A 150000-byte cache is counted,
                // while a 100000-byte one is not.
                totalSize += cacheSize
                // If the icon cannot be loaded, the item is still added, just without an icon.
                val icon: Drawable? = try {
                    MyApp.getAppContext().packageManager.getApplicationIcon(packageName)
                } catch (e: Exception) {
                    null
                }
                val termData = ChildItem(
                    packageName,
                    packageManager.getApplicationLabel(packageInfo).toString(),
                    icon,
                    cacheSize,
                    FileType.TYPE_APPLICATION.ordinal,
                    packageName,
                    true,
                    R.drawable.ic_other,
                    ""
                )
                items.add(termData)
                onCached(packageName)
            }
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }
        // This returns the scanner-wide running total, not this package's size; buildCacheGroup
        // ignores the value.
        return totalSize
    }
}
