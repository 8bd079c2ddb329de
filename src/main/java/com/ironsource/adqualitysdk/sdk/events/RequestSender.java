/*
 * Stores JSON records through AppExecutor under keys made of a prefix plus each record's text, and
 * reads back an int count and record lists. Every public operation posts a task to AppExecutor's
 * main handler, and results or completion callbacks go on through TaskExecutor. sendRecord checks
 * a stored int against timeout before storing and logs through Logger with a URL built around
 * suffix. decode and decodeXor each hold their own lock because their loop state lives in shared
 * static fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for sending stored records to the backend.
 */
public final class RequestSender {
    // Shift subtracted by the string decoder.
    public static int charShift = 116;
    // Key mixed in by the XOR string decoder.
    public static long xorKey = 4047083289036187778L;
    /**
     * Inserted by buildUrl between the two decoded parts of the URL.
     */
    public String suffix = "";
    /**
     * Placed in front of every key this class reads, stores or dispatches.
     */
    public String prefix = "";
    /**
     * Upper bound compared with the stored count in sendRecord; the constructor always sets it to
     * 10000.
     */
    public int timeout = 0;
    public AppExecutor executor;

    /**
     * The suffix argument comes before the prefix argument.
     */
    public RequestSender(String urlSuffix, String varPrefix,
                  AppExecutor executor) {
        this.prefix = varPrefix;
        this.timeout = 10000;
        this.suffix = urlSuffix;
        this.executor = executor;
    }

    public static JsonRecord createRecord(JSONObject object) {
        return new JsonRecord(object);
    }

    /**
     * The lookup and the delivery to callback are done by RecordListTask on the main handler.
     */
    public final void fetchRecords(final int limit, final ListCallback callback) {
        AppExecutor.getMainHandler().post(new RecordListTask(this, limit, callback));
    }

    /**
     * Stores one record unless the stored count exceeds timeout. callback runs after the record is
     * stored or skipped for the count, but not when the key is empty or the JSON fails to
     * serialize, since both paths return early.
     */
    public final void sendRecord(final JsonRecord record, final Runnable callback) {
        AppExecutor.getMainHandler().post(new BaseTask2() {
            @Override
            public final void runTask() {
                String countKey = prefixed(decodeXor("", 31626 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
                // With a stored count of 10000 the record is still stored; at 10001 storing is
                // skipped, but callback still runs.
                if (executor.readInt(countKey) <= timeout) {
                    String key = applyPrefix(record);
                    // An empty key cannot be stored, so the attempt is only logged, and the method
                    // returns without running callback.
                    if (TextUtils.isEmpty(key)) {
                        String url = buildUrl();
                        String label = decodeXor("",
                                55411 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Logger.log(url, label,
                                decodeXor("",
                                46028 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), true);
                        return;
                    }
                    String msg;
                    // A serialization failure is printed, and the method also returns before
                    // reaching callback.
                    try {
                        msg = record.asJson().toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Logger.log(buildUrl(),
                            decodeXor("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 55411).intern(),
                            decodeXor("", TextUtils.indexOf("", "", 0) + 40189).intern(), msg, true);
                    // The record's JSON text is stored under the prefixed key.
                    executor.store(key, msg);
                }
                if (callback != null) {
                    // The completion callback runs through TaskExecutor rather than directly
                    // inside this main-handler task.
                    TaskExecutor.execute(callback);
                }
            }
        });
    }

    public final void fetchCode(final CodeCallback callback) {
        AppExecutor.getMainHandler().post(new CodeTask(this, callback));
    }

    /**
     * Passes the record's prefixed key to AppExecutor.dispatch on the main handler.
     */
    public final void deliver(final JsonRecord record) {
        AppExecutor.getMainHandler().post(new BaseTask2() {
            @Override
            public final void runTask() {
                executor.dispatch(applyPrefix(record));
            }
        });
    }

    public final String applyPrefix(JsonRecord record) {
        // The key is prefix + record.text(): prefix "ev_" with text "42" gives "ev_42".
        String path = record.text();
        return prefixed(path);
    }

    public final String prefixed(String path) {
        return new StringBuilder().append(prefix).append(path).toString();
    }

    /**
     * Builds the URL as a decoded head, then suffix, then a decoded ending, so changing suffix
     * changes only the middle.
     */
    public final String buildUrl() {
        String baseUrl = decode(206 - TextUtils.indexOf("", ""), false,
                14 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                13 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern();
        baseUrl = new StringBuilder().append(baseUrl).append(suffix).toString();
        String ending = decode(TextUtils.lastIndexOf("", '0') + 158, true,
                View.resolveSizeAndState(0, 0, 0) + 1,
                TextUtils.getOffsetAfter("", 0) + 1, "").intern();
        baseUrl = new StringBuilder().append(baseUrl).append(ending).toString();
        return baseUrl;
    }

    public interface CodeCallback {
        void onCode(int code);
    }

    public interface ListCallback {
        void onRecords(List<JsonRecord> records);
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing its characters.
    public static String decode(int offset, boolean reverse, int length, int rotation, String encoded) {
        // Each of the first length characters is shifted by offset minus charShift before any
        // rotation.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (ShiftDecoderState.lock) {
            char[] result = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = chars[ShiftDecoderState.index];
                result[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                result[ShiftDecoderState.index] -= charShift;
                ShiftDecoderState.index++;
            }
            // Rotation moves the first rotation characters to the end: with length 3 and rotation
            // 1, "abc" becomes "bca".
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, result, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal runs after rotation, so the example above ends as "acb".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = result[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    // Decodes an obfuscated string constant with a position dependent XOR.
    public static String decodeXor(String encoded, int key) {
        // Each character is XORed with key times its index and with xorKey. The cast to char keeps
        // only the low 16 bits, and index 0 makes the first character depend on xorKey alone.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] result = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length) {
                int position = XorDecoderState.index;
                result[position] = (char) (int) (chars[position] ^ XorDecoderState.key * position ^ xorKey);
                XorDecoderState.index++;
            }
            return new String(result);
        }
    }
}
