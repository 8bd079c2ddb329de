/*
 * Intercepts MediaPlayer completion events so a CompletionCallback sees each one before the
 * wrapped listener does. onCompletion first calls the callback with this wrapper and the player. A
 * Throwable from the callback is logged through DebugLogger with strings made by decode. The event
 * is then forwarded to the listener held by ListenerWrapper, if any. decode mixes two four-char
 * key arrays under MixDecodeState's lock and XORs in the three static keys.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * This class is responsible to wrap the MediaPlayer.OnCompletionListener object and be able to
 * call the listener.
 */
public final class CompletionListenerWrapper extends ListenerWrapper<android.media.MediaPlayer.OnCompletionListener> implements android.media.MediaPlayer.OnCompletionListener {
    /**
     * charKey, intKey and longKey are XORed into every char that decode produces. Their combined
     * long value is narrowed to its low 16 bits.
     */
    public static char charKey = '\u1cf3';
    public static int intKey;
    public static long longKey;
    public static int flowCounter;
    public static int flowState = 1;

    public interface CompletionCallback {

        /* Passes a completion event and the wrapper that intercepted it. */
        void dispatchCompletion(final CompletionListenerWrapper wrapper, final MediaPlayer mp);
    }

    /**
     * Not null-checked: a null callback throws NullPointerException inside the try, which is
     * logged like any other callback failure.
     */
    public CompletionCallback callback;

    public CompletionListenerWrapper(final MediaPlayer.OnCompletionListener listener, final CompletionListenerWrapper.CompletionCallback callback) {
        super(listener);
        this.callback = callback;
    }

    /* Decodes an obfuscated string by mixing the seed and state characters */
    public static String decode(String seedSource, String stateSource, char seed, int shift, String encoded) {
        char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] stateChars = (char[]) (stateSource != null ? stateSource.toCharArray() : stateSource);
        char[] seedChars = (char[]) (seedSource != null ? seedSource.toCharArray() : seedSource);
        synchronized (MixDecodeState.lock) {
            char[] seeds = (char[]) seedChars.clone();
            char[] states = (char[]) stateChars.clone();
            seeds[0] = (char) (seed ^ seeds[0]);
            states[2] += (char) shift;
            int length = encodedChars.length;
            char[] result = new char[length];
            MixDecodeState.index = 0;
            while (true) {
                int index = MixDecodeState.index;
                if (index >= length) {
                    return new String(result);
                }
                int stateIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                // The remainder becomes the next seed value, and it also feeds the output char
                // through seeds[targetIndex].
                char mixed = MixDecodeState.current = (char) ((seeds[index % 4] * 32718 + states[stateIndex]) % 65535);
                // The carry uses the old seeds[targetIndex] before the next line overwrites it, so
                // the order of these two lines matters.
                states[targetIndex] = (char) ((seeds[targetIndex] * 32718 + states[stateIndex]) / 65535);
                seeds[targetIndex] = mixed;
                int position = MixDecodeState.index;
                result[position] = (char) (int) (encodedChars[position] ^ seeds[targetIndex] ^ longKey ^ intKey ^ charKey);
                MixDecodeState.index = position + 1;
            }
        }
    }

    @Override
    public final void onCompletion(final MediaPlayer mp) {
        // On entry, flowState is derived from flowCounter. The parity of the step picks which of
        // the two callback paths runs.
        int step = flowCounter + 53;
        flowState = step % 128;
        int branch = step % 2 == 0 ? 35 : 10;
        try {
            if (branch != 10) {
                callback.dispatchCompletion(this, mp);
                throw null;
            }
            callback.dispatchCompletion(this, mp);
        } catch(final Throwable error) {
            DebugLogger.logError(
                    decode("", "", (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 47057),
                    -369419382 - TextUtils.lastIndexOf("", '0', 0, 0),
                    "").intern(),
                    decode("", "", (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1401787344,
                    "").intern(),
                    error, false);
        }
        // Forwarding happens after the callback and is not guarded by a try, so exceptions from
        // the listener reach the caller. Here flowCounter is derived from flowState, the opposite
        // direction to the entry update.
        if (getListener() != null) {
            int nextStep = flowState + 3;
            flowCounter = nextStep % 128;
            int parity = nextStep % 2;
            getListener().onCompletion(mp);
        }
    }
}
