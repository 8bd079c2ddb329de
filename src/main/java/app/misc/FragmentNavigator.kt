/*
 * Swaps one fragment into an activity's container in a single transaction; navigateTo fixes the
 * container to R.id.container and always adds the step to the back stack.
 */
package app.misc

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.exfile.explorer.filemanager.fileexplorer.R

/** Opens a music screen in the activity's container, on the back stack. */
object FragmentNavigator {
    @JvmStatic
    fun navigate(
        activity: FragmentActivity?,
        @IdRes containerId: Int = R.id.container,
        fragment: Fragment,
        tag: String? = null,
        addToBackStack: Boolean = true
    ) {
        // A null activity makes the whole call a silent no-op, with nothing committed.
        val manager = activity?.supportFragmentManager ?: return
        val transaction = manager.beginTransaction().replace(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    fun navigateTo(activity: FragmentActivity?, fragment: Fragment, tag: String? = null) =
        navigate(activity, R.id.container, fragment, tag, true)
}
