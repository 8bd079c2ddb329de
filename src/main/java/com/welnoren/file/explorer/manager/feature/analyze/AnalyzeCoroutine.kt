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
    // Group sizes are read on the IO dispatcher; a null result falls back to 0 used and 1 total.
    val finder = withContext(Dispatchers.IO) {
        AllFileGroupFinderCoroutine(list)
    }
    var usedSize: Long = finder?.usedSize ?: 0
    var total: Long = finder?.total ?: 1

    // Total divides every percent below, so it is kept at least 1 to avoid division by zero.
    if (total <= 0) total = 1

    // The five category sizes are computed concurrently; each yields a pair of display text and
    // byte count.
    val imageJob = async {
        ImageSizeCoroutine(model, context)
    }
    val videoJob = async {
        VideoSizeCoroutine(model, context)
    }
    val musicJob = async {
        AudioSizeCoroutine(model, context)
    }
    val docJob = async {
        DocumentSizeCoroutine(model, context)
    }
    val appJob = async {
        AppsSizeCoroutine(model, context)
    }
    var listData = ArrayList<FileListDto>()
    var sum = 0L
    // Awaiting in this fixed order sets the list order: image, audio, video, document, apps, then
    // other.
    val imageSize = imageJob.await()
    sum+=(imageSize.second)
    // percent is a fraction of total, not times 100: 2 GB of 8 GB gives 0.25.
    listData.add(
        FileListDto(
            "",
            type = HomeCategoryType.TYPE_IMAGE.value,
            totalBytes = imageSize.second,
            percent = imageSize.second.toFloat()/total.toFloat(),
            size  = imageSize.first
        )
    )
    val musicSize = musicJob.await()
    sum+=musicSize.second
    listData.add(
        FileListDto(
            "",
            type = HomeCategoryType.TYPE_AUDIO.value,
            totalBytes = musicSize.second,
            percent = musicSize.second.toFloat()/total.toFloat(),
            size = musicSize.first
        )
    )
    val videoSize = videoJob.await()
    sum+=videoSize.second
    listData.add(
        FileListDto(
            "",
            type = HomeCategoryType.TYPE_VIDEO.value,
            totalBytes = videoSize.second,
            percent = videoSize.second.toFloat()/total.toFloat(),
            size  = videoSize.first
        )
    )
    val docSize = docJob.await()
    sum+=docSize.second
    listData.add(
        FileListDto(
            "",
            type = HomeCategoryType.TYPE_DOCUMENT.value,
            totalBytes = docSize.second,
            percent = docSize.second.toFloat()/total.toFloat(),
            size  = docSize.first
        )
    )
    val appSize = appJob.await()
    sum+=(appSize.second)
    listData.add(
        FileListDto(
            "",
            type = HomeCategoryType.TYPE_APPS.value,
            totalBytes = appSize.second,
            percent = appSize.second.toFloat()/total.toFloat(),
            size  = appSize.first
        )
    )
    // Other is the used space no category covers, e.g. 10 GB used minus 7 GB counted gives 3 GB;
    // it is clamped at 0 when the categories add up to more than used.
    var otherSize = (usedSize - sum)
    if(otherSize<0){
        otherSize = 0
    }
    var size = try {
        UtilsApp.formatStorage(UtilsApp.convertStorageSize(otherSize.toDouble()))
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        "0.0 B"
    }
    listData.add(
        FileListDto(
            "",
            type = HomeCategoryType.TYPE_OTHER.value,
            totalBytes = otherSize,
            percent = otherSize.toFloat()/total.toFloat(),
            size  = size
        )
    )
    // LiveData.setValue must run on the main thread, so only the finder lookup is switched to IO.
    data.value= listData
}
