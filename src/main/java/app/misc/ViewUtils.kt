@file:JvmName("ViewUtils")

package app.misc

import android.view.View

/**
 * Visibility helpers of the cleaner screens: hide/show switch a view off (GONE) and on, fadeOut /
 * fadeIn do the same through a short alpha animation.
 */
fun View.hide() {
    visibility = View.GONE
}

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
