package app.misc.util

import android.view.View

private const val FADE_MILLIS = 200L

/** Fades the view out, then takes it out of the layout (GONE). */
fun View.hideByAlpha() {
    animate().cancel()
    animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
        visibility = View.GONE
    }.start()
}

/** Shows the view and fades it in from transparent. */
fun View.showByAlpha() {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(FADE_MILLIS).start()
}
