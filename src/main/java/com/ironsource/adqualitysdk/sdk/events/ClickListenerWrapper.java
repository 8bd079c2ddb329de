/*
 * Intercepts view clicks so a ClickCallback sees each click before the wrapped listener does.
 * onClick hands the view and this wrapper to the callback first. Any Throwable the callback throws
 * is caught and passed to DebugLogger.logError, with a tag and a message built by decode. After
 * that, the click is forwarded to the listener held by ListenerWrapper, if there is one. Each call
 * rewrites flowState from flowCounter, but flowCounter itself is never written in this class.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    public static int flowCounter;
    public static int flowState = 1;
    public static char[] keyTable = {};
    public static long key = -3823926191845837028L;
    /**
     * Not null-checked: a null callback makes dispatchClick throw NullPointerException, which the
     * catch in onClick logs before the wrapped listener still runs.
     */
    public ClickCallback callback;

    public interface ClickCallback {

        /* Passes the click event and wrapper that intercepted the event */
        void dispatchClick(final ClickListenerWrapper wrapper, final View view);
    }

    public ClickListenerWrapper(final View.OnClickListener listener, final ClickCallback callback) {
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
    public final void onClick(final View view) {
        int step = flowCounter + 31;
        flowState = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                callback.dispatchClick(this, view);
                int trap = 69 / 0;
            } else {
                callback.dispatchClick(this, view);
            }
        } catch(final Throwable error) {
            // lastIndexOf on an empty string finds nothing and gives -1, so the seed works out to
            // -1 - (-1) = 0.
            char seed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // The sign of the packed position adds -1, 0 or 1 to a base length of 24.
            // Color.argb(0, 0, 0, 0) is 0, so the tag is read from the start of keyTable.
            String tag = decode(seed, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 24,
                    Color.argb(0, 0, 0, 0)).intern();
            // PointF.length(0, 0) is 0, so the sign term in the seed below adds nothing.
            // Color.green(0) is 0, so the message starts at index 24.
            float length = PointF.length(0.0F, 0.0F);
            DebugLogger.logError(tag,
                    decode((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18640),
                    MotionEvent.axisFromString("") + 29, 24 - Color.green(0)).intern(),
                    error, false);
        }
        // The wrapped listener runs only after the callback, and it runs whether or not the
        // callback failed. Exceptions from the listener are not caught here and reach the caller
        // of onClick.
        if (getListener() != null) {
            int nextStep = flowCounter + 79;
            flowState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 11 : 37) != 37) {
                getListener().onClick(view);
                try {
                    int trap = 71 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                getListener().onClick(view);
            }
        }
    }
}
