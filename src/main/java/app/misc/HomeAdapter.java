/*
 * RecyclerView adapter for a home screen of mixed rows. Each HomeListDto's view type picks a
 * layout in createBinding and a matching holder in getViewHolder, and bind hands the row's model
 * to that holder. The backing list is shared with the base adapter and replaced in place by
 * applyDiff, which computes a DiffUtil result against the old contents before swapping them and
 * dispatching updates. Partial refreshes use integer payloads: 1 reloads the category row's
 * categories, and 2 pushes a new child list into it. The attached RecyclerView is kept so its
 * layout manager state can be handled around a swap.
 */
package app.misc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.base.model.HomeListDto;
import com.welnoren.file.explorer.manager.base.model.HomeRevType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.base.widget.HomeDiffCallback;
import com.welnoren.file.explorer.manager.base.widget.recent.RecentListListener;
import com.welnoren.file.explorer.manager.databinding.HomeItemAdsBinding;
import com.welnoren.file.explorer.manager.databinding.HomeItemCardTopBinding;
import com.welnoren.file.explorer.manager.databinding.HomeItemCategoryViewBinding;
import com.welnoren.file.explorer.manager.databinding.HomeItemCustomSearchViewBinding;
import com.welnoren.file.explorer.manager.databinding.HomeItemOverplayBinding;
import com.welnoren.file.explorer.manager.databinding.HomeItemTitleHeaderBinding;
import com.welnoren.file.explorer.manager.databinding.HomeItemTitleSubHeaderBinding;
import com.welnoren.file.explorer.manager.databinding.HomeRecentLayoutBinding;
import com.welnoren.file.explorer.manager.feature.home.HomeViewModel;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.welnoren.file.explorer.manager.base.util.BindingInflateKt.bindingInflate;

public final class HomeAdapter extends BaseListAdapter<HomeListDto> {
    public static final Companion Companion = new Companion(null);

    /**
     * Handed only to RecentViewHolder.
     */
    public final RecentListListener action;

    /**
     * Shared by the storage card, search, category and overlay holders; header, sub-header, recent
     * and ad rows get no listener.
     */
    public final HomeItemListener callback;

    /**
     * Same list object given to the base adapter. clearData and applyDiff mutate it in place
     * rather than replacing the reference, so the adapter and its base keep seeing the same rows.
     */
    public final ArrayList<HomeListDto> listData;

    /**
     * Not null-checked by the constructor; only ad holders receive it.
     */
    public final Activity activity;

    public final HomeViewModel viewModel;

    /**
     * Set once the adapter is attached; while it is null, applyDiff skips the layout manager state
     * handling.
     */
    public RecyclerView recyclerView;


    /**
     * Empty companion whose marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    /**
     * Events raised by the view holders; the single instance is passed to every holder type that
     * takes a listener.
     */
    public interface HomeItemListener {

        void onHeaderBound(View headerView);

        void onItemClick(HomeListDto item, HomeListChildDto child, HomeSubListDto subItem);

        void onOverlayClick(View view);

        void onItemLongClick(HomeListDto item, HomeListChildDto child, HomeSubListDto subItem);

        void onCleanerClick(HomeListDto item, HomeListChildDto child, HomeSubListDto subItem);
    }

    /**
     * listData, listener and action throw on null through the Kotlin checks, while activity and
     * the view model are stored unchecked.
     */
    public HomeAdapter(Activity activity, ArrayList<HomeListDto> listData, HomeItemListener listener, HomeViewModel homeViewModel, RecentListListener action) {
        super(listData);
        Intrinsics.checkNotNullParameter(listData, "listData");
        Intrinsics.checkNotNullParameter(listener, "callback");
        Intrinsics.checkNotNullParameter(action, "action");
        this.activity = activity;
        this.listData = listData;
        this.callback = listener;
        this.viewModel = homeViewModel;
        this.action = action;
    }

