package app.misc

/**
 * The root of the copy-mode browse stack: the first folder opened from the storage picker, pushed
 * under this class's name. The deeper copy-mode folders share its view model and go back to it
 * from the path bar's root entry.
 */
class FileListFragment : DetailFragment() {
    companion object {
        fun newInstance(path: String, title: String, extendPath: String): FileListFragment {
            val fragment = FileListFragment()
            fragment.arguments = DetailFragment.newInstance(
                path, title, extendPath = extendPath, tag = FileListFragment::class.java.name,
            ).arguments
            return fragment
        }
    }
}
