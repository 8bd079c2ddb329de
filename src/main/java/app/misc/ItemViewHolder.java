package app.misc;

import android.content.ClipData;
import android.view.View;

import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.OtherItemCategoryViewBinding;

/**
 * A category tile of CategoryListAdapter's list of current categories (view type 0; GridViewHolder for the others). A tap goes to the
 * callback; a long press drags the tile, tagged with its category view type, for dragListener
 * to drop.
 */
public class ItemViewHolder extends BaseViewHolder<OtherItemCategoryViewBinding> {
    private final ItemCallback<HomeListChildDto> callback;
    private final DragDropListener dragListener;

    public ItemViewHolder(OtherItemCategoryViewBinding binding, ItemCallback<HomeListChildDto> callback, DragDropListener dragListener) {
        super(binding);
        this.callback = callback;
        this.dragListener = dragListener;
    }

    public final void bindItem(HomeListChildDto item) {
        OtherItemCategoryViewBinding binding = getBinding();
        binding.nameText.setText(item.getTitle());
        if (item.getIconData() != null && item.getIconData().iconRes != 0) {
            binding.imageIcon.setImageResource(item.getIconData().iconRes);
        }
        itemView.setTag(item.getViewType());
        itemView.setOnClickListener(v -> callback.onItemClick(item));
        itemView.setOnDragListener(dragListener);
        itemView.setOnLongClickListener(v -> {
            v.startDragAndDrop(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), v, 0);
            v.setVisibility(View.INVISIBLE);
            return true;
        });
    }
}
