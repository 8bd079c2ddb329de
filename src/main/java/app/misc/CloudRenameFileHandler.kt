package app.misc

import androidx.lifecycle.Observer

/** Renames the selected file and forwards the result to the fragment */
class CloudRenameFileHandler(private val fragment: CloudDetailFragment) : Function1<String, Unit> {
    override fun invoke(fileName: String) {
        fragment.showBottomBar()
        // Nothing is renamed or observed when mViewModel is null.
        val res = fragment.mViewModel?.renameFile(fragment.context, fileName)
        // The observer is tied to the fragment's lifecycle and stops once the fragment is
        // destroyed.
        res?.observe(fragment, Observer { fragment.onActionResult(it) })
    }
}
