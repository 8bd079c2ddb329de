/*
 * Fills one file-list row from a HomeSubListDto and sends row clicks and check toggles to a
 * HomeSubListAdapter2.ItemCallback. Two optional view models switch behaviour: the child one
 * supplies the copy-mode and analyze flags, and the parent one supplies edit mode, which is read
 * only when a click happens. bindData sets the whole row, picking the icon source by comparing the
 * file type with FileType ordinals. updateChecked and updateFavorite refresh a single indicator
 * without binding the row again.
 */
package app.misc;

import android.content.Context;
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
import com.bumptech.glide.Glide;
import com.exfile.explorer.filemanager.fileexplorer.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DetailItemViewHolder extends BaseViewHolder<HomeLayoutDetailItemBinding> {


    /**
     * Receives both the row's open-or-select clicks and the check area's toggles, so selection
     * state lives in the callback's owner, not in this holder.
     */
    @NotNull
    public final HomeSubListAdapter2.ItemCallback callback;

    /**
     * Only its edit-mode LiveData is read, at click time; when it is null the row always opens on
     * click.
     */
    @Nullable
    public final DetailParentViewModel parentViewModel;
    /**
     * Supplies the copy-mode and analyze flags; when it is null both count as false.
     */
    @Nullable
    public final DetailChildViewModel childViewModel;


    public DetailItemViewHolder(@NotNull HomeLayoutDetailItemBinding mBinding, @NotNull HomeSubListAdapter2.ItemCallback callback, @Nullable DetailParentViewModel parentViewModel, @Nullable DetailChildViewModel childViewModel) {
        super(mBinding);
        this.callback = callback;
        this.parentViewModel = parentViewModel;
        this.childViewModel = childViewModel;
    }

    @NotNull
    public final HomeSubListAdapter2.ItemCallback getCallback() {
        return callback;
    }

    /**
     * Each conditional view is set in both branches, so binding a different item leaves nothing
     * from the previous bind; the listeners are also replaced so they capture this call's data.
     */
    public final void bindData(@NotNull final HomeSubListDto data) {
        HomeLayoutDetailItemBinding binding = getBinding();
        // In copy mode the selection controls are hidden, so the row can only be opened.
        boolean isCopyMode = childViewModel != null && childViewModel.getMCopyMode();
        if(isCopyMode){
            binding.checkBox.setVisibility(View.GONE);
            binding.checkAction.setVisibility(View.GONE);
        }else {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkAction.setVisibility(View.VISIBLE);
        }

        if(data.isFavorite()) binding.favoriteIcon.setVisibility(View.VISIBLE);
        else binding.favoriteIcon.setVisibility(View.GONE);

        binding.checkBox.setChecked(data.isChecked());


        binding.rootLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(@NotNull View view) {
                // In edit mode a click toggles the selection instead of opening the item
                Boolean editMode = null;
                // A null parent view model, a null LiveData or an unset value all end up as false,
                // so the row opens rather than toggling.
                if(parentViewModel != null) {
                    LiveData<Boolean> enableEditMode = parentViewModel.getEnableEditMode();
                    if(enableEditMode != null) {
                        editMode = enableEditMode.getValue();
                    }
                }
                if(editMode == null) {
                    editMode = Boolean.FALSE;
                }

                if(editMode) {
                    getCallback().onItemChecked(data);
                } else {
                    getCallback().onClick(data, null);
                }
            }
        });

        binding.titleText.setText(data.getName());
        binding.dateText.setText(data.getDateModification());
        // The compressed badge is reset here and shown again only in the compressed-type branch.
        binding.compressIcon.setVisibility(View.GONE);

        // Image and video rows load the file itself from its path with a type placeholder; the
        // other types load the iconRes from getIconData, passing null to Glide when there is no
        // icon data.
        int fileType = data.getFileType();
        if (fileType == FileType.TYPE_IMAGE.ordinal()) {

            Glide.with(binding.getRoot())
                    .load(data.getPath())
                            .placeholder(R.drawable.im_place_holder_image)
                                    .into(binding.icon);
        } else {
            boolean isType = fileType == FileType.TYPE_VIDEO.ordinal();
            if (isType) {

                Glide.with(binding.getRoot())
                        .load(data.getPath())
                                .placeholder(R.drawable.im_place_holder_video)
                                        .into(binding.icon);
            } else {
                isType = fileType == FileType.TYPE_COMPRESSED.ordinal();
                if (isType) {

                    // Compressed rows use the generic type icon plus the badge made visible below.
                    Glide.with(binding.getRoot())
                    .load(data.getIconData() != null ? data.getIconData().iconRes : null)
                            .into(binding.icon);


                    binding.compressIcon.setVisibility(View.VISIBLE);
                } else {
                    isType = fileType == FileType.TYPE_APK.ordinal();
                    if (isType) {
                        UtilsApp utilsApp = UtilsApp.INSTANCE;
                        Context context = binding.getRoot().getContext();
                        // For APK files the icon is extracted from the package at the path; if
                        // that yields null, the generic type icon is used instead.
                        Drawable iconDrawable = utilsApp.getIconOfApkFile(context, data.getPath());
                        if (iconDrawable != null) {

                            Glide.with(binding.getRoot())
                            .load(iconDrawable)
                                    .into(binding.icon);


                        } else {

                            Glide.with(binding.getRoot())
                            .load(data.getIconData() != null ? data.getIconData().iconRes : null)
                                    .into(binding.icon);
                        }
                    } else {

                        Glide.with(binding.getRoot())
                        .load(data.getIconData() != null ? data.getIconData().iconRes : null)
                                .into(binding.icon);
                    }
                }
            }
        }

        // Directories show the text from getDataString where files show their size string.
        if (data.isDirectory()) {
            binding.fileNumText.setText(data.getDataString());
        } else {
            binding.fileNumText.setText(data.getSizeString());
        }

        // Unlike the row click, this always toggles selection, whatever the edit mode.
        binding.checkAction.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(@NotNull View view) {
                getCallback().onItemChecked(data);
            }
        });

        boolean isFromAnalyze = childViewModel != null && childViewModel.getMIsFromAnalyze();
        if (isFromAnalyze) {

            binding.progressContainer.setVisibility(View.VISIBLE);

            // The indicator gets the progress cut to an int while the text formats the full float,
            // e.g. 42.7 shows 42 on the bar.
            float progress = data.getDataFloat();
            binding.progressIndicator.setProgress((int) progress);
            binding.percentText.setText(UtilsApp.INSTANCE.formatPercent(progress));

        } else {

            binding.progressContainer.setVisibility(View.GONE);

        }


    }

    /**
     * Writes the checkbox only when its state differs from the data, so a matching row is left
     * untouched.
     */
    public final void updateChecked(@NotNull HomeSubListDto data, boolean flag) {
        HomeLayoutDetailItemBinding binding = getBinding();
        if (binding.checkBox.isChecked() != data.isChecked()) {
            binding.checkBox.setChecked(data.isChecked());
        }
    }

    /**
     * Same favorite rule as bindData, applied without rebinding the other views.
     */
    public final void updateFavorite(@NotNull HomeSubListDto data) {
        HomeLayoutDetailItemBinding binding = getBinding();
        if(data.isFavorite()) binding.favoriteIcon.setVisibility(View.VISIBLE);
        else binding.favoriteIcon.setVisibility(View.GONE);
    }
}
