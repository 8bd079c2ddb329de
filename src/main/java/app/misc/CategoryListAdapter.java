/*
 * Binds home category entries to a RecyclerView, building either list-row or grid-cell holders
 * from one layout, depending on the viewType field set through setViewType. Each holder gets the
 * shared item callback plus an optional DragDropListener that wraps the extra click listener. The
 * adapter keeps its own listData and bind reads rows from it by position. updateData replaces that
 * list by diffing old against new contents and dispatching the changes to the adapter itself. The
 * attached RecyclerView is remembered so its layout manager state can be saved and restored during
 * an update.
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
import com.welnoren.file.explorer.manager.base.util.BindingInflateKt;
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.base.widget.HomeCategoryDiffCallback;
import com.welnoren.file.explorer.manager.databinding.OtherItemCategoryViewBinding;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the home category entries as list rows or as grid cells, depending on the chosen view type.
 */
public final class CategoryListAdapter extends BaseListAdapter<HomeListChildDto> {

    /**
     * Backing list, also handed to the superclass; bind reads rows from it by position and
     * replaceWithDiff rewrites it in place.
     */
    public final ArrayList<HomeListChildDto> listData;
    public final ItemCallback<HomeListChildDto> callback;
    public final ClickListener extraCallback;
    public static final Companion Companion = new Companion(null);
    public RecyclerView recyclerView;
    /**
     * 0 picks list rows; any other value picks grid cells.
     */
    public int viewType;

    /**
     * Only read when a new holder is created, so holders already built keep the type they were
     * made with.
     */
    public final void setViewType(int type) {
        viewType = type;
    }

    public CategoryListAdapter(ArrayList<HomeListChildDto> listData, ItemCallback<HomeListChildDto> callback, ClickListener extraCallback) {
        super(listData);
        this.listData = listData;
        this.callback = callback;
        this.extraCallback = extraCallback;
    }

    @Override
    public BaseViewHolder<ViewDataBinding> getViewHolder(ViewGroup parent, int viewType) {
        // Checks the field, not the viewType argument, so every holder built after a setViewType
        // call follows that choice.
        if (this.viewType == 0) {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new ItemViewHolder((OtherItemCategoryViewBinding) createBinding(parent, viewType), callback, createWrapper());
        } else {
            return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new GridViewHolder((OtherItemCategoryViewBinding) createBinding(parent, viewType), callback, createWrapper());
        }

    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        return BindingInflateKt.bindingInflate(parent, R.layout.other_item_category_view);
    }

    @Override
    public void bind(BaseViewHolder<? extends ViewDataBinding> holder, HomeListChildDto item, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindItem(listData.get(position));
        } else if (holder instanceof GridViewHolder) {
            ((GridViewHolder) holder).bindItem(listData.get(position));
        }
    }


    @Override
    public void bindPayload(BaseViewHolder<? extends ViewDataBinding> holder, HomeListChildDto item, int position, Object payload) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payload, "payload");
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for replaceWithDiff; until attachment it stays null and the state save and restore
        // there are skipped.
        this.recyclerView = recyclerView;
    }


    public final DragDropListener createWrapper() {
        // Holders receive null when no extra listener was supplied.
        return extraCallback != null ? new DragDropListener(extraCallback) : null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void updateData(ArrayList<HomeListChildDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        replaceWithDiff(list);
    }

    /**
     * Copies the incoming list first, so passing listData itself still works, because clearing
     * listData below would otherwise empty the source too. The diff is computed while listData
     * still holds the old rows; afterwards old and new contents would match.
     */
    public final void replaceWithDiff(ArrayList<HomeListChildDto> list) {
        List<HomeListChildDto> newList = new ArrayList();
        newList.addAll(list);

        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new HomeCategoryDiffCallback(listData, list));
        listData.clear();
        listData.addAll(newList);

        // Save the layout manager state and hand it straight back before dispatching the updates
        Parcelable state = null;
        RecyclerView savingView = recyclerView;
        if (savingView != null) {
            RecyclerView.LayoutManager layoutManager = savingView.getLayoutManager();
            if (layoutManager != null) {
                state = layoutManager.onSaveInstanceState();
            }
        }

        RecyclerView restoringView = recyclerView;
        if (restoringView != null) {
            RecyclerView.LayoutManager layoutManager = restoringView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(state);
            }
        }

        // Dispatching after listData already holds the new rows lets the notified positions read
        // the updated contents in bind.
        diff.dispatchUpdatesTo(this);
    }
}
