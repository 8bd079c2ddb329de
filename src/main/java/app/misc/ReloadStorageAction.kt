package app.misc

/**
 * Destroy-view action of a child HomeDetailFragment2: when the child screen goes, the screen that
 * opened it reloads, so changes made there show up.
 */
internal class ReloadStorageAction(
    private val fragment: HomeDetailFragment2,
) : () -> Unit {
    override fun invoke() {
        fragment.reloadAnalyzeData()
    }
}
