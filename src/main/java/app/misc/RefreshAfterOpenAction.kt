/*
 * Refreshes the fragment via refreshOnResume; OpenParentHandler sets it as destroy-view action.
 */
package app.misc

class RefreshAfterOpenAction(private val fragment: CloudDetailFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshOnResume()
    }
}
