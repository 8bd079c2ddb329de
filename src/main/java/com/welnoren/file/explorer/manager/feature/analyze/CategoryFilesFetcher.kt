/*
 * A suspend pass-through that returns the repository's all-category item for the sort type, or
 * null. Unlike AllFilesFetcher, it does not wrap the item in a group.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.AnalyzeType

     suspend fun CategoryFilesFetcher(model: HomeAnalyzeViewModel, context: Context, sortType: AnalyzeType):AnalyzeGroupChildItem? {
          return model.dataRepository.getAllCategoryFile(context, sortType)
     }
