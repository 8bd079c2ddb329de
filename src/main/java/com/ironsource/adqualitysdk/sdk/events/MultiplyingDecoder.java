/*
 * A multiplication operator. calculate multiplies as double if either operand is a Double,
 * otherwise as long if either is a Long, and otherwise as int. describe builds its label with
 * decryptMult, which shares CharDecoder state and its lock with XorStringDecoder.decryptXor. The
 * static step and counter fields are advanced modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

public final class MultiplyingDecoder extends ArithmeticOperator {
    public static long multKey = -335514503370527741L;
    public static int counter;
    public static int step = 1;

    public MultiplyingDecoder(Expression left, Expression right, SourceLocation loc) {
        super(left, right, loc);
    }

    // XORs each character after the four-character header with the header and the running key.
    public static String decryptMult(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (CharDecoder.lock) {
            char[] decoded = CharDecoder.prepare(multKey, chars, length);
            CharDecoder.index = 4;
            while (true) {
                int position = CharDecoder.index;
                if (position >= decoded.length) {
                    // The four header characters are dropped, so the result is four characters
                    // shorter than the prepared array.
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                CharDecoder.key = position;
                int current = CharDecoder.index;
                // The key term is (index - 4) times multKey, so the character at index 4 is XORed
                // with the header alone. At index 5, it is XORed with decoded[1] and the low 16
                // bits of multKey.
                decoded[current] = (char) (decoded[current] ^ decoded[current % 4] ^ CharDecoder.key * multKey);
                CharDecoder.index++;
            }
        }
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int state = step;
        int next = state + 73;
        counter = next % 128;
        int parity = next % 2;
        if (!(left instanceof Double) && (right instanceof Double ? 13 : 55) == 55) {
            if (!(left instanceof Long)) {
                state += 43;
                counter = state % 128;
                if ((state % 2 != 0 ? 0 : 1) == 0) {
                    boolean rightIsLong = right instanceof Long;
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if ((right instanceof Long ? 50 : 16) == 16) {
                    // An int product that exceeds the int range wraps before it is boxed as
                    // Integer.
                    return left.intValue() * right.intValue();
                }
            }
            return left.longValue() * right.longValue();
        }
        return left.doubleValue() * right.doubleValue();
    }

    @Override
    public final String describe() {
        int next = step + 121;
        counter = next % 128;
        return decryptMult("",
                (next % 2 != 0 ? 0 : 1) != 1 ? 1 >>> ViewConfiguration.getScrollBarFadeDuration() / 100
                : (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern();
    }
}
