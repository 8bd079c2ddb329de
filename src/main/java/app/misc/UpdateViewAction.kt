package app.misc

/**
 * Cancel action of HomeDetailFragment2's rename dialog: the selection is dropped.
 */
internal class UpdateViewAction(
    private val fragment: HomeDetailFragment2,
) : () -> Unit {
    override fun invoke() {
        fragment.clearSelection()
    }
}
