/*
 * Static list helpers: moving one element to a new position, and printing a long array.
 */
package app.misc;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is a helper class to manipulate lists.
 * Get full list and manipulate order.
 */
public abstract class ListUtils {
    public static <T> List<T> moveElement(List<? extends T> list, int fromIndex, int toIndex) {
        if (list == null) return CollectionsKt.emptyList();

        List<T> arrayList = CollectionsKt.toMutableList(list);
        // toIndex counts after the removal, so moving 0 to 2 in [a, b, c, d] gives [b, c, a, d]; a
        // null list yields an empty list.
        T element = arrayList.remove(fromIndex);
        arrayList.add(toIndex, element);

        return arrayList;
    }

    public static String joinLongs(long[] values) {
        Intrinsics.checkNotNullParameter(values, "<this>");
        return ArraysKt.joinToString(values, ", ", "[", "]", -1, "...", null);
    }
}
