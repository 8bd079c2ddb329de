package com.welnoren.file.explorer.manager.feature.text_edit

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The editor's vertical scroll. It tells [onScrollChanged] listeners where it is and whether the
 * end has been reached, which the editor uses to show its page buttons.
 */
class GoodScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ScrollView(context, attrs, defStyle) {

    var scrollListener: ((scrollY: Int, atTop: Boolean, atBottom: Boolean) -> Unit)? = null

    val isAtBottom: Boolean
        get() {
            val child = getChildAt(0) ?: return true
            return scrollY + height >= child.height + paddingBottom
        }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.invoke(t, t <= 0, isAtBottom)
    }
}
