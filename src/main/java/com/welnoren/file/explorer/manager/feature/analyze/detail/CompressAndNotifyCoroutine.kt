/*
 * Compresses the checked files into an archive named fileName on Dispatchers.Default, reports
 * running progress, logs a compress analytics event with the outcome, then publishes fileName with
 * the result to data. The LiveData value is set after withContext returns, so the caller must
 * resume on the main thread, as setValue requires.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import androidx.lifecycle.MutableLiveData
import app.misc.AnalyticsLogger
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun compressAndNotifyCoroutine(
    fileName: String,
    data: MutableLiveData<Pair<String, ResultType>>,
    listCheckedFile: ArrayList<HomeSubListDto>,
    model: DetailAnalyzeViewModel,
    onProgressChange: ((Pair<Long, Long>) -> Unit)?,
) {
    val type = withContext(Dispatchers.Default) {
        val listNeedHandle = ArrayList(listCheckedFile)
        // Running total of each callback's second value: increments of 100 then 250 are reported
        // as 100 then 350, paired with that callback's first value.
        var assignLong = 0L

        model.dataRepository.compressAsyncTask(
            listNeedHandle,
            nameZip = fileName
        ) { pair ->
            assignLong += pair.second
            onProgressChange?.invoke(Pair(pair.first, assignLong))
        }
    }

    AnalyticsLogger.trackAllEvents(
        MyApp.getInstance(), TrackingEventName.COMPRESS,
        "from" to "fm_analyze_detail",
        "format" to UtilsApp.fileExt(fileName),
        "action_name"  to (
                if(type == ResultType.SUCCESS) "success"
                else "error"
                )
    )

    data.value = Pair(fileName, type)
}
