/*
 * Moves countFolderChildrenAction onto the IO dispatcher and publishes its Int through the
 * LiveData once the coroutine returns to the caller's context.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun countFolderChildrenTask(
    data: MutableLiveData<Int>,
    model: CloudDetailChildViewModel,
    dto: HomeSubListDto,
    context: Context
) {
    val output = withContext(Dispatchers.IO) {
        countFolderChildrenAction(model, dto, context)
    }
    // Set directly rather than posted, so the caller's context must be the main thread.
    data.value = output
}
