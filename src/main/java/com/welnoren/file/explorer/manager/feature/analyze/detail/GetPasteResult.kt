package com.welnoren.file.explorer.manager.feature.analyze.detail

import app.misc.CopyTask
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/**
 * Prepares the paste of the given items with the given paste task, if there is one.
 */
internal fun getPasteResult(
    task: CopyTask?,
    list: ArrayList<HomeSubListDto>
): CopyTask.FolderNode? = task?.prepareCopy(list)
