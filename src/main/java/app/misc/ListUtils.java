package app.misc;

import java.util.List;

/**
 * This is a helper class to manipulate lists.
 * Get full list and manipulate order.
 */
public abstract class ListUtils {
    /**
     * toIndex is a position after the removal: moving 0 to 2 in [a, b, c] gives [b, c, a].
     * Out-of-range indices throw IndexOutOfBoundsException.
     */
    public static <T> List<T> moveElement(List<? extends T> list, int fromIndex, int toIndex) {
        if (list == null) return CollectionsKt.emptyList();

        List<T> arrayList = CollectionConversions.toMutableList(list);
        T element = arrayList.remove(fromIndex);
        arrayList.add(toIndex, element);

        return arrayList;
    }

    public static String joinLongs(long[] values) {
        Intrinsics.checkNotNullParameter(values, "<this>");
        // Formats as "[1, 2, 3]"; an empty array gives "[]".
        return ArraysKt.joinToString$default(values, ", ", "[", "]", 0, null, null, 56, null);
    }
}
