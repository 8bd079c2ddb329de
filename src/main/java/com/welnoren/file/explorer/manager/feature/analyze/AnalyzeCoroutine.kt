/*
 * Builds the home storage breakdown: a list with one entry for each media category plus an "other"
 * entry, which it publishes to LiveData. The all-file group lookup runs on the IO dispatcher. Five
 * size queries on the view model then start together as async children of the receiver scope. Each
 * query result is a pair of a display string and a byte count. The results are awaited in a fixed
 * order, so the list always comes out as image, audio, video, document, apps, then other. Each
 * entry's floatData is its bytes divided by the device total. "Other" is the used size left over
 * after the five categories.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun CoroutineScope.analyzeCoroutine(
    data: MutableLiveData<ArrayList<FileListDto>>,
    list: ArrayList<AnalyzeGroupDto>,
    model: HomeAnalyzeViewModel,
    context: Context,
) {
    val finder = withContext(Dispatchers.IO) {
        model.allFileGroupFinderCoroutine(list)
    }
    // A missing all-file group leaves used at 0 and total at 1, so every fraction is then just the
    // raw byte count over 1.
    var usedSize: Long = finder?.usedSize ?: 0
    var total: Long = finder?.total ?: 1

    // Clamping a zero or negative total to 1 keeps the float divisions below from producing
    // Infinity or NaN.
    if (total <= 0) total = 1

    // All five jobs are started before the first await, so they can run concurrently; awaiting in
    // a different order changes only the list order.
    val imageJob = async {
        model.imageSizeCoroutine(context, model)
    }
    val videoJob = async {
        model.videoSizeCoroutine(context, model)
    }
    val musicJob = async {
        model.audioSizeCoroutine(context, model)
    }
    val docJob = async {
        model.documentSizeCoroutine(context, model)
    }
    val appJob = async {
        model.appsSizeCoroutine(context, model)
    }
    var listData = ArrayList<FileListDto>()
    var sum = 0L
    val imageSize = imageJob.await()
    sum+=(imageSize.second)
    listData.add(
        FileListDto(
            "",
            viewType = HomeCategoryType.TYPE_IMAGE.value,
            totalSize = imageSize.second,
            floatData = imageSize.second.toFloat()/total.toFloat(),
            fileSizeString = imageSize.first
        )
    )
    val musicSize = musicJob.await()
    sum+=musicSize.second
    listData.add(
        FileListDto(
            "",
            viewType = HomeCategoryType.TYPE_AUDIO.value,
            totalSize = musicSize.second,
            floatData = musicSize.second.toFloat()/total.toFloat(),
            fileSizeString = musicSize.first
        )
    )
    val videoSize = videoJob.await()
    sum+=videoSize.second
    listData.add(
        FileListDto(
            "",
            viewType = HomeCategoryType.TYPE_VIDEO.value,
            totalSize = videoSize.second,
            floatData = videoSize.second.toFloat()/total.toFloat(),
            fileSizeString = videoSize.first
        )
    )
    val docSize = docJob.await()
    sum+=docSize.second
    listData.add(
        FileListDto(
            "",
            viewType = HomeCategoryType.TYPE_DOCUMENT.value,
            totalSize = docSize.second,
            floatData = docSize.second.toFloat()/total.toFloat(),
            fileSizeString = docSize.first
        )
    )
    val appSize = appJob.await()
    sum+=(appSize.second)
    listData.add(
        FileListDto(
            "",
            viewType = HomeCategoryType.TYPE_APPS.value,
            totalSize = appSize.second,
            floatData = appSize.second.toFloat()/total.toFloat(),
            fileSizeString = appSize.first
        )
    )
    // For example, used 80 with a category sum of 70 leaves 10. If the categories sum to 90
    // instead, the negative result is clamped to 0.
    var otherSize = (usedSize - sum)
    if(otherSize<0){
        otherSize = 0
    }
    // If formatting the leftover size throws NumberFormatException, the label falls back to "0.0
    // B".
    var size = try {
        UtilsApp.formatStorage(UtilsApp.convertStorageSize(otherSize))
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        "0.0 B"
    }
    listData.add(
        FileListDto(
            "",
            viewType = HomeCategoryType.TYPE_OTHER.value,
            totalSize = otherSize,
            floatData = otherSize.toFloat()/total.toFloat(),
            fileSizeString = size
        )
    )
    // Must be called on the main thread, because setValue is used.
    data.value= listData
}
