/*
 * Compresses the files under a name that does not clash, but only when conflictMode is 2; any
 * other mode skips the work. fileName with "_copy." in place of its last "." goes with targetName
 * to the repository, which returns the name to use. Compression and progress then work as in a
 * plain compress, and the result pairs that returned name with the outcome.
 */
package com.welnoren.file.explorer.manager.feature.detail

import androidx.lifecycle.MutableLiveData
import app.misc.AnalyticsLogger
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.base.util.replaceLast
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompressRenamedFileTask(
    private val fileName: String,
    private val result: MutableLiveData<Pair<String, ResultType>>,
    private val conflictMode: Int,
    private val viewModel: DetailChildViewModel,
    private val targetName: String,
    private val files: ArrayList<HomeSubListDto> ,
    private val onProgress: ((Pair<Long, Long>) -> Unit)?
) {
    suspend fun run() {
        var nativeResultHolder = fileName
        val nativeResult = withContext(Dispatchers.Default) {
            // A skip returns SKIP_ACTION and leaves the name as fileName, and the analytics event
            // then records "error", since only SUCCESS counts as success.
            if (conflictMode != 2) {
                ResultType.SKIP_ACTION
            } else {
                val fileNameLocal = fileName.replaceLast(".", "_copy.")
                nativeResultHolder = viewModel.dataRepository.findPerfectConflictRename(
                    targetName,
                    fileNameLocal
                )
                val nativeResultLocal = ArrayList<HomeSubListDto>().apply { addAll(files) }
                var sum = 0L

                viewModel.dataRepository.compressAsyncTask(
                    nativeResultLocal,
                    nativeResultHolder,
                    {
                        sum += it.second
                        if (onProgress != null) {
                            onProgress.invoke(Pair(it.first, sum))
                        }
                    }
                )
            }
        }

        // The logged format comes from the requested fileName, not from the renamed archive.
        val extFile = UtilsApp.fileExt(fileName)
        AnalyticsLogger.trackAllEvents(
            MyApp.getAppContext(),
            TrackingEventName.COMPRESS,
            Pair("from", "fm_detail"),
            Pair("format", extFile),
            Pair("action_name", if (nativeResult == ResultType.SUCCESS) "success" else "error")
        )
        // nativeResultHolder was written inside withContext, which has returned by now, so this
        // publishes the renamed name.
        result.value = Pair(nativeResultHolder, nativeResult)
    }
}
