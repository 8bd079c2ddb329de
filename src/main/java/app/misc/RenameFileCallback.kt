package app.misc

/**
 * Confirm action of HomeDetailFragment2's rename dialog: renames the checked file; nothing is
 * observed without a view model, and a null result is ignored.
 */
internal class RenameFileCallback(
    private val fragment: HomeDetailFragment2,
) : (String) -> Unit {
    override fun invoke(newName: String) {
        fragment.detailViewModel?.renameFile(newName)?.observe(fragment) { result ->
            result?.let { fragment.handleCreateFolderResult(it) }
        }
    }
}
