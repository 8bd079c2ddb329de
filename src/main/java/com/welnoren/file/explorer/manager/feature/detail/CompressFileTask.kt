/*
 * Compresses the files into an archive named fileName off the main thread, then reports the
 * outcome. run gives the repository a copy of the list on Dispatchers.Default and passes a running
 * progress total to onProgress. It then logs a COMPRESS analytics event with the archive's
 * extension and success or error, and last publishes the pair (fileName, result).
 */
package com.welnoren.file.explorer.manager.feature.detail

import androidx.lifecycle.MutableLiveData
import app.misc.AnalyticsLogger
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompressFileTask(
    private val fileName: String,
    private val result: MutableLiveData<Pair<String, ResultType>>,
    private val files: ArrayList<HomeSubListDto> ,
    private val viewModel: DetailChildViewModel,
    private val onProgress: ((Pair<Long, Long>) -> Unit)?
) {

    suspend fun run() {
        val nativeResult = withContext(Dispatchers.Default) {
            val nativeResultLocal = ArrayList<HomeSubListDto>().apply { addAll(files) }
            var sum = 0L
            viewModel.dataRepository.compressAsyncTask(
                nativeResultLocal,
                fileName,
                {
                    // Each callback carries an increment in second, so steps of 10 then 20 report
                    // totals of 10 then 30.
                    sum += it.second
                    if (onProgress != null) {
                        onProgress.invoke(Pair(it.first, sum))
                    }
                }
            )
        }

        val extFile = UtilsApp.fileExt(fileName)
        AnalyticsLogger.trackAllEvents(
            MyApp.getAppContext(),
            TrackingEventName.COMPRESS,
            Pair("from", "fm_detail"),
            Pair("format", extFile),
            Pair("action_name", if (nativeResult == ResultType.SUCCESS) "success" else "error")
        )
        // setValue needs the main thread, so run must be called from a main-thread coroutine.
        result.value = Pair(fileName, nativeResult)
    }
}
