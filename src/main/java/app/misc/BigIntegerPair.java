/*
 * Immutable holder for two BigInteger values, set once by the constructor and never reassigned.
 */
package app.misc;

import java.math.BigInteger;

public class BigIntegerPair {

    public final BigInteger first;
    public final BigInteger second;

    public BigIntegerPair(BigInteger first, BigInteger second) {
        this.first = first;
        this.second = second;
    }
}
