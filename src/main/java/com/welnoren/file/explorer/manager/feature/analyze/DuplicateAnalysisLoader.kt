/*
 * Builds the duplicate-file group for the analyze screen and publishes it through the given
 * LiveData. Invoking it runs the duplicate scan on the IO dispatcher, orders the found items by
 * file category, sums their sizes, and wraps them in one AnalyzeGroupDto with a title, icon and
 * formatted total. Only the finished group is posted, so no partial progress reaches the LiveData.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DuplicateAnalysisLoader(
    private val liveData: MutableLiveData<AnalyzeGroupDto>,
    private val model: HomeAnalyzeViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            val resValueRedundantFiles =
                model.dataRepository.scanDupFile(context, AnalyzeType.ALL) {}

            val listNormal = ArrayList(resValueRedundantFiles.first)
            val listFile = try {
                // Comparing the category that FileConstant derives from each path's MIME type
                // groups files of the same kind together. sortedWith returns a new list, so
                // listNormal keeps scan order.
                listNormal.sortedWith { file1, file2 ->
                    val type1 = FileConstant.getInstance().getMimeTypeOfFile(
                        UtilsApp.getMimeType(file1.pathString), false
                    )
                    val type2 = FileConstant.getInstance().getMimeTypeOfFile(
                        UtilsApp.getMimeType(file2.pathString), false
                    )

                    type1.compareTo(type2)
                }
            } catch (exception: Exception) {
                // If any comparison throws, the unsorted scan order is used instead.
                listNormal
            }


            val listSort = ArrayList<AnalyzeGroupChildItem>().apply {
                addAll(listFile)
            }


            // This is the sum of every item's total. A failure on one item is swallowed and the
            // sum continues with the next.
            var totalSize: Long = 0
            listSort.forEach { item ->
                try {
                    totalSize += item.total
                } catch (exception: Exception) {

                }
            }

            AnalyzeGroupDto(
                model.getStringRes(context, R.string.txt_analyze_duplicate_file),
                0L,
                false,
                AnalyzeGroupType.TYPE_DUPLICATE_FILE.value,
                listSort,
                IconDataParcelable(0, R.drawable.ic_analyze_duplicate_file),
                "",
                0L,
                try {
                    // The summed size is converted and formatted for display. A
                    // NumberFormatException falls back to the literal "0.0 B".
                    UtilsApp.formatStorage(UtilsApp.convertStorageSize(totalSize))
                } catch (exception: NumberFormatException) {
                    exception.printStackTrace()
                    "0.0 B"
                }
            )
        }
        // This runs after withContext returns to the caller's dispatcher. LiveData.value may only
        // be set on the main thread, so invoke must be called from a main-thread coroutine.
        liveData.value = result
    }
}
