/*
 * Restores a Drive file from trash by updating the file whose id is dto.path with trashed set to
 * false, returning the updated file, or Unit if the request throws.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File as DriveFile
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

internal suspend fun getFileMetadata(
    client: Drive,
    dto: HomeSubListDto
): Any? {
    try {
        val content = DriveFile()
        content.setTrashed(false)
        return client.files().update(dto.path, content).execute()
    } catch (_: Exception) {}
    return Unit
}
