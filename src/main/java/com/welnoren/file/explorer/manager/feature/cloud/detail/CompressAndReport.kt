/*
 * Compresses the selected items into the archive at toPath on the IO dispatcher, then logs a
 * compress analytics event and publishes the outcome. The running progress total is kept in local
 * state that only the repository's per-item callback changes. When compressAsyncTask returns, the
 * work resumes on the caller's dispatcher, where the event is logged and the result is set.
 * LiveData.value must be set on the main thread, so callers must run this from a main-thread
 * coroutine.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import androidx.lifecycle.MutableLiveData
import app.misc.AnalyticsLogger
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun compressAndReport (
        toPath: String,
        _result: MutableLiveData<Pair<String, ResultType>>,
        selectedFile: ArrayList<HomeSubListDto>,
        model: CloudDetailChildViewModel,
        onCompressItemFinish: ((Pair<Long, Long>) -> Unit)?
) {
    val result = withContext(Dispatchers.IO) {
        val sdk = ArrayList<HomeSubListDto>()
        // The repository gets its own list, so later changes to the caller's selectedFile do not
        // reach it.
        sdk.addAll(selectedFile)
        // Each item's second value is added to a running total, so reports of 100 and then 50
        // reach the callback as 100 and then 150.
        var temp = 0L
        model.dataRepository.compressAsyncTask(sdk, toPath) {
            temp += it.second
            onCompressItemFinish?.invoke(Pair(it.first, temp))
        }
    }
    val formatName = UtilsApp.fileExt(toPath)
    AnalyticsLogger.trackAllEvents(
            MyApp.appContext(),
            TrackingEventName.COMPRESS,
            Pair("from", "fm_analyze_detail"),
            Pair("format", formatName),
            Pair("action_name", if (result == ResultType.SUCCESS) "success" else "error")
    )
    _result.value = Pair(toPath, result)
}
