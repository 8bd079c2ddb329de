/*
 * An extraction callback that ignores progress, finish and per-file events and never asks for
 * cancellation.
 */
package com.welnoren.file.explorer.manager.feature.home

import com.welnoren.file.explorer.manager.utils.filesystem.compressed.extractcontents.Extractor

class ExtractProgressCallback : Extractor.ExtractCallback {
    override fun onProgress(p: Long, path: String) {}
    override fun onFinish() {}
    override fun onFile(entry: String) {}
    override fun isCancelled(): Boolean = false
}
