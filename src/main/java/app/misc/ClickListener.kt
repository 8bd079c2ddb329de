package app.misc

/**
 * Hears a category item dropped on one of the two category lists: categoryType 0 for the current
 * list, 1 for the other; viewType is the dragged item's tag.
 */
interface ClickListener {
    fun onCategoryAction(categoryType: Int, viewType: Int)
}
