/*
 * Runs AllFilesFetcher on the IO dispatcher, then publishes the finished group to the given
 * LiveData.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

     suspend fun AllFilesLoader(data:MutableLiveData<AnalyzeGroupDto>,model: HomeAnalyzeViewModel, context: Context, sortType: AnalyzeType) {
          val dto = withContext(Dispatchers.IO) {
               AllFilesFetcher(model, context, sortType)
          }
          // This sets value rather than posting it, so the calling coroutine must resume on the
          // main thread.
          data.value = dto
     }
