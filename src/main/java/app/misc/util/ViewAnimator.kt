package app.misc.util

import android.view.View

/** Start and end of a view's scan animation. */
object ViewAnimator {
    /** Stops what still animates on the view and shows it plainly again. */
    fun resetAnimation(view: View) {
        view.animate().cancel()
        view.clearAnimation()
        view.alpha = 1f
    }

    /** The animation on the view is over: nothing stays running on it. */
    fun finishAnimation(view: View) {
        view.clearAnimation()
    }
}
