package com.welnoren.file.explorer.manager.base.office.viewer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView

/**
 * Holds one sheet's table and scrolls it both ways: a vertical scroll around a horizontal one.
 * addView puts the table inside the inner horizontal scroll.
 */
open class EzExcelScrollView(context: Context) : ScrollView(context) {

    private val horizontal = HorizontalScrollView(context)

    init {
        isFillViewport = true
        super.addView(
            horizontal,
            -1,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
    }

    override fun addView(child: View?) {
        horizontal.removeAllViews()
        horizontal.addView(child)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        horizontal.removeAllViews()
        horizontal.addView(child, params)
    }
}
