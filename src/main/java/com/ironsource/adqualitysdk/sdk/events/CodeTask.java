/*
 * Reads an int from AppExecutor under a key made of the sender's prefix and a string built by
 * decode. It then queues a CodeDeliverTask, so the callback receives the value as a separate task.
 * decode rebuilds a string from a seed character and from the static data or table array. It holds
 * TableDecoderState.lock because its cursor and running character live in that shared static
 * state.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class CodeTask extends BaseTask2 {
    public final RequestSender.CodeCallback callback;
    public RequestSender sender;

    public CodeTask(RequestSender requestSender, RequestSender.CodeCallback codeCallback) {
        sender = requestSender;
        callback = codeCallback;
    }

    @Override
    public final void runTask() {
        // The key is the sender's prefix followed by the decoded string; intern returns the pooled
        // canonical copy of it.
        String key = sender.prefixed(decode(Color.blue(0) - 125, -1093438603 - Drawable.resolveOpacity(0, 0),
                (short) (-1 - MotionEvent.axisFromString("")),
                (byte) (-52 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                -429261272 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        int code = sender.executor.readInt(key);
        TaskExecutor.execute(new CodeDeliverTask(this, code));
    }

    /**
     * These are the source arrays and bases for decode. data is read whenever it is non-null,
     * otherwise table is read. tableOffset, lengthBase and charBase are added to the position,
     * length and first-character arguments.
     */
    public static short[] table;
    public static int tableOffset = 429261272;
    public static int lengthBase = 126;
    public static int charBase = 1093438645;
    public static byte[] data = {0};

    // Decodes an obfuscated string constant from the data table.
    public static String decode(int lengthOffset, int firstChar, short delta, byte mask, int position) {
        String result;
        synchronized (TableDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            int length = lengthOffset + base;
            // A computed length of exactly -1 means the real length is stored in the array at
            // tableOffset + position, and the characters then start one slot after it.
            boolean fromTable = length == -1;
            if (fromTable) {
                byte[] bytes = data;
                if (bytes != null) {
                    length = (byte) (bytes[tableOffset + position] + base);
                } else {
                    length = (short) (table[tableOffset + position] + base);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Characters are read backward toward position. With no length slot and length 4,
                // the three reads are at tableOffset + position + 2, then + 1, then + 0.
                TableDecoderState.offset = position + length - 2 + tableOffset + (fromTable ? 1 : 0);
                TableDecoderState.mask = mask;
                builder.append(TableDecoderState.current = (char) (firstChar + charBase));
                TableDecoderState.previous = TableDecoderState.current;
                TableDecoderState.index = 1;
                while (TableDecoderState.index < length) {
                    byte[] bytes = data;
                    if (bytes != null) {
                        byte value = bytes[TableDecoderState.offset--];
                        // Each character is the previous one plus the shifted and masked array
                        // value, wrapping at 16 bits. For example, a previous 'a' (97) and a
                        // (value + delta) ^ mask of 1 give 'b'.
                        TableDecoderState.current = (char) (TableDecoderState.previous + ((byte) (value + delta) ^ TableDecoderState.mask));
                    } else {
                        short value = table[TableDecoderState.offset--];
                        TableDecoderState.current = (char) (TableDecoderState.previous + ((short) (value + delta) ^ TableDecoderState.mask));
                    }
                    builder.append(TableDecoderState.current);
                    TableDecoderState.previous = TableDecoderState.current;
                    TableDecoderState.index++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
