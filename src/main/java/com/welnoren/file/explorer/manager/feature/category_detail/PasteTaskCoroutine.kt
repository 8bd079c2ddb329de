package com.welnoren.file.explorer.manager.feature.category_detail

import app.misc.CopyTask
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

suspend fun CategoryDetailViewModel.pasteTask(task: CopyTask?, files: ArrayList<HomeSubListDto>): CopyTask.FolderNode? {
    // Gives null when task is null, with no copy prepared.
    return task?.prepareCopy(files)
}
