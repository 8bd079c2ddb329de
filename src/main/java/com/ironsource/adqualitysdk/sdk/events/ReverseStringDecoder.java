/*
 * A remainder operator using the same type promotion: double if either operand is a Double, long
 * if either is a Long, otherwise int. describe builds its label with transformString, which keeps
 * its loop state in CaesarState under CaesarState.lock. The static index and counter fields are
 * advanced modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class ReverseStringDecoder extends ArithmeticOperator {
    /**
     * Subtracted from every character in transformString. It is separate from CaesarState.shift,
     * which holds the rotation.
     */
    public static int shift = 65;
    public static int index;
    public static int counter = 1;

    public ReverseStringDecoder(Expression left, Expression right, SourceLocation loc) {
        super(left, right, loc);
    }

    // Shifts every character, then optionally rotates and reverses the result.
    public static String transformString(int dynamicKey, boolean reverse, int length, int rotate, String str) {
        // str must supply at least length characters, since indices 0 to length - 1 are read.
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (CaesarState.lock) {
            char[] output = new char[length];
            CaesarState.index = 0;
            while (true) {
                int position = CaesarState.index;
                if (position >= length) {
                    break;
                }
                CaesarState.key = input[position];
                // Each character becomes input + dynamicKey - shift, narrowed to char. For
                // example, 100 with dynamicKey 70 and shift 65 gives 105.
                output[CaesarState.index] = (char) (CaesarState.key + dynamicKey);
                int current = CaesarState.index;
                output[current] -= shift;
                CaesarState.index = current + 1;
            }
            // Rotates left by rotate positions, which must not exceed length. With length 5 and
            // rotate 2, abcde becomes cdeab.
            if (rotate > 0) {
                CaesarState.shift = rotate;
                char[] temp = new char[length];
                System.arraycopy(output, 0, temp, 0, length);
                int amount = CaesarState.shift;
                System.arraycopy(temp, 0, output, length - amount, amount);
                amount = CaesarState.shift;
                System.arraycopy(temp, amount, output, 0, length - amount);
            }
            // Reversal runs after rotation. abcde with rotate 2 and reverse set ends as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                CaesarState.index = 0;
                while (true) {
                    int position = CaesarState.index;
                    if (position >= length) {
                        break;
                    }
                    reversed[position] = output[length - position - 1];
                    position++;
                    CaesarState.index = position;
                }
                output = reversed;
            }
            return new String(output);
        }
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int next = counter + 65;
        int state = next % 128;
        index = state;
        if (next % 2 == 0) {
            if (!(left instanceof Double)) {
                boolean rightIsDouble = right instanceof Double;
                if ((rightIsDouble ? 1 : 0) == 0) {
                    if ((left instanceof Long ? 0 : 1) != 0) {
                        state += 113;
                        counter = state % 128;
                        int parity = state % 2;
                        if (!(right instanceof Long)) {
                            // An int or long remainder by zero throws ArithmeticException, while
                            // the double branch yields NaN.
                            return left.intValue() % right.intValue();
                        }
                    }
                    return left.longValue() % right.longValue();
                }
            }
            return left.doubleValue() % right.doubleValue();
        }
        boolean leftIsDouble = left instanceof Double;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String describe() {
        int next = index + 79;
        counter = next % 128;
        int parity = next % 2;
        String s = transformString(MotionEvent.axisFromString("") + 103, false, -TextUtils.lastIndexOf("", '0', 0),
                1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern();
        int after = index + 11;
        counter = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            try {
                int unused = 26 / 0;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }
}