    /**
     * Dispatches on the holder's runtime class. The model is fetched again with getItem(position)
     * rather than taken from the item argument, and a null lookup leaves the holder untouched. Ad
     * holders bind without any model, and holder classes not listed here are ignored.
     */
    @Override
    public void bind(@NonNull BaseViewHolder<? extends ViewDataBinding> viewHolder, @NonNull HomeListDto item, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (viewHolder instanceof StorageCardViewHolder) {
            HomeListDto model = getItem(position);
            if (model != null) {
                ((StorageCardViewHolder) viewHolder).bind(model);
                return;
            }
            return;
        }
        if (viewHolder instanceof SearchViewHolder) {
            HomeListDto model = getItem(position);
            if (model != null) {
                ((SearchViewHolder) viewHolder).bind(model);
                return;
            }
            return;
        }
        if (viewHolder instanceof CategoryViewHolder) {
            HomeListDto model = getItem(position);
            if (model != null) {
                ((CategoryViewHolder) viewHolder).bind(model);
                return;
            }
            return;
        }
        if (viewHolder instanceof TitleHeaderViewHolder) {
            HomeListDto model = getItem(position);
            if (model != null) {
                ((TitleHeaderViewHolder) viewHolder).bind(model);
                return;
            }
            return;
        }
        if (viewHolder instanceof SubHeaderViewHolder) {
            HomeListDto model = getItem(position);
            if (model != null) {
                ((SubHeaderViewHolder) viewHolder).bind(model);
                return;
            }
            return;
        }
        if (viewHolder instanceof RecentViewHolder) {
            HomeListDto model = getItem(position);
            if (model != null) {
                ((RecentViewHolder) viewHolder).bind(model);
                return;
            }
            return;
        }
        if (viewHolder instanceof OverplayViewHolder) {
            HomeListDto model = getItem(position);
            if (model != null) {
                ((OverplayViewHolder) viewHolder).bind(model);

            }
            return;
        }
        if (viewHolder instanceof AdsViewHolder) {
            ((AdsViewHolder) viewHolder).bindAd();
        }
    }

