/*
 * Posts a pair of (total, done) bytes to the UI thread and shows it as a whole percentage. For
 * example, 300 done of 1200 gives 25.
 */
package app.misc

internal class ProgressUpdateHandler(
    private val fragment: DetailFragment,
) : (Pair<Long, Long>) -> Unit {
    override fun invoke(progress: Pair<Long, Long>) {
        fragment.activity?.runOnUiThread { updateProgress(progress) }
    }

    private fun updateProgress(progress: Pair<Long, Long>) {
        val currentByte = progress.second.toFloat()
        val total = progress.first.toFloat()
        fragment.setMainPage((currentByte / total * 100).toInt())
    }
}
