package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.ResultType

/** Posts each received result to [data] on the UI thread of [activity], if there is one. */
class PostResultToMain(
    private val activity: Activity?,
    private val data: MutableLiveData<Pair<ResultType, Boolean>>
) : (Pair<ResultType, Boolean>) -> Unit {

    override fun invoke(it: Pair<ResultType, Boolean>) {
        // Without an activity the result is dropped. The UI thread is needed because
        // LiveData.value must be set on main.
        activity?.runOnUiThread {
            postResult(data, it)
        }
    }

    companion object {
        private fun postResult(
            result: MutableLiveData<Pair<ResultType, Boolean>>,
            it: Pair<ResultType, Boolean>
        ) {
            result.value = it
        }
    }
}
