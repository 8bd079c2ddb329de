/*
 * Adapts a list of recent-file entries for a RecyclerView by inflating one of three row layouts
 * and creating the matching holder class. A single layoutType value decides the layout for every
 * row, and the viewType argument is ignored. getViewHolder calls createBinding and casts the
 * result to the binding class of the holder it picks, so the two switches must agree on the
 * layout. Binding dispatches on the holder's class, and updateData replaces the whole backing list
 * and redraws every row.
 */
package com.welnoren.file.explorer.manager.base.widget.recent;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.misc.ItemClickListener;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.BindingInflateKt;
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeDetailItemImageBinding;
import com.welnoren.file.explorer.manager.databinding.HomeDetailItemListBinding;
import com.welnoren.file.explorer.manager.databinding.HomeDetailItemVideoBinding;
import com.welnoren.file.explorer.manager.feature.home.HomeViewModel;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;

public final class CommonRecentAdapter extends BaseListAdapter<HomeSubListDto> {
    public static final Companion Companion = new Companion(null);
    /**
     * These are the values setLayoutType expects; CommonRecentView passes 0 for other files, 1 for
     * images and 2 for videos.
     */
    public static final int TYPE_LIST = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    private final ItemClickListener callback;
    /**
     * Defaults to 0, the list layout. It is read each time a holder is created, so changing it
     * affects only holders created afterwards.
     */
    private int layoutType;

    private final HomeViewModel viewModel;

    /**
     * This is the same list instance handed to the base adapter; updateData changes it in place
     * instead of replacing the reference.
     */
    private final ArrayList<HomeSubListDto> listData;

    public CommonRecentAdapter(
        ArrayList<HomeSubListDto> listData,
        ItemClickListener callback,
        HomeViewModel viewModel
    ) {
        super(listData);
        Intrinsics.checkNotNullParameter(listData, "listData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.listData = listData;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    public final ArrayList<HomeSubListDto> getListData() {
        return this.listData;
    }

    public final ItemClickListener getCallback() {
        return this.callback;
    }

    public final HomeViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public ViewDataBinding createBinding(
        ViewGroup parent,
        int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding;
        // Any value other than 0 or 1 falls through to the video layout here.
        switch (this.layoutType) {
        case 0:
            binding = BindingInflateKt.bindingInflate(parent, R.layout.home_detail_item_list);
            Intrinsics.checkNotNullExpressionValue(binding, "parent.bindingInflate(R.\u2026ut.home_detail_item_list)");
            return binding;
        case 1:
            binding = BindingInflateKt.bindingInflate(parent, R.layout.home_detail_item_image);
            Intrinsics.checkNotNullExpressionValue(binding, "parent.bindingInflate(R.\u2026t.home_detail_item_image)");
            return binding;
        default:
            binding = BindingInflateKt.bindingInflate(parent, R.layout.home_detail_item_video);
            Intrinsics.checkNotNullExpressionValue(binding, "parent.bindingInflate(R.\u2026t.home_detail_item_video)");
            return binding;
        }
    }

    @Override
    public BaseViewHolder<ViewDataBinding> getViewHolder(
        ViewGroup parent,
        int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder holder;
        // Any value other than 0 or 2 picks the image holder here, while the inflated layout comes
        // from createBinding's own switch; with layoutType 1 both pick the image layout.
        switch (this.layoutType) {
        case 0:
            holder = new CommonRecentListVH((HomeDetailItemListBinding) this.createBinding(parent, viewType), callback);
            break;
        case 2:
            holder = new CommonRecentVideoVH((HomeDetailItemVideoBinding) this.createBinding(parent, viewType), callback, viewModel);
            break;
        default:
            holder = new CommonRecentImageVH((HomeDetailItemImageBinding) this.createBinding(parent, viewType), callback);
        }
        return holder;
    }

    @Override
    public void bind(
        BaseViewHolder<? extends ViewDataBinding> holder,
        HomeSubListDto item,
        int position
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Reads the entry at position from listData instead of using the item argument; a holder
        // outside the three known classes is left unbound.
        if (holder instanceof CommonRecentListVH) {
            ((CommonRecentListVH) holder).bindData(this.listData.get(position));
        } else if (holder instanceof CommonRecentImageVH) {
            ((CommonRecentImageVH) holder).bindData(this.listData.get(position));
        } else if (holder instanceof CommonRecentVideoVH) {
            ((CommonRecentVideoVH) holder).bindData(this.listData.get(position));
        }
    }

    @Override
    public void bindPayload(
        BaseViewHolder<? extends ViewDataBinding> holder,
        HomeSubListDto item,
        int position,
        Object payload
    ) {
        // Payload updates only check their arguments, so partial rebinds leave rows unchanged.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payload, "payload");
    }

    public final int getLayoutType() {
        return this.layoutType;
    }

    public final void setLayoutType(int type) {
        this.layoutType = type;
    }

    /**
     * The list is cleared before the copy, so passing listData itself would leave it empty; the
     * full data-set change notice rebinds every row.
     */
    public final void updateData(ArrayList<HomeSubListDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.listData.clear();
        this.listData.addAll(list);
        this.notifyDataSetChanged();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
