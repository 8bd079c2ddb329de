package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import com.google.api.services.drive.Drive

/**
 * Root URL of the Drive REST API: the preference "drive_root_url" when set (the local Drive
 * replacement writes it when an account signs in), Google's otherwise.
 */
internal fun driveRootUrl(context: Context): String =
    context.getSharedPreferences("es_app_sf", Context.MODE_PRIVATE).getString("drive_root_url", null)
        ?: Drive.DEFAULT_ROOT_URL
