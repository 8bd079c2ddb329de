/*
 * Moves the model's checked files to the recycle bin through the repository, using an empty list
 * when the model's list is null, and posts the callback result to moveRecyclerData, which works
 * from any thread.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin

fun moveToRecycleBinCoroutine(
    model: DetailAnalyzeViewModel,
    activity: Activity?,
    nextName: (String) -> Unit,
    nextCode: (Int) -> Unit,
    moveRecyclerData: MutableLiveData<AsyncTaskResultKotlin<Boolean>>
) {
    model.dataRepository.moveFileToRecycleBin(
        activity,
        nextName,
        nextCode,
        model.listCheckedFile ?: arrayListOf()
    ) {
        moveRecyclerData.postValue(it)
    }
}
