/*
 * Runs DuplicateFilesFetcher, including its duplicate scan, on the IO dispatcher, then publishes
 * the resulting group to the LiveData.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

     suspend fun DuplicateFilesLoader(
          data: MutableLiveData<AnalyzeGroupDto>,
          model: HomeAnalyzeViewModel,
          context: Context,
          sortType: AnalyzeType
     ) {
          val dto = withContext(Dispatchers.IO) {
               DuplicateFilesFetcher(model, context, sortType)
          }
          // This assignment runs after withContext returns to the caller's dispatcher, and setting
          // value must happen on the main thread.
          data.value = dto
     }
