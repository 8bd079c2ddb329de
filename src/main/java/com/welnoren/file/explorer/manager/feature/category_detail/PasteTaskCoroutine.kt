package com.welnoren.file.explorer.manager.feature.category_detail

import app.misc.CopyTask
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

suspend fun CategoryDetailViewModel.pasteTask(files: ArrayList<HomeSubListDto>): CopyTask.FolderNode? {
    // Gives null when taskPaste is null, with no copy prepared.
    return this.taskPaste?.prepareCopy(files)
}
