/*
 * Receives one package's stats through the IPackageStatsObserver binder callback and adds its
 * cache size to a LongRef that the caller owns, so several observers can add into the same total.
 */
package com.welnoren.file.explorer.manager.base.model.data

import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import android.content.pm.ResolveInfo
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import kotlin.jvm.internal.Ref

class CacheSizeObserver(
    private val pkg: ResolveInfo,
    private val size: Ref.LongRef
) : IPackageStatsObserver.Stub() {
    override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
        val cacheSize = pStats.cacheSize
        // Only caches above 102,400 bytes count, and only for packages that UtilsApp.isCleanCache
        // accepts; a 50 KiB cache adds nothing.
        if (cacheSize > 100 * 1024) {
            if (UtilsApp.isCleanCache(pkg.activityInfo.packageName)) {
                size.element += cacheSize
            }
        }
    }
}
