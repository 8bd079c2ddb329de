/*
 * Shows the rows of listData, a list this adapter shares with BaseListAdapter, through one of two
 * holder types. The view type is the ordinal of layoutType, so setLayoutType makes the
 * RecyclerView build holders from the other layout. A full bind goes through bind to the holder's
 * bindData. The update methods instead notify with a payload string, and bindPayload then touches
 * only the check box or the favourite icon. Edit mode and copy mode are read from the view model
 * each time a row is bound or tapped, so they are never cached here.
 */
package app.misc

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.BindingInflateKt
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder
import com.welnoren.file.explorer.manager.base.widget.DefaultDiffCallback
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBinding
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridBinding
import com.welnoren.file.explorer.manager.feature.analyze.detail.DetailAnalyzeViewModel

/**
 * The files of a detail screen, as list rows or grid cells (setLayoutType). A tap opens the item
 * through onClick, or toggles its check in edit mode; the check box toggles it through
 * onItemChecked; a long press goes to onLongClick.
 */
class DetailAdapter(
    private val listData: ArrayList<HomeSubListDto>,
    private val callback: ItemCallback,
    private val viewModel: DetailAnalyzeViewModel?
) : BaseListAdapter<HomeSubListDto>(listData) {

    /**
     * Only onClick must be implemented. Because onLongClick does nothing by default, onItemChecked
     * also does nothing unless one of the two is overridden.
     */
    interface ItemCallback {
        /** A check toggle; by default handled like a long press. */
        fun onItemChecked(sub: HomeSubListDto) {
            onLongClick(sub)
        }

        fun onClick(dto: HomeSubListDto?, item: FileListDto?)

        fun onLongClick(item: HomeSubListDto) {}
    }

    private var layoutType = HomeDetailLayoutType.LIST_LAYOUT
    /**
     * Set only in onAttachedToRecyclerView. Before that, updateData skips saving and restoring the
     * scroll state.
     */
    private var recyclerView: RecyclerView? = null

    /** Every row takes the new layout, so the whole list is rebound. */
    fun setLayoutType(type: HomeDetailLayoutType) {
        layoutType = type
        notifyDataSetChanged()
    }

    /** Replaces the rows, keeping the scroll position. */
    fun updateData(list: ArrayList<HomeSubListDto>) {
        // The copy is taken before listData is cleared, so the rows survive even when the caller
        // passes listData itself.
        val copy = ArrayList(list)
        // The diff compares the old rows with the new ones, so it must be computed before listData
        // is replaced.
        val diff = DiffUtil.calculateDiff(DefaultDiffCallback(listData, list))
        val layoutManager = recyclerView?.layoutManager
        // The layout manager's state is saved before the updates are dispatched and restored after
        // them, so the inserts and removals do not move the visible position.
        val state = layoutManager?.onSaveInstanceState()
        listData.clear()
        listData.addAll(copy)
        diff.dispatchUpdatesTo(this)
        layoutManager?.onRestoreInstanceState(state)
    }

    /** Takes the check state of the row with the same path. */
    fun updateItem(item: HomeSubListDto) {
        // Rows are matched by path, not by object identity. If no row has that path, nothing
        // changes.
        val position = listData.indexOfFirst { it.path == item.path }
        if (position >= 0) {
            listData[position].isChecked = item.isChecked
            // The payload makes bindPayload set only the check box instead of rebinding the whole
            // row.
            notifyItemChanged(position, PAYLOAD_CHECKBOX)
        }
    }

    fun updateCheckAll(checked: Boolean) {
        // Changes every item in place and notifies each row one by one with the check-box payload.
        listData.forEachIndexed { position, item ->
            item.isChecked = checked
            notifyItemChanged(position, PAYLOAD_CHECKBOX)
        }
    }

    /** Marks the rows whose path is in the favorite list. */
    fun updateFavorites(list: List<HomeSubListDto>) {
        // Every row is set, not only the matches. With a favourite list holding only /a, row /a
        // becomes true and all other rows false. Each row scans the whole favourite list.
        listData.toList().forEachIndexed { position, item ->
            item.isFavorite = list.any { it.path == item.path }
            notifyItemChanged(position, PAYLOAD_FAVORITE)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemViewType(position: Int): Int = layoutType.ordinal

    /**
     * Any view type other than the list ordinal gets the grid layout.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        if (viewType == HomeDetailLayoutType.LIST_LAYOUT.ordinal) {
            BindingInflateKt.bindingInflate(parent, R.layout.home_layout_detail_item)
        } else {
            BindingInflateKt.bindingInflate(parent, R.layout.home_layout_detail_item_grid)
        }

    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val binding = createBinding(parent, viewType)
        // The holder class follows the class of the inflated binding. The cast below is unchecked.
        val holder: BaseViewHolder<*> = if (binding is HomeLayoutDetailItemBinding) {
            ListHolder(binding)
        } else {
            GridHolder(binding as HomeLayoutDetailItemGridBinding)
        }
        return holder as BaseViewHolder<ViewDataBinding>
    }

    override fun bind(holder: BaseViewHolder<out ViewDataBinding>, item: HomeSubListDto, position: Int) {
        when (holder) {
            is ListHolder -> holder.bindData(item)
            is GridHolder -> holder.bindData(item)
        }
    }

    override fun bindPayload(
        holder: BaseViewHolder<out ViewDataBinding>,
        item: HomeSubListDto,
        position: Int,
        payload: Any
    ) {
        // Payloads are matched by their string values. Any other payload falls back to a full
        // bind.
        when (payload) {
            PAYLOAD_CHECKBOX -> when (holder) {
                is ListHolder -> holder.binding.checkBox.isChecked = item.isChecked
                is GridHolder -> holder.binding.checkBox.isChecked = item.isChecked
            }
            PAYLOAD_FAVORITE -> when (holder) {
                is ListHolder -> holder.binding.favoriteIcon.visibility = visibleIf(item.isFavorite)
                is GridHolder -> holder.binding.favoriteIcon.visibility = visibleIf(item.isFavorite)
            }
            else -> bind(holder, item, position)
        }
    }

    /**
     * False when there is no view model or its value is not set yet.
     */
    private fun isEditMode(): Boolean = viewModel?.getEnableEditMode()?.value == true

    private fun bindClicks(root: View, checkAction: View, data: HomeSubListDto) {
        root.setOnClickListener {
            // In edit mode a tap toggles the check instead of opening the item. onClick always
            // gets a null FileListDto here.
            if (isEditMode()) callback.onItemChecked(data) else callback.onClick(data, null)
        }
        root.setOnLongClickListener {
            callback.onLongClick(data)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        // The check area toggles the row whether or not edit mode is on.
        checkAction.setOnClickListener { callback.onItemChecked(data) }
    }

    private fun loadIcon(view: android.widget.ImageView, data: HomeSubListDto) {
        // fileType holds a FileType ordinal. Images and videos load from the file path with a
        // placeholder; every other type loads iconData's icon resource, or null when iconData is
        // null.
        when (data.fileType) {
            FileType.TYPE_IMAGE.ordinal -> Glide.with(view).load(data.path)
                .placeholder(R.drawable.im_place_holder_image).into(view)
            FileType.TYPE_VIDEO.ordinal -> Glide.with(view).load(data.path)
                .placeholder(R.drawable.im_place_holder_video).into(view)
            else -> Glide.with(view).load(data.iconData?.iconRes).into(view)
        }
    }

    inner class ListHolder(binding: HomeLayoutDetailItemBinding) :
        BaseViewHolder<HomeLayoutDetailItemBinding>(binding) {
        fun bindData(data: HomeSubListDto) {
            // In copy mode (choosing a target folder) nothing can be checked.
            val checkVisibility = visibleIf(viewModel?.mCopyMode != true)
            binding.checkBox.visibility = checkVisibility
            binding.checkAction.visibility = checkVisibility
            binding.checkBox.isChecked = data.isChecked
            binding.favoriteIcon.visibility = visibleIf(data.isFavorite)
            binding.titleText.text = data.name
            binding.dateText.text = data.dateModification
            // Folders show dataString in this field and files show sizeString.
            binding.fileNumText.text = if (data.isDirectory) data.dataString else data.sizeString
            binding.compressIcon.visibility = visibleIf(data.fileType == FileType.TYPE_COMPRESSED.ordinal)
            // The progress area is always hidden for these rows.
            binding.progressContainer.visibility = View.GONE
            loadIcon(binding.icon, data)
            bindClicks(binding.rootLayout, binding.checkAction, data)
        }
    }

    inner class GridHolder(binding: HomeLayoutDetailItemGridBinding) :
        BaseViewHolder<HomeLayoutDetailItemGridBinding>(binding) {
        fun bindData(data: HomeSubListDto) {
            // Same rule as in list rows. Grid cells have no compress icon and no progress area.
            val checkVisibility = visibleIf(viewModel?.mCopyMode != true)
            binding.checkBox.visibility = checkVisibility
            binding.checkAction.visibility = checkVisibility
            binding.checkBox.isChecked = data.isChecked
            binding.favoriteIcon.visibility = visibleIf(data.isFavorite)
            binding.titleText.text = data.name
            binding.timeText.text = data.dateModification
            binding.numberText.text = if (data.isDirectory) data.dataString else data.sizeString
            loadIcon(binding.icon, data)
            bindClicks(binding.root, binding.checkAction, data)
        }
    }

    companion object {
        const val PAYLOAD_CHECKBOX = "PAYLOAD_CHECKBOX"
        const val PAYLOAD_FAVORITE = "PAYLOAD_FAVORITE"

        /**
         * GONE rather than INVISIBLE, so a hidden view takes no space in the row.
         */
        private fun visibleIf(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
    }
}
