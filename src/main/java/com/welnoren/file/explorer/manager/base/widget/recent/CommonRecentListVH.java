/*
 * Binds one recent entry into a list row with its name, size text and icon. The icon comes from
 * the entry's icon data. For APK entries, a second Glide request into the same ImageView replaces
 * that icon with the one read from the package file at the entry's path. Taps report the entry
 * through the shared click callback with no file-list item.
 */
package com.welnoren.file.explorer.manager.base.widget.recent;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import app.misc.ItemClickListener;

import com.welnoren.file.explorer.manager.base.model.FileType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeDetailItemListBinding;
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;
import com.bumptech.glide.Glide;

public final class CommonRecentListVH extends BaseViewHolder<HomeDetailItemListBinding> {
    private final ItemClickListener callback;

    public CommonRecentListVH(HomeDetailItemListBinding mBinding, ItemClickListener callback) {
        super(mBinding);
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final void bindData(HomeSubListDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        HomeDetailItemListBinding binding = this.getBinding();
        binding.rootLayout.setOnClickListener((new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                callback.onClick(data, null);
            }
        }));
        binding.titleText.setText(data.getName());
        // The dateText view shows the size string, not a date.
        binding.dateText.setText(data.getSizeString());
        RequestManager requests = Glide.with(binding.getRoot());
        IconDataParcelable iconData = data.getIconData();
        // A missing icon gives a null model instead of skipping the request, so any older request
        // on this recycled ImageView is still replaced.
        requests.load(iconData == null ? null : iconData.iconRes).into(binding.iconImage);
        // APK files show the icon of the package itself
        if (data.getFileType() == FileType.TYPE_APK.ordinal()) {
            // The file type is stored as an int and compared with the enum's ordinal. Starting
            // this request on iconImage cancels the icon request above, so the package icon wins.
            RequestManager apkRequests = Glide.with(binding.getRoot());
            UtilsApp utilsApp = UtilsApp.INSTANCE;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            apkRequests.load(utilsApp.getIconOfApkFile(context, data.getPath())).into(binding.iconImage);
        }
    }

    public final ItemClickListener getCallback() {
        return this.callback;
    }
}
