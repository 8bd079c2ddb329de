/*
 * Clears the fragment's current selection when invoked, and does nothing else.
 */
package app.misc

internal class RefreshListAction(
    private val fragment: DetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.clearSelection()
    }
}
