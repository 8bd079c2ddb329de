/*
 * Shows an alert dialog titled with the app name. Its message is the about_version string filled
 * with the package's versionName, and its single OK button only dismisses it.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.exfile.explorer.filemanager.fileexplorer.R

/** The music player's about box: the app's name and version. */
class AboutPage {
    companion object {
        fun open(activity: Activity) {
            // A failed lookup or a missing versionName shows "-" instead.
            val version = try {
                activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
            AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.about_version, version ?: "-"))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
