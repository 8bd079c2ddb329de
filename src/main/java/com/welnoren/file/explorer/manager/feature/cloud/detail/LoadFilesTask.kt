/*
 * Syncs the given list against Drive on the IO dispatcher through SyncFilesTask and posts its
 * result to the LiveData. The assignment runs back on the caller's context, which must be the main
 * thread for setValue.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFilesTask(
    private val data: MutableLiveData<AsyncTaskResultKotlin<Boolean>>,
    private val context: Context,
    private val viewModel: CloudDetailChildViewModel,
    private val list: ArrayList<HomeSubListDto>,
    private val forceSync: Boolean,
) {
    suspend fun run() {
        data.value = withContext(Dispatchers.IO) {
            SyncFilesTask(context, viewModel, list, forceSync).run()
        }
    }
}
