/*
 * Renames a file inside the current folder on a background dispatcher, logs an analytics event
 * with the outcome, then publishes the result pair to the given LiveData.
 */
package com.welnoren.file.explorer.manager.feature.detail

import androidx.lifecycle.MutableLiveData
import app.misc.AnalyticsLogger
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun renameFileCoroutine(
    dto: HomeSubListDto,
    data: MutableLiveData<Pair<ResultType, Boolean>>,
    viewModel: DetailChildViewModel,
    name: String?,
) {
    // Dispatchers.Default keeps the rename off the caller's thread; the coroutine suspends until
    // it finishes.
    val result = withContext(Dispatchers.Default) {
        viewModel.dataRepository.rename(
            CommonFileOpenMode.FILE,
            dto.path,
            File(viewModel.currentPath, name).path,
            MyApp.getAppContext()
        )
    }
    AnalyticsLogger.trackAllEvents(
        MyApp.getAppContext(),
        TrackingEventName.RENAME_FILE,
        Pair("from", "fm_detail"),
        Pair("format", UtilsApp.getFileType(dto.fileType)),
        Pair(
            "action_name",
            if (result.first == ResultType.SUCCESS) {
                "success"
            } else {
                "error"
            }
        )
    )
    // This runs after withContext returns, back on the caller's context, since LiveData.setValue
    // must be called on the main thread.
    data.value = result
}
