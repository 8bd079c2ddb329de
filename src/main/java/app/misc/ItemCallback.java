package app.misc;

/** A tap on one row of a list; CategoryListAdapter hands its category tiles to it. */
public interface ItemCallback<T> {
    void onItemClick(T item);
}
