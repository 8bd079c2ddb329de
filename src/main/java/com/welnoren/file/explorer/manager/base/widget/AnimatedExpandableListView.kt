/*
 * Connects the list and its adapter through one shared field, animateGroup. The expand call marks
 * a group. The adapter's final getChildView then fades in that group's children as the list asks
 * for them. Subclasses supply children and counts through the getReal methods, because the
 * standard ones are sealed.
 */
package com.welnoren.file.explorer.manager.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView

/**
 * ExpandableListView whose groups open and close with their children fading in; the adapter
 * supplies children through getRealChildView / getRealChildrenCount.
 */
class AnimatedExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ExpandableListView(context, attrs) {

    private var animatedAdapter: AnimatedExpandableListAdapter? = null

    /**
     * Any adapter is accepted. If it is not an AnimatedExpandableListAdapter, the reference stays
     * null and both animated calls act as a plain expand or collapse.
     */
    override fun setAdapter(adapter: android.widget.ExpandableListAdapter?) {
        super.setAdapter(adapter)
        animatedAdapter = adapter as? AnimatedExpandableListAdapter
    }

    fun expandGroupWithAnimation(groupPos: Int): Boolean {
        // The mark has to be set before expanding, so that the child views requested for this
        // group see it.
        animatedAdapter?.animateGroup = groupPos
        return expandGroup(groupPos, true)
    }

    fun collapseGroupWithAnimation(groupPos: Int): Boolean {
        // A collapse has no fade. Clearing the mark stops a pending expand fade from applying to a
        // later layout.
        animatedAdapter?.animateGroup = -1
        return collapseGroup(groupPos)
    }

    abstract class AnimatedExpandableListAdapter : BaseExpandableListAdapter() {
        /** The group just expanded: its children fade in as they are laid out. */
        internal var animateGroup = -1

        abstract fun getRealChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View

        abstract fun getRealChildrenCount(groupPosition: Int): Int

        final override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent)
            // Only the marked group's children fade, each going from fully transparent to opaque
            // over 300 ms.
            if (groupPosition == animateGroup) {
                view.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300 })
                // Clearing the mark at the last child means later rebinds or scrolls show the
                // children without fading again. If the group has no children, the mark stays
                // until the next expand or collapse.
                if (isLastChild) animateGroup = -1
            }
            return view
        }

        /**
         * This is final, so subclasses report counts only through getRealChildrenCount.
         */
        final override fun getChildrenCount(groupPosition: Int): Int =
            getRealChildrenCount(groupPosition)
    }
}
