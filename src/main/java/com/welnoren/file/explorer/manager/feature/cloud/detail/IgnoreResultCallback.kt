/*
 * A callback that takes a String result and drops it.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

object IgnoreResultCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
