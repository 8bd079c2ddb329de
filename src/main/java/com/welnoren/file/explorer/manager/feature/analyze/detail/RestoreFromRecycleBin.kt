package com.welnoren.file.explorer.manager.feature.analyze.detail

import android.app.Activity
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin

/**
 * Restores the given path from the recycle bin through the view model's repository.
 */
internal suspend fun restoreFromRecycleBin(
    viewModel: DetailAnalyzeViewModel,
    activity: Activity?,
    path: String
): AsyncTaskResultKotlin<Boolean> {
    // Progress callbacks are no-ops, so only the returned result reports how the restore went.
    return viewModel.dataRepository.restoreFilePathFromRecycleBin(
        activity,
        NoOpStringCallback,
        NoOpIntCallback,
        path
    )
}
