/*
 * Backs a RecyclerView list of storage entries: the base list adapter asks for a view type, then a
 * holder built on an inflated data-binding layout, then binds each position from the items list.
 * Every holder is a StorageItemViewHolder given the click callback, and updateData replaces the
 * list contents and redraws every row.
 */
package app.misc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.BindingInflateKt;
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutSelectStorageItemBinding;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;

public final class StorageSelectAdapter extends BaseListAdapter<HomeListChildDto> {
    /**
     * Keeps the reference passed to the constructor, not a copy, so updateData changes that
     * caller's list in place.
     */
    public final ArrayList<HomeListChildDto> items;
    public final ItemClickListener callback;
    /**
     * Starts as LIST_LAYOUT; no method here changes it.
     */
    public LayoutType layoutType;

    public StorageSelectAdapter(ArrayList<HomeListChildDto> listData, ItemClickListener callback) {
        super(listData);
        // Throws at once if either argument is null, before any field is set.
        Intrinsics.checkNotNullParameter(listData, "listData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.items = listData;
        this.callback = callback;
        this.layoutType = LayoutType.LIST_LAYOUT;
    }

    public interface ItemClickListener {
        void onItemClick(HomeListChildDto itemListFile, HomeSubListDto itemListName);
    }

    @Override
    public void bind(BaseViewHolder<? extends ViewDataBinding> holder, HomeListChildDto item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Binds from items at position, not the item argument; nothing is bound when the list is
        // empty or the holder is another type.
        if (this.items.size() > 0) {
            if (holder instanceof StorageItemViewHolder) {
                ((StorageItemViewHolder) holder).bind(this.items.get(position));
            }
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding;
        // Both branches inflate the same layout, so the view type has no effect on the binding.
        if (viewType == LayoutType.LIST_LAYOUT.ordinal()) {
            binding = BindingInflateKt.bindingInflate(parent, R.layout.home_layout_select_storage_item);
            Intrinsics.checkNotNullExpressionValue(binding, "parent.bindingInflate(R.…yout_select_storage_item)");
        } else {
            binding = BindingInflateKt.bindingInflate(parent, R.layout.home_layout_select_storage_item);
            Intrinsics.checkNotNullExpressionValue(binding, "parent.bindingInflate(R.…yout_select_storage_item)");
        }
        return binding;
    }

    @Override
    public void bindPayload(BaseViewHolder<? extends ViewDataBinding> holder, HomeListChildDto item, int position, Object payload) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payload, "payload");
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type, the ordinal of layoutType, so LIST_LAYOUT gives 0.
        return layoutType.ordinal();
    }

    /**
     * The companion holds no members.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public BaseViewHolder<ViewDataBinding> getViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Both branches build the same holder type; casting the binding relies on createBinding
        // always inflating the storage item layout.
        return viewType == LayoutType.LIST_LAYOUT.ordinal() ?
                (BaseViewHolder<ViewDataBinding>) (BaseViewHolder<?>) new StorageItemViewHolder(
                        (HomeLayoutSelectStorageItemBinding) createBinding(parent, viewType), callback) :
                (BaseViewHolder<ViewDataBinding>) (BaseViewHolder<?>) new StorageItemViewHolder(
                        (HomeLayoutSelectStorageItemBinding) createBinding(parent, viewType), callback);
    }

    /**
     * Passing this adapter's own items list would leave it empty, because it is cleared before
     * addAll copies from it.
     */
    public final void updateData(ArrayList<HomeListChildDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        // Refreshes every row rather than calculating which items changed.
        this.notifyDataSetChanged();
    }

    public enum LayoutType {
        LIST_LAYOUT, GRID_LAYOUT
    }

}
