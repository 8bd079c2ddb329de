/*
 * Binds one HomeSubListDto row of the detail list to its view binding and routes taps to the
 * adapter callback. bindData sets checkbox and favorite visibility, the title, the date, and
 * either the size or the item text, picks an icon loader by the file type ordinal, and shows a
 * percentage bar only when the child view model reports analyze mode. The row listener reads the
 * parent view model's edit-mode LiveData at click time, so the same listener toggles selection in
 * edit mode and opens the item otherwise. updateChecked and updateFavorite refresh single widgets
 * without a full rebind.
 */
package app.misc;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.welnoren.file.explorer.manager.base.model.FileType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBinding;
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel;
import com.welnoren.file.explorer.manager.feature.detail.DetailParentViewModel;
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class FileDetailViewHolder extends BaseViewHolder<HomeLayoutDetailItemBinding> {
    /**
     * Receives both row taps and checkbox taps; the constructor rejects a null callback, while
     * either view model may be null.
     */
    public final HomeSubListAdapter.Callback callback;
    public final DetailChildViewModel childViewModel;
    public final DetailParentViewModel parentViewModel;

    public FileDetailViewHolder(HomeLayoutDetailItemBinding homeLayoutDetailItemBinding, HomeSubListAdapter.Callback callback, DetailParentViewModel detailParentViewModel, DetailChildViewModel detailChildViewModel) {
        super(homeLayoutDetailItemBinding);
        Intrinsics.checkNotNullParameter(homeLayoutDetailItemBinding, "mBinding");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.callback = callback;
        this.parentViewModel = detailParentViewModel;
        this.childViewModel = detailChildViewModel;
    }

    public final HomeSubListAdapter.Callback getCallback() {
        return this.callback;
    }

    /**
     * Every widget whose state depends on the item is set on each call, so a binding reused for
     * another item keeps nothing from the previous one.
     */
    public final void bindData(final HomeSubListDto homeSubListDto) {
        Intrinsics.checkNotNullParameter(homeSubListDto, "data");
        HomeLayoutDetailItemBinding homeLayoutDetailItemBinding = getBinding();
        // Rows under these two cloud paths offer no selection, so both the checkbox and its tap
        // area are hidden (8 is View.GONE, 0 is View.VISIBLE).
        if (Intrinsics.areEqual(homeSubListDto.getPath(), "CLOUD_TRASH") || Intrinsics.areEqual(homeSubListDto.getPath(), "CLOUD_SHARE_WITH_ME")) {
            homeLayoutDetailItemBinding.checkBox.setVisibility(8);
            homeLayoutDetailItemBinding.checkAction.setVisibility(8);
        } else {
            homeLayoutDetailItemBinding.checkBox.setVisibility(0);
            homeLayoutDetailItemBinding.checkAction.setVisibility(0);
        }
        if (homeSubListDto.isFavorite()) {
            homeLayoutDetailItemBinding.favoriteIcon.setVisibility(0);
        } else {
            homeLayoutDetailItemBinding.favoriteIcon.setVisibility(8);
        }
        homeLayoutDetailItemBinding.checkBox.setChecked(homeSubListDto.isChecked());
        homeLayoutDetailItemBinding.rootLayout.setOnClickListener(new OnSingleClickListener() { 
            @Override
            public void onSingleClick(View view) {
                Boolean isEditMode;
                LiveData<Boolean> enableEditMode;
                DetailParentViewModel viewModel = FileDetailViewHolder.getParentViewModel(FileDetailViewHolder.this);
                // Any missing link in the chain (no parent view model, no LiveData, or no value
                // posted yet) counts as not being in edit mode.
                if (viewModel == null || (enableEditMode = viewModel.getEnableEditMode()) == null || (isEditMode = enableEditMode.getValue()) == null) {
                    isEditMode = false;
                }
                if (isEditMode.booleanValue()) {
                    FileDetailViewHolder.this.getCallback().onItemChecked(homeSubListDto);
                } else {
                    FileDetailViewHolder.this.getCallback().onClick(homeSubListDto, null);
                }
            }
        });

        homeLayoutDetailItemBinding.titleText.setText(homeSubListDto.getName());
        homeLayoutDetailItemBinding.dateText.setText(homeSubListDto.getDateModification());
        // These are reset before the type branch because only the compressed branch shows the
        // badge and only the drive branch adds padding.
        homeLayoutDetailItemBinding.compressIcon.setVisibility(8);
        homeLayoutDetailItemBinding.icon.setPadding(0, 0, 0, 0);
        int fileType = homeSubListDto.getFileType();
        boolean isFromAnalyze = false;
        // File types are compared by enum ordinal, so the stored int must follow the FileType
        // declaration order.
        boolean isImage = fileType == FileType.TYPE_IMAGE.ordinal() || fileType == FileType.TYPE_GIF.ordinal();
        int imagePlaceholder = R.drawable.im_place_holder_image;
        if (isImage) {
            IconDataParcelable iconData = homeSubListDto.getIconData();
            // Images and GIFs load from the icon data's path; with no icon data Glide gets a null
            // model and the placeholder stays in view.
            Glide.with(homeLayoutDetailItemBinding.getRoot()).load(iconData != null ? iconData.path : null).placeholder(imagePlaceholder).into(homeLayoutDetailItemBinding.icon);
        } else if (fileType == FileType.TYPE_VIDEO.ordinal()) {
            IconDataParcelable iconData = homeSubListDto.getIconData();
            Glide.with(homeLayoutDetailItemBinding.getRoot()).load(iconData != null ? iconData.path : null).placeholder(R.drawable.im_place_holder_video).into(homeLayoutDetailItemBinding.icon);
        } else if (fileType == FileType.TYPE_COMPRESSED.ordinal()) {
            IconDataParcelable iconData = homeSubListDto.getIconData();
            // Compressed files and the default branch load the icon resource id as an Integer
            // model instead of a file path.
            Glide.with(homeLayoutDetailItemBinding.getRoot()).load(iconData != null ? Integer.valueOf(iconData.iconRes) : null).into(homeLayoutDetailItemBinding.icon);
            homeLayoutDetailItemBinding.compressIcon.setVisibility(0);
        } else if (fileType == FileType.TYPE_APK.ordinal()) {
            UtilsApp utilsApp = UtilsApp.INSTANCE;
            Context context = homeLayoutDetailItemBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            // An APK's own launcher icon is read from the package file at this path; when it can't
            // be read, the generic icon resource is used.
            Drawable iconOfApkFile = utilsApp.getIconOfApkFile(context, homeSubListDto.getPath());
            if (iconOfApkFile != null) {
                Glide.with(homeLayoutDetailItemBinding.getRoot()).load(iconOfApkFile).into(homeLayoutDetailItemBinding.icon);
            } else {
                IconDataParcelable iconData = homeSubListDto.getIconData();
                Glide.with(homeLayoutDetailItemBinding.getRoot()).load(iconData != null ? Integer.valueOf(iconData.iconRes) : null).into(homeLayoutDetailItemBinding.icon);
            }
        } else if (fileType == FileType.TYPE_DRIVE.ordinal()) {
            IconDataParcelable iconData = homeSubListDto.getIconData();
            ViewTarget target;
            // The target stays null only when the icon data is absent, in which case the fallback
            // load below also receives a null model.
            if (iconData == null) {
                target = null;
            } else {
                IconDataParcelable currentIconData = homeSubListDto.getIconData();
                target = Glide.with(homeLayoutDetailItemBinding.getRoot()).load(currentIconData == null ? null : currentIconData.path).placeholder(iconData.iconRes).into(homeLayoutDetailItemBinding.icon);
            }
            if (target == null) {
                IconDataParcelable fallbackIconData = homeSubListDto.getIconData();
                Glide.with(homeLayoutDetailItemBinding.getRoot()).load(fallbackIconData != null ? Integer.valueOf(fallbackIconData.iconRes) : null).into(homeLayoutDetailItemBinding.icon);
            }
            Resources resources = itemView.getContext().getResources();
            // Drive icons get an inset equal to the _4sdp dimension on all four sides, or none if
            // resources can't be obtained.
            int dimensionPixelOffset = resources == null ? 0 : resources.getDimensionPixelOffset(R.dimen._4sdp);
            homeLayoutDetailItemBinding.icon.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
        } else {
            IconDataParcelable iconData = homeSubListDto.getIconData();
            Glide.with(homeLayoutDetailItemBinding.getRoot()).load(iconData != null ? Integer.valueOf(iconData.iconRes) : null).into(homeLayoutDetailItemBinding.icon);
        }
        // Directories show the dto's data string in this slot, files show their formatted size.
        if (homeSubListDto.isDirectory()) {
            homeLayoutDetailItemBinding.fileNumText.setText(homeSubListDto.getDataString());
        } else {
            homeLayoutDetailItemBinding.fileNumText.setText(homeSubListDto.getSizeString());
        }
        homeLayoutDetailItemBinding.checkAction.setOnClickListener(new OnSingleClickListener() { 
            @Override
            public void onSingleClick(View view) {
                FileDetailViewHolder.this.getCallback().onItemChecked(homeSubListDto);
            }
        });
        DetailChildViewModel detailChildViewModel = this.childViewModel;
        if (detailChildViewModel != null) {
            isFromAnalyze = detailChildViewModel.getMIsFromAnalyze();
        }
        // In analyze mode the float is truncated for the progress bar, so 42.7 draws as 42, while
        // the percent text formats the full value; the early return skips hiding the container.
        if (isFromAnalyze) {
            homeLayoutDetailItemBinding.progressContainer.setVisibility(0);
            float dataFloat = homeSubListDto.getDataFloat();
            homeLayoutDetailItemBinding.progressIndicator.setProgress((int) dataFloat);
            homeLayoutDetailItemBinding.percentText.setText(UtilsApp.INSTANCE.formatPercent(dataFloat));
            return;
        }
        homeLayoutDetailItemBinding.progressContainer.setVisibility(8);
    }

    /**
     * Only touches the checkbox when its state differs from the dto, avoiding a redundant
     * setChecked call.
     */
    public final void updateChecked(HomeSubListDto homeSubListDto, boolean z) {
        Intrinsics.checkNotNullParameter(homeSubListDto, "data");
        HomeLayoutDetailItemBinding homeLayoutDetailItemBinding = getBinding();
        if (homeLayoutDetailItemBinding.checkBox.isChecked() != homeSubListDto.isChecked()) {
            homeLayoutDetailItemBinding.checkBox.setChecked(homeSubListDto.isChecked());
        }
    }

    /**
     * Applies the same favorite-badge rule as bindData without rebinding the rest of the row.
     */
    public final void updateFavorite(HomeSubListDto homeSubListDto) {
        Intrinsics.checkNotNullParameter(homeSubListDto, "data");
        HomeLayoutDetailItemBinding homeLayoutDetailItemBinding = getBinding();
        if (homeSubListDto.isFavorite()) {
            homeLayoutDetailItemBinding.favoriteIcon.setVisibility(0);
        } else {
            homeLayoutDetailItemBinding.favoriteIcon.setVisibility(8);
        }
    }

    /**
     * Static accessor the anonymous row listener uses to reach the parent view model.
     */
    public static final DetailParentViewModel getParentViewModel(FileDetailViewHolder fileDetailViewHolder) {
        return fileDetailViewHolder.parentViewModel;
    }
}
