package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin

class ShareFilesAction(
    private val data: MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>,
    private val model: CloudDetailChildViewModel
) {
    suspend operator fun invoke() {
        // Null when nothing has been loaded yet, and shareFile receives that null unchanged.
        val list = model.getCurrentListData().value?.first
        data.value = model.dataRepository.shareFile(list)
    }
}
