/*
 * Progress listener whose onUpdate ignores every value it receives.
 */
package com.welnoren.file.explorer.manager.base.util

import app.misc.UpdateListener

class DownloadSizeListener : UpdateListener<Long> {
    override fun onUpdate(progress: Long) {}
}
