/*
 * Finds the all-file group in the list, turns its used size over its total into a whole-number
 * percentage on the IO dispatcher, and then publishes it to the LiveData from the caller's
 * context.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun analyzeAllFilePercent(data: MutableLiveData<String>, list: ArrayList<AnalyzeGroupDto>) {
    val percent = withContext(Dispatchers.IO) {
        var percent = "0"
        val finder = list.firstOrNull { it.type == AnalyzeGroupType.TYPE_ALL_FILE.value }
        // With no all-file group, used and total both fall back to 1, so the result is "100".
        val usedSize: Long = finder?.usedSize ?: 1L
        val total = finder?.total ?: 1L
        try {
            // Converting to Int truncates the fraction, so used 30 of total 120 gives 25.0 and
            // then "25".
            percent = (usedSize.toFloat() / (if (total > 0) total else 1).toFloat() * 100)
                .toInt().toString()
        } catch (e: NumberFormatException) {
        }
        return@withContext percent
    }
    // LiveData.setValue must run on the main thread, so the caller's context has to be main.
    data.value = percent
}
