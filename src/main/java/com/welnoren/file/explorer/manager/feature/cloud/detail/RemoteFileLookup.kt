/*
 * With showDetail set, the Drive file whose id is item.path is moved to the trash through an
 * update. Otherwise the file is deleted for good. Any exception is caught and yields Unit, so
 * callers cannot tell a failure apart.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File as DriveFile
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

internal suspend fun remoteFileLookup(showDetail: Boolean, client: Drive, item: HomeSubListDto) =
        try {
            when {
                showDetail -> client.files().update(item.path, DriveFile().apply {
                    setTrashed(true)
                }).execute()
                else -> client.files().delete(item.path).execute()
            }
        } catch (e: Exception) {
            Unit
        }
