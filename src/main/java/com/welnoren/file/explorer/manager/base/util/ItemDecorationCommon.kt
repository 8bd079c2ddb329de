/*
 * Draws a horizontal divider drawable across the RecyclerView's padded width under the visible
 * children, painted over the items in onDrawOver. The drawable is loaded once in the constructor
 * and stays null when no context is given, and then nothing is drawn.
 */
package com.welnoren.file.explorer.manager.base.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.exfile.explorer.filemanager.fileexplorer.R

class ItemDecorationCommon(context: Context?) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?

    init {
        divider = if (context == null) {
            null
        } else {
            ContextCompat.getDrawable(context, R.drawable.base_divider)
        }
    }


    private fun drawBetween(parent: RecyclerView, c: Canvas) {
        //draw line start to end
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        //draw line between 2 items
        val childCount = if (parent.childCount > 1) {
            parent.childCount - 1
        } else {
            parent.childCount
        }

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }


    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        drawBetween(parent, c)
    }
}
