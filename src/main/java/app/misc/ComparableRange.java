package app.misc;

import kotlin.jvm.internal.Intrinsics;

/**
 * A range bounded by two comparable values, both ends included.
 */
public interface ComparableRange<T extends Comparable<? super T>> {
    /**
     * Returns the start value of the range.
     */
    T getStart();

    /**
     * Returns the end value of the range.
     */
    T getEndInclusive();

    abstract class ComparableRangeKt {
        /**
         * Checks whether the specified value belongs to the range.
         */
        public static <T extends Comparable<? super T>> boolean contains(ComparableRange<T> range, T value) {
            // Both ends are inclusive. An empty range contains nothing, because no value can be at
            // least the start and at most a smaller end.
            Intrinsics.checkNotNullParameter(value, "value");
            return ((value.compareTo(range.getStart()) >= 0) && (value.compareTo(range.getEndInclusive()) <= 0));
        }

        /**
         * Checks whether the range is empty.
         *
         * The range is empty if its start value is greater than the end value.
         */
        public static <T extends Comparable<? super T>> boolean isEmpty(ComparableRange<T> range) {
            // A range whose start equals its end holds exactly one value and is not empty.
            return range.getStart().compareTo(range.getEndInclusive()) > 0;
        }
    }
}
