/*
 * A comparison operator for less than or equal: matchesComparison accepts zero or negative compare
 * results. describe builds its label with decryptXor, which uses the same header and CharDecoder
 * scheme and lock as MultiplyingDecoder.decryptMult, but with xorKey. The static step and counter
 * fields are advanced modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

public final class XorStringDecoder extends BitwiseOperator {
    public static long xorKey = 3524922530113196991L;
    public static int counter;
    public static int step = 1;

    public XorStringDecoder(Expression left, Expression right, SourceLocation loc) {
        super(left, right, loc);
    }

    // XORs each character after the four-character header with the header and the running key.
    public static String decryptXor(String text, int index) {
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (CharDecoder.lock) {
            char[] decoded = CharDecoder.prepare(xorKey, chars, index);
            CharDecoder.index = 4;
            while (true) {
                int position = CharDecoder.index;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                CharDecoder.key = position;
                int current = CharDecoder.index;
                // The key term is (index - 4) times xorKey, narrowed to 16 bits. Index 4 is XORed
                // with decoded[0] alone, and index 6 with decoded[2] and twice xorKey.
                decoded[current] = (char) (decoded[current] ^ decoded[current % 4] ^ CharDecoder.key * xorKey);
                CharDecoder.index++;
            }
        }
    }

    @Override
    public final boolean matchesComparison(int compareResult) {
        int next = step + 73;
        int state = next % 128;
        counter = state;
        if (next % 2 != 0) {
            int notPositive;
            try {
                int unused = 44 / 0;
                notPositive = compareResult <= 0 ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (notPositive == 0) {
                return false;
            }
        } else if ((compareResult <= 0 ? 1 : 0) != 1) {
            return false;
        }
        // Reached only for a compare result of zero or below.
        state += 33;
        step = state % 128;
        int parity = state % 2;
        return true;
    }

    @Override
    public final String describe() {
        int next = counter + 89;
        step = next % 128;
        return decryptXor("",
                1 - ((next % 2 == 0 ? 0 : 1) != 1 ? ViewConfiguration.getMaximumFlingVelocity() << 106
                : ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
    }
}
