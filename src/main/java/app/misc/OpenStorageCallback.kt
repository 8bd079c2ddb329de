package app.misc

import java.io.File

/**
 * Second openFile action of HomeDetailFragment2 (the archive dialog's extract button): opens the
 * folder picker at the current folder to choose where the archive goes.
 */
internal class OpenStorageCallback(
    private val fragment: HomeDetailFragment2,
) : (File) -> Unit {
    override fun invoke(file: File) {
        val picker = CopyToFragment.newInstance(fragment.detailViewModel?.currentPath, null)
        fragment.pushScreenWithAnimate(picker, CopyToFragment::class.java.name)
    }
}
