package com.welnoren.file.explorer.manager.feature.analyze

import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor

// Extraction callback that ignores every event and never cancels.
internal class NoOpExtractCallback : Extractor.ExtractCallback {
    override fun onStart(targetName: String?) {}
    override fun onProgress(size: Long, fileName: String?) {}
    /**
     * Always false, so this callback never asks the extractor to stop early.
     */
    override fun isCancelled(): Boolean = false
    override fun onFinish() {}
}
