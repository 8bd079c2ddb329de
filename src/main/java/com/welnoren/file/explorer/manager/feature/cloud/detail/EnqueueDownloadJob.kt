/*
 * Enqueues a system download on the IO dispatcher and posts the returned id, or null, to the
 * LiveData. The assignment runs back on the caller's context, and LiveData.setValue requires that
 * to be the main thread.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.app.DownloadManager
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnqueueDownloadJob(
    private val data: MutableLiveData<Long>,
    private val dto: HomeSubListDto,
    private val manager: DownloadManager?,
) {
    suspend fun run() {
        data.value = withContext(Dispatchers.IO) {
            EnqueueDownloadTask(dto, manager).run()
        }
    }
}
