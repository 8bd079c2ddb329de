/*
 * Wraps an optional string callback; invoking it does nothing when null.
 */
package com.welnoren.file.explorer.manager.base.util

class DeleteFileCallback(private val callback: ((String) -> Unit)?) : (String) -> Unit {
    override fun invoke(it: String) {
        callback?.invoke(it)
    }

}
