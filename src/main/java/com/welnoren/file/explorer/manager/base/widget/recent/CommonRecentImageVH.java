/*
 * Binds one recent entry into an image grid cell. A tap on the card reports the entry through the
 * shared click callback, and Glide loads the picture directly from the entry's path.
 */
package com.welnoren.file.explorer.manager.base.widget.recent;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.misc.ItemClickListener;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeDetailItemImageBinding;
import com.bumptech.glide.Glide;

public final class CommonRecentImageVH extends BaseViewHolder<HomeDetailItemImageBinding> {
    private final ItemClickListener callback;

    public CommonRecentImageVH(HomeDetailItemImageBinding mBinding, ItemClickListener callback) {
        super(mBinding);
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final void bindData(HomeSubListDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        HomeDetailItemImageBinding binding = this.getBinding();
        // The listener is set again on every bind, so a recycled cell reports the entry it
        // currently shows; the file-list argument is always null here.
        binding.rootCard.setOnClickListener((new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                callback.onClick(data, null);
            }
        }));
        // A new request into imageView replaces any earlier one for the same cell, so a recycled
        // cell does not end up with the previous picture.
        Glide.with(binding.getRoot())
            .load(data.getPath())
            .into(binding.imageView);
    }

    public final ItemClickListener getCallback() {
        return this.callback;
    }
}
