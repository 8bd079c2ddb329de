package com.welnoren.file.explorer.manager.feature.analyze.detail

import app.misc.CopyTask

/**
 * Continues the view model's paste task for the given path with the lists of the prepared node.
 */
internal fun runPasteTask(viewModel: DetailAnalyzeViewModel, path: String, node: CopyTask.FolderNode?) {
    // A null node passes null for both lists.
    viewModel.taskPaste?.processNext(path, node?.filesToCopy, node?.matchedFiles)
}
