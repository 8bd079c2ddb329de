package app.misc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds a list of items together with the same items grouped by their key.
 */
public class GroupedItems implements Iterable<GroupItem> {

    public List<GroupItem> items = new ArrayList<>();
    public Map<GroupKey, List<GroupItem>> itemsByKey = new HashMap<>();

    /**
     * Items are grouped by key through HashMap equality. Each group keeps the items in the order
     * the collection yields them.
     */
    public GroupedItems(Collection<GroupItem> items) {
        for (GroupItem item : items) {
            GroupKey key = item.getKey();
            List<GroupItem> groupItems = itemsByKey.get(key);
            if (groupItems == null) {
                groupItems = new ArrayList<GroupItem>(1);
                itemsByKey.put(key, groupItems);
            }
            groupItems.add(item);
        }
        // Keeps its own copy, so later changes to the passed collection do not show here.
        this.items = new ArrayList<>(items);
    }

    public Collection<GroupItem> copyItems() {
        return new ArrayList<>(items);
    }

    @Override
    public Iterator<GroupItem> iterator() {
        // Iterates over a copy, so changing items during iteration does not break the loop.
        return copyItems().iterator();
    }
}
