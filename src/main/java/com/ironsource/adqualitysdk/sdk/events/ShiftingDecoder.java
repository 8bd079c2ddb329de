/*
 * An expression acting as logical NOT: evaluate resolves the wrapped expression and inverts its
 * boolean. toString appends the wrapped expression after a label from decodeChars. decodeChars
 * slices shiftTable and transforms the slice in a fixed order: bit-driven differencing, rotation,
 * reversal, subtraction. Its loop index lives in ByteDecodeState under ByteDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ShiftingDecoder extends Expression {
    public static int counter;
    public static int step = 1;
    public static char[] shiftTable = {'\u0010'};
    /**
     * The operand whose boolean result evaluate inverts; toString also appends it.
     */
    public Expression wrapped;

    public ShiftingDecoder(Expression wrapped, SourceLocation loc) {
        super(loc);
        this.wrapped = wrapped;
    }

    // args holds: table offset, length, value to subtract, rotation.
    public static String decodeChars(String text, boolean reverse, int[] args) {
        try {
            // ISO-8859-1 maps each character to one byte. When text is non-null, it must supply at
            // least length bytes.
            byte[] data = text != null ? text.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (ByteDecodeState.lock) {
                int index = args[0];
                int length = args[1];
                int offset = args[2];
                int rotate = args[3];
                char[] table = shiftTable;
                char[] chars = new char[length];
                // Copies length characters of shiftTable starting at args[0]. The slice must lie
                // inside the table.
                System.arraycopy(table, index, chars, 0, length);
                if (data != null) {
                    char[] decodeTemp = new char[length];
                    ByteDecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = ByteDecodeState.index;
                        if (position >= length) {
                            break;
                        }
                        if (data[position] == 1) {
                            // Each output is twice the table character, plus one when the byte is
                            // 1, minus the previous output. With table characters 3 and 5 and
                            // bytes 1 and 0, the outputs are 7 and then 10 - 7 = 3.
                            decodeTemp[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decodeTemp[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decodeTemp[position];
                        position++;
                        ByteDecodeState.index = position;
                    }
                    // When text is null, the table slice passes through unchanged.
                    chars = decodeTemp;
                }
                // Left rotation by args[3], applied before reversal and subtraction.
                if (rotate > 0) {
                    char[] tempRotate = new char[length];
                    System.arraycopy(chars, 0, tempRotate, 0, length);
                    int split = length - rotate;
                    System.arraycopy(tempRotate, 0, chars, split, rotate);
                    System.arraycopy(tempRotate, rotate, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ByteDecodeState.index = 0;
                    while (true) {
                        int position = ByteDecodeState.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        ByteDecodeState.index = position;
                    }
                    chars = reversed;
                }
                // args[2] is subtracted from each character only when it is positive.
                if (offset > 0) {
                    ByteDecodeState.index = 0;
                    while (true) {
                        int position = ByteDecodeState.index;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= args[2];
                        position++;
                        ByteDecodeState.index = position;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        String s = new StringBuilder().append(decodeChars("", true, new int[]{}).intern()).append(wrapped).toString();
        int next = step + 67;
        counter = next % 128;
        int parity = next % 2;
        return s;
    }

    @Override
    public final EvalResult evaluate(Callback callback, EvalOptions opts) {
        return new EvalResult(!wrapped.resolve(callback, opts).resolveBoolean());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
