/*
 * Checks every listed entry against Drive at the same time, using one Drive client built for the
 * view model's current account, and reports whether the whole pass completed.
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
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.Collections

class SyncFilesTask(
    private val context: Context,
    private val viewModel: CloudDetailChildViewModel,
    private val list: ArrayList<HomeSubListDto>,
    private val forceSync: Boolean,
) {
    suspend fun run(): AsyncTaskResultKotlin<Boolean> {
        return try {
            val credential = GoogleAccountCredential
                .usingOAuth2(
                    context,
                    Collections.singleton("https://www.googleapis.com/auth/drive")
                )
            credential.setSelectedAccount(viewModel.mCurrentAccount)
            val drive = Drive.Builder(
                NetHttpTransport.Builder().build(),
                GsonFactory(),
                credential
            ).setRootUrl(driveRootUrl(context)).build()
            // coroutineScope returns only after every child finishes; if one child throws, the
            // rest are cancelled and the exception is rethrown here, where the catch below handles
            // it.
            coroutineScope {
                val fileList = ArrayList<Deferred<*>>(list.size)
                // Each entry gets its own async lookup, all sharing the single client; an empty
                // list makes no requests and still succeeds.
                list.forEach {
                    fileList.add(
                        async {
                            remoteFileLookup(forceSync, drive, it)
                        }
                    )
                }
                fileList.awaitAll()
            }
            // The first field is true on success and on error alike, so callers must read the
            // ResultType.
            return AsyncTaskResultKotlin(true, ResultType.SUCCESS)
        } catch (e: Exception) {
            return AsyncTaskResultKotlin(true, ResultType.ERROR)
        }
    }
}
