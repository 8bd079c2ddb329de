/*
 * Refreshes the fragment via refreshOnResume; NavigateToParentHandler sets it as destroy-view
 * action.
 */
package app.misc

class RefreshAfterOpenActionAlt(private val fragment: CloudDetailFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshOnResume()
    }
}
