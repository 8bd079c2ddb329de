/*
 * Builds a Drive client for the account the view model holds and asks Drive to create one folder
 * under viewModel.currentPath, returning the outcome as a ResultType. The credential, service and
 * request are built fresh on every call and nothing is kept afterwards. execute() runs the request
 * synchronously, so the calling thread waits for Drive's answer.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.Drive
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.model.File as DriveFile
import android.content.Context
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.util.Collections

/**
 * Creates a Drive folder named name inside the folder the view model has open. SUCCESS when the
 * Drive answers with the new folder, ERROR otherwise.
 */
fun CreateFolderWorker(context: Context, viewModel: CloudDetailChildViewModel, name: String): ResultType {
    return try {
        val credential = GoogleAccountCredential
            .usingOAuth2(context, Collections.singleton("https://www.googleapis.com/auth/drive"))
        credential.setSelectedAccount(viewModel.mCurrentAccount)
        val mService: Drive =
            Drive.Builder(NetHttpTransport.Builder().build(), GsonFactory(), credential)
                .setRootUrl(driveRootUrl(context)).build()
        // The folder MIME type is what makes Drive create a folder and not an empty file. parents
        // takes folder ids, here only the current folder.
        val folder = DriveFile().setName(name).setMimeType("application/vnd.google-apps.folder")
            .setParents(listOf(viewModel.currentPath))
        if (mService.files().create(folder).execute() != null) ResultType.SUCCESS else ResultType.ERROR
    } catch (e: Exception) {
        ResultType.ERROR
    }
}
