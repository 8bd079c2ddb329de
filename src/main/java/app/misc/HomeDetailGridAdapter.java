/*
 * Drives a RecyclerView grid of HomeSubListDto rows. Any row whose path is null or blank acts as a
 * section title spanning the full width, and every other row is a one-column cell. Rows live in
 * the list passed to the constructor, which updateData refills in place. Checked and favorite
 * flags are changed on the items themselves and then announced with a named payload per row, so
 * bindPayload can refresh just that state instead of rebinding the whole cell.
 */
package app.misc;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.BindingInflateKt;
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridBinding;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridTitleBinding;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class HomeDetailGridAdapter extends BaseListAdapter<HomeSubListDto> {
    public static final Companion companion = new Companion(null);
    /**
     * Same list object handed to the base adapter; updateData changes its contents rather than
     * replacing it, and isTitleItem reads positions from it directly.
     */
    public final ArrayList<HomeSubListDto> items;
    /**
     * Passed to every grid cell holder created in getViewHolder; title holders receive none.
     */
    public final ItemEventListener callback;
    public final RecyclerView recyclerView;

    public HomeDetailGridAdapter(ArrayList<HomeSubListDto> listData, RecyclerView recyclerView, ItemEventListener callback) {
        super(listData);
        Intrinsics.checkNotNullParameter(listData, "listData");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.items = listData;
        this.recyclerView = recyclerView;
        this.callback = callback;

        // The span lookup is installed only if a GridLayoutManager is already attached when the
        // adapter is constructed; a layout manager set later, or of another kind, gets no
        // full-width titles.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GridLayoutManager gridLayoutManager = (layoutManager instanceof GridLayoutManager gm) ? gm : null;
        if (gridLayoutManager != null) {
            GridLayoutManager gridLayout = gridLayoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Title rows take the whole span count so they sit on their own line; e.g.
                    // with 3 spans a title takes 3 and the following cells take 1 each, giving
                    // three cells per row.
                    if (isTitleItem(position)) {
                        return gridLayout == null ? 4 : gridLayout.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    /**
     * A missing item also counts as a title, because getOrNull returns null for a position outside
     * 0..size-1; e.g. position size gives true.
     */
    public final boolean isTitleItem(int position) {
        HomeSubListDto item = CollectionsKt.getOrNull(items, position);
        String path = item == null ? null : item.getPath();
        return path == null || StringsKt.isBlank(path);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 selects the title layout and holder, 1 the grid cell; createBinding and
        // getViewHolder test for these same values.
        return isTitleItem(position) ? 0 : 1;
    }

    public final void updateData(ArrayList<HomeSubListDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clears and refills the existing list rather than assigning a new one, so every holder of
        // this list reference sees the new rows; notifyDataSetChanged then rebinds all of them.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void setAllChecked(boolean isChecked) {
        int index = 0;
        Iterator<HomeSubListDto> it = items.iterator();
        while (it.hasNext()) {
            HomeSubListDto item = it.next();
            int i = index + 1;
            // throwIndexOverflow fires if the counter wraps negative past Integer.MAX_VALUE; the
            // other loops in this class carry the same guard.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Title rows are flagged as well, since the loop does not filter by view type; each
            // row is notified with the checkbox payload so only its checkbox state is refreshed.
            item.setChecked(isChecked);
            notifyItemChanged(index, "PAYLOAD_CHECKBOX");
            index = i;
        }
    }

    public final void setItemChecked(HomeSubListDto sub) {
        Intrinsics.checkNotNullParameter(sub, "sub");
        int index = 0;
        Iterator<HomeSubListDto> it = items.iterator();
        while (it.hasNext()) {
            HomeSubListDto i = it.next();
            int i2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            HomeSubListDto it2 = i;
            // Rows are matched by path, not identity; only the first match is updated before
            // returning, and no match changes nothing. A sub with a null path matches the first
            // row whose path is also null.
            if (Intrinsics.areEqual(it2.getPath(), sub.getPath())) {
                // Copies the incoming checked flag onto the item stored in the list, so the list's
                // own object carries the new state.
                it2.setChecked(sub.isChecked());
                notifyItemChanged(index, "PAYLOAD_CHECKBOX");
                return;
            }
            index = i2;
        }
    }

    public final void markFavorites(List<HomeSubListDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        int index = 0;
        // Iterates over a snapshot copy of items, so the set of rows visited is fixed at the start
        // of the call.
        Iterator<HomeSubListDto> it = CollectionsKt.toList(items).iterator();
        while (it.hasNext()) {
            HomeSubListDto item = it.next();
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Linear search of the given list for an entry with the same path, so the cost grows
            // as rows times list size.
            Iterator<HomeSubListDto> it2 = list.iterator();
            HomeSubListDto item2 = null;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                HomeSubListDto item3 = it2.next();
                HomeSubListDto it3 = item3;
                if (Intrinsics.areEqual(it3.getPath(), item.getPath())) {
                    item2 = item3;
                    break;
                }
            }

            // Every row is set, so rows whose path is absent from list are cleared; e.g. rows A
            // and B with list [B] end as A=false and B=true, and both are notified with the
            // favorite payload.
            item.setFavorite(item2 != null);
            notifyItemChanged(index, "PAYLOAD_FAVORITE");
            index = i;
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Must agree with getItemViewType: 0 inflates the title layout, any other value the grid
        // cell layout.
        if (viewType == 0) {
            return BindingInflateKt.bindingInflate(parent, R.layout.home_layout_detail_item_grid_title);
        }
        return BindingInflateKt.bindingInflate(parent, R.layout.home_layout_detail_item_grid);
    }

    @Override
    public BaseViewHolder<ViewDataBinding> getViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            // The casts assume createBinding returned the binding class matching this view type;
            // changing a layout without changing the cast fails here with a ClassCastException.
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new TitleViewHolder((HomeLayoutDetailItemGridTitleBinding) createBinding(parent, viewType));
        }
        return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new CategoryDetailGridHolder((HomeLayoutDetailItemGridBinding) createBinding(parent, viewType), callback, null);
    }

    @Override
    public void bind(BaseViewHolder<? extends ViewDataBinding> holder, HomeSubListDto item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (holder instanceof CategoryDetailGridHolder vh1) {
            // Reads the row again with getItem(position) rather than using the item argument, and
            // skips binding when that returns null.
            HomeSubListDto item1 = getItem(position);
            if (item1 != null) {
                vh1.bindData(item1);
            }
        } else if (holder instanceof TitleViewHolder vh2) {
            HomeSubListDto item2 = getItem(position);
            if (item2 != null) {
                vh2.setTitle(item2.getName());
            }
        }
    }

    @Override
    public void bindPayload(
            BaseViewHolder<? extends ViewDataBinding> holder,
            HomeSubListDto item,
            int position,
            Object payload
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payload, "payload");
        // Payload strings must equal those passed to notifyItemChanged in the setters; title
        // holders ignore both named payloads, and any other payload falls back to a full bind.
        if (Intrinsics.areEqual(payload, "PAYLOAD_CHECKBOX")) {
            if (holder instanceof CategoryDetailGridHolder vh1) {
                vh1.updateCheckedState(item);
            }
        } else if (Intrinsics.areEqual(payload, "PAYLOAD_FAVORITE")) {
            if (holder instanceof CategoryDetailGridHolder vh1) {
                vh1.updateFavoriteState(item);
            }
        } else {
            // Fallback to normal binding
            bind(holder, item, position);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class TitleViewHolder extends BaseViewHolder<HomeLayoutDetailItemGridTitleBinding> {
        public TitleViewHolder(HomeLayoutDetailItemGridTitleBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
        }

        /**
         * Writes the title into the binding's headerText view; bind passes the item's name here.
         */
        public final void setTitle(CharSequence title) {
            ((HomeLayoutDetailItemGridTitleBinding) super.getBinding()).headerText.setText(title);
        }
    }
}
