package app.misc

import java.io.File

/**
 * First openFile action of HomeDetailFragment2 for an archive: registers the extraction, which
 * runs once the destination has been chosen.
 */
internal class MoveFileCallback(
    private val fragment: HomeDetailFragment2,
) : (File) -> Unit {
    override fun invoke(file: File) {
        fragment.extractArchive(file)
    }
}
