/*
 * Asks the fragment to recheck its edit mode whenever it is invoked.
 */
package app.misc

internal class ReloadListAction(
    private val fragment: DetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.checkEditModeOnResume()
    }
}
