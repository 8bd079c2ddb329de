/*
 * Recycler adapter for HomeSubListDto items, shown either as list rows or as a grid. The current
 * layout type is reported as the view type for every position, so changing it rebinds all items
 * with the matching binding and holder. Whole-list changes go through replaceItems, which diffs
 * against the current contents before swapping them. Favorite and checkbox changes mutate items in
 * place and notify with a payload string, so bindPayload can refresh just that part. The attached
 * RecyclerView is kept so its layout manager state can be saved and restored.
 */
package app.misc;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.file.explorer.manager.base.model.FileListDto;
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.BindingInflateKt;
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.base.widget.DefaultDiffCallback;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBinding;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridBinding;
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel;
import com.welnoren.file.explorer.manager.feature.detail.DetailParentViewModel;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class HomeSubListAdapter2 extends BaseListAdapter<HomeSubListDto> {
    public static final Companion Companion = new Companion(null);

    /**
     * This is the list given to the base constructor; replaceItems clears and refills this same
     * object instead of assigning a new one.
     */
    public final ArrayList<HomeSubListDto> listData;

    public final ItemCallback listener;

    public final DetailParentViewModel parentViewModel;

    public final DetailChildViewModel childViewModel;

    /**
     * Starts as list layout, and its ordinal is the view type of every item.
     */
    public HomeDetailLayoutType layoutType;

    public RecyclerView recyclerView;

    public HomeSubListAdapter2(ArrayList<HomeSubListDto> listData, ItemCallback callback, DetailParentViewModel parentViewModel, DetailChildViewModel childViewModel) {
        super(listData);
        this.listData = listData;
        this.listener = callback;
        this.parentViewModel = parentViewModel;
        this.childViewModel = childViewModel;
        this.layoutType = HomeDetailLayoutType.LIST_LAYOUT;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public final void setLayoutType(HomeDetailLayoutType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.layoutType = type;
        // Every item is rebound because the view type of all positions changes at once.
        this.notifyDataSetChanged();
    }

    public final void updateData(ArrayList<HomeSubListDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.replaceItems(list);
    }

    public final void updateFavorites(List<HomeSubListDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Iterates a copy of the list. Each item is marked favorite only if some entry in list has
        // an equal path, so an item whose path appears nowhere in list is cleared. Every position
        // is notified, even when its flag did not change.
        Iterator iterator = CollectionsKt.toList(this.listData).iterator();
        int index = 0;

        while (iterator.hasNext()) {
            Object next = iterator.next();
            int position = index++;
            // Throws if the position counter wraps past Integer.MAX_VALUE.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            HomeSubListDto fileItem = (HomeSubListDto) next;
            HomeSubListDto match = null;
            // Linear search for each item, so the cost grows as items times list entries.
            for (HomeSubListDto candidate : list) {
                if (Intrinsics.areEqual(candidate.getPath(), fileItem.getPath())) {
                    match = candidate;
                    break;
                }
            }

            fileItem.setFavorite(match != null);
            this.notifyItemChanged(position, "PAYLOAD_FAVORITE");
        }
    }

    /**
     * Sets every item's checked flag and notifies each position with the checkbox payload, so only
     * the checkboxes refresh.
     */
    public final void setAllChecked(boolean checked) {
        Iterator<HomeSubListDto> iterator = this.listData.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            Object next = iterator.next();
            int position = index++;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            HomeSubListDto item = (HomeSubListDto) next;
            item.setChecked(checked);
            this.notifyItemChanged(position, "PAYLOAD_CHECKBOX");
        }

    }

    public final void setItemChecked(HomeSubListDto sub) {
        Intrinsics.checkNotNullParameter(sub, "sub");
        Iterator<HomeSubListDto> iterator = this.listData.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            Object next = iterator.next();
            int position = index++;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            HomeSubListDto item = (HomeSubListDto) next;
            // Items are matched by path, not by identity. Only the first match is updated before
            // returning, and nothing changes when no path matches.
            if (Intrinsics.areEqual(item.getPath(), sub.getPath())) {
                item.setChecked(sub.isChecked());
                this.notifyItemChanged(position, "PAYLOAD_CHECKBOX");
                return;
            }
        }

    }

    public final void replaceItems(ArrayList<HomeSubListDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The incoming list is copied before the clear below, so passing listData itself still
        // leaves its contents intact.
        List<HomeSubListDto> origin = new ArrayList<>();
        origin.addAll(list);
        // The diff must be computed before listData changes, because it compares the old contents
        // with the new list.
        DiffUtil.DiffResult diffCallback = DiffUtil.calculateDiff(new DefaultDiffCallback(this.listData, list));
        Intrinsics.checkNotNullExpressionValue(diffCallback, "calculateDiff(DefaultDiffCallback(listData, list))");
        this.listData.clear();
        this.listData.addAll(origin);
        // Keep the scroll position across the data swap
        Parcelable state = null;
        RecyclerView view = this.recyclerView;
        if (view != null) {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            if (layoutManager != null) {
                state = layoutManager.onSaveInstanceState();
            }
        }

        RecyclerView restoreView = this.recyclerView;
        if (restoreView != null) {
            RecyclerView.LayoutManager layoutManager = restoreView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(state);
            }
        }

        // Dispatching last issues item-level insert, remove and change notifications for the list
        // that has already been swapped.
        diffCallback.dispatchUpdatesTo(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for replaceItems to reach the layout manager; stays null until the adapter is
        // attached.
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so list and grid holders never mix.
        return this.layoutType.ordinal();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding;
        // Any view type other than list layout falls through to the grid binding.
        if (viewType == HomeDetailLayoutType.LIST_LAYOUT.ordinal()) {
            binding = BindingInflateKt.bindingInflate(parent, R.layout.home_layout_detail_item);
            Intrinsics.checkNotNullExpressionValue(binding, "parent.bindingInflate(R.\u2026.home_layout_detail_item)");
        } else {
            binding = BindingInflateKt.bindingInflate(parent, R.layout.home_layout_detail_item_grid);
            Intrinsics.checkNotNullExpressionValue(binding, "parent.bindingInflate(R.\u2026_layout_detail_item_grid)");
        }

        return binding;
    }

    @Override
    public void bind(BaseViewHolder<? extends ViewDataBinding> holder, HomeSubListDto item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (holder instanceof DetailItemViewHolder) {
            // Binds from listData at this position rather than from the passed item, and skips
            // positions past the list size; a holder of any other type is left unbound.
            if (this.listData.size() > position) {
                DetailItemViewHolder detailHolder = (DetailItemViewHolder) holder;
                Object data = this.listData.get(position);
                Intrinsics.checkNotNullExpressionValue(data, "listData[position]");
                detailHolder.bindData((HomeSubListDto) data);
            }
        } else if (holder instanceof GridItemViewHolder && this.listData.size() > position) {
            GridItemViewHolder gridHolder = (GridItemViewHolder) holder;
            Object data = this.listData.get(position);
            Intrinsics.checkNotNullExpressionValue(data, "listData[position]");
            gridHolder.bindData((HomeSubListDto) data);
        }

    }

    @Override
    public BaseViewHolder<ViewDataBinding> getViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder holder;
        if (viewType == HomeDetailLayoutType.LIST_LAYOUT.ordinal()) {
            // The cast relies on createBinding returning the list binding for this same viewType.
            HomeLayoutDetailItemBinding binding = (HomeLayoutDetailItemBinding) this.createBinding(parent, viewType);
            holder = new DetailItemViewHolder(binding, this.listener, this.parentViewModel, this.childViewModel);
        } else {
            HomeLayoutDetailItemGridBinding bindingGrid = (HomeLayoutDetailItemGridBinding) this.createBinding(parent, viewType);
            holder = new GridItemViewHolder(bindingGrid, this.listener, this.parentViewModel, this.childViewModel);
        }

        return holder;
    }

    @Override
    public void bindPayload(BaseViewHolder<? extends ViewDataBinding> holder, HomeSubListDto item, int position, Object payload) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payload, "payload");
        // These payload strings match the ones sent by setAllChecked, setItemChecked and
        // updateFavorites; any other payload falls back to a full bind.
        if (Intrinsics.areEqual(payload, "PAYLOAD_CHECKBOX")) {
            if (holder instanceof DetailItemViewHolder) {
                ((DetailItemViewHolder) holder).updateChecked(item, false);
            } else if (holder instanceof GridItemViewHolder) {
                ((GridItemViewHolder) holder).updateChecked(item, false);
            }
        } else if (Intrinsics.areEqual(payload, "PAYLOAD_FAVORITE")) {
            if (holder instanceof DetailItemViewHolder) {
                ((DetailItemViewHolder) holder).updateFavorite(item);
            } else if (holder instanceof GridItemViewHolder) {
                ((GridItemViewHolder) holder).updateFavorite(item);
            }
        } else {
            this.bind(holder, item, position);
        }

    }

    /**
     * Passed to every holder the adapter creates. It receives checkbox changes and clicks that
     * carry both the sub-list item and a file entry.
     */
    public interface ItemCallback {
        void onItemChecked(HomeSubListDto item);

        void onClick(HomeSubListDto homeSubItem, FileListDto fileItem);
    }
}
