/*
 * Asks the fragment to recheck its edit mode each time it is invoked.
 */
package app.misc

internal class ReloadAfterOpenAction(
    private val fragment: DetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.checkEditModeOnResume()
    }
}
