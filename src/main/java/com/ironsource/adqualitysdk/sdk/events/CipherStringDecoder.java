/*
 * A binary operator that tests equality. matchesComparison accepts only a compare result of zero,
 * compareReferences accepts only identical references, and describe builds its label through
 * decodeString. The public static ints cursor and counter are shared by every instance. Each
 * method reads one of them, adds a constant and stores the result modulo 128 in the other, so a
 * call on any instance changes what the next call sees. decodeString keeps its working state in
 * the static DecodeState fields and holds DecodeState.lock the whole time, so concurrent decodes
 * cannot interleave.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

public final class CipherStringDecoder extends BinaryOperator {
    /**
     * Key tables for decodeString. byteKeys is used whenever it is non-null, and shortKeys only
     * when byteKeys is null.
     */
    public static short[] shortKeys;
    public static int seedA = -1889518525;
    public static int stepB = 1;
    public static int seedB = -1442014916;
    public static int cursor;
    public static int counter = 1;
    public static byte[] byteKeys = {-117, 0};

    public CipherStringDecoder(Expression left, Expression right, SourceLocation loc) {
        super(left, right, loc);
    }

    // Rebuilds an encoded string from the key tables, one character per step.
    public static String decodeString(int code, int length, short shortKey, byte keyByte, int keyIndex) {
        String result;
        synchronized (DecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int step = stepB;
            // The output length is code plus stepB. Only when that sum is -1 is the length read
            // from the key table instead.
            int count = code + step;
            int useKey;
            if (count == -1) {
                useKey = 1;
            } else {
                useKey = 0;
            }
            if (useKey != 0) {
                byte[] keys = byteKeys;
                if (keys != null) {
                    // The table entry at seedA plus keyIndex, plus the step, becomes the length.
                    // The cast narrows it to the table's width first.
                    count = (byte) (keys[seedA + keyIndex] + step);
                } else {
                    count = (short) (shortKeys[seedA + keyIndex] + step);
                }
            }
            // A count of zero or less skips the loop and yields an empty string.
            if (count > 0) {
                // Characters are read backwards from this position. When the length came from the
                // table, the start moves one slot further, so reading stops just after the length
                // entry instead of consuming it as data.
                DecodeState.position = keyIndex + count - 2 + seedA + (useKey != 0 ? 1 : 0);
                DecodeState.mask = keyByte;
                // Only the first character comes from length plus seedB alone. Each later one is
                // the previous character plus a table-derived delta, so a wrong character shifts
                // every one after it.
                sb.append(DecodeState.current = (char) (length + seedB));
                DecodeState.previous = DecodeState.current;
                DecodeState.counter = 1;
                while (DecodeState.counter < count) {
                    byte[] keys = byteKeys;
                    if (keys != null) {
                        byte value = keys[DecodeState.position--];
                        // The delta is (entry + shortKey), narrowed to the table's width and then
                        // XORed with keyByte. With a count of 3, the loop runs twice and consumes
                        // the entries at position and position minus one.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + shortKey) ^ DecodeState.mask));
                    } else {
                        short value = shortKeys[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + shortKey) ^ DecodeState.mask));
                    }
                    sb.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.counter++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    @Override
    public final boolean matchesComparison(int compareResult) {
        int state = cursor;
        int next = state + 25;
        counter = next % 128;
        if ((next % 2 == 0 ? 60 : 75) != 60) {
            // Only a zero compare result gives true.
            if (compareResult == 0) {
                return true;
            }
            state += 123;
            counter = state % 128;
            int parity = state % 2;
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean compareReferences(Object left, Object right) {
        // Compares with ==, not equals, so two equal but distinct objects count as different.
        int state = counter;
        int next = state + 87;
        cursor = next % 128;
        if ((next % 2 != 0 ? 76 : 70) != 70) {
            int different;
            try {
                int unused = 81 / 0;
                different = left == right ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (different == 0) {
                return true;
            }
        } else if ((left == right ? 0 : 1) == 0) {
            return true;
        }
        state += 11;
        cursor = state % 128;
        if ((state % 2 != 0 ? 0 : 1) == 1) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String describe() {
        int next = counter + 5;
        cursor = next % 128;
        int parity = next % 2;
        float length = PointF.length(0.0F, 0.0F);
        int count = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
        int firstChar = View.combineMeasuredStates(0, 0) + 1442014977;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Each argument is a constant adjusted by a platform call on zero or empty input, and the
        // decoded label is interned.
        String s = decodeString(count, firstChar, (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                (byte) (-117 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                TextUtils.getOffsetBefore("", 0) + 1889518525).intern();
        int after = cursor + 125;
        counter = after % 128;
        if ((after % 2 == 0 ? 33 : 28) == 28) {
            return s;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
