/*
 * Draws a divider drawable under the visible rows of a RecyclerView, spanning its padded width.
 */
package com.welnoren.file.explorer.manager.base.util

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomDividerItemDecorator(private val mDivider: Drawable?) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Stops at childCount - 2, so the last visible row gets no divider; with zero or one child
        // the range is empty.
        for (i in 0..childCount - 2) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val dividerTop: Int = child.bottom + params.bottomMargin
            // A null drawable gives zero height and draws nothing; the divider is painted over the
            // rows without reserving space for it.
            val dividerBottom: Int = dividerTop + (mDivider?.intrinsicHeight ?: 0)
            mDivider?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            mDivider?.draw(canvas)
        }
    }
}
