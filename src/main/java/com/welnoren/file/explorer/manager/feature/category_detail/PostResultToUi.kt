/*
 * Function object that sets a result pair on LiveData from the activity's UI thread, letting
 * background code report results.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.ResultType

class PostResultToUi(
    private val activity: Activity?,
    private val result: MutableLiveData<Pair<ResultType, Boolean>>
) : (Pair<ResultType, Boolean>) -> Unit {

    override fun invoke(p1: Pair<ResultType, Boolean>) {
        // A null activity drops the result silently.
        activity?.runOnUiThread {
            result.value = p1
        }
    }
}
