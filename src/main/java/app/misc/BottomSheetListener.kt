package app.misc

import android.view.View

/** Hears the music screen's bottom sheet move. */
interface BottomSheetListener {
    fun onStateChanged(bottomSheet: View, newState: Int)

    fun onSlide(bottomSheet: View, slideOffset: Float)
}
