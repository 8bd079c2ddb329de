/*
 * An operand whose execution yields a null result marked as a break. The break mark is what lets
 * LoopExpression end its loop. toString builds its text with decodeWithKey, passing an xor char
 * and an additive value taken from AudioTrack.getMinVolume and TypedValue.complexToFraction.
 * decodeWithKey steps a keystream over two four-char key states under DecryptState.LOCK and mixes
 * seed, offset and mask into every output char.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.util.TypedValue;

public final class CipherTextOperand extends Operand {

    public static int lastIndex = 0;
    public static int index = 1;

    /**
     * Produces a null result flagged with markBreak().
     */
    @Override
    public final EvalResult execute(Callback callback, EvalOptions opt) {
        EvalResult result = new EvalResult(null);
        // The break mark is what LoopExpression.execute tests with isBreak() to stop looping.
        result.markBreak();
        lastIndex = (index + 117) % 128;
        return result;
    }

    /**
     * Xored into every decoded char; only its low 16 bits survive the cast to char.
     */
    public static long seed = 2014318037100033936L;


    @Override
    public final String toString() {
        // The parity of counter picks both the xor char and which complexToFraction call sets
        // add_two_keys.
        int counter = index + 93;
        lastIndex = counter % 128;
        float threshold = 0.0F;
        char xorHead;
        float complexToFraction;
        if (counter % 2 == 0) {
            float minVolume = AudioTrack.getMinVolume();
            // Subtracts the sign of the minimum volume (1, 0 or -1) from 17700.
            xorHead = (char) (17700 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        } else {
            float minVolume = AudioTrack.getMinVolume();
            // Shifts right by the sign of the minimum volume; a sign of -1 shifts by 31, since
            // Java masks int shift counts to five bits, giving 0.
            xorHead = (char) (29773 >>> (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            complexToFraction = TypedValue.complexToFraction(1, 0.0F, 0.0F);
            threshold = 1.0F;
        }
        // The three-way comparison of complexToFraction against threshold yields 1, 0 or -1, which
        // becomes add_two_keys.
        String decodeWithKey = decodeWithKey("", "", xorHead, complexToFraction > threshold ? 1 : complexToFraction == threshold ? 0 : -1, "").intern();
        return decodeWithKey;
    }

    /**
     * mask and offset are xored into every decoded char alongside seed.
     */
    public static char mask;
    public static int offset;

    /***
     * Decodes a string by xoring it with a keystream generated from two key strings.
     *
     * @param key_for_message_blinding first key state
     * @param key_for_Arrays_add second key state
     * @param xorHeade char xored into the first character of the first key state
     * @param add_two_keys value added to the third character of the second key state
     * @param arrayWithExpData encoded characters
     * @return decoded String
     */
    public static String decodeWithKey(String key_for_message_blinding, String key_for_Arrays_add, char xorHeade, int add_two_keys, String arrayWithExpData) {
        char[] arrayWithExpData_array = null;
        if (arrayWithExpData != null) arrayWithExpData_array = arrayWithExpData.toCharArray();

        char[] deCryptoString_array;
        char[] key_for_Arrays_add_array = null;
        if (key_for_Arrays_add != null) key_for_Arrays_add_array = key_for_Arrays_add.toCharArray();
        char[] key_for_message_blinding_array = null;
        if (key_for_message_blinding != null)
            key_for_message_blinding_array = key_for_message_blinding.toCharArray();

        synchronized (DecryptState.LOCK) {
            // Both keys must be non-null and at least four chars long, since indices 0 to 3 are
            // read and written.
            char[] temp2 = key_for_message_blinding_array.clone();
            char[] temp3 = key_for_Arrays_add_array.clone();

            temp2[0] = (char) (xorHeade ^ temp2[0]);
            temp3[2] += (char) add_two_keys;
            deCryptoString_array = new char[arrayWithExpData_array.length];

            DecryptState.index = 0;
            while (DecryptState.index < arrayWithExpData_array.length) {
                int position = DecryptState.index;
                // At position 5 the step reads temp2[1] and temp3[3], then writes slot 0 of both
                // key states.
                int index_plus_two_keys = (position + 2) % 4;
                int index_plus_three_keys = (position + 3) % 4;
                // The remainder modulo 65535 becomes the next keystream char.
                char next = DecryptState.current = (char) ((temp2[position % 4] * 32718 +
                        temp3[index_plus_two_keys]) % 65535);
                // The quotient is kept as a carry in temp3 and feeds later steps.
                temp3[index_plus_three_keys] =
                        (char) ((temp2[index_plus_three_keys] * 32718 +
                                temp3[index_plus_two_keys]) / 65535);
                temp2[index_plus_three_keys] = next;
                // The long xor is cut to its low 16 bits by the casts to int and char.
                deCryptoString_array[position] = (char) (int) (arrayWithExpData_array[position] ^ temp2[index_plus_three_keys] ^ seed ^ offset ^ mask);
                DecryptState.index = position + 1;
            }

            return new String(deCryptoString_array);

        }
    }
}
