/*
 * Scans for duplicate files and orders the resulting groups by type. It sums their totals into a
 * formatted size string and returns everything as the duplicate-files AnalyzeGroupDto.
 * DuplicateFilesLoader runs it on the IO dispatcher, and scan progress text is discarded.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R

     suspend fun DuplicateFilesFetcher(
          model: HomeAnalyzeViewModel,
          context: Context,
          sortType: AnalyzeType
     ): AnalyzeGroupDto {
          // NoOpCallback drops the scan's string updates, and only the pair's first element, the
          // groups, is used.
          val data = model.dataRepository.scanDupFile(context, sortType, onScanUpdate = NoOpCallback)

          val dataNew = arrayListOf<AnalyzeGroupChildItem>()
          dataNew.addAll(data.first)

          // sortedWith returns a new list. If the comparator throws, the unsorted copy is used
          // instead, so a failed ordering does not fail the whole fetch.
          val listSort = try {
               dataNew.sortedWith(DuplicateTypeComparator<AnalyzeGroupChildItem>())
          } catch (e: Exception) {
               dataNew
          }
          // Adds up every group's total; for example, groups with totals 1024 and 2048 give 3072.
          // An empty scan gives 0.
          val total = dataNew.sumOf { it.total }
          val totalString = try {
               UtilsApp.formatStorage(UtilsApp.convertStorageSize(total))
          } catch (nfe: NumberFormatException) {
               nfe.printStackTrace()
               "0.0 B"
          }


          // The sorted groups are copied into an ArrayList, which becomes the DTO's child list.
          val list = arrayListOf<AnalyzeGroupChildItem>()
          list.addAll(listSort)
          return AnalyzeGroupDto(
               model.getStringRes(context, R.string.txt_analyze_duplicate_file),
               0L,
               false,
               AnalyzeGroupType.TYPE_DUPLICATE_FILE.value,
               list,
               IconDataParcelable(0, R.drawable.ic_analyze_duplicate_file),
               "",
               0L,
               totalString
           )
     }
