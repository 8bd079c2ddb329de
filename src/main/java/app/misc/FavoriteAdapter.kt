/*
 * Favourites adapter over a row list that it edits in place. bind fills each row through
 * FileRowBinder and routes taps to the listener, and the update methods change the list or the
 * check flags and then notify the adapter so the rows are redrawn.
 */
package app.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBinding
import com.welnoren.file.explorer.manager.feature.favorite.FavoriteViewModel

/** Rows of the favourites list: a tap opens, a long press or the check box selects. */
class FavoriteAdapter(
    private val items: ArrayList<HomeSubListDto>,
    private val listener: ItemEventListener,
    private val viewModel: FavoriteViewModel?
) : BaseListAdapter<HomeSubListDto>(items) {

    class Holder(binding: HomeLayoutDetailItemBinding) : BaseViewHolder<HomeLayoutDetailItemBinding>(binding)

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        HomeLayoutDetailItemBinding.inflate(LayoutInflater.from(parent.context))

    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        Holder(createBinding(parent, viewType) as HomeLayoutDetailItemBinding) as BaseViewHolder<ViewDataBinding>

    /**
     * Read when a row is bound or tapped, so a tap follows the edit mode at that moment.
     */
    private fun editMode() = viewModel?.enableEditMode?.value == true

    override fun bind(holder: BaseViewHolder<out ViewDataBinding>, item: HomeSubListDto, position: Int) {
        val binding = (holder as Holder).binding
        FileRowBinder.bind(binding, item, editMode())
        binding.rootLayout.setOnClickListener {
            // In edit mode a tap toggles selection like the check box; otherwise it opens the
            // entry, with null as the second argument.
            if (editMode()) listener.onCheckChanged(item) else listener.onClick(item, null)
        }
        binding.rootLayout.setOnLongClickListener { listener.onCheckChanged(item); true }
        binding.checkAction.setOnClickListener { listener.onCheckChanged(item) }
    }

    /**
     * Every partial update refills the whole row, whatever the payload.
     */
    override fun bindPayload(holder: BaseViewHolder<out ViewDataBinding>, item: HomeSubListDto, position: Int, payload: Any) {
        FileRowBinder.bind((holder as Holder).binding, item, editMode())
    }

    fun updateData(list: ArrayList<HomeSubListDto>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItem(sub: HomeSubListDto) {
        // Matched by path, and only the check flag is copied; a path not in the list is ignored.
        val index = items.indexOfFirst { it.path == sub.path }
        if (index < 0) return
        items[index].isChecked = sub.isChecked
        notifyItemChanged(index, FileItemAdapter.CHECK_PAYLOAD)
    }

    fun updateCheckedAll(checked: Boolean) {
        items.forEach { it.isChecked = checked }
        // Flags every row, then asks for one ranged redraw with the check payload; an empty list
        // gives a range of zero rows.
        notifyItemRangeChanged(0, items.size, FileItemAdapter.CHECK_PAYLOAD)
    }
}
