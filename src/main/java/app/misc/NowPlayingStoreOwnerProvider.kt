/*
 * Same as MainStoreOwnerProvider: the fragment's activity serves as the ViewModelStoreOwner, and a
 * detached fragment causes an IllegalStateException.
 */
package app.misc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class NowPlayingStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return checkNotNull(fragment.activity) { "Parent activity should not be null" }
    }
}
