/*
 * A subtraction operator with the same promotion rules as the other arithmetic operators. An int
 * result is boxed as Integer, a long as Long, and a double as Double. describe builds its label
 * with decryptTable, which maps input values through charTable under DecoderState.lock. The static
 * offset and counter fields are advanced modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

public final class SubtractingDecoder extends ArithmeticOperator {
    /**
     * flagB selects the byte source and, failing that, flagA selects the char source; otherwise
     * keyArray is used. seedC is subtracted from every table value.
     */
    public static boolean flagA = true;
    public static boolean flagB = true;
    public static int seedC = 204;
    public static int offset;
    public static int counter = 1;
    public static char[] charTable = {'\u00f9'};

    public SubtractingDecoder(Expression left, Expression right, SourceLocation sourceLocation) {
        super(left, right, sourceLocation);
    }

    // Looks each input value up in the table, reading the input back to front.
    public static String decryptTable(int[] keyArray, int shiftKey, String str, String str2) {
        try {
            byte[] bytesData = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] charsData = str != null ? str.toCharArray() : null;
            String result;
            synchronized (DecoderState.lock) {
                char[] table = charTable;
                int key = seedC;
                if (flagB) {
                    // Only the chosen branch's source is read, so while flagB is set, keyArray and
                    // str may be null.
                    char[] decrypted = new char[DecoderState.length = bytesData.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int position = DecoderState.index;
                        // Java bytes are signed, so ISO-8859-1 characters above 127 give negative
                        // values, and shiftKey moves them into the table's range. Reading at
                        // length - 1 - position reverses the input, so position 0 takes the last
                        // byte.
                        decrypted[position] = (char) (table[bytesData[DecoderState.length - 1 - position] + shiftKey] - key);
                        DecoderState.index = position + 1;
                    }
                    return new String(decrypted);
                }
                if (flagA) {
                    char[] decrypted2 = new char[DecoderState.length = charsData.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int position = DecoderState.index;
                        // The char and int sources subtract shiftKey instead of adding it.
                        decrypted2[position] = (char) (table[charsData[DecoderState.length - 1 - position] - shiftKey] - key);
                        DecoderState.index = position + 1;
                    }
                    return new String(decrypted2);
                }
                char[] decrypted3 = new char[DecoderState.length = keyArray.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    int position = DecoderState.index;
                    decrypted3[position] = (char) (table[keyArray[DecoderState.length - 1 - position] - shiftKey] - key);
                    DecoderState.index = position + 1;
                }
                result = new String(decrypted3);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Number calculate(Number left, Number right) {
        if (!(left instanceof Double) && (right instanceof Double ? 34 : 41) == 41) {
            if ((!(left instanceof Long) ? 0 : 1) != 1 && !(right instanceof Long)) {
                // The int difference wraps on overflow before boxing. A Long on either side moves
                // the subtraction to long.
                Integer difference = left.intValue() - right.intValue();
                int next = offset + 41;
                counter = next % 128;
                int parity = next % 2;
                return difference;
            }
            Long difference = left.longValue() - right.longValue();
            int next = offset + 43;
            counter = next % 128;
            int parity = next % 2;
            return difference;
        }
        Double difference = left.doubleValue() - right.doubleValue();
        int next = offset + 67;
        counter = next % 128;
        int parity = next % 2;
        return difference;
    }

    @Override
    public final String describe() {
        int next = offset + 35;
        counter = next % 128;
        int parity = next % 2;
        String s = decryptTable(null, 127 - (ViewConfiguration.getScrollBarSize() >> 8), null, "").intern();
        int after = counter + 125;
        offset = after % 128;
        int afterParity = after % 2;
        return s;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
