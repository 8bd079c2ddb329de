/*
 * Handles one package's stats result by giving its cache size, its package name and the shared
 * apps list to repository.addPackage. The size that call returns is added to a LongRef total
 * shared with the caller.
 */
package com.welnoren.file.explorer.manager.base.model.data

import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import android.content.pm.ResolveInfo
import com.welnoren.file.explorer.manager.base.model.ChildItem
import kotlin.jvm.internal.Ref

class ScanAllCacheStatsCallback(
    private val repository: CleanerDataRepository,
    private val context: Context,
    private val apps: ArrayList<ChildItem>,
    private val pkg: ResolveInfo,
    private val totalSize: Ref.LongRef,
    private val onUpdate: (String, Long) -> Unit
) : IPackageStatsObserver.Stub() {
    override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {

        val cacheSize: Long = pStats.cacheSize
        val packageName: String = pkg.activityInfo.packageName

        val lastAddedSize = repository.addPackage(
            context, apps, cacheSize, packageName)
        {
            // Each string the repository reports reaches onUpdate together with this package's
            // cache size.
            onUpdate(it, cacheSize)
        }

        // The total grows by what addPackage returns, not by the raw cacheSize.
        totalSize.element += lastAddedSize
    }
}
