package app.misc

internal class RefreshAfterDeleteAction(
    private val fragment: HomeDetailFragment,
) : () -> Unit {
    /**
     * Reloads the file list so removed entries disappear.
     */
    override fun invoke() {
        fragment.reloadFileList()
    }
}
