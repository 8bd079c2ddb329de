/*
 * Shares the given files through the repository with isPackage set and isApk cleared, storing the
 * result in the supplied LiveData.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin

import java.util.ArrayList

suspend fun CategoryDetailViewModel.shareFilesTask(
    pendingLiveData: MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>,
    currentList: ArrayList<HomeSubListDto>?
) {
    // Assigning value, not postValue, requires this suspend function to resume on the main thread.
    pendingLiveData.value =
        dataRepository.shareFile(
            currentList,
            isPackage = true,
            isApk = false
        )
}
