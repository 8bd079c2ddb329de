/*
 * Retries a compression after a name conflict and publishes the name it used together with the
 * result. Type 2 compresses every checked file under a conflict-free "_copy" name. Any other type
 * compresses into fileName only the checked files not in listNeedDelete, and reports SUCCESS
 * without doing any work if none are left. Progress is summed as in the first attempt, and an
 * analytics event records the outcome. Data is then set through setValue, so the caller must
 * resume on the main thread.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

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

suspend fun compressRetryCoroutine(
    fileName: String,
    data: MutableLiveData<Pair<String, ResultType>>,
    type: Int,
    model: DetailAnalyzeViewModel,
    nameNonOp: String,
    listCheckedFile: ArrayList<HomeSubListDto>,
    listNeedDelete: ArrayList<HomeSubListDto>,
    onProgressChange: ((Pair<Long, Long>) -> Unit)?,
) {
    // Stays fileName unless type 2 picks a new name, and it is the name that data receives.
    var nameNotExist = fileName
    val typeResponse = withContext(Dispatchers.Default) {
        // 2: compress everything under a free "_copy" name; otherwise compress only the files not excluded
        if (type == 2) {
            // Builds the "_copy" candidate and lets the repository resolve it against nameNonOp,
            // so the final name may differ from the candidate.
            nameNotExist = fileName.replaceLast(".", "_copy.")
            nameNotExist = model.dataRepository.findPerfectConflictRename(nameNonOp, nameNotExist)

            val listNeedHandle = ArrayList(listCheckedFile)
            var assignLong = 0L
            return@withContext model.dataRepository.compressAsyncTask(
                listNeedHandle,
                nameZip = nameNotExist
            ) { pair ->
                assignLong += pair.second
                onProgressChange?.invoke(Pair(pair.first, assignLong))
            }
        } else {
            val listNeedHandle = ArrayList(listCheckedFile)
            // removeAll relies on HomeSubListDto equality to match the entries excluded from the
            // retry.
            listNeedHandle.removeAll(listNeedDelete)
            if (listNeedHandle.isEmpty()) {
                return@withContext ResultType.SUCCESS
            }

            var assignLong = 0L
            return@withContext model.dataRepository.compressAsyncTask(
                listNeedHandle,
                nameZip = fileName
            ) { pair ->
                assignLong += pair.second
                onProgressChange?.invoke(Pair(pair.first, assignLong))
            }
        }
    }

    AnalyticsLogger.trackAllEvents(
        MyApp.getInstance(), TrackingEventName.COMPRESS,
        "from" to "fm_analyze_detail",
        "format" to UtilsApp.fileExt(fileName),
        "action_name"  to (
                if(typeResponse == ResultType.SUCCESS) "success"
                else "error"
                )
    )

    data.value = Pair(nameNotExist, typeResponse)
}
