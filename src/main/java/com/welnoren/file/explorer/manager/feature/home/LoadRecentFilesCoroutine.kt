package com.welnoren.file.explorer.manager.feature.home

import android.content.Context

import app.misc.CoroutineScopeHolder
import app.misc.FileLister
import app.misc.OneArgSuspendFunction
import app.misc.Pair

import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

class LoadRecentFilesCoroutine(private val context: Context) : OneArgSuspendFunction<Pair<CommonFileOpenMode,
        ArrayList<HomeSubListDto>>?> {
    /**
     * Same recent-category query as BuildRecentListCoroutine, but a null result is returned as is
     * rather than replaced by an empty list. Runs in the caller's context.
     */
    override suspend fun invoke(scope: CoroutineScopeHolder): Pair<CommonFileOpenMode, ArrayList<HomeSubListDto>>? {
        return FileLister(
            context,
            HomeCategoryType.TYPE_RECENT.value.toString(),
            CommonFileOpenMode.CUSTOM,
            isAudio = false,
            isImage = false
        ).loadCategory()
    }
}
