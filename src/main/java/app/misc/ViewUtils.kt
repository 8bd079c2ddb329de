@file:JvmName("ViewUtils")

package app.misc

import android.view.View

/**
 * Visibility helpers of the cleaner screens: show switches a view on (hide, in ViewVisibility.kt,
 * switches it off); fadeOut / fadeIn do the same through a short alpha animation.
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.fadeOut() {
    animate().alpha(0f).setDuration(300).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}

fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300).start()
}
