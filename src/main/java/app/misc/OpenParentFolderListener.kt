package app.misc

import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/**
 * "Open folder" from HomeDetailFragment2's properties dialog: opens the item's parent folder on a
 * child screen unless that folder is already shown, and clears the selection either way.
 */
internal class OpenParentFolderListener(
    private val fragment: HomeDetailFragment2,
) : (HomeSubListDto) -> Unit {
    override fun invoke(item: HomeSubListDto) {
        val parentPath = item.getParent(MyApp.getAppContext())
        if (parentPath != fragment.detailViewModel?.currentPath) {
            val child = HomeDetailFragment2.newInstance(path = parentPath, tile = item.getParentName())
            child.setOnDestroyViewAction(ReloadStorageAction(fragment))
            fragment.scheduleScrollToEnd()
            // Tagged class name plus path, like the folders opened from the list.
            fragment.pushScreenWithAds(child, HomeDetailFragment2::class.java.name + parentPath)
        }
        fragment.clearSelection()
    }
}
