package com.welnoren.file.explorer.manager.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The root of every BaseFragment screen. While single touch is enabled, one finger works the
 * screen and any further finger is ignored, so two list items cannot be tapped at once; with it
 * disabled the screen takes no touches at all (BaseFragment turns it off while work is running).
 */
class SingleTouchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var singleTouchEnabled = true

    fun setEnableSingleTouch(enabled: Boolean) {
        singleTouchEnabled = enabled
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!singleTouchEnabled) return true
        if (ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN || ev.actionMasked == MotionEvent.ACTION_POINTER_UP) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }
}
