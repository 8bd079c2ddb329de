package com.welnoren.file.explorer.manager.base.util

/**
 * Told when a paste (copy or move) batch has finished. It is handed to CopyTask in the place of
 * its progress callback, which CopyTask does not report through, so invoke takes no action.
 */
interface AsyncTaskPasteFile : (Long) -> Unit {
    fun copyFinish(hasError: Boolean, msgRet: String?)

    override fun invoke(progress: Long) {}
}
