/*
 * Forwards the progress callback, the duplicate flag and the sort type unchanged to the
 * repository's large-file scan. It returns the scan's single item, or null.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.AnalyzeType

     suspend fun LargeFilesFetcher(
          model: HomeAnalyzeViewModel,
          context: Context,
          callback:(String)->Unit,
          isDuplicateFile:Boolean,
          sortType: AnalyzeType
     ):AnalyzeGroupChildItem? {
          return model.dataRepository.scanLargeFile(context,callback,isDuplicateFile,sortType)
     }
