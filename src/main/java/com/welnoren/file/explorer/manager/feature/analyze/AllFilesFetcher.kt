/*
 * Builds the all-files group for the analyze screen. It fetches one category item from the view
 * model's repository and wraps it in an AnalyzeGroupDto with a fixed title, group type and icon.
 * AllFilesLoader calls it on the IO dispatcher.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R

     suspend fun AllFilesFetcher(model: HomeAnalyzeViewModel, context: Context, sortType: AnalyzeType): AnalyzeGroupDto {
          val data = model.dataRepository.getAllCategoryFile(context, sortType)
          // A null repository result gives an empty child list, never a null one; otherwise the
          // list holds exactly that one item. The remaining numeric and string arguments are fixed
          // zeros and empty strings.
          return AnalyzeGroupDto(
               model.getStringRes(context, R.string.txt_analyze_all_file),
               0,
               false,
               AnalyzeGroupType.TYPE_ALL_FILE.value,
               if(data==null) arrayListOf<AnalyzeGroupChildItem>() else arrayListOf(data),
               IconDataParcelable(0, R.drawable.ic_analyze_all_file),
               "",
               0L,
               ""
           )
     }