    /**
     * Only category holders react. Payload 1 reloads the categories and payload 2 pushes this
     * item's children. The two checks are independent, and other payload values do nothing here.
     */
    @Override
    public void bindPayload(@NonNull BaseViewHolder<? extends ViewDataBinding> viewHolder, @NonNull HomeListDto item, int position, @NonNull Object payload) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payload, "payload");
        if (Intrinsics.areEqual(payload, 1) && (viewHolder instanceof CategoryViewHolder)) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            categoryViewHolder.refreshCategories();
        }
        if (Intrinsics.areEqual(payload, 2) && (viewHolder instanceof CategoryViewHolder)) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            categoryViewHolder.updateChildren(item);
        }
    }

    /**
     * Copies the child list into the first entry with the same view type, then asks for a
     * payload-2 rebind of that entry. With fewer than two items nothing happens.
     */
    public final void updateItem(HomeListDto homeListDto) {
        Object obj;
        Intrinsics.checkNotNullParameter(homeListDto, "item");
        boolean found = false;
        if (getItemCount() > 1) {
            Iterator it = this.listData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it.next();
                    // The first row whose view type equals the argument's wins, because the flag
                    // ends the loop; later rows of that type stay untouched.
                    if (((HomeListDto) obj).getViewType() == homeListDto.getViewType()) {
                        found = true;
                    }

                    if (found) {
                        break;
                    }
                }
            }
            HomeListDto existing = (HomeListDto) obj;
            if (existing != null) {
                existing.setListChild(homeListDto.getListChild());
            }
            // Payload 2 reaches bindPayload, which calls updateChildren on the category holder at
            // that position.
            notifyItemChanged(this.listData.indexOf(existing), 2);
        }
    }

    /**
     * Maps a view type to its layout. Category and main category share one layout, and unknown
     * types fall back to the storage card layout. getViewHolder casts each binding to the class
     * generated for these layouts, so the two methods must change together.
     */
    @NonNull
    @Override
    public ViewDataBinding createBinding(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding;
        if (viewType == HomeRevType.TYPE_CARD_STORAGE.ordinal()) {
            binding = bindingInflate(parent, R.layout.home_item_card_top);
        } else if (viewType == HomeRevType.TYPE_SEARCH.ordinal()) {
            binding = bindingInflate(parent, R.layout.home_item_custom_search_view);
        } else if (viewType == HomeRevType.TYPE_OVERPLAY.ordinal()) {
            binding = bindingInflate(parent, R.layout.home_item_overplay);
        } else if (viewType == HomeRevType.TYPE_CATEGORY.ordinal()) {
            binding = bindingInflate(parent, R.layout.home_item_category_view);
        } else if (viewType == HomeRevType.TYPE_CATEGORY_MAIN.ordinal()) {
            binding = bindingInflate(parent, R.layout.home_item_category_view);
        } else if (viewType == HomeRevType.TYPE_HEADER.ordinal()) {
            binding = bindingInflate(parent, R.layout.home_item_title_header);
        } else if (viewType == HomeRevType.TYPE_SUB_HEADER.ordinal()) {
            binding = bindingInflate(parent, R.layout.home_item_title_sub_header);
        } else if (viewType == HomeRevType.TYPE_RECENT.ordinal()) {
            binding = bindingInflate(parent, R.layout.home_recent_layout);
        }  else if (viewType == HomeRevType.TYPE_ADS.ordinal()) {
            binding = bindingInflate(parent, R.layout.home_item_ads);
        } else {
            binding = bindingInflate(parent, R.layout.home_item_card_top);
        }
        return binding;
    }

    /**
     * Targets index 1 as the category row; payload 1 makes bindPayload call refreshCategories
     * there. Lists with fewer than two rows are not touched.
     */
    public final void notifyCategoryChanged() {
        if (getItemCount() > 1) {
            notifyItemChanged(1, 1);
        }
    }

    /**
     * Empties the list before a reload; the next submitList fills it again.
     */
    public final void clearData() {
        this.listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Delegates to applyDiff after the null check.
     */
    public final void submitList(@NonNull ArrayList<HomeListDto> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        applyDiff(arrayList);
    }

    public final void applyDiff(@NonNull ArrayList<HomeListDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The copy is taken first so that the new rows survive even when the caller passes
        // listData itself, which the clear below would otherwise empty.
        List info = new ArrayList();
        info.addAll(list);
        // The diff must be computed while listData still holds the old rows. calculateDiff runs
        // synchronously, so the callback has finished reading them before the clear.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new HomeDiffCallback(this.listData, list));
        Intrinsics.checkNotNullExpressionValue(calculateDiff, "calculateDiff(HomeDiffCallback(listData, list))");
        this.listData.clear();
        ArrayList<HomeListDto> arrayList = this.listData;
        arrayList.addAll(info);
        // The layout manager's state is saved and then restored straight away, before the diff is
        // dispatched.
        Parcelable layoutManagerState = null;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            layoutManagerState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(layoutManagerState);
            }
        }
        // Dispatching comes last because DiffUtil reports moves and changes against the already
        // updated list.
        calculateDiff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int i) {
        // A position outside the list yields type 0 instead of throwing.
        HomeListDto model = kotlin.collections.CollectionsKt.getOrNull(this.listData, i);
        if (model == null) {
            return 0;
        }
        return model.getViewType();
    }


    /**
     * Builds the holder for a view type around the binding from createBinding. The double cast
     * through the raw BaseViewHolder fits each concrete holder to the declared generic return
     * type. Category and main category get the same holder class. Unknown types get a storage card
     * holder, matching createBinding's fallback layout.
     */
    @NonNull
    @Override
    public BaseViewHolder<ViewDataBinding> getViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == HomeRevType.TYPE_CARD_STORAGE.ordinal()) {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new StorageCardViewHolder((HomeItemCardTopBinding) createBinding(parent, viewType), this.callback);
        }
        if (viewType == HomeRevType.TYPE_SEARCH.ordinal()) {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new SearchViewHolder((HomeItemCustomSearchViewBinding) createBinding(parent, viewType), this.callback);
        }
        if (viewType == HomeRevType.TYPE_CATEGORY.ordinal()) {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new CategoryViewHolder((HomeItemCategoryViewBinding) createBinding(parent, viewType),
                    this.callback, this.viewModel);
        }
        if (viewType == HomeRevType.TYPE_CATEGORY_MAIN.ordinal()) {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new CategoryViewHolder((HomeItemCategoryViewBinding) createBinding(parent, viewType),
                    this.callback, this.viewModel);
        }
        if (viewType == HomeRevType.TYPE_HEADER.ordinal()) {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new TitleHeaderViewHolder((HomeItemTitleHeaderBinding) createBinding(parent, viewType));
        }
        if (viewType == HomeRevType.TYPE_SUB_HEADER.ordinal()) {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new SubHeaderViewHolder((HomeItemTitleSubHeaderBinding) createBinding(parent, viewType));
        }
        if (viewType == HomeRevType.TYPE_RECENT.ordinal()) {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new RecentViewHolder((HomeRecentLayoutBinding) createBinding(parent, viewType),
                    this.viewModel, this.action);
        }
        if (viewType == HomeRevType.TYPE_OVERPLAY.ordinal()) {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new OverplayViewHolder((HomeItemOverplayBinding) createBinding(parent, viewType), this.callback);
        }
        if (viewType == HomeRevType.TYPE_ADS.ordinal()) {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new AdsViewHolder(activity,(HomeItemAdsBinding) createBinding(parent, viewType));
        }
        return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new StorageCardViewHolder((HomeItemCardTopBinding) createBinding(parent, viewType), this.callback);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Stored for applyDiff; this class never clears the reference.
        this.recyclerView = recyclerView;
    }
}
