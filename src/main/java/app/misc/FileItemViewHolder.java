/*
 * Binds one home sub-list entry to a row of the analyze list and forwards row taps to an
 * ItemClickListener supplied at construction. bindData sets the title, size and date texts, then
 * picks the icon source by comparing the entry's file type with FileType ordinals. Images and
 * videos are loaded from the file path with type-specific placeholders. APKs use the icon pulled
 * from the package file when there is one. Every other type, and APKs without an icon, use the
 * entry's icon resource.
 */
package app.misc;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.welnoren.file.explorer.manager.base.model.FileType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.CommonAnalyzeItemListBinding;
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class FileItemViewHolder extends BaseViewHolder<CommonAnalyzeItemListBinding> {

    public final ItemClickListener callback;

    public FileItemViewHolder(CommonAnalyzeItemListBinding commonAnalyzeItemListBinding, ItemClickListener callback) {
        super(commonAnalyzeItemListBinding);
        this.callback = callback;
    }


    // Binds the item's data to its views
    public final void bindData(final HomeSubListDto data) {
        CommonAnalyzeItemListBinding binding = getBinding();

        // The listener captures this call's data, so rebinding a recycled holder replaces the
        // listener and a tap always reports the entry last bound.
        binding.rootLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the home sub-list entry is known here, so the file-list argument is always
                // null.
                FileItemViewHolder.this.getCallback().onClick(data, null);
            }
        });

        binding.titleView.setText(data.getName());

        binding.sizeView.setText(data.getSizeString());

        binding.dataView.setText(data.getDataString());

        int fileType = data.getFileType();
        // The stored type is a plain int compared with enum ordinals, so reordering FileType
        // constants changes which branch an entry takes.
        if (fileType == FileType.TYPE_IMAGE.ordinal()) {
            Glide.with(binding.getRoot())
                    .load(data.getPath())
                    .placeholder(R.drawable.im_place_holder_image)
                    .into(binding.iconView);
        } else if (fileType == FileType.TYPE_VIDEO.ordinal()) {
            Glide.with(binding.getRoot())
                    .load(data.getPath())
                    .placeholder(R.drawable.im_place_holder_video)
                    .into(binding.iconView);
        } else if (fileType == FileType.TYPE_COMPRESSED.ordinal()) {
            RequestManager requestManager = Glide.with(binding.getRoot());
            IconDataParcelable iconDataParcelable = data.getIconData();
            // A missing icon data object leaves indicator null, and that null is handed to the
            // request as the model.
            Integer indicator = null;
            if (iconDataParcelable != null) {
                indicator = iconDataParcelable.iconRes;
            }
            requestManager.load(indicator).into(binding.iconView);
        } else if (fileType == FileType.TYPE_APK.ordinal()) {
            // Extraction can yield null, for example when the path is not a readable package,
            // which sends the row to the icon-resource fallback below.
            Drawable apkIcon = UtilsApp.INSTANCE.getIconOfApkFile(binding.getRoot().getContext(), data.getPath());
            if (apkIcon != null) {
                Glide.with(binding.getRoot())
                        .load(apkIcon)
                        .into(binding.iconView);
            } else {
                // Same icon-resource lookup as the compressed and default branches.
                RequestManager requestManager = Glide.with(binding.getRoot());
                IconDataParcelable iconDataParcelable = data.getIconData();
                Integer indicator = null;
                if (iconDataParcelable != null) {
                    indicator = iconDataParcelable.iconRes;
                }
                requestManager.load(indicator).into(binding.iconView);
            }
        } else {
            RequestManager requestManager = Glide.with(binding.getRoot());
            IconDataParcelable iconDataParcelable = data.getIconData();
            Integer indicator = null;
            if (iconDataParcelable != null) {
                indicator = iconDataParcelable.iconRes;
            }
            requestManager.load(indicator).into(binding.iconView);
        }
    }

    public final ItemClickListener getCallback() {
        return callback;
    }
}
