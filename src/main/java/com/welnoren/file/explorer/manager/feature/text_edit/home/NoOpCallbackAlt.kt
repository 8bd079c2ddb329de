/*
 * A second no-op () -> Unit object, whose invocation has no effect.
 */
package com.welnoren.file.explorer.manager.feature.text_edit.home

object NoOpCallbackAlt: () -> Unit {
    override fun invoke() {}

}
