package app.misc;

import com.nimbusds.srp6.BigIntegerUtils;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * "H(s | H(I | ":" | P))" where `s` is the salt, `I` is the
 * username and `P` is the password
 */
public class SrpHashCalculator implements HashToBigIntegerFunction {
    @Override
    public BigInteger compute(MessageDigest digest, byte[] salt, byte[] username, byte[] password) {
        digest.update(username);
        digest.update((byte) ':');
        digest.update(password);

        byte[] passwordHash = digest.digest();
        // digest() resets the digest, so the outer hash starts fresh with the salt;
        // digest(passwordHash) appends the inner hash last.
        digest.update(salt);

        return BigIntegerUtils.bigIntegerFromBytes(digest.digest(passwordHash));
    }

    @Override
    public String toString() {
        return "H(s | H(I | \":\" | P))";
    }
}
