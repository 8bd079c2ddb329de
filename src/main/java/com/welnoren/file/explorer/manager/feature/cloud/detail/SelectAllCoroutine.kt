/*
 * Checks or unchecks every current item off the main thread, then updates the checked count and
 * republishes the list.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectAllCoroutine(checked: Boolean, viewModel: CloudDetailChildViewModel){
    val task = withContext(Dispatchers.IO) {
        SelectAllWorker(viewModel, checked)
    }
    if (!checked) {
        viewModel.mCheckedCount.value = 0
    } else {
        // With checked true, a list of five items gives a count of 5, and a missing list gives 0.
        viewModel.mCheckedCount.value = viewModel.getCurrentListData().value?.first?.size ?: 0
    }
    viewModel.getCurrentListData().value = task
}
