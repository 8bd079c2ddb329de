package app.misc

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder
import com.welnoren.file.explorer.manager.databinding.HomeSubItemCategoryViewBinding
import com.welnoren.file.explorer.manager.feature.home.HomeViewModel

/**
 * One category tile: its icon, its title and, where the category has one, its size. A tap reports
 * the category to the callback.
 */
class HomeCategoryViewHolder(
    binding: HomeSubItemCategoryViewBinding,
    private val callback: HomeCategoryAdapter.ItemCallback,
    private val viewModel: HomeViewModel?,
) : BaseViewHolder<HomeSubItemCategoryViewBinding>(binding) {
    private var item: HomeListChildDto? = null

    fun bindItem(data: HomeListChildDto) {
        item = data
        // The binding's titleText is the size view (tvData) and subtitleText the name view (tvName).
        binding.subtitleText.text = data.title
        data.iconData?.iconRes?.takeIf { it != 0 }?.let { binding.leadingIcon.setImageResource(it) }
        binding.titleText.text = data.fileSize
        binding.titleText.visibility =
            if (data.isShowSize && data.fileSize.isNotEmpty()) View.VISIBLE else View.GONE
        binding.trailingIcon.visibility = if (data.isPremium) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { callback.onItemClick(data, null) }
        // A category that shows its size measures it once; the tile keeps it until home reloads.
        val owner = binding.root.context as? LifecycleOwner ?: return
        if (data.isShowSize && data.fileSize.isEmpty()) {
            viewModel?.getSizeFolder(binding.root.context, data.viewType)?.observe(owner) { size ->
                data.fileSize = size
                if (item === data) bindItem(data)
            }
        }
    }

    /** Takes a category type that changed under the tile; an unknown type keeps the tile as it is. */
    fun updateViewType(viewType: Int) {
        val current = item ?: return
        if (viewModel?.getItemCategory(viewType) == null) return
        current.viewType = viewType
        bindItem(current)
    }
}
