package app.misc;

import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.databinding.OtherItemCategoryViewBinding;

/**
 * A category tile of CategoryListAdapter's grid of other categories (any other view type): the
 * same tile as ItemViewHolder's.
 */
public final class GridViewHolder extends ItemViewHolder {

    public GridViewHolder(OtherItemCategoryViewBinding binding, ItemCallback<HomeListChildDto> callback, DragDropListener dragListener) {
        super(binding, callback, dragListener);
    }
}
