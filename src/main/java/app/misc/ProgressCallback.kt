package app.misc

/**
 * Dismiss action of the paste progress dialog in HomeDetailFragment2: the loading overlay and the
 * paste bar go away.
 */
internal class ProgressCallback(
    private val fragment: HomeDetailFragment2,
) : () -> Unit {
    override fun invoke() {
        fragment.resetMainState()
    }
}
