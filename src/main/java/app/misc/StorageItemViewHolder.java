package app.misc;

import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutSelectStorageItemBinding;
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;

/**
 * One row of StorageSelectAdapter: the storage (or current path) title, its path under it and its
 * icon. Tapping the row hands the item to the adapter's listener.
 */
public final class StorageItemViewHolder extends BaseViewHolder<HomeLayoutSelectStorageItemBinding> {
    private final StorageSelectAdapter.ItemClickListener callback;

    public StorageItemViewHolder(HomeLayoutSelectStorageItemBinding binding, StorageSelectAdapter.ItemClickListener callback) {
        super(binding);
        this.callback = callback;
    }

    public final void bind(HomeListChildDto item) {
        HomeLayoutSelectStorageItemBinding binding = getBinding();
        binding.titleText.setText(item.getTitle());
        binding.dateText.setText(item.getDataString());
        IconDataParcelable icon = item.getIconData();
        if (icon != null && icon.type == IconDataParcelable.IMAGE_RES) {
            binding.icon.setImageResource(icon.iconRes);
        }
        binding.getRoot().setOnClickListener(v -> callback.onItemClick(item, null));
    }
}
