package com.welnoren.file.explorer.manager.feature.analyze.detail

import app.misc.CopyTask
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/**
 * Prepares the paste of the given items with the view model's paste task, if there is one.
 */
internal fun getPasteResult(
    viewModel: DetailAnalyzeViewModel,
    list: ArrayList<HomeSubListDto>
): CopyTask.FolderNode? = viewModel.taskPaste?.prepareCopy(list)
