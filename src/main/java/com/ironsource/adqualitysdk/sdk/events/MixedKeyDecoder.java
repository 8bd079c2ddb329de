/*
 * A binary operator that tests inequality. matchesComparison accepts any non-zero compare result,
 * and compareReferences accepts distinct references. describe builds its label with mixString,
 * which keeps its loop state in DecryptState under DecryptState.lock. The static mixB and counter
 * fields are advanced modulo 128 on each call, each method writing the field the other reads.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

public final class MixedKeyDecoder extends BinaryOperator {
    public static long longKey = 2212749047267856267L;
    public static char charKey;
    public static int mixA;
    public static int mixB;
    public static int counter = 1;

    public MixedKeyDecoder(Expression left, Expression right, SourceLocation loc) {
        super(left, right, loc);
    }

    // Runs a keystream over the data, seeded from the two key strings.
    public static String mixString(String a1, String a2, char key, int delta, String data) {
        // data, a2 and a1 are all dereferenced below. Both key strings are read at indices 0 to 3.
        char[] input = data != null ? data.toCharArray() : null;
        char[] secondChars = a2 != null ? a2.toCharArray() : null;
        char[] firstChars = a1 != null ? a1.toCharArray() : null;
        synchronized (DecryptState.lock) {
            // Cloning keeps the caller's arrays unchanged while the keystream rewrites the copies.
            char[] mixedA = firstChars.clone();
            char[] mixedB = secondChars.clone();
            mixedA[0] = (char) (key ^ mixedA[0]);
            mixedB[2] += (char) delta;
            int length = input.length;
            char[] decoded = new char[length];
            DecryptState.position = 0;
            while (true) {
                int position = DecryptState.position;
                if (position >= length) {
                    return new String(decoded);
                }
                int index1 = (position + 2) % 4;
                int index2 = (position + 3) % 4;
                // Each step reads slot p mod 4 of mixedA and slot (p+2) mod 4 of mixedB, and
                // writes slot (p+3) mod 4 of both. At p = 0 it reads A[0] and B[2] and writes A[3]
                // and B[3]; at p = 1 it reads A[1] and B[3] and writes A[0] and B[0].
                char last = DecryptState.last = (char) ((mixedA[position % 4] * 32718 + mixedB[index1]) % 65535);
                mixedB[index2] = (char) ((mixedA[index2] * 32718 + mixedB[index1]) / 65535);
                mixedA[index2] = last;
                int current = DecryptState.position;
                // The new keystream character is also XORed with longKey, mixA and charKey.
                // Narrowing to char keeps only the low 16 bits of that long expression.
                decoded[current] = (char) (input[current] ^ mixedA[index2] ^ longKey ^ mixA ^ charKey);
                DecryptState.position = current + 1;
            }
        }
    }

    @Override
    public final boolean matchesComparison(int compareResult) {
        int next = mixB + 95;
        int state = counter = next % 128;
        if ((next % 2 == 0 ? 35 : 40) == 40) {
            // A zero compare result returns false, and any other returns true.
            if ((compareResult != 0 ? 0 : 1) != 0) {
                int after = state + 35;
                mixB = after % 128;
                int parity = after % 2;
                return false;
            }
            return true;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean compareReferences(Object left, Object right) {
        int state = mixB;
        int next = state + 119;
        counter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            // Distinct references give true and the same reference gives false. equals is never
            // consulted.
            if ((left != right ? 78 : 40) != 40) {
                return true;
            }
            state += 101;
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
    public final String describe() {
        int next = counter + 93;
        mixB = next % 128;
        int parity = next % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String s = mixString("", "",
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 48196),
                ImageFormat.getBitsPerPixel(0) + 1, "").intern();
        int after = counter + 75;
        mixB = after % 128;
        int afterParity = after % 2;
        return s;
    }
}
