/*
 * Computes a BigInteger from three byte arrays using the supplied MessageDigest.
 */
package app.misc;

import java.math.BigInteger;
import java.security.MessageDigest;

public interface HashToBigIntegerFunction {
    BigInteger compute(MessageDigest digest, byte[] first, byte[] second, byte[] third);
}
