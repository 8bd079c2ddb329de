package com.welnoren.file.explorer.manager.feature.category_detail

import app.misc.CopyTask
import kotlin.jvm.internal.Ref

suspend fun CategoryDetailViewModel.executePaste(
    path: String,
    holder: Ref.ObjectRef<CopyTask.FolderNode?>
) {
    // If holder.element is null, both file lists reach processNext as null.
    this.taskPaste?.processNext(path, holder.element?.filesToCopy, holder.element?.matchedFiles)
}
