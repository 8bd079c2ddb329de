package app.misc

/**
 * Extraction progress of HomeDetailFragment2, in percent; it may arrive off the main thread, so
 * it is posted to the UI thread, and dropped with no activity.
 */
internal class ProgressUpdateCallback(
    private val fragment: HomeDetailFragment2,
) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        fragment.activity?.runOnUiThread { fragment.setMainPage(percent) }
    }
}
