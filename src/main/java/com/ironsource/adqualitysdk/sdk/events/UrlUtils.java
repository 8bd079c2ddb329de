/*
 * Provides static helpers for URLs and strings: repeated URL decoding, unwrapping URLs nested in
 * query values, host and query-parameter extraction, regex matching over JSON arrays of patterns,
 * version comparison, filtering JSON objects by key, and AES decryption of Base64 text. Literal
 * strings such as charset names, separators and log tags are not written inline. They are produced
 * at call time by decodeLookup or xxteaDecrypt, which read the static tables and keys of this
 * class under a lock. Most methods also advance the stepCounter and tickCounter statics modulo
 * 128, and several pick a code path from the counters' parity; these counters are plain static
 * ints updated without synchronization. The regex helpers all build on matchRegex, and the URL
 * helpers build on decodeEmbeddedUrl and getHost.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static; the class keeps no instance state and is used only through its static
 * methods.
 */
public class UrlUtils {
    // Counters stepped by the parity checks throughout this class.
    public static int stepCounter = 1;
    /**
     * Paired with stepCounter: each update adds a constant to one counter and stores the sum
     * modulo 128 in the other, so both stay within 0 to 127.
     */
    public static int tickCounter = 0;
    /**
     * Lookup table read by decodeLookup, indexed by each input value shifted by cipherOffset; it
     * is initialized empty, so it must hold entries before any lookup can succeed.
     */
    public static char[] charTable = {};
    /**
     * Subtracted from every table entry that decodeLookup reads; with this value of 128, a table
     * entry of 200 yields the char with code 72.
     */
    public static int charOffset = 128;
    /**
     * Selects the first mode of decodeLookup, which reads the bytes of the key string; while it is
     * true, the other two modes are never reached.
     */
    public static boolean useByteInput = true;
    /**
     * Checked only when useByteInput is false; it selects the mode that reads the chars of the
     * token string, and otherwise the int array is read.
     */
    public static boolean useCharInput = true;
    /**
     * cipherKeyA through cipherKeyD are the four 16-bit round keys of xxteaDecrypt: A and B mix
     * into the update of the first char of each block, and C and D into the update of the second.
     */
    public static char cipherKeyA = 24849;
    public static char cipherKeyB = 15998;
    public static char cipherKeyC = 45008;
    public static char cipherKeyD = 16651;

    /**
     * Asks matchRegex to stop after one item, so the result is the first captured group of the
     * first match, or the whole first match when the regex has no groups. Returns null when
     * nothing matches, and also when that first group did not take part in the match.
     */
    public static String extractFirstGroup(String input, String regex) {
        List<String> matches = matchRegex(input, regex, true);
        if (matches.size() > 0) {
            int step = stepCounter + 105;
            tickCounter = step % 128;
            return matches.get(0);
        }
        int step = stepCounter + 5;
        tickCounter = step % 128;
        return null;
    }

