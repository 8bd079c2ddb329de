/*
 * Forwards Android activity lifecycle callbacks as named events to EvalOptions.sendEvent, but only
 * for activities that pass EvalOptions.matches against the filters list; the loaded and unloaded
 * callbacks skip that check. Each callback builds its event name with decodeString or
 * decryptString. It then goes through sendActivityEvent or sendWithBundle into sendAsync, which
 * sends the event at once and also enqueues an ActivityEventTask that later sends it again through
 * dispatchEvent. send puts a decoded prefix on every name. Most calls rewrite the static
 * eventCounter and sequenceIndex as (other + k) % 128, and their parity picks flags and branches;
 * all instances share these fields without locking.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ActivityLifecycleTracker extends ActivityCallbacks {

    /**
     * Both counters stay in 0..127 because of the % 128 updates. With the starting values, the
     * first dispatchEvent sets eventCounter to (1 + 113) % 128 = 114.
     */
    public static int eventCounter;
    public static int sequenceIndex;
    /**
     * decodeString and decryptString read this key table and these XOR constants, which every
     * instance shares.
     */
    public static char[] keyChars;
    public static long xorLong;
    public static int xorInt;
    public static char xorChar;
    /**
     * options receives every event and also does the queueing; filters is the list handed to
     * EvalOptions.matches.
     */
    public EvalOptions options;
    public List filters;

    public ActivityLifecycleTracker(EvalOptions evalOptions, List list) {
        this.options = evalOptions;
        this.filters = list;
    }

    static {
        eventCounter = 0;
        sequenceIndex = 1;
        keyChars = new char[]{};
        xorLong = 0L;
        xorInt = 0;
        xorChar = 18579;
    }

    /**
     * Static entry point for ActivityEventTask. It recomputes eventCounter from sequenceIndex and
     * sends with true when the result is odd; for example, sequenceIndex 1 gives 114, which is
     * even, so the flag is false.
     */
    public static void dispatchEvent(ActivityLifecycleTracker tracker, String str, List list) {
        eventCounter = ((sequenceIndex + 113) % 128);
        if (eventCounter % 2 != 0) {
            tracker.send(str, true, list);
        } else {
            tracker.send(str, false, list);
        }
    }

    /**
     * Builds a string from a slice of keyChars in up to four stages. values[0] and values[1] give
     * the slice start and length. Non-null format bytes turn the slice into a running difference,
     * values[3] rotates it left, flag reverses it, and a positive values[2] is subtracted from
     * every char.
     */
    public static String decodeString(String format, boolean flag, int[] values) {
        byte[] bytes;
        try {
            bytes = format != null ? format.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            // sneakyThrow lets the checked exception leave without a throws clause, and the throw
            // keyword tells the compiler this branch ends.
            throw sneakyThrow(e);
        }
        // The lock is needed because the loop index is the shared static ByteDecodeState.position;
        // two unlocked calls would advance each other's index.
        synchronized (ByteDecodeState.lock) {
            int startIndex = values[0];
            int length = values[1];
            int checksum = values[2];
            int shift = values[3];
            char[] keys = keyChars;
            char[] buffer = new char[length];
            // startIndex + length must lie within keyChars, or arraycopy throws.
            System.arraycopy(keys, startIndex, buffer, 0, length);

            if (bytes != null) {
                char[] temp = new char[length];
                int prev = 0;
                ByteDecodeState.position = prev;

                // Each char becomes twice the key char, plus one where the byte is 1, minus the
                // previous output char. For example, keys 3 and 5 with bytes 1 and 0 give 7, then
                // 10 - 7 = 3. bytes must hold at least length entries.
                while (ByteDecodeState.position < length) {
                    int i = ByteDecodeState.position;
                    if (bytes[i] == 1) {
                        temp[i] = (char) (((buffer[i] << 1) + 1) - prev);
                    } else {
                        temp[i] = (char) ((buffer[i] << 1) - prev);
                    }
                    prev = temp[ByteDecodeState.position];
                    ByteDecodeState.position = ByteDecodeState.position + 1;
                }
                buffer = temp;
            }

            // Rotates left by shift. With length 4 and shift 1, abcd becomes bcda: temp2[0] moves
            // to the end and temp2[1..3] move to the front.
            if (shift > 0) {
                char[] temp2 = new char[length];
                System.arraycopy(buffer, 0, temp2, 0, length);
                int half = length - shift;
                System.arraycopy(temp2, 0, buffer, half, shift);
                System.arraycopy(temp2, shift, buffer, 0, half);
            }

            if (flag) {
                char[] rev = new char[length];
                ByteDecodeState.position = 0;
                while (ByteDecodeState.position < length) {
                    rev[ByteDecodeState.position] = buffer[(length - ByteDecodeState.position) - 1];
                    ByteDecodeState.position = ByteDecodeState.position + 1;
                }
                buffer = rev;
            }

            if (checksum > 0) {
                ByteDecodeState.position = 0;
                while (ByteDecodeState.position < length) {
                    int i2 = ByteDecodeState.position;
                    buffer[i2] = (char) (buffer[i2] - values[2]);
                    ByteDecodeState.position = ByteDecodeState.position + 1;
                }
            }

            return new String(buffer);
        }
    }

    /**
     * Runs a four-slot state taken from str1 and str2, seeded by c and i, and XORs it char by char
     * into str3, so the output is as long as str3. None of the three strings may be null, and str1
     * and str2 need at least four chars because slot indices reach 3.
     */
    public static String decryptString(String str1, String str2, char c, int i, String str3) {
        char[] keys = str3 != null ? str3.toCharArray() : null;
        char[] data2 = str2 != null ? str2.toCharArray() : null;
        char[] data = str1 != null ? str1.toCharArray() : null;

        // The lock is needed because the loop index and the last value live in static DecryptState
        // fields.
        synchronized (DecryptState.lock) {
            // The state arrays are cloned, so the slot updates below stay local to this call.
            char[] work = (char[]) data.clone();
            char[] work2 = (char[]) data2.clone();

            char var = work[0];

            // c is folded into the first slot and i is added to work2[2] before any output is
            // made, so the same str1 and str2 with a different c or i give a different stream.
            work[0] = (char) (c ^ var);

            work2[2] += (char) i;

            int len = keys.length;
            char[] output = new char[len];
            DecryptState.position = 0;

            while (DecryptState.position < len) {
                int mod4x = (DecryptState.position + 2) % 4;
                int mod4y = (DecryptState.position + 3) % 4;

                // Step p reads work[p % 4] and work2[(p + 2) % 4] and overwrites slot (p + 3) % 4:
                // at p = 0 it touches slots 0, 2 and 3, and at p = 1 slots 1, 3 and 0. The largest
                // sum, 65535 * 32718 + 65535 = 2144239665, stays below Integer.MAX_VALUE.
                int a = work[DecryptState.position % 4] * 32718 + work2[mod4x];
                // b must read the old work[mod4y] before the write below replaces it with
                // lastValue.
                int b = work[mod4y] * 32718 + work2[mod4x];

                // a % 65535 falls in 0..65534, and b / 65535 is at most 32719, so neither char
                // cast loses bits.
                DecryptState.lastValue = (char) (a % 65535);
                work2[mod4y] = (char) (b / 65535);
                work[mod4y] = DecryptState.lastValue;

                output[DecryptState.position] =
                        (char) (keys[DecryptState.position]
                                ^ work[mod4y]
                                ^ (int) xorLong
                                ^ xorInt
                                ^ xorChar);

                DecryptState.position = DecryptState.position + 1;
            }

            return new String(output);
        }
    }

    /**
     * Sends once now with flag true, then enqueues an ActivityEventTask so that dispatchEvent
     * later sends the same name and list again.
     */
    public final void sendAsync(String str, List<Object> objects) {
        send(str, true, objects);
        this.options.enqueue(new ActivityEventTask(this, str, objects));

        eventCounter = ((sequenceIndex + 107) % 128);
        if ((eventCounter % 2 == 0 ? (char) 30 : 'Y') != 'Y') {
            return;
        }
        int temp = eventCounter / 0;
    }

    /**
     * Every event name gets the decodeString result as a prefix. z becomes the third sendEvent
     * argument and the fourth is false here; sequenceIndex is updated only after the send.
     */
    public final void send(String str, boolean z, List<Object> list) {
        EvalOptions.sendEvent(
                this.options,
                decodeString("", false, new int[]{}).intern() + str,
                z,
                false,
                list
        );

        // Update counters
        sequenceIndex = ((eventCounter + 109) % 128);
    }

    /**
     * eventCounter parity sets the argument order: even gives (activity, bundle) and odd gives
     * (bundle, activity). For example, sequenceIndex 1 makes eventCounter 96, so activity comes
     * first.
     */
    public final void sendWithBundle(String str, Activity activity, Bundle bundle) {
        List singletonList;

        eventCounter = ((sequenceIndex + 95) % 128);
        if ((eventCounter % 2 != 0 ? (char) 62 : (char) 1) != 62) {
            singletonList = Arrays.asList(activity, bundle);
        } else {
            singletonList = Arrays.asList(bundle, activity);
        }

        sendAsync(str, singletonList);
    }

    /**
     * Wraps the activity in a one-element list for sendAsync.
     */
    public final void sendActivityEvent(String str, Activity activity) {
        sequenceIndex = (eventCounter + 79) % 128;
        boolean jump = (sequenceIndex % 2 == 0);

        List<Object> args = Collections.singletonList(activity);
        sendAsync(str, args);

        if (jump) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Only activities that EvalOptions.matches accepts against filters produce an event.
        if (EvalOptions.matches(activity, this.filters)) {
            sequenceIndex = ((eventCounter + 77) % 128);
            // TextUtils.indexOf on an empty string returns -1, so marker is 11660.
            char marker = (char) (11659 - TextUtils.indexOf("", '0', 0, 0));

            long nowMillis = SystemClock.currentThreadTimeMillis();
            boolean overflow = nowMillis < -1L;
            boolean isZero = nowMillis == -1L;

            // currentThreadTimeMillis is never negative, so the sign term is 1 and diff is 1 -
            // 929479715 = -929479714.
            int diff = (overflow ? -1 : (isZero ? 0 : 1)) - 929479715;

            String name = decryptString("", "", marker, diff, "");

            sendWithBundle(name.intern(), activity, bundle);

            sequenceIndex = ((eventCounter + 111) % 128);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        sequenceIndex = ((eventCounter + 27) % 128);

        String value;
        boolean match = EvalOptions.matches(activity, this.filters);

        if (match) {
            sequenceIndex = ((eventCounter + 65) % 128);

            // sequenceIndex parity picks one of two key and seed pairs.
            byte mod = (sequenceIndex % 2 == 0) ? (byte) 1 : (byte) 0;

            if (mod != 0) {
                // combineMeasuredStates(0, 0) is 0, so ch is 5448; indexOf on the empty string is
                // -1, which makes seed -196774611.
                int shift = View.combineMeasuredStates(0, 0);
                char ch = (char) (5448 >>> shift);

                int idx = TextUtils.indexOf("", '\u001b', 0);

                int seed = idx * 196774611;
                value = decryptString("", "", ch, seed, "");
            } else {
                // In this branch ch2 is 5069 and seed2 is 196774611 - (-1) = 196774612.
                char ch2 = (char) (View.combineMeasuredStates(0, 0) + 5069);

                int idx2 = TextUtils.indexOf("", '0', 0);
                int seed2 = 196774611 - idx2;

                value = decryptString("", "", ch2, seed2, "");
            }

            sendActivityEvent(value.intern(), activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        sequenceIndex = ((eventCounter + 19) % 128);

        // The key char is 2906 plus the sign of the packed position, and the seed is the sign of
        // the scroll friction minus one; both come from platform calls with fixed arguments.
        if (EvalOptions.matches(activity, this.filters)) {
            long delta =
                    ExpandableListView.getPackedPositionForGroup(0);

            float k =
                    ViewConfiguration.getScrollFriction();

            String value =
                    decryptString("", "",
                            (char) ((delta < 0L ? -1 : delta == 0L ? 0 : 1) + 2906),
                            (k > 0.0F ? 1 : k == 0.0F ? 0 : -1) - 1, "");

            sendActivityEvent(value.intern(), activity);
        }

        eventCounter = ((sequenceIndex + 31) % 128);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        sequenceIndex = ((eventCounter + 97) % 128);

        if (EvalOptions.matches(activity, this.filters)) {
            // getOffsetBefore("", 0) is 0, and resolveOpacity(0, 0) returns 0 because both
            // opacities match, so the key char is 52870 and the seed is 1116680700.
            int delta =
                    TextUtils.getOffsetBefore("", 0) + 52870;

            int k =
                    Drawable.resolveOpacity(0, 0) + 1116680700;

            String value =
                    decryptString("", "",
                            (char) delta, k, "");

            sendActivityEvent(value.intern(), activity);
            eventCounter = ((sequenceIndex + 63) % 128);
        }

        sequenceIndex = ((eventCounter + 91) % 128);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        eventCounter = ((sequenceIndex + 81) % 128);

        // Like onActivityCreated, this callback passes the bundle along through sendWithBundle.
        if (EvalOptions.matches(activity, this.filters)) {
            sequenceIndex = ((eventCounter + 57) % 128);

            String value =
                    decodeString("", false, new int[]{});

            sendWithBundle(value.intern(), activity, bundle);

            eventCounter = ((sequenceIndex + 87) % 128);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (EvalOptions.matches(activity, this.filters)) {
            sequenceIndex = ((eventCounter + 67) % 128);

            String value =
                    decodeString("", true, new int[]{});

            sendActivityEvent(value.intern(), activity);

            sequenceIndex = ((eventCounter + 57) % 128);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        sequenceIndex = ((eventCounter + 103) % 128);

        boolean matched = EvalOptions.matches(activity, this.filters);

        if (matched) {
            eventCounter = ((sequenceIndex + 73) % 128);

            String value =
                    decodeString("", false, new int[]{});

            sendActivityEvent(value.intern(), activity);

            eventCounter = ((sequenceIndex + 19) % 128);
        }
    }

    @Override
    public final void onActivityLoaded(Activity activity) {
        // No EvalOptions.matches check here, so every activity that reaches this callback sends an
        // event.
        eventCounter = ((sequenceIndex + 91) % 128);

        String value;

        if (!(eventCounter % 2 == 0)) {
            value =
                    decodeString("", true, new int[]{});
        } else {
            value =
                    decodeString("", true, new int[]{});
        }

        sendActivityEvent(value.intern(), activity);
    }

    @Override
    public final void onActivityUnloaded(Activity activity) {
        // Also unfiltered; the null format makes decodeString skip its difference stage.
        sequenceIndex = ((eventCounter + 113) % 128);

        String value;

        if (sequenceIndex % 2 == 0) {
            value =
                    decodeString(null, true, new int[]{});
        } else {
            value =
                    decodeString(null, true, new int[]{});
        }

        sendActivityEvent(value.intern(), activity);

        sequenceIndex = ((eventCounter + 7) % 128);

        if ((sequenceIndex % 2 == 0 ? (char) 6 : (char) 20) == 20) {
            return;
        }

        throw new NullPointerException();
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown leaves unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
