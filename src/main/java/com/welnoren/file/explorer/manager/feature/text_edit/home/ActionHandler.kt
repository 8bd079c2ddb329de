/*
 * Adapts the activity into a (FontSizeType, Int) callback, passing each action and size to
 * handleFontSizeAction.
 */
package com.welnoren.file.explorer.manager.feature.text_edit.home

import app.misc.FontSizeDialogs.FontSizeType

class ActionHandler(private val activity: NewTextEditorActivity) : (FontSizeType, Int) -> Unit {
    override fun invoke(action: FontSizeType, newSize: Int) {
        activity.handleFontSizeAction(action, newSize)
    }
}
