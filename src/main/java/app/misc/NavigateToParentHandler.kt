/*
 * Opens the parent folder of a cloud item as a new CloudDetailFragment screen, unless that folder
 * is already the current path. The new screen refreshes this fragment when its view is destroyed.
 * The selection is cleared in every case.
 */
package app.misc

import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/** Navigates to the parent folder of the given item unless it is already shown */
class NavigateToParentHandler(private val fragment: CloudDetailFragment) : Function1<HomeSubListDto, Unit> {
    override fun invoke(homeSubListDto: HomeSubListDto) {
        val parentFolder = homeSubListDto.getParent(MyApp.getAppContext())
        // With no view model, currentPath is null, so a non-null parent always opens a new screen.
        if (parentFolder != fragment.mViewModel?.currentPath) {
            // The same tag is given to newInstance and pushScreen. For example, with extendPath
            // "x" and parent "/docs" it is "app.misc.CloudDetailFragmentx/docs".
            val cloudFragment = CloudDetailFragment.newInstance(
                parentFolder,
                homeSubListDto.getParentName(),
                fragment.extendPath,
                CloudDetailFragment::class.java.name + fragment.extendPath + parentFolder,
                null,
                fragment.accountEmail
            )
            cloudFragment.setOnDestroyViewAction(RefreshAfterOpenActionAlt(fragment))
            fragment.scheduleScrollToEnd()
            fragment.pushScreen(cloudFragment, CloudDetailFragment::class.java.name + fragment.extendPath + parentFolder)
        }
        fragment.clearSelection()
    }
}
