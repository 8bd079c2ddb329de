/*
 * Walks chars from start toward end by a fixed step, as a Kotlin CharIterator whose state is the
 * next value plus a flag for whether one remains.
 */
package app.misc;

import kotlin.collections.CharIterator;
import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public final class CharRangeIterator extends CharIterator {
    public final int end;
    public final int step;
    public boolean hasMore;
    public int next;

    public CharRangeIterator(char start, char end, int step) {
        this.step = step;
        this.end = end;
        // The range is empty when step points away from end, such as start 'c', end 'a', step 1.
        boolean z = true;
        if (step > 0) {
            if (Intrinsics.compare(start, end) > 0) {
                z = false;
            }
        } else if (Intrinsics.compare(start, end) < 0) {
            z = false;
        }
        this.hasMore = z;
        // An empty range parks next on end, so nextChar takes the end branch and throws.
        this.next = !z ? end : start;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public char nextChar() {
        int value = this.next;
        // Hitting end emits it once, then clears hasMore; 'a' to 'c' by 1 yields a, b, c.
        if (value == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next += this.step;
        }
        return (char) value;
    }
}
