/*
 * Passes the context, progress callback and sort type straight to the repository's redundant-file
 * lookup. It returns that lookup's item, which may be null.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.AnalyzeType

     suspend fun RedundantFilesFetcher(
          model: HomeAnalyzeViewModel,
          context: Context,
          callback: (String) -> Unit,
          sortType: AnalyzeType
     ):AnalyzeGroupChildItem? {
          return model.dataRepository.getAllRedundantFiles(context, callback, sortType)
     }
