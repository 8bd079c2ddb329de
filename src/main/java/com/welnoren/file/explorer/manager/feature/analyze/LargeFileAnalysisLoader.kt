/*
 * Builds the large-file group for the analyze screen and posts it to the given LiveData. The scan
 * runs on the IO dispatcher with progress ignored and isCheckNotUsed false, and its single
 * nullable result becomes the group's only child.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LargeFileAnalysisLoader(
    private val liveData: MutableLiveData<AnalyzeGroupDto>,
    private val model: HomeAnalyzeViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            val result = model.dataRepository.scanLargeFile(context, onScanUpdate = NoOpStringCallback, false)

            AnalyzeGroupDto(
                model.getStringRes(context, R.string.txt_analyze_large_file),
                0L,
                false,
                AnalyzeGroupType.TYPE_LARGE_FILE.value,
                if (result == null) arrayListOf() else arrayListOf(result),
                IconDataParcelable(0, R.drawable.ic_analyze_large_file),
                "",
                0L,
                ""
            )
        }
        // This is set on the caller's dispatcher after withContext returns, so it must be invoked
        // from the main thread, as LiveData.value requires.
        liveData.value = result
    }
}
