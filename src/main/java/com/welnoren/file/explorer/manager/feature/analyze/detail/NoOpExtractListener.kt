/*
 * An extractor callback for callers that need no feedback: it ignores entry, progress and finish
 * events.
 */
package com.welnoren.file.explorer.manager.feature.analyze.detail

import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor

class NoOpExtractListener : Extractor.ExtractCallback {

    override fun onEntry(entry: String?) {
        // do nothing
    }

    override fun onProgress(progress: Long, entry: String?) {
        // do nothing
    }

    /**
     * Returning false means this listener never asks the extractor to stop.
     */
    override fun isCancelled() = false

    override fun onFinish() {
        // do nothing
    }
}
