/*
 * Handles a name typed for a new archive by building its path in the fragment's current folder and
 * asking the child view model whether that path already exists. When it does not exist, the
 * checked items are compressed at once. When it does, a three-option dialog decides first. During
 * compression, progress goes to the UI thread as a percentage on the main page, and the result
 * goes to the fragment's compress-result handler.
 */
package app.misc

import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

internal class CompressFileHandler(
    private val fragment: DetailFragment,
    private val listChecked: ArrayList<HomeSubListDto>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.setPanelsVisible()
        val currentPath = fragment.getCurrentPath()
        // For example, a current path of /sdcard/Docs and a value of a.zip give
        // /sdcard/Docs/a.zip.
        val zipPath = currentPath + "/" + value
        fragment.getChildViewModel()
            ?.checkExitFile(currentPath, zipPath)
            ?.observe(fragment) { exists ->
                onCompressCheck(value, zipPath, listChecked, currentPath, exists)
            }
    }

    private fun onCompressCheck(
        fileName: String,
        zipPath: String,
        listChecked: ArrayList<HomeSubListDto>,
        compressPath: String,
        exists: Boolean,
    ) {
        if (!exists) {
            fragment.setMainToolbarVisible(true)
            // The toolbar is restored before this check, so a blank name leaves it shown but
            // compresses nothing.
            if (fileName.isBlank()) return
            fragment.getChildViewModel()
                ?.compressFile(zipPath, listChecked) { progress: Pair<Long, Long> ->
                    fragment.activity?.runOnUiThread {
                        // Percent is the second value over the first, e.g. 512 of 2048 gives 25.
                        fragment.setMainPage((progress.second.toFloat() / progress.first * 100).toInt())
                    }
                }
                ?.observe(fragment) { result -> fragment.onCompressResult(result) }
        } else {
            // Records the option picked in the dialog; -1 while none is picked
            var attempt = -1
            // Each option stores its index in attempt before acting: 0 and 2 hand the conflict to
            // the fragment, and only 2 also passes the folder path, while 1 compresses anyway. If
            // the activity is not a MainActivity, the call returns and no dialog is shown.
            DialogFactory.create(
                {
                    attempt = 0
                    fragment.compressFileWithConflict(0, zipPath, listChecked)
                },
                {
                    attempt = 2
                    fragment.compressFileWithConflict(2, zipPath, listChecked, compressPath)
                },
                {
                    fragment.setMainToolbarVisible(true)
                    attempt = 1
                    fragment.getChildViewModel()
                        ?.compressFile(zipPath, listChecked, ProgressUpdateHandler(fragment))
                        ?.observe(fragment) { result -> fragment.onCompressResult(result) }
                },
            ).show(
                (fragment.activity as? MainActivity)?.supportFragmentManager ?: return,
                null,
            )
        }
    }
}
