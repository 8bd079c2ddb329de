/*
 * Compresses into an archive path that already conflicts with an existing file, with the branch
 * picked by conflictOption. A value of 2 compresses every selected item into a renamed archive.
 * Any other value compresses only the selected items that are not in the conflict list into
 * toPath. outputPath is changed inside the IO block and read once the block returns. Progress,
 * analytics and publishing work the same way as in compressAndReport.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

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

internal suspend fun conflictRenameCompressAndReport (
        toPath: String,
        _result: MutableLiveData<Pair<String, ResultType>>,
        conflictOption: Int,
        model: CloudDetailChildViewModel,
        fileDes: String,
        selectedFile: ArrayList<HomeSubListDto>,
        conflictListSelectedFile: ArrayList<HomeSubListDto>,
        onCompressItemFinish: ((Pair<Long, Long>) -> Unit)?
) {
    var outputPath = toPath
    val result = withContext(Dispatchers.IO) {
        if (conflictOption == 2) {
            // Compress everything under a new, non-conflicting name
            val newPath = toPath.replaceLast(".", "_copy.")
            // The renamed candidate is passed with fileDes to the repository, and its return value
            // becomes the path that is compressed to and published.
            outputPath = model.dataRepository.findPerfectConflictRename(fileDes, newPath)
            val sdk = ArrayList<HomeSubListDto>()
            sdk.addAll(selectedFile)
            var temp = 0L
            model.dataRepository.compressAsyncTask(sdk, outputPath) {
                temp += it.second
                onCompressItemFinish?.invoke(Pair(it.first, temp))
            }
        } else {
            val files = ArrayList<HomeSubListDto>()
            files.addAll(selectedFile)
            // This removes every element that equals an entry of the conflict list, using the
            // equals of HomeSubListDto.
            files.removeAll(conflictListSelectedFile)
            // If every selected item conflicts, nothing is compressed and the repository is never
            // called, yet SUCCESS is still reported.
            if (files.isEmpty()) ResultType.SUCCESS else {
                var temp = 0L
                model.dataRepository.compressAsyncTask(files, toPath) {
                    temp += it.second
                    onCompressItemFinish?.invoke(Pair(it.first, temp))
                }
            }
        }
    }
    // The format is always taken from toPath, even when the archive was written to a renamed
    // outputPath.
    val formatName = UtilsApp.fileExt(toPath)
    AnalyticsLogger.trackAllEvents(
            MyApp.appContext(),
            TrackingEventName.COMPRESS,
            Pair("from", "fm_analyze_detail"),
            Pair("format", formatName),
            Pair("action_name", if (result == ResultType.SUCCESS) "success" else "error")
    )
    // The published path is the renamed one only for option 2, and toPath otherwise.
    _result.value = Pair(outputPath, result)
}
