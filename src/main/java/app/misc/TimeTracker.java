/*
 * Tracks foreground and background time for one event kind and adds those durations to JSON
 * events. The constructor registers a listener with a shared provider. When the listener runs, it
 * stores the foreground flag, the start and end times, and two durations taken from session info.
 * processEvent lets an event through only when isValidEvent returns false and the flag is set.
 * fillEvent then adds a duration to several numeric fields of the event and of one nested object.
 * JSON keys come from two decoders that lock shared static state, and the two static counters are
 * stepped on almost every call.
 */
package app.misc;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.events.an;
import com.ironsource.adqualitysdk.sdk.events.ao;
import com.ironsource.adqualitysdk.sdk.events.ar;
import com.ironsource.adqualitysdk.sdk.events.g;
import com.ironsource.adqualitysdk.sdk.events.hz;
import com.ironsource.adqualitysdk.sdk.events.jx;
import com.ironsource.adqualitysdk.sdk.events.m;
import com.ironsource.adqualitysdk.sdk.events.o;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeTracker {

    /**
     * Compared with an int field of each event; the field defaults to 1 when absent. A mismatch
     * makes fillEvent check isWithinTolerance before choosing the foreground durations.
     */
    public int eventKind;
    /**
     * Stays null until the listener first runs. processEvent only fills events once it is set, and
     * fillEvent unboxes it.
     */
    public Boolean foreground = null;
    /**
     * The listener sets both durations as a session value minus startTime and minus endTime.
     */
    public long startTime, endTime, foregroundDuration, backgroundDuration;
    // Shared counters whose parity picks between equivalent and failing paths
    public static int counterA;
    public static int counterB = 1;
    /**
     * The four char keys feed decodeTeaString's mixing rounds; cipherKey feeds decodeXorString.
     */
    public static char keyA = '\u9d5d';
    public static char keyB = '\ue92d';
    public static char keyC = '\u0e2d';
    public static char keyD = '\u10c1';
    public static long cipherKey = 2526861948100879394L;

    public TimeTracker(int eventKind) {
        this.eventKind = eventKind;
        final TimeTracker tracker = this;

        // The listener captures this instance, so each tracker updates only its own fields.
        ar.ﾇ().ﾇ(new ao() {
            public static int charOffset = 106;
            public static boolean decodeFromChars = true;
            public static int listenerCounterA;
            public static boolean decodeFromBytes = true;
            public static int listenerCounterB = 1;
            public static char[] alphabet = {};

            // Reads the input back to front and maps each code through the alphabet
            public static String decode(int[] codes, int offset, String text, String encodedBytes)
                    throws UnsupportedEncodingException {
                // Only one source is decoded, chosen by the flags: bytes while decodeFromBytes is
                // set, then chars, then the int array.
                byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
                char[] chars = text != null ? text.toCharArray() : null;
                // The loop index and length live in shared static fields of m, so every decode
                // holds m's lock to keep concurrent calls from mixing them.
                synchronized (m.ﻐ) {
                    char[] table = alphabet;
                    int shift = charOffset;
                    if (decodeFromBytes) {
                        m.ｋ = bytes.length;
                        char[] output = new char[m.ｋ];
                        m.ﾇ = 0;
                        while (m.ﾇ < m.ｋ) {
                            int index = m.ﾇ;
                            // The byte path adds offset before the table lookup, while the char
                            // and int paths subtract it. For a length of 3, output[0] comes from
                            // the last input and output[2] from the first.
                            output[index] = (char) (table[bytes[m.ｋ - 1 - index] + offset] - shift);
                            m.ﾇ = index + 1;
                        }
                        return new String(output);
                    }
                    if (decodeFromChars) {
                        m.ｋ = chars.length;
                        char[] output = new char[m.ｋ];
                        m.ﾇ = 0;
                        while (m.ﾇ < m.ｋ) {
                            int index = m.ﾇ;
                            output[index] = (char) (table[chars[m.ｋ - 1 - index] - offset] - shift);
                            m.ﾇ = index + 1;
                        }
                        return new String(output);
                    }
                    m.ｋ = codes.length;
                    char[] output = new char[m.ｋ];
                    m.ﾇ = 0;
                    while (m.ﾇ < m.ｋ) {
                        int index = m.ﾇ;
                        output[index] = (char) (table[codes[m.ｋ - 1 - index] - offset] - shift);
                        m.ﾇ = index + 1;
                    }
                    return new String(output);
                }
            }

            @Override
            public final void ﾒ() throws UnsupportedEncodingException {
                int predicate = listenerCounterA + 91;
                listenerCounterB = predicate % 128;
                an info = ar.ﾇ().ﮌ();
                long sessionEnd = info.ﱟ();
                // The parity of listenerCounterA+91 picks the value that ﱟ() is compared with.
                // When the counter is 0, 91 is odd, so a result of 0 takes the else branch and
                // sets the tracker to background.
                boolean condition = predicate % 2 == 0 ? sessionEnd == 1L : sessionEnd == 0L;
                if (!condition) {
                    setForeground(tracker, Boolean.TRUE);
                    int counter = listenerCounterA + 83;
                    listenerCounterB = counter % 128;
                } else {
                    setForeground(tracker, Boolean.FALSE);
                    // In the background case both durations are measured against ﮐ(), the same
                    // call that supplies endTime below.
                    sessionEnd = info.ﮐ();

                    jx.ﾇ(decode(null, 127 - KeyEvent.keyCodeFromString(""), null, "").intern(),
                            decode(null, Color.rgb(0, 0, 0) + 16777343, null, "").intern(), null, false);
                }
                // Start and end must be stored first, because the durations read them back through
                // the getters.
                setStartTime(tracker, info.ﺙ());
                setEndTime(tracker, info.ﮐ());
                setForegroundDuration(tracker, sessionEnd - getStartTime(tracker));
                setBackgroundDuration(tracker, sessionEnd - getEndTime(tracker));
            }
        });
    }

    /**
     * A valid event, or one seen before the listener has run, skips filling. With counterA at 0,
     * 83 is odd, so a filled event returns true.
     */
    public final boolean processEvent(JSONObject eventData) {
        if (!isValidEvent(eventData) && foreground != null) {
            int computed = counterA + 83;
            counterB = computed % 128;
            try {
                if (computed % 2 == 0) {
                    fillEvent(eventData);
                    return false;
                }
                fillEvent(eventData);
                return true;
            } catch (Exception ex) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                jx.ﾇ(
                        decodeTeaString("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 21).intern(),
                        decodeTeaString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 25).intern(),
                        ex, false);
            }
        }
        // The parity of counterB+119 decides between returning false and throwing.
        int computed = counterB + 119;
        counterA = computed % 128;
        if (computed % 2 == 0) {
            return false;
        }
        throw new ArithmeticException("/ by zero");
    }

    /**
     * Chooses the foreground durations when the event's kind equals eventKind or the spans agree,
     * and the background durations otherwise. It writes the chosen duration under one key, and
     * under hz.Ḹ the sum of another field and that duration. For example, with eventKind 2 and no
     * kind field, optInt returns 1, so isWithinTolerance decides.
     */
    public final void fillEvent(JSONObject event) {
        long adjusted;
        boolean isForeground;
        try {
            boolean useForeground = true;
            if (event.optInt(decodeXorString("", MotionEvent.axisFromString("") + 1).intern(), 1) != eventKind) {
                int counter = counterB + 53;
                counterA = counter % 128;
                if (!isWithinTolerance(event)) {
                    useForeground = false;
                }
            }
            if (useForeground) {
                adjusted = event.optLong(decodeXorString("", Drawable.resolveOpacity(0, 0)).intern())
                        + foregroundDuration;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                event.put(decodeXorString("",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern(), foregroundDuration);
                isForeground = true;
            } else {
                adjusted = event.optLong(decodeXorString("",
                        ViewConfiguration.getScrollDefaultDelay() >> 16).intern()) + backgroundDuration;
                event.put(decodeXorString("", -1 - ImageFormat.getBitsPerPixel(0)).intern(), backgroundDuration);
                isForeground = false;
            }
            event.put(hz.Ḹ, adjusted);
            // Unboxing throws if foreground is null; only JSONException is caught, so callers must
            // set the flag first, as processEvent does.
            if (!foreground) {
                event.put(decodeXorString("", ViewConfiguration.getJumpTapTimeout() >> 16).intern(), false);
                int counter = counterA + 47;
                counterB = counter % 128;
            }
            // Both helpers get the same flag, so the event and its nested object grow by the same
            // duration kind.
            putDuration(event, isForeground);
            addNestedDuration(event, isForeground);
        } catch (JSONException ex) {
        }
    }

    /**
     * Acts only when the event has a certain key. It writes a field plus the chosen duration under
     * another key; in the foreground case the parity of counterA+67 picks adding or subtracting.
     * With counterA at 0, 67 is odd, so it adds.
     */
    public final void putDuration(JSONObject data, boolean flag) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        if (data.has(decodeTeaString("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2).intern())) {
            long duration;
            if (flag) {
                int mode = counterA + 67;
                counterB = mode % 128;
                if (mode % 2 == 0) {
                    duration = data.optLong(decodeXorString("", Color.red(0)).intern()) - foregroundDuration;
                } else {
                    duration = data.optLong(decodeXorString("", Color.red(0)).intern()) + foregroundDuration;
                }
            } else {
                duration = data.optLong(decodeTeaString("", 3 - ExpandableListView.getPackedPositionGroup(0L)).intern())
                        + backgroundDuration;
            }
            try {
                data.put(decodeTeaString("", TextUtils.lastIndexOf("", '0') + 4).intern(), duration);
                return;
            } catch (JSONException e) {}
        }
        int mode = counterA + 95;
        counterB = mode % 128;
    }

    /**
     * The bound is inclusive. A tracker span of 1000 against an event span of 1008 differs by 8
     * and passes; 1011 fails.
     */
    public final boolean isWithinTolerance(JSONObject data) {
        long diff = endTime - startTime;
        long durationDiff = data.optLong(decodeXorString("", ViewConfiguration.getTouchSlop() >> 8).intern()) -
                            data.optLong(decodeXorString("", ViewConfiguration.getLongPressTimeout() >> 16).intern());
        if (Math.abs(diff - durationDiff) <= 10L) {
            int counter = counterA;
            counterB = (counter + 107) % 128;
            int computed = counter + 33;
            counterB = computed % 128;
            // A span match returns true only when counterA+33 is odd; otherwise it throws.
            if (computed % 2 != 0) {
                return true;
            }
            throw new NullPointerException();
        }
        return false;
    }

    /**
     * Only a nested field that is positive grows. The sum goes back into the same nested object,
     * so the event is changed in place.
     */
    public final void addNestedDuration(JSONObject data, boolean flag) {
        int offset = counterA + 117;
        counterB = offset % 128;
        JSONObject nested = data.optJSONObject(decodeXorString("",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern());
        if (nested != null) {
            Long extra = null;
            if (flag) {
                long foregroundPart = nested.optLong(decodeTeaString("", TextUtils.indexOf("", "", 0) + 1).intern());
                if (foregroundPart > 0L) {
                    extra = foregroundPart + foregroundDuration;
                }
            } else {
                long backgroundPart = nested.optLong(decodeXorString("", -1 - TextUtils.indexOf("", '0', 0)).intern());
                if (backgroundPart > 0L) {
                    int counter = counterB + 125;
                    counterA = counter % 128;
                    extra = backgroundPart + backgroundDuration;
                }
            }
            if (extra != null) {
                try {
                    nested.put(decodeXorString("", KeyEvent.normalizeMetaState(0)).intern(), extra);
                } catch (JSONException e) {
                    // A failed put returns before the final counter step and parity check.
                    return;
                }
            }
        }
        offset = counterB + 103;
        counterA = offset % 128;
        if (offset % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Returns false only when both the parity-chosen key and a second key are missing. Such events
     * are the ones processEvent fills.
     */
    public static boolean isValidEvent(JSONObject data) {
        int offset = counterA + 95;
        counterB = offset % 128;
        boolean missing = offset % 2 == 0
                ? !data.has(decodeXorString("", View.combineMeasuredStates(1, 1)).intern())
                : !data.has(decodeXorString("", View.combineMeasuredStates(0, 0)).intern());
        if (missing && !data.has(decodeXorString("", -16777216 - Color.rgb(0, 0, 0)).intern())) {
            return false;
        }
        offset = counterB + 95;
        counterA = offset % 128;
        if (offset % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return true;
    }

    /**
     * The getters and setters below read or write one field, step the counters, and return or
     * throw depending on parity.
     */
    public static long getStartTime(TimeTracker tracker) {
        int counter = counterA;
        counterB = (counter + 119) % 128;
        long value = tracker.startTime;
        int offset = counter + 89;
        counterB = offset % 128;
        if (offset % 2 != 0) {
            return value;
        }
        throw new NullPointerException();
    }

    /**
     * The only accessor here that never throws; it steps counterB twice around the store.
     */
    public static long setStartTime(TimeTracker tracker, long timeValue) {
        int counter = counterA;
        counterB = (counter + 69) % 128;
        tracker.startTime = timeValue;
        counterB = (counter + 97) % 128;
        return timeValue;
    }

    public static long getEndTime(TimeTracker tracker) {
        int counter = counterB;
        counterA = (counter + 95) % 128;
        long value = tracker.endTime;
        int offset = counter + 33;
        counterA = offset % 128;
        if (offset % 2 == 0) {
            return value;
        }
        throw new NullPointerException();
    }

    public static long setEndTime(TimeTracker tracker, long timeValue) {
        int offset = counterB + 33;
        counterA = offset % 128;
        tracker.endTime = timeValue;
        if (offset % 2 == 0) {
            return timeValue;
        }
        throw new NullPointerException();
    }

    /**
     * The field is written before either parity check, so even a throwing call leaves the new
     * value in place; setEndTime, setBackgroundDuration and setForeground do the same.
     */
    public static long setForegroundDuration(TimeTracker tracker, long duration) {
        int counter = counterA;
        int offset = counter + 71;
        counterB = offset % 128;
        tracker.foregroundDuration = duration;
        if (offset % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        counter += 27;
        counterB = counter % 128;
        if (counter % 2 != 0) {
            return duration;
        }
        throw new NullPointerException();
    }

    public static long setBackgroundDuration(TimeTracker tracker, long duration) {
        int offset = counterB + 55;
        int counter = counterA = offset % 128;
        tracker.backgroundDuration = duration;
        offset = counter + 95;
        counterB = offset % 128;
        if (offset % 2 != 0) {
            return duration;
        }
        throw new NullPointerException();
    }

    public static Boolean setForeground(TimeTracker tracker, Boolean flag) {
        int offset = counterA + 77;
        counterB = offset % 128;
        tracker.foreground = flag;
        if (offset % 2 != 0) {
            return flag;
        }
        throw new NullPointerException();
    }

    /**
     * Decodes chars in pairs with 16 rounds of shift, add and xor mixing per pair, using the four
     * char keys, then keeps the first length chars. The input must have an even length and at
     * least length chars, or the pair read or the final slice throws. The lock on o guards the
     * shared index o.ﾇ.
     */
    public static String decodeTeaString(String encoded, int length) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        synchronized (o.ﻛ) {
            char[] output = new char[data.length];
            o.ﾇ = 0;
            char v0, v1;
            while (o.ﾇ < data.length) {
                v0 = data[o.ﾇ];
                v1 = data[o.ﾇ + 1];
                int sum = 58224;
                int iter = 0;
                while (iter < 16) {
                    v1 -= sum + v0 ^ (v0 << 4) + keyC ^ (v0 >>> 5) + keyD;
                    v0 -= sum + v1 ^ (v1 << 4) + keyA ^ (v1 >>> 5) + keyB;
                    sum -= 40503;
                    iter++;
                }
                output[o.ﾇ] = v0;
                output[o.ﾇ + 1] = v1;
                o.ﾇ += 2;
            }
            return new String(output, 0, length);
        }
    }

    /**
     * g.ｋ builds a working array whose first four chars act as a repeating key. Each later char is
     * xored with the key char at its index mod 4 and with (index-4)*cipherKey, cut to 16 bits. For
     * example, index 6 uses result[2] and 2*cipherKey. The four key chars are dropped from the
     * result, and the lock on g guards the shared loop fields.
     */
    public static String decodeXorString(String encoded, int secondParam) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        synchronized (g.ﻛ) {
            char[] result = g.ｋ(cipherKey, data, secondParam);
            for (g.ﾒ = 4; g.ﾒ < result.length; g.ﾒ++) {
                g.ﻐ = g.ﾒ - 4;
                result[g.ﾒ] =
                    (char)(result[g.ﾒ] ^
                           result[g.ﾒ % 4] ^
                           g.ﻐ * cipherKey);
            }
            return new String(result, 4, result.length - 4);
        }
    }
}
