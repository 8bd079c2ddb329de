/*
 * Hands a selected file straight to the fragment's extract routine, with no checks.
 */
package app.misc

import java.io.File

internal class FileResultHandler(
    private val fragment: DetailFragment,
) : (File) -> Unit {
    override fun invoke(file: File) = onFileSelected(file)

    private fun onFileSelected(file: File) {
        fragment.extractFile(file)
    }
}
