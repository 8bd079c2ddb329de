/*
 * Expression node for the null literal. One shared INSTANCE is built in the static initializer
 * after initKey sets xorKey. compute yields a result wrapping null. toString builds its text with
 * decodeString, which shifts each char by a given amount and subtracts xorKey. It then optionally
 * rotates and reverses the chars, using the CaesarState fields under CaesarState.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;

/**
 * Represents null literal `null`
 */
public final class NullLiteral extends Expression {

    public static int lastIndex = 0;
    public static int index = 1;
    public static NullLiteral INSTANCE;
    public static int xorKey;
    static {
        // initKey must run before any decode, since decodeString reads xorKey.
        initKey();
        NullLiteral nullLiteral = new NullLiteral();
        INSTANCE = nullLiteral;
        lastIndex = (index + 59) % 128;
    }

    public NullLiteral() {
        super(SourceLocation.of("", -1));
    }

    /***
     * Decodes a shifted, rotated and optionally reversed string.
     *
     * @param byteshiftInArrayData value added to every character before xorKey is subtracted
     * @param reverseIsOneFalseOtherwise whether the result is reversed
     * @param then_shiftBackSteps length of the decoded string
     * @param elseShiftSteps number of characters the result is rotated by
     * @param arrayWithExpData encoded characters
     * @return decoded String
     */
    public static String decodeString(int byteshiftInArrayData, boolean reverseIsOneFalseOtherwise, int then_shiftBackSteps, int elseShiftSteps, String arrayWithExpData) {

        char[] arrayWithExpData_array = null;
        if (arrayWithExpData != null) arrayWithExpData_array = arrayWithExpData.toCharArray();
        char[] deCryptoString_array;
        // CaesarState.index, current and rotation are static and shared, so the whole decode holds
        // the lock.
        synchronized (CaesarState.LOCK) {
            // The output length is then_shiftBackSteps, so the input must have at least that many
            // chars.
            deCryptoString_array = new char[then_shiftBackSteps];

            // shift every character
            CaesarState.index = 0;
            while (CaesarState.index < then_shiftBackSteps) {
                CaesarState.current = arrayWithExpData_array[CaesarState.index];
                // With byteshiftInArrayData 172 and xorKey 62 the net shift is +110, so char code
                // 10 becomes 120.
                deCryptoString_array[CaesarState.index] = (char) (CaesarState.current + byteshiftInArrayData);
                deCryptoString_array[CaesarState.index] -= xorKey;
                CaesarState.index += 1;
            }

            // Rotates left by elseShiftSteps: with length 4 and rotation 1, "abcd" becomes "bcda";
            // a rotation above the length makes arraycopy throw.
            if (elseShiftSteps > 0) {
                CaesarState.rotation = elseShiftSteps;
                char[] temp_rotateble = new char[then_shiftBackSteps];
                System.arraycopy(deCryptoString_array, 0, temp_rotateble, 0, then_shiftBackSteps);
                System.arraycopy(temp_rotateble, 0, deCryptoString_array, then_shiftBackSteps - CaesarState.rotation, CaesarState.rotation);
                System.arraycopy(temp_rotateble, CaesarState.rotation, deCryptoString_array, 0, then_shiftBackSteps - CaesarState.rotation);
            }
            // Reversal runs after rotation, so "bcda" becomes "adcb".
            if (reverseIsOneFalseOtherwise) {
                char[] temp_reverse = new char[then_shiftBackSteps];
                CaesarState.index = 0;
                while (CaesarState.index < then_shiftBackSteps) {
                    temp_reverse[CaesarState.index] = deCryptoString_array[then_shiftBackSteps - CaesarState.index - 1];
                    CaesarState.index++;
                }
                deCryptoString_array = temp_reverse;
            }

            return new String(deCryptoString_array);

        }
    }

    public static synchronized NullLiteral getInstance() {
        lastIndex = (index + 97) % 128;
        if (lastIndex % 2 == 0) {
            return INSTANCE;
        } else {
            throw null;
        }
    }

    @Override
    public final String toString() {
        lastIndex = (index + 99) % 128;
        // Reversal is off here; length and rotation come from TextUtils and View calls added to 4
        // and 1.
        String decodeString = decodeString(172 + TextUtils.indexOf("", ""), false, 4 + TextUtils.getTrimmedLength(""), 1 + View.resolveSizeAndState(0, 0, 0), "").intern();
        index = (lastIndex + 77) % 128;
        if (index % 2 != 0) {
            return decodeString;
        } else {
            throw null;
        }
    }

    @Override
    public final EvalResult compute(Callback callback, EvalOptions opt) {
        // Neither callback nor options is read; the result always wraps null.
        EvalResult nullEvalResult = new EvalResult(null);
        index = (lastIndex + 17) % 128;
        if (index % 2 != 0) {
            return nullEvalResult;
        } else {
            try {
                int i = 16 / 0;
                return nullEvalResult;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    public static void initKey() {
        // Subtracted from every char in decodeString.
        xorKey = 62;
    }
}
