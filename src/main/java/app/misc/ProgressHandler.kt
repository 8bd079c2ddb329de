/*
 * Passes each progress integer unchanged to the fragment's setMainPage.
 */
package app.misc

class ProgressHandler(private val fragment: CloudDetailFragment) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        fragment.setMainPage(progress)
    }
}
