/*
 * Opens the folder that contains a selected item as a new detail screen, unless that folder is
 * already the one shown. In every case it clears the selection afterwards.
 */
package app.misc

import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

internal class ParentFolderSelectHandler(
    private val fragment: DetailFragment,
) : (HomeSubListDto) -> Unit {
    override fun invoke(selected: HomeSubListDto) = openParentFolder(selected)

    private fun openParentFolder(selected: HomeSubListDto) {
        val context = MyApp.getInstance().updateContextLocale()
        val path = selected.getParent(context)
        if (path != fragment.getChildViewModel()?.currentPath) {
            // The tag joins the class name, extendPath and the parent path. The same string also
            // names the screen when it is pushed.
            val newFragment = DetailFragment.newInstance(
                path = path,
                tile = selected.getParentName(),
                extendPath = fragment.extendPath,
                tag = DetailFragment::class.java.name + fragment.extendPath + path,
            )
            // When the new screen's view is destroyed, this fragment rechecks its edit mode.
            newFragment.setOnDestroyViewAction(ReloadAfterOpenAction(fragment))
            fragment.scheduleScrollToEnd()
            fragment.pushScreen(
                newFragment,
                DetailFragment::class.java.name + fragment.extendPath + path,
            )
        }
        fragment.clearSelection()
    }
}
