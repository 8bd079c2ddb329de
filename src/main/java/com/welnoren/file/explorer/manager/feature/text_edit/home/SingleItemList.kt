package com.welnoren.file.explorer.manager.feature.text_edit.home

import app.misc.EditorOption

// List that starts out holding the given option
class SingleItemList(private val item: EditorOption) : ArrayList<EditorOption>() {
    /**
     * The list stays mutable, so callers may add or remove options afterwards.
     */
    init {
        // Add the item to the list upon initialization
        add(item)
    }
}
