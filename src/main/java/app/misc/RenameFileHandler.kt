package app.misc

internal class RenameFileHandler(
    private val fragment: DetailFragment,
) : (String) -> Unit {
    /**
     * Nothing is observed when the child view model is null; the result goes to the fragment's
     * operation-result handler.
     */
    override fun invoke(value: String) {
        fragment.getChildViewModel()
            ?.renameFile(value)
            ?.observe(fragment) { result -> fragment.handleOperationResult(result) }
    }
}
