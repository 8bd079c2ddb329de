/*
 * Trash adapter over a row list that it edits in place. FileItemViewHolder draws each row and
 * delivers its taps, and this class adds selection by long press and check box. It keeps each
 * check box in step with the item's flag and with the view model's edit mode.
 */
package app.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder
import com.welnoren.file.explorer.manager.databinding.CommonAnalyzeItemListBinding
import com.welnoren.file.explorer.manager.feature.trash.TrashViewModel

/**
 * Rows of the trash list: a tap opens the entry, a long press or the check box selects it.
 */
class FileItemAdapter(
    private val items: ArrayList<HomeSubListDto>,
    private val listener: ItemEventListener,
    private val viewModel: TrashViewModel?
) : BaseListAdapter<HomeSubListDto>(items) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        CommonAnalyzeItemListBinding.inflate(LayoutInflater.from(parent.context))

    /**
     * Taps on a row reach the listener through the callback given to the holder, together with the
     * parent value the holder passes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        FileItemViewHolder(createBinding(parent, viewType) as CommonAnalyzeItemListBinding) { data, parentDto ->
            listener.onClick(data, parentDto)
        } as BaseViewHolder<ViewDataBinding>

    override fun bind(holder: BaseViewHolder<out ViewDataBinding>, item: HomeSubListDto, position: Int) {
        (holder as FileItemViewHolder).bindData(item)
        val binding = holder.binding
        binding.rootLayout.setOnLongClickListener {
            listener.onCheckChanged(item)
            true
        }
        binding.checkBoxAction.setOnClickListener { listener.onCheckChanged(item) }
        bindChecked(binding, item)
    }

    /**
     * A partial update refreshes only the check box; the rest of the row stays as it was drawn.
     */
    override fun bindPayload(holder: BaseViewHolder<out ViewDataBinding>, item: HomeSubListDto, position: Int, payload: Any) {
        bindChecked((holder as FileItemViewHolder).binding, item)
    }

    /**
     * Visibility follows the edit mode at bind time, so switching edit mode shows or hides the
     * boxes only once the rows are bound again.
     */
    private fun bindChecked(binding: CommonAnalyzeItemListBinding, item: HomeSubListDto) {
        binding.checkBox.isChecked = item.isChecked
        binding.checkBox.visibility =
            if (viewModel?.enableEditMode?.value == true) android.view.View.VISIBLE else android.view.View.GONE
    }

    fun updateData(list: ArrayList<HomeSubListDto>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setAllChecked(checked: Boolean) {
        items.forEach { it.isChecked = checked }
        notifyItemRangeChanged(0, items.size, CHECK_PAYLOAD)
    }

    fun checkItem(sub: HomeSubListDto) {
        // Matched by path; only isChecked is copied, and an unknown path is ignored.
        val index = items.indexOfFirst { it.path == sub.path }
        if (index < 0) return
        items[index].isChecked = sub.isChecked
        notifyItemChanged(index, CHECK_PAYLOAD)
    }

    companion object {
        /**
         * Payload for check-only changes; the favourites and category adapters send it too.
         */
        const val CHECK_PAYLOAD = "CHECK"
    }
}
