/*
 * Renames one Drive file for the view model's current account and maps the outcome to a result
 * pair. The second value is false in all three outcomes.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.Drive
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.model.File as DriveFile
import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.util.Collections

suspend fun RenameFileWorker(context: Context, viewModel: CloudDetailChildViewModel, newName: String,item: HomeSubListDto): Pair<ResultType, Boolean?> {
    return try {
        val credential = GoogleAccountCredential
            .usingOAuth2(context, Collections.singleton("https://www.googleapis.com/auth/drive"))
        credential.setSelectedAccount(viewModel.mCurrentAccount)
        val mService: Drive =
            Drive.Builder(NetHttpTransport.Builder().build(), GsonFactory(), credential)
                .setRootUrl(driveRootUrl(context)).build()

        // The body sets only the name, so the update changes no other metadata field.
        val body = DriveFile()
        body.setName(newName)
        // item.path is used as the Drive file id. execute blocks, which is why the caller runs
        // this on the Default dispatcher.
        val file = mService.files().update(item.path, body).execute()
        if (file != null) {
            Pair(ResultType.SUCCESS, false)
        } else {
            Pair(ResultType.ERROR, false)
        }
    } catch (e: Exception) {
        // Authorization, network and API failures all end here as ERROR.
        Pair(ResultType.ERROR, false)
    }
}
