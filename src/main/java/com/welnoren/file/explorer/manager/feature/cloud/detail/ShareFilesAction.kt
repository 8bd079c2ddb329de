package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin

class ShareFilesAction(
    private val data: MutableLiveData<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>,
    private val model: CloudDetailChildViewModel
) {
    suspend operator fun invoke() {
        // A Drive entry's path is its Drive id: the ticked files are shared as their downloaded
        // local copies (the download an open does). Nothing ticked or loaded shares nothing.
        val local = arrayListOf<HomeSubListDto>()
        model.getCurrentListData().value?.first?.filter { it.isChecked }?.forEach { dto ->
            DownloadFileJob(MyApp.appContext(), model, dto, null, { if (it.first == ResultType.SUCCESS) it.second?.let(local::add) }, null).run()
        }
        data.value = model.dataRepository.shareFile(local)
    }
}
