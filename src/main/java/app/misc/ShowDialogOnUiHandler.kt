/*
 * Shows the progress dialog on the UI thread whenever a progress value arrives. The percent itself
 * is not passed on.
 */
package app.misc

/** Shows the dialog on the UI thread */
class ShowDialogOnUiHandler(
    private val fragment: CloudDetailFragment,
    private val dialog: ProgressDialog2
) : Function1<Double, Unit> {
    override fun invoke(percent: Double) {
        // Nothing is posted when the fragment has no activity.
        fragment.activity?.runOnUiThread { showDialog(dialog, fragment) }
    }

    companion object {
        private fun showDialog(dialog: ProgressDialog2, fragment: CloudDetailFragment) {
            dialog.show(fragment.activity?.supportFragmentManager)
        }
    }
}
