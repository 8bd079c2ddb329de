package app.misc

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import com.welnoren.file.explorer.manager.base.model.HomeListDto
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder
import com.welnoren.file.explorer.manager.base.widget.recent.RecentListListener
import com.welnoren.file.explorer.manager.databinding.HomeItemAdsBinding
import com.welnoren.file.explorer.manager.databinding.HomeItemCardTopBinding
import com.welnoren.file.explorer.manager.databinding.HomeItemCategoryViewBinding
import com.welnoren.file.explorer.manager.databinding.HomeItemCustomSearchViewBinding
import com.welnoren.file.explorer.manager.databinding.HomeItemOverplayBinding
import com.welnoren.file.explorer.manager.databinding.HomeItemTitleHeaderBinding
import com.welnoren.file.explorer.manager.databinding.HomeItemTitleSubHeaderBinding
import com.welnoren.file.explorer.manager.databinding.HomeRecentLayoutBinding
import com.welnoren.file.explorer.manager.feature.home.HomeViewModel

// The rows of the home list (HomeAdapter picks one per HomeRevType).

/**
 * The storage card: the storage of the row (its name, used and free space), or a page per storage
 * when there are several. A tap opens that storage (HomeFragment opens a row's folder through onItemLongClick); the scan strip under it opens the cleaner.
 */
class StorageCardViewHolder(
    binding: HomeItemCardTopBinding,
    private val callback: HomeAdapter.HomeItemListener,
) : BaseViewHolder<HomeItemCardTopBinding>(binding) {

    fun bind(item: HomeListDto) {
        val storage = item.listChild.firstOrNull()
        binding.cardStorage.setData(storage)
        binding.cardStorage.setOnClickListener { callback.onItemLongClick(item, storage, null) }
        // With a second storage (SD card, USB) each storage is a page of the pager, with its dots.
        val several = item.listChild.size > 1
        binding.cardStorage.visibility = if (several) View.GONE else View.VISIBLE
        binding.viewPager.visibility = if (several) View.VISIBLE else View.GONE
        binding.dotsIndicator.visibility = if (several) View.VISIBLE else View.GONE
        if (several) {
            val pages = StorageCardAdapter(item.listChild)
            pages.setOnItemClickListener { callback.onItemLongClick(item, item.listChild[it], null) }
            binding.viewPager.adapter = pages
            binding.dotsIndicator.setViewPager2(binding.viewPager)
        }
        binding.scanViewContainer.setOnClickListener { callback.onCleanerClick(item, null, null) }
        binding.scanAction.setOnClickListener { callback.onCleanerClick(item, null, null) }
    }
}

/** The search field; a tap opens the search screen. */
class SearchViewHolder(
    binding: HomeItemCustomSearchViewBinding,
    private val callback: HomeAdapter.HomeItemListener,
) : BaseViewHolder<HomeItemCustomSearchViewBinding>(binding) {

    fun bind(item: HomeListDto) {
        binding.root.setOnClickListener { callback.onItemLongClick(item, item.listChild.firstOrNull(), null) }
    }
}

/**
 * A grid of categories (the cleaners, or the file categories). A tap reports the row and the
 * category.
 */
class CategoryViewHolder(
    binding: HomeItemCategoryViewBinding,
    private val callback: HomeAdapter.HomeItemListener,
    viewModel: HomeViewModel?,
) : BaseViewHolder<HomeItemCategoryViewBinding>(binding) {
    private var current: HomeListDto? = null
    private val adapter = HomeCategoryAdapter(arrayListOf(), object : HomeCategoryAdapter.ItemCallback {
        override fun onItemClick(parentItem: HomeListChildDto, childItem: HomeSubListDto?) {
            current?.let { callback.onItemClick(it, parentItem, childItem) }
        }
    }, viewModel)

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, SPAN_COUNT)
        binding.recyclerView.adapter = adapter
    }

    fun bind(item: HomeListDto) {
        current = item
        adapter.updateData(ArrayList(item.listChild))
    }

    /** Redraws each category's icon and title for its current type. */
    fun refreshCategories() {
        adapter.refreshViewTypes()
    }

    fun updateChildren(item: HomeListDto) {
        bind(item)
    }

    companion object {
        const val SPAN_COUNT = 4
    }
}

/** A section title. */
class TitleHeaderViewHolder(binding: HomeItemTitleHeaderBinding) :
    BaseViewHolder<HomeItemTitleHeaderBinding>(binding) {
    fun bind(item: HomeListDto) {
        binding.titleHeaderText.text = item.title
    }
}

/** A smaller section title. */
class SubHeaderViewHolder(binding: HomeItemTitleSubHeaderBinding) :
    BaseViewHolder<HomeItemTitleSubHeaderBinding>(binding) {
    fun bind(item: HomeListDto) {
        binding.subTitleHeaderText.text = item.title
    }
}

/** The recent files of the row's first child. */
class RecentViewHolder(
    binding: HomeRecentLayoutBinding,
    private val viewModel: HomeViewModel?,
    private val action: RecentListListener,
) : BaseViewHolder<HomeRecentLayoutBinding>(binding) {
    fun bind(item: HomeListDto) {
        binding.recentView.initData(item.title, item.listChild.firstOrNull(), viewModel, action)
    }
}

/**
 * The offer to show tips over other apps. Home keeps the row's view so it can hide it once the
 * permission is granted; a tap starts the permission flow.
 */
class OverplayViewHolder(
    binding: HomeItemOverplayBinding,
    private val callback: HomeAdapter.HomeItemListener,
) : BaseViewHolder<HomeItemOverplayBinding>(binding) {
    fun bind(item: HomeListDto) {
        callback.onHeaderBound(binding.root)
        binding.contentLayout.setOnClickListener { callback.onOverlayClick(binding.root) }
    }
}

/** A native ad in the list, loaded by the ads module into the row's ad container. */
class AdsViewHolder(
    private val activity: Activity?,
    binding: HomeItemAdsBinding,
) : BaseViewHolder<HomeItemAdsBinding>(binding) {
    fun bindAd() {
        val host = activity ?: return
        ConfigAds.getInstance().loadNativeAd(host, binding.nativeAds as? ViewGroup, "fm_home")
    }
}
