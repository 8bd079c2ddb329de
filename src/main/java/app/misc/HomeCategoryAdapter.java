/*
 * Drives a RecyclerView list of home category rows. Each row's holder is inflated from a single
 * layout and receives the item callback and the view model. submitList diffs the current rows
 * against a new list, replaces the contents of listData in place, reapplies the layout manager's
 * saved state and then dispatches the changes. refreshViewTypes marks every row changed with
 * payload 1, which bindPayload turns into a view-type update on the holder. bind and submitList
 * depend on listData always holding the rows currently shown.
 */
package app.misc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.BindingInflateKt;
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.base.widget.HomeCategoryDiffCallback;
import com.welnoren.file.explorer.manager.databinding.HomeSubItemCategoryViewBinding;
import com.welnoren.file.explorer.manager.feature.home.HomeViewModel;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.List;

public final class HomeCategoryAdapter extends BaseListAdapter<HomeListChildDto> {

    public interface ItemCallback {
        void onItemClick(HomeListChildDto parentItem, HomeSubListDto childItem);
    }

    public static final Companion companion = new Companion(null);
    /**
     * The same list object is passed to the base adapter and kept here. submitList changes it in
     * place, and bind reads rows from it.
     */
    public final ArrayList<HomeListChildDto> listData;
    public final ItemCallback callback;
    public final HomeViewModel viewModel;
    /**
     * Set on attach and null before that, in which case submitList skips the layout-state step.
     */
    public RecyclerView recyclerView;

    public HomeCategoryAdapter(ArrayList<HomeListChildDto> listData, ItemCallback callback, HomeViewModel viewModel) {
        super(listData);
        this.listData = listData;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public final void updateData(ArrayList<HomeListChildDto> list) {
        submitList(list);
    }

    @Override
    public BaseViewHolder<ViewDataBinding> getViewHolder(ViewGroup parent, int viewType) {
        // createBinding always inflates the category layout whatever the viewType, so the cast to
        // that binding class holds.
        return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new HomeCategoryViewHolder(
                (HomeSubItemCategoryViewBinding) createBinding(parent, viewType), this.callback, viewModel);
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = BindingInflateKt.bindingInflate(parent, R.layout.home_sub_item_category_view);
        // Fails with this message if inflation returned null.
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "parent.bindingInflate(R.…e_sub_item_category_view)");
        return viewDataBinding;
    }

    @Override
    public void bind(BaseViewHolder<? extends ViewDataBinding> holder, HomeListChildDto item, int pos) {
        if (holder instanceof HomeCategoryViewHolder) {
            // Reads the row from listData by position instead of using the item argument.
            Object itemData = listData.get(pos);
            Intrinsics.checkNotNullExpressionValue(itemData, "listData[position]");
            ((HomeCategoryViewHolder) holder).bindItem((HomeListChildDto) itemData);
        }
    }

    @Override
    public void bindPayload(BaseViewHolder<? extends ViewDataBinding> holder, HomeListChildDto item, int pos, Object payload) {
        // Only the Integer payload 1, sent by refreshViewTypes, is acted on; other payloads do
        // nothing here.
        if (payload instanceof Integer) {
            int intPayload = ((Integer) payload).intValue();
            if (intPayload == 1 && (holder instanceof HomeCategoryViewHolder)) {
                ((HomeCategoryViewHolder) holder).updateViewType(item.getViewType());
            }
        }
    }

    public final void submitList(ArrayList<HomeListChildDto> list) {
        ArrayList<HomeListChildDto> inputList = list;
        List source = inputList;
        // The copy is made before listData is cleared, so passing listData itself as the new list
        // still works.
        List newList = new ArrayList();
        List items = source;
        for (Object element : items) {
            HomeListChildDto it = (HomeListChildDto) element;
            newList.add(it);
        }
        HomeCategoryDiffCallback callback = new HomeCategoryDiffCallback(this.listData, inputList);
        // The diff is computed while listData still holds the old rows, so the callback compares
        // old against new.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(HomeCatego\u2026Callback(listData, list))");
        this.listData.clear();
        this.listData.addAll(newList);
        Parcelable savedState = null;
        // Layout-manager state is captured and reapplied on the same manager before updates are
        // dispatched. With no attached RecyclerView or no layout manager, both steps are skipped.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                savedState = layoutManager.onSaveInstanceState();
            }
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            RecyclerView.LayoutManager layoutManager2 = recyclerView2.getLayoutManager();
            if (layoutManager2 != null) {
                layoutManager2.onRestoreInstanceState(savedState);
            }
        }
        // Notifications go out only after listData holds the new rows, so positions refer to the
        // new contents.
        diffResult.dispatchUpdatesTo(this);
    }

    public final void refreshViewTypes() {
        int index = 0;
        for (Object item : this.listData) {
            int i = index + 1;
            // The negative branch is reached only if the counter wraps past Integer.MAX_VALUE.
            if (index >= 0) {
                HomeListChildDto it = (HomeListChildDto) item;
                // bindPayload routes payload 1 to updateViewType, using the row's current view
                // type.
                notifyItemChanged(index, 1);
                index = i;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                return;
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
