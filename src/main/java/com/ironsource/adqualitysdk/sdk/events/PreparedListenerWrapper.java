/*
 * Intercepts MediaPlayer prepared events so a PreparedCallback sees each one before the wrapped
 * listener does. onPrepared calls the callback with this wrapper and the player. A Throwable from
 * the callback is logged through DebugLogger, with a tag and message decoded from byteData, or
 * from shortData when byteData is null. The event is then forwarded to the wrapped listener if one
 * is held. Unlike the other wrappers, flowCounter starts at 1 and flowState at 0.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * This class is responsible to wrap the MediaPlayer.OnPreparedListener object and be able to
 * call the listener.
 */
public final class PreparedListenerWrapper extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    public static int base = 1683227478;
    public static short[] shortData;
    public static int lengthShift = 2;
    /**
     * mixer is added to the first argument of decode to give the first char. lengthShift turns the
     * length argument into a count, and base turns the offset argument into an array index.
     */
    public static int mixer = 1651014141;
    public static int flowState;
    public static int flowCounter = 1;
    public static byte[] byteData = {};

    public interface PreparedCallback {

        /* Passes a prepared event and the wrapper that intercepted it. */
        void dispatchPrepared(final PreparedListenerWrapper wrapper, final MediaPlayer mp);
    }

    /**
     * Not null-checked: a null callback throws NullPointerException inside the try, and the
     * wrapped listener is still called afterwards.
     */
    public PreparedCallback callback;

    public PreparedListenerWrapper(final MediaPlayer.OnPreparedListener listener, final PreparedCallback callback) {
        super(listener);
        this.callback = callback;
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
                // The start position is the last entry of the run, because the loop walks
                // downwards for count - 1 entries. The extra 1 steps past a stored length entry.
                DecodeState.position = offset + count - 2 + base + (readsLength ? 1 : 0);
                DecodeState.key = key;
                builder.append(DecodeState.current = (char) (first + mixer));
                DecodeState.previous = DecodeState.current;
                DecodeState.index = 1;
                while (DecodeState.index < count) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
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

    @Override
    public final void onPrepared(final MediaPlayer mp) {
        int step = flowCounter + 35;
        flowState = step % 128;
        int branch = step % 2 != 0 ? 10 : 73;
        try {
            if (branch != 73) {
                callback.dispatchPrepared(this, mp);
                throw null;
            }
            callback.dispatchPrepared(this, mp);
        } catch(final Throwable error) {
            // Color.alpha(0) and Color.red(0) are both 0, so length is 25 (count 27 after
            // lengthShift) and base + offset cancels to index 0.
            String tag = decode(Color.alpha(0) + 25, ExpandableListView.getPackedPositionChild(0L) - 1651014061,
                    (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                    (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1), -1683227478 - Color.red(0)).intern();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // The sign of the packed position moves the message length by -1, 0 or 1 around 30.
            int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 30;
            int first = -1651014072 - View.resolveSize(0, 0);
            long uptime = SystemClock.uptimeMillis();
            DebugLogger.logError(tag,
                    decode(length, first, (short) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                    (byte) View.MeasureSpec.makeMeasureSpec(0, 0), MotionEvent.axisFromString("") - 1683227451).intern(),
                    error, false);
        }
        // Forwarding runs after the callback, whether or not it failed. Listener exceptions are
        // not caught here.
        if (getListener() != null) {
            int nextStep = flowCounter + 119;
            flowState = nextStep % 128;
            int parity = nextStep % 2;
            getListener().onPrepared(mp);
        }
    }
}
