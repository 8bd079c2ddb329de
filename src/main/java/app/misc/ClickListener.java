package app.misc;

/**
 * Told by DragDropListener which list a dragged category tile came from (0 the current list, 1 the
 * other list) and the tile's category view type.
 */
public interface ClickListener {
    void onDropped(int categoryType, int viewType);
}
