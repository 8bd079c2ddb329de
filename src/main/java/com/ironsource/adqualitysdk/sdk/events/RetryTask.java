package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

public final class RetryTask extends Task2 {
    public static char shift = '\u0005';
    public static int counter;
    public static int index = 1;
    public static char[] table = {};
    public ReconnectListener owner;

    public RetryTask(ReconnectListener listener) {
        owner = listener;
    }

    // Decodes character pairs by looking them up in a square table of width "shift".
    public static String decodeString(int i, String str, byte b) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (PairDecodeState.lock) {
            char[] cArr = table;
            char c = shift;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                PairDecodeState.pos = 0;
                while (true) {
                    int i2 = PairDecodeState.pos;
                    if (i2 >= i) {
                        break;
                    }
                    PairDecodeState.first = charArray[i2];
                    PairDecodeState.second = charArray[PairDecodeState.pos + 1];
                    if (PairDecodeState.first == PairDecodeState.second) {
                        cArr2[PairDecodeState.pos] = (char) (PairDecodeState.first - b);
                        cArr2[PairDecodeState.pos + 1] = (char) (PairDecodeState.second - b);
                    } else {
                        PairDecodeState.row1 = PairDecodeState.first / c;
                        PairDecodeState.col1 = PairDecodeState.first % c;
                        PairDecodeState.row2 = PairDecodeState.second / c;
                        PairDecodeState.col2 = PairDecodeState.second % c;
                        if (PairDecodeState.col1 == PairDecodeState.col2) {
                            PairDecodeState.row1 = (PairDecodeState.row1 + c - 1) % c;
                            PairDecodeState.row2 = (PairDecodeState.row2 + c - 1) % c;
                            int i3 = PairDecodeState.row1 * c + PairDecodeState.col1;
                            int i4 = PairDecodeState.row2 * c + PairDecodeState.col2;
                            int i5 = PairDecodeState.pos;
                            cArr2[i5] = cArr[i3];
                            cArr2[i5 + 1] = cArr[i4];
                        } else if (PairDecodeState.row1 == PairDecodeState.row2) {
                            PairDecodeState.col1 = (PairDecodeState.col1 + c - 1) % c;
                            PairDecodeState.col2 = (PairDecodeState.col2 + c - 1) % c;
                            int i3 = PairDecodeState.row1 * c + PairDecodeState.col1;
                            int i4 = PairDecodeState.row2 * c + PairDecodeState.col2;
                            int i5 = PairDecodeState.pos;
                            cArr2[i5] = cArr[i3];
                            cArr2[i5 + 1] = cArr[i4];
                        } else {
                            int i3 = PairDecodeState.row1 * c + PairDecodeState.col2;
                            int i4 = PairDecodeState.row2 * c + PairDecodeState.col1;
                            int i5 = PairDecodeState.pos;
                            cArr2[i5] = cArr[i3];
                            cArr2[i5 + 1] = cArr[i4];
                        }
                    }
                    PairDecodeState.pos += 2;
                }
            }
            result = new String(cArr2);
        }
        return result;
    }

    @Override
    public final void execute() {
        int i = counter + 73;
        index = i % 128;
        int i2 = 27;
        if (i % 2 == 0) {
            i2 = 32;
        }
        try {
            if (i2 != 32) {
                EventController.retry(owner.controller);
            } else {
                EventController.retry(owner.controller);
                int i3 = 85 / 0;
            }
        } catch (Throwable th) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorLogger.log(decodeString((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 8, "", (byte) (11 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern(), decodeString(31 - (ViewConfiguration.getEdgeSlop() >> 16), "", (byte) (91 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(), th);
            EventController.reset(owner.controller);
        }
    }
}
