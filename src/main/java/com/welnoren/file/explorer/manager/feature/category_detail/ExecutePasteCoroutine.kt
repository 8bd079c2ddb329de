/*
 * Forwards one paste step for a path to the copy task.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import app.misc.CopyTask
import kotlin.jvm.internal.Ref

suspend fun CategoryDetailViewModel.executePaste(
    task: CopyTask?,
    path: String,
    holder: Ref.ObjectRef<CopyTask.FolderNode?>
) {
    // A null task skips the call, and a null node passes both lists as null.
    task?.processNext(path, holder.element?.filesToCopy, holder.element?.matchedFiles)
}
