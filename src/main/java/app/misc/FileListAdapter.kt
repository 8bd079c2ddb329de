/*
 * Category adapter that shows one row list either as list rows or as grid cells. layoutType picks
 * the view type, the view type picks the binding and the holder, and bindPayload draws each holder
 * in its own way. Full binds pass Unit as the payload, so the grid holder can tell a full draw
 * from a check or favourite refresh.
 */
package app.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBinding
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridBinding
import com.welnoren.file.explorer.manager.feature.category_detail.CategoryDetailViewModel

/**
 * Rows of a category page, as a list ("CategoryDetail_LAYOUT_LIST") or a grid: a tap opens, a
 * long press or the check box selects, and favourites carry their mark.
 */
class FileListAdapter(
    private val items: ArrayList<HomeSubListDto>,
    private val listener: ItemEventListener,
    private val viewModel: CategoryDetailViewModel?
) : BaseListAdapter<HomeSubListDto>(items) {

    /**
     * Any value other than LAYOUT_LIST means the grid.
     */
    private var layoutType = LAYOUT_LIST

    class ListHolder(binding: HomeLayoutDetailItemBinding) : BaseViewHolder<HomeLayoutDetailItemBinding>(binding)

    fun setLayoutType(type: String) {
        layoutType = type
    }

    /** The second page's form: 0 is the list, any other value the grid. */
    fun setLayoutType(type: Int) {
        layoutType = if (type == 0) LAYOUT_LIST else "CategoryDetail_LAYOUT_GRID"
    }

    /**
     * Every position gets the same type, 0 for list rows and 1 for grid cells, taken from
     * layoutType at the time of the call.
     */
    override fun getItemViewType(position: Int): Int = if (layoutType == LAYOUT_LIST) 0 else 1

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) HomeLayoutDetailItemBinding.inflate(inflater)
        else HomeLayoutDetailItemGridBinding.inflate(inflater)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val binding = createBinding(parent, viewType)
        // The holder is chosen by the binding class that createBinding made for the view type.
        return (if (binding is HomeLayoutDetailItemBinding) ListHolder(binding)
        else CategoryDetailGridHolder(binding as HomeLayoutDetailItemGridBinding, listener, viewModel)) as BaseViewHolder<ViewDataBinding>
    }

    private fun editMode() = viewModel?.enableEditMode?.value == true

    override fun bind(holder: BaseViewHolder<out ViewDataBinding>, item: HomeSubListDto, position: Int) {
        // Unit marks a full draw for bindPayload; the listeners are then set on the root of either
        // form.
        bindPayload(holder, item, position, Unit)
        val root = holder.binding.root
        root.setOnClickListener {
            // Edit mode is read at tap time, and a tap then toggles selection instead of opening.
            if (editMode()) listener.onCheckChanged(item) else listener.onClick(item, null)
        }
        root.setOnLongClickListener {
            listener.onCheckChanged(item)
            true
        }
    }

    override fun bindPayload(holder: BaseViewHolder<out ViewDataBinding>, item: HomeSubListDto, position: Int, payload: Any) {
        when (holder) {
            is ListHolder -> FileRowBinder.bind(holder.binding, item, editMode())
            // The category cell: a video or audio cell shows its duration, an app its icon.
            is CategoryDetailGridHolder -> if (payload == Unit) holder.bindData(item)
                else { holder.updateCheckedState(item); holder.updateFavoriteState(item) }
        }
    }

    fun updateData(list: ArrayList<HomeSubListDto>) {
        // Copied first, so that passing the adapter's own list does not lose its rows when that
        // list is cleared.
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    fun setAllChecked(checked: Boolean) {
        items.forEach { it.isChecked = checked }
        notifyItemRangeChanged(0, items.size, FileItemAdapter.CHECK_PAYLOAD)
    }

    fun setItemChecked(sub: HomeSubListDto) {
        // Matched by path; only the check flag is copied, and an unknown path is ignored.
        val index = items.indexOfFirst { it.path == sub.path }
        if (index < 0) return
        items[index].isChecked = sub.isChecked
        notifyItemChanged(index, FileItemAdapter.CHECK_PAYLOAD)
    }

    /** Marks the rows whose file is among the favourites. */
    fun markFavorites(favorites: List<HomeSubListDto>) {
        // A hash set of paths gives each row a constant-time lookup. Every row is set, so rows no
        // longer among the favourites lose the mark, and the check payload makes grid cells
        // refresh only their check and favourite state.
        val paths = favorites.map { it.path }.toHashSet()
        items.forEach { it.isFavorite = it.path in paths }
        notifyItemRangeChanged(0, items.size, FileItemAdapter.CHECK_PAYLOAD)
    }

    companion object {
        const val LAYOUT_LIST = "CategoryDetail_LAYOUT_LIST"
    }
}
