/*
 * Intercepts MediaPlayer info events: onInfo reports each one to an InfoCallback, then lets the
 * wrapped listener decide whether the event was handled. The callback's boolean result is ignored.
 * The value returned is the wrapped listener's onInfo result, or false when no listener is held. A
 * Throwable from the callback is logged through DebugLogger, with tag and message strings made by
 * decode. decode rebuilds each string as a running sum of differences read from byteData, or from
 * shortData when byteData is null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * This class is responsible to wrap the MediaPlayer.OnInfoListener object and be able to
 * call the listener.
 */
public final class InfoListenerWrapper extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    /**
     * base is added to every offset to get an array index, and lengthShift is added to every
     * requested length. mixer is added to first to give the first output char.
     */
    public static int base = 1110538159;
    public static short[] shortData;
    public static int lengthShift = 49;
    public static int mixer = -919222975;
    public static int flowCounter;
    public static int flowState = 1;
    /**
     * Takes priority over shortData: shortData is read only when this field is null.
     */
    public static byte[] byteData = {};

    public interface InfoCallback {

        /* Passes the info event and wrapper that intercepted the event */
        boolean dispatchInfo(final InfoListenerWrapper wrapper, final MediaPlayer mp, final int what, final int extra);
    }

    public InfoCallback callback;

    public InfoListenerWrapper(final MediaPlayer.OnInfoListener listener, final InfoCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        try {
            // The callback's return value is discarded, so it cannot change what onInfo returns.
            callback.dispatchInfo(this, mp, what, extra);
        } catch(final Throwable error) {
            int length = TextUtils.lastIndexOf("", '0', 0, 0) - 49;
            int first = (ViewConfiguration.getScrollBarSize() >> 8) + 919223054;
            short shift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
            byte key = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            DebugLogger.logError(
                    decode(length, first, shift, key,
                    -1110538160 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(),
                    decode(View.MeasureSpec.makeMeasureSpec(0, 0) - 50, 919223043 - MotionEvent.axisFromString(""),
                    (short) TextUtils.indexOf("", "", 0, 0), (byte) TextUtils.indexOf("", "", 0, 0),
                    -1110538136 - KeyEvent.getDeadChar(0, 0)).intern(),
                    error, false);
        }
        if (getListener() != null) {
            int step = flowCounter + 69;
            flowState = step % 128;
            boolean handled;
            if (step % 2 != 0) {
                handled = getListener().onInfo(mp, what, extra);
            } else {
                handled = getListener().onInfo(mp, what, extra);
                try {
                    int trap = 70 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Returns the wrapped listener's verdict, so whether the event counts as handled
            // depends only on that listener.
            return handled;
        }
        // With no wrapped listener, the event is reported as not handled.
        int step = flowState + 41;
        flowCounter = step % 128;
        int parity = step % 2;
        return false;
    }

    /* Decodes an obfuscated string as a chain of differences */
    public static String decode(int length, int first, short shift, byte key, int offset) {
        String decoded;
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int shiftValue = lengthShift;
            int count = length + shiftValue;
            boolean readsLength = count == -1;
            if (readsLength) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    count = (byte) (bytes[base + offset] + shiftValue);
                } else {
                    count = (short) (shortData[base + offset] + shiftValue);
                }
            }
            if (count > 0) {
                DecodeState.position = offset + count - 2 + base + (readsLength ? 1 : 0);
                DecodeState.key = key;
                builder.append(DecodeState.current = (char) (first + mixer));
                DecodeState.previous = DecodeState.current;
                DecodeState.index = 1;
                while (DecodeState.index < count) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        // Entries are signed bytes, and the sum is cast back to byte before the
                        // XOR, so each difference stays within -128..127 plus the key's effect.
                        byte value = bytes[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + shift) ^ DecodeState.key));
                    } else {
                        short value = shortData[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + shift) ^ DecodeState.key));
                    }
                    builder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.index++;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }
}
