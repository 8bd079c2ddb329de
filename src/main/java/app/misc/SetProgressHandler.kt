/*
 * Passes an already computed progress value unchanged to the fragment's main page.
 */
package app.misc

internal class SetProgressHandler(
    private val fragment: DetailFragment,
) : (Int) -> Unit {
    override fun invoke(progress: Int) = setProgress(progress)

    private fun setProgress(progress: Int) {
        fragment.setMainPage(progress)
    }
}
