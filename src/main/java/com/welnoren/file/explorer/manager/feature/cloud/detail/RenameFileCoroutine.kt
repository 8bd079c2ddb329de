/*
 * Renames a Drive file off the main thread, logs a cloud rename analytics event with the outcome,
 * then publishes the result pair to the LiveData.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.misc.AnalyticsLogger
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RenameFileCoroutine(data: MutableLiveData<Pair<ResultType, Boolean?>>, context: Context, viewModel: CloudDetailChildViewModel, newName: String, item: HomeSubListDto) {
    val task = withContext(Dispatchers.Default) {
        RenameFileWorker(context, viewModel, newName, item)
    }
    // open_state is "success" only when the first component of the pair is SUCCESS; every other
    // result type is logged as "error".
    AnalyticsLogger.trackAllEvents(
        MyApp.Companion.getAppContext(), TrackingEventName.CLOUD, Pair("action_type", "action"), Pair("action_name", "rename"), Pair("open_state", if(task.component1() == ResultType.SUCCESS) "success" else "error")
    )
    // LiveData.setValue requires the main thread, so the caller must be on it.
    data.value = task
}
