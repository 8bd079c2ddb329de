/*
 * Runs the redundant-files scan on the IO dispatcher, then sets the LiveData value on the caller's
 * context, which must be the main thread for setValue.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeAnalyzeViewModel.RedundantFilesLoader(data: MutableLiveData<AnalyzeGroupDto>, vm: HomeAnalyzeViewModel, context: Context) {
    data.value = withContext(Dispatchers.IO) { RedundantFilesScanner(vm, context) }
}
