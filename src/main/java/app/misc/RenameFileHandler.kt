package app.misc

internal class RenameFileHandler(
    private val fragment: DetailFragment,
) : (String) -> Unit {
    /**
     * Nothing is observed when the child view model is null; the result is handled like a paste
     * result.
     */
    override fun invoke(value: String) {
        fragment.getChildViewModel()
            ?.renameFile(value)
            ?.observe(fragment) { result -> fragment.handlePasteResult(result) }
    }
}