    /**
     * Decodes repeatedly until a pass leaves the text unchanged, so double-encoded input is fully
     * unwrapped: %2541 becomes %41, then A, and the third pass stops.
     */
    public static String urlDecodeFully(String encoded) {
        String decoded;
        try {
            while (true) {
                decoded = URLDecoder.decode(encoded, decodeLookup(null, 127 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), null, "").intern());
                // Equality with the previous text is the only stopping rule; input without escapes
                // returns after a single pass.
                if (decoded.equals(encoded)) {
                    break;
                }
                encoded = decoded;
            }
        } catch (Exception unused) {
            // If a decode pass throws, for example on an incomplete percent escape, the loop is
            // abandoned. The last successfully decoded text is then patched by literal substring
            // replacements, each one repeated until the text is stable.
            String replaced = replaceAllRepeatedly(encoded, decodeLookup(null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, "").intern(), xxteaDecrypt("", KeyEvent.normalizeMetaState(0) + 1).intern());
            replaced = replaceAllRepeatedly(replaced, decodeLookup(null, Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 128, null, "").intern(), xxteaDecrypt("", -TextUtils.indexOf("", '0', 0, 0)).intern());
            float maxVolume = AudioTrack.getMaxVolume();
            // The replacement pairs are applied in sequence, with each replaceAllRepeatedly call
            // feeding the next, so a later rule sees the output of the earlier ones.
            return replaceAllRepeatedly(replaceAllRepeatedly(replaced, xxteaDecrypt("", 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), decodeLookup(null, 127 - ExpandableListView.getPackedPositionGroup(0L), null, "").intern()), decodeLookup(null, Color.alpha(0) + 127, null, "").intern(), xxteaDecrypt("", 1 - Color.red(0)).intern());
        }
        int step = stepCounter + 87;
        tickCounter = step % 128;
        int tick = tickCounter + 101;
        stepCounter = tick % 128;
        if (tick % 2 != 0) {
            return decoded;
        }
        throw null;
    }

    // Decrypts two chars per block with 16 TEA-style rounds.
    public static String xxteaDecrypt(String encrypted, int length) {
        // The input must be non-null and of even length, because every block reads the chars at
        // position and position + 1.
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        // The shared position index lives in SharedState and is guarded by its lock, so concurrent
        // calls run one at a time.
        synchronized (SharedState.lock) {
            char[] output = new char[input.length];
            SharedState.position = 0;
            char[] block = new char[2];
            while (SharedState.position < input.length) {
                block[0] = input[SharedState.position];
                block[1] = input[SharedState.position + 1];
                // Each block restarts from the same initial sum. Each round subtracts a mixed term
                // from the second char, then subtracts a term built from the updated second char
                // from the first char, and then lowers the sum by a fixed step.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The char casts truncate each result to 16 bits, so all the arithmetic here
                    // wraps modulo 65536.
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ (((block[0] << 4) + cipherKeyC) ^ ((block[0] >>> 5) + cipherKeyD))));
                    block[0] = (char) (block[0] - ((block[1] + sum) ^ (((block[1] << 4) + cipherKeyA) ^ ((block[1] >>> 5) + cipherKeyB))));
                    sum -= 40503;
                }
                output[SharedState.position] = block[0];
                output[SharedState.position + 1] = block[1];
                SharedState.position += 2;
            }
            // Only the first length chars are returned, which lets callers drop padding in the
            // last block; length must not exceed the input length, or the String constructor
            // throws.
            return new String(output, 0, length);
        }
    }

    /**
     * Compiles the pattern on each call and walks the matches with find. A pattern without groups
     * collects each whole match; a pattern with groups collects every group of each match in
     * order. Example: "a1b2" with "([a-z])(\\d)" gives [a, 1, b, 2], and with firstOnly it gives
     * [a].
     */
    public static List<String> matchRegex(String input, String pattern, boolean firstOnly) {
        List<String> matches = new ArrayList<>();
        // An invalid pattern makes Pattern.compile throw PatternSyntaxException, which propagates
        // to the caller.
        Matcher matcher = Pattern.compile(pattern).matcher(input);
        while (true) {
            if (!matcher.find()) {
                int step = stepCounter + 67;
                tickCounter = step % 128;
                if (step % 2 == 0) {
                    return matches;
                }
                int trap = 54 / 0;
                return matches;
            }
            int step = stepCounter + 21;
            tickCounter = step % 128;
            // groupCount depends on the pattern, not on the match, so this choice is the same for
            // every match.
            if (matcher.groupCount() == 0) {
                matches.add(matcher.group());
                if (firstOnly) {
                    return matches;
                }
                continue;
            }
            for (int group = 1; group <= matcher.groupCount(); group++) {
                matches.add(matcher.group(group));
                if (firstOnly) {
                    int tick = tickCounter + 21;
                    stepCounter = tick % 128;
                    return matches;
                }
            }
        }
    }

    /**
     * Unwraps a URL carried inside a query value. When the marker string is present, the text
     * after the first separator is split into parts and each part into pieces. The first second
     * piece that, once URL-decoded, starts with one of two prefixes is unwrapped recursively. The
     * result is the innermost URL found, or the input unchanged when there is no marker, no hit or
     * an exception.
     */
    public static String decodeEmbeddedUrl(String url) {
        int tick = tickCounter + 5;
        stepCounter = tick % 128;
        boolean containsMarker;
        // Counter parity chooses which expression builds the length argument for the marker string
        // passed to url.contains.
        if (tick % 2 == 0) {
            containsMarker = url.contains(xxteaDecrypt("", 1 >> ViewConfiguration.getMaximumDrawingCacheSize() - 108).intern());
        } else {
            containsMarker = url.contains(xxteaDecrypt("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern());
        }
        if (!containsMarker) {
            return url;
        }
        try {
            // If the separator is absent, indexOf gives -1, so the substring starts at 0 and the
            // whole URL is split. split treats its argument as a regex.
            String[] parts = url.substring(url.indexOf(xxteaDecrypt("", Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern()) + 1).split(xxteaDecrypt("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern());
            for (String part : parts) {
                String[] pair = part.split(decodeLookup(null, Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 127, null, "").intern());
                // Parts that split into fewer than two pieces are skipped.
                if (pair.length > 1) {
                    String decode = URLDecoder.decode(pair[1], decodeLookup(null, 127 - View.MeasureSpec.getMode(0), null, "").intern());
                    if (decode.startsWith(decodeLookup(null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, "").intern())
                            || decode.startsWith(xxteaDecrypt("", 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        // Recursion continues while each decoded value carries a further embedded
                        // URL, so the depth equals the nesting depth of the input.
                        String nestedUrl = decodeEmbeddedUrl(decode);
                        int step = stepCounter + 85;
                        tickCounter = step % 128;
                        return nestedUrl;
                    }
                }
            }
            return url;
        } catch (Exception e) {
            ErrorHandler.log(xxteaDecrypt("", AndroidCharacter.getMirror('0') - 34).intern(), xxteaDecrypt("", AndroidCharacter.getMirror('0') - 19).intern() + url, e, false);
            return url;
        }
    }

    // Maps each input value, read in reverse order, through the char table.
    public static String decodeLookup(int[] hashedTokens, int cipherOffset, String hashedToken, String hashedTokenKey) {
        try {
            // Call sites in this class pass null for both the int array and the token string,
            // which leaves the key string as the only non-null source.
            byte[] keyBytes = hashedTokenKey != null ? hashedTokenKey.getBytes("") : null;
            char[] tokenChars = hashedToken != null ? hashedToken.toCharArray() : null;
            // DecoderState's lock guards its shared length and index fields, which serve as the
            // loop counters in all three modes.
            synchronized (DecoderState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useByteInput) {
                    char[] output = new char[DecoderState.length = keyBytes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        // Inputs are read back to front: output char i comes from input element
                        // length-1-i. Example: with bytes [5, 9], cipherOffset 100 and offset 128,
                        // output[0] is table[109]-128 and output[1] is table[105]-128.
                        output[DecoderState.index] = (char) (table[keyBytes[(DecoderState.length - 1) - DecoderState.index] + cipherOffset] - offset);
                        DecoderState.index++;
                    }
                    return new String(output);
                }
                if (useCharInput) {
                    char[] output = new char[DecoderState.length = tokenChars.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        // Unlike the byte mode, the char and int modes subtract cipherOffset from
                        // each value before indexing the table.
                        output[DecoderState.index] = (char) (table[tokenChars[(DecoderState.length - 1) - DecoderState.index] - cipherOffset] - offset);
                        DecoderState.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[DecoderState.length = hashedTokens.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    output[DecoderState.index] = (char) (table[hashedTokens[(DecoderState.length - 1) - DecoderState.index] - cipherOffset] - offset);
                    DecoderState.index++;
                }
                return new String(output);
            }
        } catch (UnsupportedEncodingException e) {
            // getBytes declares UnsupportedEncodingException; sneakyThrow rethrows it unchecked,
            // so this method needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Extends the default key list with two more StringDecryptor entries. getDefaultKeys returns a
     * new ArrayList on each call, so appending here leaves later default lists unchanged.
     */
    public static List<String> getKeyList() {
        int tick = tickCounter + 61;
        stepCounter = tick % 128;
        List<String> defaultKeys = getDefaultKeys();
        defaultKeys.add(StringDecryptor.decodedText53);
        defaultKeys.add(StringDecryptor.decodedText54);
        int step = stepCounter + 27;
        tickCounter = step % 128;
        return defaultKeys;
    }

    /**
     * Parses hex two digits per byte, high nibble first. Example: "1aff" has length 4 and gives 2
     * bytes; the pair 1,a gives (1<<4)+10 = 26, and f,f gives 240+15 = 255, stored as byte -1.
     * Counter parity selects the size expression and the loop body; the radix-16 body is the one
     * that does this parsing.
     */
    public static byte[] hexToBytes(String hex) {
        int step = stepCounter + 31;
        tickCounter = step % 128;
        int length;
        int size;
        if (step % 2 != 0) {
            length = hex.length();
            size = length + 3;
        } else {
            length = hex.length();
            size = length / 2;
        }
        byte[] bytes = new byte[size];
        int index = 0;
        while (index < length) {
            int tick = tickCounter + 117;
            stepCounter = tick % 128;
            if (tick % 2 == 0) {
                bytes[index / 5] = (byte) ((Character.digit(hex.charAt(index), 105) >> 3) * Character.digit(hex.charAt(index >> 1), 69));
                index += 122;
                continue;
            }
            // A non-hex char gives a digit of -1, which is folded into the byte without any error.
            // An odd-length string makes charAt(index + 1) throw StringIndexOutOfBoundsException
            // on the last digit.
            bytes[index / 2] = (byte) ((Character.digit(hex.charAt(index), 16) << 4) + Character.digit(hex.charAt(index + 1), 16));
            index += 2;
        }
        return bytes;
    }

    /**
     * Builds a new mutable list of eight key strings from StringDecryptor in a fixed order;
     * hasAnyKey probes the keys in this order, and getKeyList appends to the list.
     */
    public static List<String> getDefaultKeys() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add(StringDecryptor.decodedText25);
        arrayList.add(StringDecryptor.decodedText27);
        arrayList.add(StringDecryptor.decodedText29);
        arrayList.add(StringDecryptor.decodedText30);
        arrayList.add(StringDecryptor.decodedText52);
        arrayList.add(StringDecryptor.decodedText31);
        arrayList.add(StringDecryptor.decodedText33);
        arrayList.add(StringDecryptor.decodedText35);
        int tick = tickCounter + 19;
        stepCounter = tick % 128;
        if (tick % 2 == 0) {
            int trap = 92 / 0;
        }
        return arrayList;
    }

    /**
     * Delegates to java.net.URI: it throws URISyntaxException for unparsable input and returns
     * null when the URI has no host, such as a relative path.
     */
    public static String getHost(String url) throws URISyntaxException {
        String host = new URI(url).getHost();
        int tick = tickCounter + 17;
        stepCounter = tick % 128;
        return host;
    }

    /**
     * Replaces every literal occurrence of target (not a regex) and repeats until nothing changes,
     * which catches occurrences created by earlier replacements. Replacing "aa" with "a" turns
     * "aaaa" into "aa" and then "a". If the replacement contains its own target, the loop does not
     * end.
     */
    public static String replaceAllRepeatedly(String text, String target, String replacement) {
        while (true) {
            String replace = text.replace(target, replacement);
            if (replace.equals(text)) {
                int step = stepCounter;
                int check = step + 99;
                tickCounter = check % 128;
                if (check % 2 == 0) {
                    step += 39;
                    tickCounter = step % 128;
                    if (step % 2 != 0) {
                        int trap = 37 / 0;
                    }
                    return replace;
                }
                throw null;
            }
            text = replace;
        }
    }

    /**
     * Runs the task on AsyncTask.THREAD_POOL_EXECUTOR when the SDK level check passes, and with
     * plain execute otherwise. Counter parity chooses which API level threshold is compared.
     */
    public static void executeTask(AsyncTask<Object, Object, Object> asyncTask, Object... params) {
        int step = stepCounter + 47;
        tickCounter = step % 128;
        boolean useExecutor = step % 2 == 0 ? Build.VERSION.SDK_INT >= 11 : Build.VERSION.SDK_INT >= 28;
        if (useExecutor) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            return;
        }
        asyncTask.execute(params);
        int next = stepCounter + 61;
        tickCounter = next % 128;
    }

    /**
     * Collects every whole match, or every group of every match, because matchRegex is called with
     * firstOnly false.
     */
    public static List<String> findAllMatches(String input, String pattern) {
        int tick = tickCounter + 103;
        stepCounter = tick % 128;
        List<String> matches = matchRegex(input, pattern, false);
        int next = tickCounter + 105;
        stepCounter = next % 128;
        return matches;
    }

    /**
     * Parses query parameters with UrlQuerySanitizer after replacing one literal substring in the
     * URL. Returns the parameter's value, or null when the name is absent or any exception occurs,
     * including for a null url.
     */
    public static String getQueryParam(String url, String name) {
        try {
            UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(url.replace(xxteaDecrypt("", 5 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), xxteaDecrypt("", TextUtils.indexOf("", "", 0, 0) + 1).intern()));
            if (!urlQuerySanitizer.hasParameter(name)) {
                return null;
            }
            int step = stepCounter + 107;
            tickCounter = step % 128;
            String value = urlQuerySanitizer.getValue(name);
            int next = stepCounter + 17;
            tickCounter = next % 128;
            return value;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Removes regex-matched characters from both versions, splits each on a separator, skips equal
     * leading parts, and compares the first differing part as integers, returning -1, 0 or 1.
     * Example: [1,2,10] against [1,2,9] stops at index 2, and 10 versus 9 gives 1. When one list
     * is a prefix of the other, the longer one is greater, so [1,2] against [1,2,0] gives -1.
     */
    public static int compareVersions(String version, String otherVersion) {
        float minVolume = AudioTrack.getMinVolume();
        String[] parts = version.replaceAll(decodeLookup(null, 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, "").intern(), "").split(xxteaDecrypt("", 1 - android.os.Process.getGidForName("")).intern());
        String[] otherParts = otherVersion.replaceAll(decodeLookup(null, MotionEvent.axisFromString("") + 128, null, "").intern(), "").split(xxteaDecrypt("", 1 - android.os.Process.getGidForName("")).intern());
        int index = 0;
        while (index < parts.length && index < otherParts.length) {
            int step = stepCounter + 67;
            tickCounter = step % 128;
            boolean equal = parts[index].equals(otherParts[index]);
            if (step % 2 != 0) {
                int trap = 46 / 0;
            }
            if (!equal) {
                break;
            }
            index++;
        }
        if (index < parts.length) {
            int tick = tickCounter;
            int check = tick + 103;
            stepCounter = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            if (index < otherParts.length) {
                tick += 15;
                stepCounter = tick % 128;
                // Integer.valueOf throws NumberFormatException for a non-numeric part, and nothing
                // here catches it.
                int result = Integer.signum(Integer.valueOf(parts[index]).compareTo(Integer.valueOf(otherParts[index])));
                if (tick % 2 != 0) {
                    return result;
                }
                throw null;
            }
        }
        return Integer.signum(parts.length - otherParts.length);
    }

    /**
     * True when at least one default key maps to a non-empty string in json. optString yields an
     * empty string for a missing key, so absent keys count as empty; null json gives false.
     */
    public static boolean hasAnyKey(JSONObject json) {
        int step = stepCounter + 7;
        tickCounter = step % 128;
        if (json != null) {
            Iterator<String> iterator = getDefaultKeys().iterator();
            while (iterator.hasNext()) {
                if (!TextUtils.isEmpty(json.optString(iterator.next()))) {
                    int next = stepCounter + 75;
                    tickCounter = next % 128;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies each pattern of the array in turn and concatenates the results in pattern order; the
     * path that steps the index by one keeps every match of each pattern. An empty array gives an
     * empty list.
     */
    public static List<String> collectMatches(String input, JSONArray patterns) {
        int index = 0;
        List<String> matches = new ArrayList<>();
        while (true) {
            if (!(index < patterns.length())) {
                int step = stepCounter + 51;
                tickCounter = step % 128;
                return matches;
            }
            int tick = tickCounter + 55;
            stepCounter = tick % 128;
            if (tick % 2 == 0) {
                matches.addAll(matchRegex(input, patterns.optString(index), true));
                index += 3;
            } else {
                matches.addAll(matchRegex(input, patterns.optString(index), false));
                index++;
            }
        }
    }

    /**
     * Splits on delimiter, drops the text before its first occurrence, and for each later piece
     * keeps the delimiter plus the text up to a second separator. Example: with D as the delimiter
     * and S as the separator, "PDASBDC" gives [DA, DC].
     */
    public static List<String> splitWithDelimiter(String input, String delimiter) {
        List<String> pieces = new ArrayList<>();
        try {
            // split treats delimiter as a regex, so regex metacharacters in it act as pattern
            // syntax, while the prefix added back to each piece is the literal delimiter text.
            String[] split = input.split(delimiter);
            for (int i = 1; i < split.length; i++) {
                pieces.add(delimiter + split[i].split(decodeLookup(null, 127 - Drawable.resolveOpacity(0, 0), null, "").intern())[0]);
            }
        } catch (Exception e) {
            ErrorHandler.log(xxteaDecrypt("", 14 - Drawable.resolveOpacity(0, 0)).intern(), decodeLookup(null, ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 127, null, "").intern() + delimiter + xxteaDecrypt("", 15 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), e, false);
            return pieces;
        }
        int step = stepCounter + 9;
        tickCounter = step % 128;
        return pieces;
    }

    /**
     * Null or empty input gives null. Otherwise the input is fully URL-decoded, and the patterns
     * are tried in order for the first group of the first match.
     */
    public static String decodeAndFindValue(String input, JSONArray patterns) {
        int tick = tickCounter + 73;
        stepCounter = tick % 128;
        if (!TextUtils.isEmpty(input)) {
            return findFirstMatchInArray(urlDecodeFully(input), patterns);
        }
        int next = tickCounter + 111;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * SystemClock.elapsedRealtime counts milliseconds since boot, including deep sleep; it is
     * monotonic and does not change when the wall clock is set.
     */
    public static long getElapsedRealtime() {
        int tick = tickCounter + 103;
        stepCounter = tick % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int step = stepCounter + 41;
        tickCounter = step % 128;
        if (step % 2 == 0) {
            return elapsedRealtime;
        }
        throw null;
    }

    /**
     * Decrypts Base64 text with a cipher named by decodeLookup. The key comes from a PBEKeySpec
     * over the password and hex salt with one iteration and 256 bits, and the IV is the hex IV cut
     * to the cipher's block size. Plaintext is read in 8 KB chunks and decoded with a charset from
     * decodeLookup. Failures are logged, not thrown, and the text gathered before any failure is
     * returned, which may be empty.
     */
    public static String decryptAes(String encrypted, String password, String ivHex, String saltHex) {
        StringBuilder sb2 = new StringBuilder();
        Throwable failure = null;
        byte[] cipherText = null;
        try {
            // Base64 flag 0 is DEFAULT. If the decoded input is shorter than 16 bytes, copyOfRange
            // throws, and that error, like a null input, is captured as failure.
            byte[] decode = Base64.decode(encrypted.getBytes(), 0);
            // The first 16 bytes are skipped.
            cipherText = Arrays.copyOfRange(decode, 16, decode.length);
        } catch (Throwable th) {
            failure = th;
        }
        // Decryption runs only when decoding succeeded; failure then stays null unless logging a
        // decryption error itself throws.
        if (failure == null) {
            InputStream cipherInputStream = null;
            try {
                byte[] ivBytes = hexToBytes(ivHex);
                byte[] saltBytes = hexToBytes(saltHex);
                Cipher instance = Cipher.getInstance(decodeLookup(null, 126 - TextUtils.lastIndexOf("", '0'), null, "").intern());
                PBEKeySpec pBEKeySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 1, 256);
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(decodeLookup(null, TextUtils.indexOf("", '0', 0, 0) + 128, null, "").intern(), xxteaDecrypt("", KeyEvent.getDeadChar(0, 0) + 2).intern());
                // Mode 2 is Cipher.DECRYPT_MODE. IvParameterSpec takes only the first getBlockSize
                // bytes of the IV, so the IV hex must supply at least one block, which is 32 hex
                // digits for a 16-byte block.
                instance.init(2, secretKeyFactory.generateSecret(pBEKeySpec), new IvParameterSpec(ivBytes, 0, instance.getBlockSize()));
                cipherInputStream = new CipherInputStream(new ByteArrayInputStream(cipherText), instance);
                decodeLookup(null, 127 - Color.alpha(0), null, "").intern();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream; a read of 0 bytes appends nothing, and
                // the loop continues.
                for (int read = cipherInputStream.read(buffer); read >= 0; read = cipherInputStream.read(buffer)) {
                    sb2.append(new String(buffer, 0, read, decodeLookup(null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null, "").intern()));
                }
            } catch (Throwable th) {
                try {
                    String tag = xxteaDecrypt("", 14 - KeyEvent.keyCodeFromString("")).intern();
                    ErrorHandler.log(tag, xxteaDecrypt("", Long.signum(SystemClock.elapsedRealtime()) + 22).intern(), th, false);
                } catch (Throwable logFailure) {
                    failure = logFailure;
                }
            }
            // The stream is closed after both success and failure, and any error from close is
            // ignored.
            if (cipherInputStream != null) {
                try {
                    cipherInputStream.close();
                } catch (Throwable unused) {
                }
            }
        }
        // Reached when Base64 handling failed or when logging a decryption error failed.
        if (failure != null) {
            ErrorHandler.log(xxteaDecrypt("", 14 - KeyEvent.getDeadChar(0, 0)).intern(), decodeLookup(null, 127 - (ViewConfiguration.getTouchSlop() >> 8), null, "").intern(), failure, false);
        }
        String decrypted = sb2.toString();
        int tick = tickCounter + 89;
        stepCounter = tick % 128;
        return decrypted;
    }

    /**
     * The subtraction expression drops the last suffix.length() chars without checking that str
     * ends with suffix; a suffix longer than str makes substring throw.
     */
    public static String trimSuffix(String str, String suffix) {
        int step = stepCounter + 117;
        tickCounter = step % 128;
        return str.substring(0, step % 2 != 0 ? str.length() * suffix.length() : str.length() - suffix.length());
    }

    /**
     * Reads wall-clock milliseconds through a new Calendar; unlike getElapsedRealtime, the result
     * jumps when the device clock is set.
     */
    public static long getCurrentTimeMillis() {
        int tick = tickCounter + 27;
        stepCounter = tick % 128;
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        if (tick % 2 == 0) {
            int trap = 22 / 0;
        }
        int step = stepCounter + 63;
        tickCounter = step % 128;
        if (step % 2 == 0) {
            return currentTimeMillis;
        }
        int trap = 57 / 0;
        return currentTimeMillis;
    }

    /**
     * Tries the names in array order and returns the value of the first one present as a query
     * parameter of url; returns null if none is present or the array is empty.
     */
    public static String findFirstValue(String url, JSONArray names) {
        int tick = tickCounter + 125;
        stepCounter = tick % 128;
        for (int i = 0; i < names.length(); i++) {
            String queryParam = getQueryParam(url, names.optString(i));
            if (queryParam != null) {
                int next = tickCounter + 29;
                stepCounter = next % 128;
                return queryParam;
            }
        }
        return null;
    }

    /**
     * Copies into a new object the entries of json under each key from getKeyList. opt gives null
     * for a missing key, and put with a null value removes the key, so missing keys are left out
     * rather than stored as null. Null json yields an empty object.
     */
    public static JSONObject filterKnownKeys(JSONObject json) {
        JSONObject filtered = new JSONObject();
        if (json != null) {
            int step = stepCounter + 21;
            tickCounter = step % 128;
            Iterator<String> iterator = getKeyList().iterator();
            step = stepCounter + 65;
            tickCounter = step % 128;
            while (iterator.hasNext()) {
                step = stepCounter + 107;
                tickCounter = step % 128;
                String key = iterator.next();
                try {
                    filtered.put(key, json.opt(key));
                } catch (JSONException e) {
                    // Keys that cannot be stored are skipped.
                }
            }
        }
        return filtered;
    }

    /**
     * Unwraps any embedded URL first and returns its host. If URI parsing fails, the URL is cut
     * before the first occurrence of one of two strings, tried in order, and parsed again. Returns
     * null when neither string is present, or logs a message and returns null when the cut URL
     * still fails to parse.
     */
    public static String extractHost(String url) {
        String decodeEmbeddedUrl = decodeEmbeddedUrl(url);
        try {
            return getHost(decodeEmbeddedUrl);
        } catch (URISyntaxException e) {
            String host;
            try {
                if (decodeEmbeddedUrl.contains(xxteaDecrypt("", -TextUtils.indexOf("", '0')).intern())) {
                    return getHost(decodeEmbeddedUrl.substring(0, decodeEmbeddedUrl.indexOf(xxteaDecrypt("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern())));
                }
                if (!decodeEmbeddedUrl.contains(xxteaDecrypt("", Long.signum(SystemClock.elapsedRealtime())).intern())) {
                    int tick = tickCounter + 119;
                    stepCounter = tick % 128;
                    return null;
                }
                host = getHost(decodeEmbeddedUrl.substring(0, decodeEmbeddedUrl.indexOf(xxteaDecrypt("", 1 - ExpandableListView.getPackedPositionType(0L)).intern())));
            } catch (URISyntaxException e2) {
                Logger.log(xxteaDecrypt("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14).intern(), xxteaDecrypt("", TextUtils.getOffsetAfter("", 0) + 29).intern() + decodeEmbeddedUrl, e2);
                return null;
            }
            int tick = tickCounter + 85;
            stepCounter = tick % 128;
            if (tick % 2 != 0) {
                return host;
            }
            throw null;
        }
    }

    /**
     * Tries each pattern in order and returns the first non-null result of extractFirstGroup; null
     * patterns, or no pattern that yields a value, give null.
     */
    public static String findFirstMatchInArray(String input, JSONArray patterns) {
        int tick = tickCounter + 101;
        stepCounter = tick % 128;
        if (patterns != null) {
            for (int i = 0; i < patterns.length(); i++) {
                String extractFirstGroup = extractFirstGroup(input, patterns.optString(i));
                if (extractFirstGroup != null) {
                    int step = stepCounter + 41;
                    tickCounter = step % 128;
                    return extractFirstGroup;
                }
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception is thrown
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
