package app.misc

import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/** Opens the parent folder of the given item unless it is already shown */
class OpenParentHandler(private val fragment: CloudDetailFragment) : Function1<HomeSubListDto, Unit> {
    override fun invoke(item: HomeSubListDto) {
        val parentPath = item.getParent(MyApp.getAppContext())
        // If childViewModel is null, currentPath is null, so any non-null parent path opens a new
        // fragment.
        if (parentPath != fragment.mViewModel?.currentPath) {
            // The same tag string goes to newInstance and addFragment. For example, extendPath "x"
            // and parentPath "/a" give "app.misc.CloudDetailFragmentx/a".
            val cloudFragment = CloudDetailFragment.newInstance(
                parentPath,
                item.getParentName(),
                fragment.extendPath,
                CloudDetailFragment::class.java.name + fragment.extendPath + parentPath,
                null,
                fragment.accountEmail
            )
            cloudFragment.setOnDestroyViewAction(RefreshAfterOpenAction(fragment))
            fragment.scheduleScrollToEnd()
            fragment.pushScreen(cloudFragment, CloudDetailFragment::class.java.name + fragment.extendPath + parentPath)
        }
        // Runs on both branches, so the selection is cleared even when the parent is already
        // shown.
        fragment.clearSelection()
    }
}

/**
 * The extend path a CloudDetailFragment was opened with (its newInstance stores it under
 * KEY_EXTEND_PATH); the fragment keeps the same part of its screen tags in a private field.
 */
internal val CloudDetailFragment.extendPath: String
    get() = arguments?.getString("KEY_EXTEND_PATH").orEmpty()
