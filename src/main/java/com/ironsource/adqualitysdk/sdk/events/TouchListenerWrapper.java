/*
 * Intercepts view touch events: onTouch reports each one to a TouchCallback, then returns the
 * wrapped listener's result. The callback's boolean is ignored, and false is returned when no
 * listener is held. A Throwable from the callback is logged through DebugLogger, with strings made
 * by decode, a reversed table lookup into charData. useBytes and useSource choose which of
 * decode's three inputs is read. rethrow lets checked exceptions leave decode without being
 * declared.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * This class is responsible to wrap the View.OnTouchListener object and be able to
 * call the listener. For this to happen we wrap the listeners and call them passing through
 * the wrapper.
 */
public final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    /**
     * Subtracted from every char looked up in charData.
     */
    public static int offset = 153;
    /**
     * useBytes is checked first, so useSource matters only when useBytes is false. When both are
     * false, the int codes are read.
     */
    public static boolean useSource = true;
    public static int flowState;
    public static boolean useBytes = true;
    public static int flowCounter = 1;
    public static char[] charData = {};

    public interface TouchCallback {

        /* Passes the touch event and wrapper that intercepted the event */
        boolean dispatchTouch(final TouchListenerWrapper wrapper, final View view, final MotionEvent event);
    }

    /**
     * Not null-checked: a null callback's NullPointerException is caught and logged, and the
     * wrapped listener still decides the result.
     */
    public TouchCallback callback;

    public TouchListenerWrapper(final View.OnTouchListener listener, final TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // Derives flowState from flowCounter on every touch, whatever the outcome.
        int step = flowCounter + 1;
        flowState = step % 128;
        int parity = step % 2;
        try {
            callback.dispatchTouch(this, view, event);
        } catch(final Throwable error) {
            String tag = decode(null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null,
                    "").intern();
            // complexToFraction(0, 0, 0) is 0, so its sign adds nothing and the message length is
            // 127.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            DebugLogger.logError(tag,
                    decode(null, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 127, null,
                    "").intern(),
                    error, false);
        }
        // Touch consumption is decided only by the wrapped listener, and exceptions it throws are
        // not caught here.
        if (getListener() != null) {
            int nextStep = flowCounter + 3;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            return getListener().onTouch(view, event);
        } else {
            return false;
        }
    }

    /* Decodes an obfuscated string by looking up each code, read backwards, in the char table */
    public static String decode(int[] codes, int shift, String source, String encoded) {
        try {
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
            synchronized (DecoderState.lock) {
                char[] table = charData;
                int subtrahend = offset;
                char[] result;
                int value;
                if (useBytes) {
                    result = new char[(DecoderState.length = bytes.length)];
                    for (DecoderState.index = 0; DecoderState.index < DecoderState.length; DecoderState.index++) {
                        result[DecoderState.index] = (char) (table[bytes[(DecoderState.length - 1) - DecoderState.index] + shift] - subtrahend);
                    }
                    return new String(result);

                } else if (useSource) {
                    result = new char[(DecoderState.length = sourceChars.length)];
                    for (DecoderState.index = 0; DecoderState.index < DecoderState.length; DecoderState.index++) {
                        value = table[sourceChars[(DecoderState.length - 1) - DecoderState.index] - shift] - subtrahend;
                        result[DecoderState.index] = (char) value;
                    }
                    return new String(result);
                } else {
                    char[] codeResult = new char[(DecoderState.length = codes.length)];
                    for (DecoderState.index = 0; DecoderState.index < DecoderState.length; DecoderState.index++) {
                        value = table[codes[(DecoderState.length - 1) - DecoderState.index] - shift] - subtrahend;
                        codeResult[DecoderState.index] = (char) value;
                    }
                    return new String(codeResult);
                }
            }
        } catch (Throwable undeclared) {
            // Any failure, including charset errors from getBytes, leaves as the original
            // Throwable rather than a wrapped one.
            throw rethrow(undeclared);
        }
    }

    /* Rethrows any throwable without declaring it */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
