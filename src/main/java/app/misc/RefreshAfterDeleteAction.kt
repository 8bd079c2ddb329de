/*
 * Reloads the fragment's file list when invoked, and holds no other state.
 */
package app.misc

internal class RefreshAfterDeleteAction(
    private val fragment: DetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.reloadFileList()
    }
}
