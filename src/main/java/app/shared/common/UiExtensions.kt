/*
 * These are small extensions: disposal of Rx subscriptions tied to a lifecycle owner, data-binding
 * content views, LiveData observation that skips nulls, a fragment swap into a container, and
 * visibility switches.
 */
package app.shared.common

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.misc.disposeOnDestroy
import com.exfile.explorer.filemanager.fileexplorer.R
import io.reactivex.disposables.Disposable

/** Helpers of the music screens. */
fun Disposable.addTo(owner: LifecycleOwner): Disposable = disposeOnDestroy(owner)

/**
 * It sets the layout as the activity's content and returns its generated binding.
 */
fun Activity.bindContentView(@LayoutRes layout: Int): ViewDataBinding =
    DataBindingUtil.setContentView(this, layout)

/** Observes non-null values only. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, onValue: (T) -> Unit) {
    // Null emissions are dropped, so onValue only ever receives a value.
    observe(owner) { if (it != null) onValue(it) }
}

/**
 * The id defaults to R.id.container. commit() is asynchronous, so the fragment is not yet attached
 * when this returns.
 */
fun FragmentActivity.replaceFragment(@IdRes id: Int = R.id.container, fragment: Fragment) {
    supportFragmentManager.beginTransaction().replace(id, fragment).commit()
}

fun View.viewVisibility() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, unlike GONE.
 */
fun View.viewInvisibility() {
    visibility = View.INVISIBLE
}
