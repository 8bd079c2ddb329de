/*
 * Binds one file or folder to a grid cell and routes its taps to HomeSubListAdapter2's
 * ItemCallback. bindData sets the whole cell from a HomeSubListDto: copy-mode visibility, favorite
 * badge, check state, texts, and either a Glide thumbnail or a type icon. updateChecked and
 * updateFavorite later redraw only the check or the badge. A card tap reads the parent view
 * model's edit mode at tap time, so the cell needs no rebind when edit mode toggles.
 */
package app.misc;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.welnoren.file.explorer.manager.base.model.FileType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridBinding;
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel;
import com.welnoren.file.explorer.manager.feature.detail.DetailParentViewModel;
import com.bumptech.glide.Glide;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Grid cell of HomeSubListAdapter2, the grid form of DetailItemViewHolder: the same clicks, copy
 * mode and favorite badge, with images and videos shown as thumbnails.
 */
public final class GridItemViewHolder extends BaseViewHolder<HomeLayoutDetailItemGridBinding> {
    public final HomeSubListAdapter2.ItemCallback callback;
    public final DetailParentViewModel parentViewModel;
    public final DetailChildViewModel childViewModel;

    public GridItemViewHolder(HomeLayoutDetailItemGridBinding binding, HomeSubListAdapter2.ItemCallback callback,
                              DetailParentViewModel parentViewModel, DetailChildViewModel childViewModel) {
        super(binding);
        this.callback = callback;
        this.parentViewModel = parentViewModel;
        this.childViewModel = childViewModel;
    }

    public final void bindData(final HomeSubListDto data) {
        HomeLayoutDetailItemGridBinding binding = getBinding();
        // A missing child view model counts as not copying, so the check controls stay visible.
        boolean isCopyMode = childViewModel != null && childViewModel.getMCopyMode();
        binding.checkBox.setVisibility(isCopyMode ? View.GONE : View.VISIBLE);
        binding.checkAction.setVisibility(isCopyMode ? View.GONE : View.VISIBLE);
        updateFavorite(data);
        binding.checkBox.setChecked(data.isChecked());
        // The content layout's selected state mirrors the check box, so a checked cell also draws
        // as selected.
        binding.contentLayout.setSelected(data.isChecked());

        binding.containerCard.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A null view model, a null LiveData and an unset value all count as edit mode
                // off, so the tap opens the item.
                Boolean editMode = null;
                if (parentViewModel != null) {
                    LiveData<Boolean> enableEditMode = parentViewModel.getEnableEditMode();
                    if (enableEditMode != null) {
                        editMode = enableEditMode.getValue();
                    }
                }
                if (Boolean.TRUE.equals(editMode)) {
                    callback.onItemChecked(data);
                } else {
                    callback.onClick(data, null);
                }
            }
        });
        binding.checkAction.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                callback.onItemChecked(data);
            }
        });

        binding.titleText.setText(data.getName());
        // Folders show their data string and files their size string in the same text view.
        binding.numberText.setText(data.isDirectory() ? data.getDataString() : data.getSizeString());
        binding.timeText.setVisibility(View.GONE);
        int fileType = data.getFileType();
        // File types are compared by enum ordinal: images and videos get a loaded thumbnail with a
        // matching placeholder, and every other type gets its icon resource.
        if (fileType == FileType.TYPE_IMAGE.ordinal() || fileType == FileType.TYPE_VIDEO.ordinal()) {
            binding.icon.setVisibility(View.INVISIBLE);
            binding.imageView.setVisibility(View.VISIBLE);
            Glide.with(binding.getRoot()).load(data.getPath())
                    .placeholder(fileType == FileType.TYPE_IMAGE.ordinal() ? R.drawable.im_place_holder_image : R.drawable.im_place_holder_video)
                    .into(binding.imageView);
        } else {
            binding.icon.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.GONE);
            // The icon resource id is boxed to an Integer so that Glide loads it as a drawable
            // resource.
            Glide.with(binding.getRoot()).load(data.getIconData() != null ? Integer.valueOf(data.getIconData().iconRes) : null)
                    .into(binding.icon);
        }
    }

    public final void updateChecked(HomeSubListDto data, boolean flag) {
        HomeLayoutDetailItemGridBinding binding = getBinding();
        // The views are touched only when the shown check differs from the data, which avoids
        // needless redraws on partial updates.
        if (binding.checkBox.isChecked() != data.isChecked()) {
            binding.checkBox.setChecked(data.isChecked());
            binding.contentLayout.setSelected(data.isChecked());
        }
    }

    public final void updateFavorite(HomeSubListDto data) {
        getBinding().favoriteIcon.setVisibility(data.isFavorite() ? View.VISIBLE : View.GONE);
    }
}
