/*
 * Handles drag-and-drop between the two category lists. On a drop onto one of the accepted list,
 * empty-state or container views, it tells the ClickListener which list the dragged view came from
 * (0 for the current list, 1 otherwise) and the position held in that view's tag. After every drag
 * event, if nothing has been dropped since the drag started, the dragged view is made visible
 * again.
 */
package app.misc

import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.exfile.explorer.filemanager.fileexplorer.R

class DragDropListener(private val listener: ClickListener) : View.OnDragListener {
    /**
     * Set on a drop and cleared when a new drag starts.
     */
    private var dropped = false
    override fun onDrag(v: View, ev: DragEvent): Boolean {
        // The flag is reset at drag start, so a drop from the previous drag does not block
        // restoring visibility for this one.
        if (ev.action == DragEvent.ACTION_DRAG_STARTED) dropped = false
        if (ev.action == DragEvent.ACTION_DROP) {
            dropped = true
            // The local state is expected to be the dragged view itself.
            val mView = ev.localState as View?
            val dropView = v
            val dropId = dropView.id
            val battleListId = R.id.otherFragment_otherRecyclerview
            val manageCategoryId = R.id.otherFragment_currentRecyclerview
            // Drops are acted on only over these views; a drop anywhere else just sets dropped.
            if (dropId == manageCategoryId || dropId == battleListId || dropId == R.id.otherFragment_currentTvEmpty || dropId == R.id.otherFragment_otherTvEmpty || dropId == R.id.otherItemSubCategoryContainer || dropId == R.id.otherFragment_otherContainer || dropId == R.id.otherFragment_currentContainer) {
                var dropTarget: RecyclerView? = null
                var dropPosition = RecyclerView.NO_POSITION
                // Both the empty-state text and the list itself resolve to the same RecyclerView,
                // looked up from the root view.
                if (dropId == R.id.otherFragment_currentTvEmpty || dropId == R.id.otherFragment_currentRecyclerview) {
                    val root = dropView.rootView
                    val view = root.findViewById<View>(R.id.otherFragment_currentRecyclerview)
                    dropTarget = view as? RecyclerView
                } else if (dropId == R.id.otherFragment_otherTvEmpty || dropId == R.id.otherFragment_otherRecyclerview) {
                    val view = dropView.rootView.findViewById<View>(R.id.otherFragment_otherRecyclerview)
                    dropTarget = view as? RecyclerView
                } else {
                    // An item container resolves to its parent RecyclerView, with the position
                    // taken from its Int tag.
                    val parent = dropView.parent
                    if (parent is RecyclerView)
                        dropTarget = parent
                    val tag = dropView.tag
                    if (tag is Int) dropPosition = tag
                }
                if (mView != null) {
                    val sourceTarget = mView.parent as? RecyclerView
                    val sourceAdapter = sourceTarget?.adapter as? CategoryListAdapter
                    val sourceTag = mView.tag
                    // The dragged view's tag carries its position, and anything that is not an Int
                    // becomes -1.
                    val sourcePosition = if (sourceTag is Int) sourceTag else -1
                    // Only a source parent that is the current list gives 0. Any other parent,
                    // including one that is not a RecyclerView, gives 1.
                    if (sourceTarget != null && sourceTarget.id == R.id.otherFragment_currentRecyclerview) {
                        listener.onDropped(0, sourcePosition)
                    } else {
                        listener.onDropped(1, sourcePosition)
                    }
                }
            }
        }
        // With no drop, for example when the drag ends outside every target, the dragged view is
        // shown again. After a drop, its visibility is left to the listener.
        if (!dropped && ev.localState != null) {
            (ev.localState as View).visibility = View.VISIBLE
        }
        // Returning true keeps this view receiving the rest of the drag events.
        return true
    }
}
