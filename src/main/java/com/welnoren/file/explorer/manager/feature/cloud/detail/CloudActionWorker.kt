/*
 * Builds a Drive client for the view model's current account and fetches metadata for every item
 * in parallel, reporting only success or error. The async jobs start in the scope the caller
 * passes in, so ReloadCloudList hands over its withContext scope.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.services.drive.Drive
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.ArrayList
import java.util.Collections

suspend fun CloudActionWorker(
    coroutineScope: CoroutineScope, context: Context, viewModel: CloudDetailChildViewModel, list: ArrayList<HomeSubListDto>
): AsyncTaskResultKotlin<Boolean> {
    return  try{
        // The credential requests the full Drive scope, and the account must be selected before
        // the client sends any request.
        val credential = GoogleAccountCredential
            .usingOAuth2(context, Collections.singleton("https://www.googleapis.com/auth/drive"))
        credential.setSelectedAccount(viewModel.mCurrentAccount)
        val mService: Drive =
            Drive.Builder(NetHttpTransport.Builder().build(), GsonFactory(), credential)
                .setRootUrl(driveRootUrl(context)).build()
        // The results of getFileMetadata are not kept. awaitAll rethrows the first failure, and
        // the catch below turns it into an ERROR result.
        list.map {
            coroutineScope.async {
                getFileMetadata(mService,it)
            } // One request per item, run concurrently
        }.awaitAll() // Waits for every request to finish
        AsyncTaskResultKotlin<Boolean>(true, ResultType.SUCCESS)
    }catch (e:Exception){
        AsyncTaskResultKotlin<Boolean>(true, ResultType.ERROR)
    }
}
