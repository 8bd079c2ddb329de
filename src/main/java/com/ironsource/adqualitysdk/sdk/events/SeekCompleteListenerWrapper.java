/*
 * Intercepts MediaPlayer seek-complete events so a SeekCompleteCallback sees each one before the
 * wrapped listener does. onSeekComplete passes this wrapper and the player to the callback. A
 * Throwable from the callback is logged through DebugLogger, with two strings read from keyTable
 * by decode. The event is then forwarded to the wrapped listener if present. Each call also moves
 * the flowCounter and flowState pair, each derived from the other.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * This class is responsible to wrap the MediaPlayer.OnSeekCompleteListener object and be able to
 * call the listener.
 */
public final class SeekCompleteListenerWrapper extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    public static int flowCounter;
    public static int flowState = 1;
    public static char[] keyTable = {};
    public static long key = 3963984769049025075L;

    public interface SeekCompleteCallback {

        /* Passes a seek completion event and the wrapper that intercepted it. */
        void dispatchSeekComplete(final SeekCompleteListenerWrapper wrapper, final MediaPlayer mp);
    }

    public SeekCompleteCallback callback;

    public SeekCompleteListenerWrapper(final MediaPlayer.OnSeekCompleteListener listener, final SeekCompleteListenerWrapper.SeekCompleteCallback callback) {
        super(listener);
        this.callback = callback;
    }

    /* Decodes an obfuscated string from the key table */
    public static String decode(char seed, int length, int offset) {
        synchronized (XorDecodeState.lock) {
            char[] chars = new char[length];
            XorDecodeState.index = 0;
            while (true) {
                int index = XorDecodeState.index;
                if (index >= length) {
                    return new String(chars);
                }
                chars[index] = (char) (int) (keyTable[offset + index] ^ index * key ^ seed);
                index++;
                XorDecodeState.index = index;
            }
        }
    }

    @Override
    public final void onSeekComplete(final MediaPlayer mp) {
        int step = flowCounter + 17;
        flowState = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        try {
            if (branch == 1) {
                callback.dispatchSeekComplete(this, mp);
                throw null;
            }
            callback.dispatchSeekComplete(this, mp);
        } catch(final Throwable error) {
            // Color.red(0) and getPackedPositionGroup(0L) are both 0, so the tag uses seed 9023
            // and starts at index 0.
            DebugLogger.logError(
                    decode((char) (9023 - Color.red(0)), KeyEvent.keyCodeFromString("") + 31,
                    ExpandableListView.getPackedPositionGroup(0L)).intern(),
                    decode((char) ((android.os.Process.myPid() >> 22) + 7548), 35 - Color.argb(0, 0, 0, 0),
                    31 - View.getDefaultSize(0, 0)).intern(),
                    error, false);
        }
        // The wrapped listener runs after the callback, and its exceptions propagate. The counters
        // are still updated afterwards even when no listener is held.
        if (getListener() != null) {
            int nextStep = flowState + 107;
            flowCounter = nextStep % 128;
            int parity = nextStep % 2;
            getListener().onSeekComplete(mp);
        }
        int lastStep = flowCounter + 99;
        flowState = lastStep % 128;
        int lastParity = lastStep % 2;
    }
}
