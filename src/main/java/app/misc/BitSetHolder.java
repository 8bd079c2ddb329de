/*
 * Plain holder of a BitSet and two long-word arrays, with no behavior.
 */
package app.misc;

import java.util.BitSet;

public class BitSetHolder {
    public BitSet bits;
    public long[] primaryWords;
    public long[] secondaryWords;
}
