/*
 * Inflates a data-binding layout and returns it cast to the caller's binding type, not attached to
 * root by default.
 */
package app.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> LayoutInflater.inflateWithBinding(resource: Int, root: ViewGroup?, attachToRoot: Boolean = false): T {
    return DataBindingUtil.inflate<ViewDataBinding>(this, resource, root, attachToRoot) as T
}
