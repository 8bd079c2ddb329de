/*
 * Asks the data repository to prepare a share of the given files with its default options and
 * stores the result in the supplied LiveData.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin

import java.util.ArrayList

suspend fun CategoryDetailViewModel.shareFilesDefaultTask(
    pendingLiveData: MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>,
    currentList: ArrayList<HomeSubListDto>?
) {
    val listFile = currentList

    // Assigning value requires this to resume on the main thread.
    pendingLiveData.value =
        dataRepository.shareFile(listFile)
}
