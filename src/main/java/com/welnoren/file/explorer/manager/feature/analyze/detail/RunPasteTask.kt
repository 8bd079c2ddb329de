package com.welnoren.file.explorer.manager.feature.analyze.detail

import app.misc.CopyTask

/**
 * Continues the given paste task for the given path with the lists of the prepared node.
 */
internal fun runPasteTask(task: CopyTask?, path: String, node: CopyTask.FolderNode?) {
    // A null node passes null for both lists.
    task?.processNext(path, node?.filesToCopy, node?.matchedFiles)
}
