/*
 * Computes a percentage on the IO dispatcher and publishes both the raw float and a two-decimal
 * string as a pair. The value divided is the all-file group's total, not its used size. The
 * divisor is 1 plus the summed totalSize of the child entries.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun analyzeStorageUsage(
    data: MutableLiveData<Pair<Float, String>>,
    list: ArrayList<AnalyzeGroupDto>,
    listChild: ArrayList<HomeListChildDto>?
) {
    var per = 0f
    val percent = withContext(Dispatchers.IO) {
        var percent = "0.0"
        val finder = list.firstOrNull { it.type == AnalyzeGroupType.TYPE_ALL_FILE.value }
        // The group's total is read here, falling back to 1 when the group is absent.
        val usedSize: Long = finder?.total ?: 1L
        // The sum starts at 1, so a null or empty child list gives a divisor of 1. For example,
        // children summing to 99 with a group total of 500 give 500.00.
        var total: Long = 1
        listChild?.let {
            for (current in listChild) {
                total += current.totalSize
            }
        }
        if(total<=0){
            total = 1
        }
        try {
            per = usedSize.toFloat() / total.toFloat() * 100
            // String.format without a locale uses the device default, so the decimal separator may
            // be a comma.
            percent = String.format("%.2f", per)

        } catch (e: NumberFormatException) {
        }
        return@withContext percent
    }
    // per is set inside the IO block and read here only after withContext returns.
    data.value = Pair(per, percent)
}
