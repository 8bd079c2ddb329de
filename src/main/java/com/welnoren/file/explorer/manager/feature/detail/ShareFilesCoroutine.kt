package com.welnoren.file.explorer.manager.feature.detail

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin

internal suspend fun shareFilesCoroutine(
    liveData: MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>,
    viewModel: DetailChildViewModel,
) {
    // Runs on the caller's dispatcher, which must be main for setValue; a missing list passes
    // null.
    val result =
        viewModel.dataRepository.shareFile(viewModel.currentListData.value?.first)
    liveData.value = result
}
