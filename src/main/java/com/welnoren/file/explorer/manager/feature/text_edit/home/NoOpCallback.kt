/*
 * Callback object that does nothing when invoked, for any () -> Unit slot.
 */
package com.welnoren.file.explorer.manager.feature.text_edit.home

object NoOpCallback: () -> Unit {
    override fun invoke() {}

}
