/*
 * Calls the fragment's refreshOnResume when invoked, e.g. after a download.
 */
package app.misc

class RefreshAfterDownloadAction(private val fragment: CloudDetailFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshOnResume()
    }
}
