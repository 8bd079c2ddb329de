/*
 * When run, it decodes two text fragments with decodeMessage and passes the notifier the event
 * together with a message built from those fragments, count and value. decodeMessage reads
 * byteTable, or shortTable when byteTable is null, and keeps its cursor and running char in
 * DecodeState, so each call holds DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class NotifyEventMessageTask extends Task2 {
    public static short[] shortTable;
    /**
     * Added to i1 to form table indexes in decodeMessage.
     */
    public static int keyA = 1701774461;
    public static int offset = 5;
    /**
     * Added to i to produce the first decoded char.
     */
    public static int keyB = -909391719;
    public static int cursor;
    public static int counter = 1;
    public static byte[] byteTable = {};
    public NotifyListener owner;
    public EventData event;
    public int count;
    public String value;

    public NotifyEventMessageTask(NotifyListener notifyListener, EventData eventData, int i, String str) {
        owner = notifyListener;
        event = eventData;
        count = i;
        value = str;
    }

    // Decodes a string by walking the table backwards and accumulating xor-ed deltas.
    public static String decodeMessage(int i, byte b, short s, int i1, int i2) {
        String result;
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = offset;
            // Length is i2 plus offset; for example, i2 = 3 with offset 5 gives 8 chars, the first
            // from i plus keyB and seven read from the table.
            int length = i2 + base;
            int i4 = 0;
            int fromTable;
            // A computed length of -1 means the real length is stored in the table at keyA plus
            // i1.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[keyA + i1] + base);
                } else {
                    length = (short) (shortTable[keyA + i1] + base);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Reading starts at the last slot of the run and moves down one slot per char, one
                // slot higher when the first slot held the length.
                DecodeState.index = i1 + length - 2 + keyA + (fromTable != 0 ? 1 : i4);
                DecodeState.key = b;
                builder.append(DecodeState.current = (char) (i + keyB));
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;
                while (DecodeState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte b1 = bytes[DecodeState.index--];
                        // Each char is the previous char plus the table value, shifted by s and
                        // xored with b.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (b1 + s) ^ DecodeState.key));
                    } else {
                        short s2 = shortTable[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (s2 + s) ^ DecodeState.key));
                    }
                    builder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public final void execute() {
        // Parts are appended in the order decoded text, count, decoded text, value.
        owner.generator.notifier.onEvent(event, new StringBuilder().append(decodeMessage(Color.blue(0) + 909391802, (byte) View.getDefaultSize(0, 0), (short) (-73 - TextUtils.getCapsMode("", 0, 0)), -1701774462 - TextUtils.lastIndexOf("", (char) 48, 0), 46 - View.combineMeasuredStates(0, 0)).intern()).append(count).
                append(decodeMessage(View.getDefaultSize(0, 0) + 909391751, (byte) Color.argb(0, 0, 0, 0), (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 122), -1701774411 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), -4 - TextUtils.indexOf("", "", 0)).intern()).append(value).toString());
        int i = cursor + 27;
        counter = i % 128;
        int i2 = i % 2;
    }
}
