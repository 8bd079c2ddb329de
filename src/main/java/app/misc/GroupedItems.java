/*
 * Keeps a list of SignerInformation entries and an index of them grouped by signer id, and
 * iterates over a copy of the list.
 */
package app.misc;

import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds a list of items together with the same items grouped by their key.
 */
public class GroupedItems implements Iterable<SignerInformation> {

    public List<SignerInformation> items = new ArrayList<>();
    public Map<SignerId, List<SignerInformation>> itemsByKey = new HashMap<>();

    public GroupedItems(Collection<SignerInformation> items) {
        // Entries sharing an id land in the same list, in input order.
        for (SignerInformation item : items) {
            SignerId key = item.getSID();
            List<SignerInformation> groupItems = itemsByKey.get(key);
            if (groupItems == null) {
                groupItems = new ArrayList<SignerInformation>(1);
                itemsByKey.put(key, groupItems);
            }
            groupItems.add(item);
        }
        // items becomes a copy, so later changes to the caller's collection don't reach it.
        this.items = new ArrayList<>(items);
    }

    public Collection<SignerInformation> copyItems() {
        return new ArrayList<>(items);
    }

    @Override
    public Iterator<SignerInformation> iterator() {
        // Iterating over a fresh copy means removing through the iterator leaves items untouched.
        return copyItems().iterator();
    }
}
