/*
 * Function wrapper that passes each string straight to the wrapped callback.
 */
package com.welnoren.file.explorer.manager.base.util

class ListSizeFileCallback(private val callback: (String) -> Unit) : (String)->Unit  {
    override fun invoke(it: String) {
        callback.invoke(it)
    }

}
