/*
 * Orders SortableItem values ascending by the natural ordering of their sort keys.
 */
package app.misc;

import java.util.Comparator;

public class SortKeyComparator implements Comparator<SortableItem> {
    @Override
    public int compare(final SortableItem first, final SortableItem second) {
        return first.getSortKey().compareTo(second.getSortKey());
    }
}
