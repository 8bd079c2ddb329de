/*
 * Reads the update_app_config JSON from remote config on the Default dispatcher and compares its
 * minVersionCode with the installed version code. When the app is older, it asks AppInitializer to
 * show the update dialog with the force flag and the direct link. Any exception during the check
 * yields null, so no dialog appears.
 */
package com.meltato.sdk.common.sdk_ads

import com.welnoren.file.explorer.manager.base.util.LoggerUtil

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import app.misc.AppInitializer
import com.meltato.sdk.common.sdk_ads.model.dto.UpdateAppDto
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Function: updateCheckFlow
 * - Checks remote config for a required update and shows the update dialog if needed.
 * - Parameters:
 *   - activity: Activity - host activity.
 *   - ads: ConfigAds - provides the remote config.
 * - Returns: Unit.
 */
internal suspend fun updateCheckFlow(
    activity: Activity,
    ads: ConfigAds
) {
    // The block yields a Pair of force flag and link only through the early return; every other
    // path reaches the null at its end.
    val needUpdate = withContext(Dispatchers.Default) {
        try {
            // The one-second sleep blocks a Default worker thread, not the caller's thread.
            Thread.sleep(1000)
            // A null remote config becomes an empty string through orEmpty, and a blank value
            // skips parsing.
            val jo = ads.getRemoteConfig()?.getString("update_app_config").orEmpty()
            if (!jo.isBlank()) {
                val appInfo = Gson().fromJson(jo, UpdateAppDto::class.java)
                try {
                    val packageInfo = AppInitializer
                        .applicationContext.packageManager
                        .getPackageInfo(AppInitializer.applicationContext.packageName, 0)
                    // longVersionCode exists only from API 28 (P); older devices widen the int
                    // versionCode to Long.
                    val versionCode =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
                        else packageInfo.versionCode.toLong()
                    // For example, minVersionCode 40 against an installed 38 returns the pair; 38
                    // against 38 does not.
                    if (appInfo.minVersionCode > versionCode) {
                        return@withContext Pair(appInfo.forceUpdateApp, appInfo.directLink)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            LoggerUtil.d("ConfigAds_ RemoteConfig checkUpdateApp")
        } catch (e: Exception) {
            LoggerUtil.d("ConfigAds_ RemoteConfig checkUpdateApp, error:${e.message}")
        }
        null
    }
    needUpdate?.let {
        // The dialog call runs back in the caller's context, after withContext has returned.
        AppInitializer.getInstance().showUpdateDialog(activity, it.first, it.second)
    }
}
