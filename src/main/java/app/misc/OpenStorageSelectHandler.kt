/*
 * Opens the storage selection screen for the child view model's current path and the fragment's
 * tag. The file it receives is not used.
 */
package app.misc

import java.io.File

internal class OpenStorageSelectHandler(
    private val fragment: DetailFragment,
) : (File) -> Unit {
    override fun invoke(file: File) = openStorageSelector(file)

    private fun openStorageSelector(file: File) {
        val storageFragment = SelectStorageFragment.newInstance(
            fragment.getChildViewModel()?.currentPath,
            fragment.currentTag,
        )
        fragment.pushScreen(storageFragment, SelectStorageFragment::class.java.name)
    }
}
