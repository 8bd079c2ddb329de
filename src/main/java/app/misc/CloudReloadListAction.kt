/*
 * Clears the fragment's selection when invoked; it reloads nothing itself.
 */
package app.misc

class CloudReloadListAction(private val fragment: CloudDetailFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.clearSelection()
    }
}
