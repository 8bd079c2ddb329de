/*
 * Evaluates a logical or. The left operand is tested for truthiness, and the right is evaluated
 * only when the left is falsy. The result wraps the Boolean outcome. getName builds its text with
 * decryptPlayfiar, which decodes pairs of chars through the static alphabet table laid out in rows
 * of width shift. It uses the shared DecodeTables fields under DecodeTables.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.util.TypedValue;

/**
 * Represents `or` expression
 */
public final class OrExpression extends BinaryOperation {

    public static int lastIndex = 0;
    public static int nextIndex = 1;
    public OrExpression(Expression left, Expression right, SourceLocation location) {
        super(left, right, location);
    }

    @Override
    public final String getName() {
        lastIndex = (nextIndex + 35) % 128;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The decoded length is the sign of a complexToFraction result plus two, and k is 89 minus
        // the green channel of color 0.
        String decryptPlayfiar = decryptPlayfiar((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2, (byte) (89 - Color.green(0)), "\u00d5\u00d5").intern();
        lastIndex = (nextIndex + 49) % 128;
        return decryptPlayfiar;
    }

    @Override
    public final EvalResult compute(Callback callback, EvalOptions opt) {
        // Java's || short-circuits, so the right operand's effects happen only when the left is
        // falsy.
        return new EvalResult(left().evaluate(callback, opt).isTruthy() || right().evaluate(callback, opt).isTruthy());
    }

    /**
     * Table read in row-major order with row width shift; every computed row*shift+col index must
     * fall inside it.
     */
    public static char[] alphabet = {'|'};
    /**
     * Row width of the table, used as both divisor and modulus.
     */
    public static char shift = 2 - 1;

    /***
     * Decodes a string encoded pairwise with a Playfair-like table.
     *
     * @param keySize length of the decoded string
     * @param k value subtracted from characters that are not looked up in the table
     * @param data encoded characters
     * @return decoded String
     */
    public static String decryptPlayfiar(int keySize, byte k, String data) {
        char[] CIPHER_TEXT_array_data = null;
        if (data != null) CIPHER_TEXT_array_data = data.toCharArray();

        String deCryptoString;
        // DecodeTables index, first, second, rows and columns are static and shared, so the decode
        // holds the lock.
        synchronized (DecodeTables.LOCK) {

            // The output length is keySize, so data must have at least keySize chars.
            char[] PLAIN_TEXT_array = new char[keySize];

            // an odd trailing character is only shifted
            int PLAIN_TEXT_length = 0;
            // For odd keySize the last char is only shifted by k, and pairs cover the rest:
            // keySize 5 decodes pairs 0-1 and 2-3 and shifts char 4.
            if (keySize % 2 == 0) {
                PLAIN_TEXT_length = keySize;
            } else {
                PLAIN_TEXT_length = keySize - 1;
                PLAIN_TEXT_array[PLAIN_TEXT_length] = (char) (CIPHER_TEXT_array_data[PLAIN_TEXT_length] - k);
            }

            if (PLAIN_TEXT_length > 1) {
                DecodeTables.index = 0;
                while (DecodeTables.index < PLAIN_TEXT_length) {
                    DecodeTables.first = CIPHER_TEXT_array_data[DecodeTables.index];
                    DecodeTables.second = CIPHER_TEXT_array_data[DecodeTables.index + 1];
                    // A pair of equal chars skips the table and subtracts k from both, e.g. with k
                    // 89 two chars of code 200 become two of code 111.
                    if (DecodeTables.first == DecodeTables.second) {
                        PLAIN_TEXT_array[DecodeTables.index] = (char) (DecodeTables.first - k);
                        PLAIN_TEXT_array[DecodeTables.index + 1] = (char) (DecodeTables.second - k);
                    } else {
                        // Splits each char code into row and column, e.g. with width 5 code 12 is
                        // row 2, column 2.
                        DecodeTables.firstRow = DecodeTables.first / shift;
                        DecodeTables.firstCol = DecodeTables.first % shift;
                        DecodeTables.secondRow = DecodeTables.second / shift;
                        DecodeTables.secondCol = DecodeTables.second % shift;
                        if (DecodeTables.firstCol == DecodeTables.secondCol) {
                            // Same column: each char moves up one row, wrapping; adding shift - 1
                            // before the modulo keeps the result non-negative, so row 0 becomes
                            // row 4 at width 5.
                            DecodeTables.firstRow = (DecodeTables.firstRow + shift - 1) % shift;
                            DecodeTables.secondRow = (DecodeTables.secondRow + shift - 1) % shift;
                            int firstIndex = DecodeTables.firstRow * shift + DecodeTables.firstCol;
                            int secondIndex = DecodeTables.secondRow * shift + DecodeTables.secondCol;
                            PLAIN_TEXT_array[DecodeTables.index] = (char) alphabet[firstIndex];
                            PLAIN_TEXT_array[DecodeTables.index + 1] = (char) alphabet[secondIndex];
                        } else if (DecodeTables.firstRow == DecodeTables.secondRow) {
                            // Same row: each char moves one column left, wrapping the same way.
                            DecodeTables.firstCol = (DecodeTables.firstCol + shift - 1) % shift;
                            DecodeTables.secondCol = (DecodeTables.secondCol + shift - 1) % shift;
                            int firstIndex = DecodeTables.firstRow * shift + DecodeTables.firstCol;
                            int secondIndex = DecodeTables.secondRow * shift + DecodeTables.secondCol;
                            PLAIN_TEXT_array[DecodeTables.index] = (char) alphabet[firstIndex];
                            PLAIN_TEXT_array[DecodeTables.index + 1] = (char) alphabet[secondIndex];
                        } else {
                            // Otherwise each char keeps its own row and takes the other char's
                            // column.
                            int firstIndex = DecodeTables.firstRow * shift + DecodeTables.secondCol;
                            int secondIndex = DecodeTables.secondRow * shift + DecodeTables.firstCol;
                            PLAIN_TEXT_array[DecodeTables.index] = (char) alphabet[firstIndex];
                            PLAIN_TEXT_array[DecodeTables.index + 1] = (char) alphabet[secondIndex];
                        }
                    }
                    // Advances one whole pair per pass.
                    DecodeTables.index += 2;
                }
            }
            deCryptoString = new String(PLAIN_TEXT_array);

        }
        return deCryptoString;
    }
}
