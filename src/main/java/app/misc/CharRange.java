package app.misc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CharRange extends CharProgression implements ComparableRange<Character> {
    @Override
    public Character getEndInclusive() {
        return this.getLast();
    }

    public CharRange(char start, char endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public Character getStart() {
        return this.getFirst();
    }

    public boolean isEmpty() {
        return Intrinsics.compare(getFirst(), getLast()) > 0;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof CharRange && (this.isEmpty() && ((CharRange) other).isEmpty() || this.getFirst() == ((CharRange) other).getFirst() && this.getLast() == ((CharRange) other).getLast());
    }

    @Override
    public int hashCode() {
        return this.isEmpty() ? -1 : 31 * getFirst() + getLast();
    }

    @Override
    public String toString() {
        return String.valueOf(getFirst()) + ".." + getLast();
    }

    public static final Companion Companion = new Companion(null);
    public static final CharRange EMPTY = new CharRange('\u0001', '\u0000');

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
