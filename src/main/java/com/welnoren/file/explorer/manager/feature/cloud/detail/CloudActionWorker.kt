package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import app.misc.dr1
import app.misc.lz0
import app.misc.yw2
import app.misc.zp1
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.ArrayList
import java.util.Collections

/**
 * Gets metadata for every item in parallel and reports only completion. The Boolean is true even
 * on failure, so callers must read the ResultType.
 */
suspend fun CloudActionWorker(
    coroutineScope: CoroutineScope, context: Context, viewModel: CloudDetailChildViewModel, list: ArrayList<HomeSubListDto>
): AsyncTaskResultKotlin<Boolean> {
    return  try{
        // Requests the full Drive scope for the currently selected account.
        val credential = zp1
            .d(context, Collections.singleton("https://www.googleapis.com/auth/drive"))
        credential.c(viewModel.mCurrentAccount)
        val mService: lz0 =
            lz0.a(yw2.a().a(), dr1(), credential)
                .f()
        // Per-item results are discarded; an empty list succeeds with no requests.
        list.map {
            coroutineScope.async {
                GetFileMetadata(mService,it)
            } // One request per item, run concurrently
        }.awaitAll() // Waits for every request to finish
        AsyncTaskResultKotlin<Boolean>(true, ResultType.SUCCESS)
    }catch (e:Exception){
        AsyncTaskResultKotlin<Boolean>(true, ResultType.ERROR)
    }
}
