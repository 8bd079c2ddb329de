/*
 * Builds a set of interned strings once, when the class is first used. The static initializer
 * first calls initCipherTable to fill a 1899-char table and a 64-bit seed. It then calls decode
 * many times with a key, a length and an offset, and stores the results in the public decodedText
 * fields. Each of those three arguments is a constant plus a platform call made with fixed
 * arguments, often passed through a three-way sign test. decode XORs each table char with the key
 * and with its position times the seed. All decode calls share an index in DecodeState and run
 * under DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;

/**
 * Has only static members. Its static initializer runs once per class loader, on the first use of
 * any member. The JVM serialises that run, so another thread that reads a decodedText field sees
 * the value the initializer stored.
 */
public final class EventType {
    /**
     * Multiplied by the char position inside decode. The cast back to char keeps only the low 16
     * bits of that product, so only the seed's low 16 bits affect the output. It is set in
     * initCipherTable right after cipherChars, and both are set before the first decode call.
     */
    public static long xorSeed;
    /**
     * Null until initCipherTable runs and 1899 chars afterwards. decode reads cipherChars[offset +
     * position], so every call needs offset >= 0 and offset + length <= 1899. Otherwise it throws
     * ArrayIndexOutOfBoundsException while it still holds the lock, and the lock is then released
     * as the exception leaves the synchronized block.
     */
    public static char[] cipherChars;
    /**
     * Starts at 1 and is read only at the end of the static initializer. There (1 + 101) % 128
     * sets stepCounterMod to 102 on the first load.
     */
    public static int stepCounter = 1;
    /**
     * This field and the other decodedText fields are written once, in the order the static
     * initializer lists them, each to an interned string. They are public and not final, so any
     * code can replace them after loading.
     */
    public static String decodedText1;
    public static String decodedText2;
    public static String decodedText3;
    public static String decodedText4;
    public static String decodedText5;
    public static String decodedText6;
    public static String decodedText7;
    public static String decodedText8;
    public static String decodedText9;
    public static String decodedText10;
    public static String decodedText11;
    public static String decodedText12;
    public static String decodedText13;
    public static String decodedText14;
    public static String decodedText15;
    public static String decodedText16;
    public static String decodedText17;
    public static String decodedText18;
    public static String decodedText19;
    public static String decodedText20;
    public static String decodedText21;
    public static String decodedText22;
    public static String decodedText23;
    public static String decodedText24;
    public static String decodedText25;
    public static String decodedText26;
    public static String decodedText27;
    public static String decodedText28;
    public static String decodedText29;
    public static String decodedText30;
    public static String decodedText31;
    public static String decodedText32;
    public static String decodedText33;
    public static String decodedText34;
    public static String decodedText35;
    public static String decodedText36;
    public static String decodedText37;
    public static String decodedText38;
    public static String decodedText39;
    public static String decodedText40;
    public static String decodedText41;
    public static String decodedText42;
    public static String decodedText43;
    public static String decodedText44;
    public static String decodedText45;
    public static String decodedText46;
    public static String decodedText47;
    public static String decodedText48;
    public static String decodedText49;
    public static String decodedText50;
    public static String decodedText51;
    public static String decodedText52;
    public static String decodedText53;
    public static String decodedText54;
    public static String decodedText55;
    public static String decodedText56;
    public static String decodedText57;
    public static String decodedText58;
    public static String decodedText59;
    public static String decodedText60;
    public static String decodedText61;
    public static String decodedText62;
    public static String decodedText63;
    public static String decodedText64;
    public static String decodedText65;
    public static String decodedText66;
    public static String decodedText67;
    public static String decodedText68;
    public static String decodedText69;
    public static String decodedText70;
    public static String decodedText71;
    public static String decodedText72;
    public static String decodedText73;
    public static String decodedText74;
    public static String decodedText75;
    public static String decodedText76;
    public static String decodedText77;
    public static String decodedText78;
    public static String decodedText79;
    public static String decodedText80;
    public static String decodedText81;
    public static String decodedText82;
    public static String decodedText83;
    public static String decodedText84;
    public static String decodedText85;
    public static String decodedText86;
    public static String decodedText87;
    public static String decodedText88;
    public static String decodedText89;
    public static String decodedText90;
    public static String decodedText91;
    public static String decodedText92;
    public static String decodedText93;
    public static String decodedText94;
    public static String decodedText95;
    public static String decodedText96;
    public static String decodedText97;
    public static String decodedText98;
    public static String decodedText99;
    public static String decodedText100;
    public static String decodedText101;
    public static String decodedText102;
    public static String decodedText103;
    public static String decodedText104;
    public static String decodedText105;
    public static String decodedText106;
    public static String decodedText107;
    public static String decodedText108;
    public static String decodedText109;
    public static String decodedText110;
    public static String decodedText111;
    public static String decodedText112;
    public static String decodedText113;
    /**
     * Holds (stepCounter + 101) % 128, computed once at the end of the static initializer. Java's
     * % keeps the sign of the left operand, so a negative stepCounter would give a value from -127
     * to 0.
     */
    public static int stepCounterMod;

    /**
     * Rethrows any Throwable without wrapping it and without a checked throws clause. The cast to
     * T is unchecked, so at run time the original exception object propagates. The
     * RuntimeException return type only lets a caller write "throw sneakyThrow(th)" so the
     * compiler treats that path as ending. The method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // XOR-decodes a slice of the cipher table starting at the given offset
    public static String decode(char key, int length, int offset) {
        // The lock covers the whole loop because the loop counter is the shared static
        // DecodeState.index, not a local. Without the lock, two threads decoding at once would
        // reset and advance the same index, skipping or rewriting chars in each other's output.
        synchronized (DecodeState.lock) {
            // The length can be zero, and then the loop exits at once and returns an empty string.
            // A negative length throws NegativeArraySizeException before any char is read.
            char[] chars = new char[length];
            // The shared index is reset at the start of every call, so a call never continues
            // where the previous one stopped.
            DecodeState.index = 0;
            while (true) {
                int position = DecodeState.index;
                // The loop ends only when the shared index reaches length. The index is rechecked
                // on every pass, which is why no other thread may change it meanwhile.
                if (position >= length) {
                    return new String(chars);
                }
                // The product position * xorSeed is a long, and XOR with two chars keeps it a
                // long. The char cast keeps the low 16 bits. At position 0 the product is 0, so
                // the first output char is just key ^ cipherChars[offset]. Later chars also mix in
                // multiples of the seed, so the same slice read with another key gives another
                // string.
                chars[position] = (char) (key ^ (position * xorSeed) ^ cipherChars[offset + position]);
                // Advancing the static index rather than a local is safe only because the lock
                // taken above is still held.
                DecodeState.index++;
            }
        }
    }

    /**
     * Must run before any decode call, and the static initializer calls it first for that reason.
     * Calling it again rebuilds the table from the same literal and sets the same seed, so
     * repeated calls change nothing.
     */
    public static void initCipherTable() {
        try {
            // The size 1899 matches the highest end any decode call may reach. The last call in
            // the static initializer reads four chars starting at 1895.
            char[] table = new char[1899];
            // ISO-8859-1 turns each char from U+0000 to U+00FF into one byte. asCharBuffer then
            // reads those bytes as big-endian 16-bit chars, two bytes per char. Filling 1899 chars
            // therefore needs at least 3798 bytes. If fewer remain, get throws
            // BufferUnderflowException and the table is never assigned.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1899);
            // The array is published only after it is fully filled. A failure inside get leaves
            // cipherChars null and xorSeed 0.
            cipherChars = table;
            xorSeed = -493521191981199730L;
        } catch (Throwable th) {
            // Any failure, including UnsupportedEncodingException from getBytes, is rethrown
            // unchanged through sneakyThrow. Inside class initialization, the JVM reports it as
            // ExceptionInInitializerError and the class is not usable afterwards.
            throw sneakyThrow(th);
        }
    }

    static {
        // The table and seed must exist before the first decode below. Moving this call down would
        // make decode read a null array.
        initCipherTable();
        // PointF.length(0, 0) is the hypotenuse of a zero vector, 0. The sign test that follows
        // gives 0, so decodedText1 uses key 0.
        float length = PointF.length(0.0F, 0.0F);
        long uptimeMillis = SystemClock.uptimeMillis();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The pattern (x > 0 ? 1 : x == 0 ? 0 : -1) is a sign test. Uptime is positive once the
        // device has run for any time, so the length is 48 - 1 = 47. With a positive global action
        // key timeout the offset is 1 - 1 = 0, so this slice covers chars 0 to 46.
        decodedText1 = decode((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                48 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
        // Color.alpha(0) is 0, giving key 55870. TextUtils.lastIndexOf on an empty string finds
        // nothing and returns -1, so the offset is 46 + 1 = 47. That is where a 47-char slice
        // starting at 0 ends. The shift by 16 gives 0 for any timeout below 65536 ms, so the
        // length is 48.
        decodedText2 = decode((char) (55870 - Color.alpha(0)), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48,
                46 - TextUtils.lastIndexOf("", '0', 0)).intern();
        // TextUtils.getOffsetBefore("", 0) returns 0, so the length is 48. MeasureSpec.getMode(0)
        // is 0, so the offset is 95, which is 47 + 48. Slices here are laid end to end: each
        // offset equals the previous offset plus the previous length.
        decodedText3 = decode((char) (Drawable.resolveOpacity(0, 0) + 57311), TextUtils.getOffsetBefore("", 0) + 48,
                95 - View.MeasureSpec.getMode(0)).intern();
        decodedText4 = decode((char) (ExpandableListView.getPackedPositionGroup(0L) + 59604), MotionEvent.axisFromString("") + 49,
                TextUtils.getOffsetAfter("", 0) + 143).intern();
        // A pid below 2^22 (4194304) shifts to 0, giving length 48. lastIndexOf on an empty string
        // is -1, so the offset is 190 + 1 = 191. That matches 143 + 48 when the call before uses
        // length 48.
        decodedText5 = decode((char) (TextUtils.lastIndexOf("", '0') + 21842), (android.os.Process.myPid() >> 22) + 48,
                190 - TextUtils.lastIndexOf("", '0')).intern();
        // ImageFormat.getBitsPerPixel receives format 0 here, and the key is -1 minus its result.
        // The count that follows is 50 + getOffsetBefore("", 0), which is 50 + 0 = 50.
        char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        int count = TextUtils.getOffsetBefore("", 0) + 50;
        length = PointF.length(0.0F, 0.0F);
        // Another zero-length PointF makes the sign term 0. The offset is therefore 239, which is
        // 191 + 48.
        decodedText6 = decode(key, count, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 239).intern();
        key = (char) (28619 - ExpandableListView.getPackedPositionChild(0L));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Group 0 packs to the long 0, so the sign term is 0 and the length is 58. Color.argb(0,
        // 0, 0, 0) is 0, so the offset is 289.
        decodedText7 = decode(key, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 58,
                289 - Color.argb(0, 0, 0, 0)).intern();
        key = (char) View.MeasureSpec.getSize(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Any positive zoom controls timeout adds 1, giving 44 chars. TextUtils.indexOf on an
        // empty string returns -1, so the offset is 346 + 1 = 347, which equals 289 + 58 from the
        // call before.
        decode(key, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43,
                346 - TextUtils.indexOf("", '0', 0, 0)).intern();
        key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 17444);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decode(key, 50 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 391 - TextUtils.indexOf("", "", 0))
                .intern();
        // The trimmed length of "" is 0, giving 43 chars. Gravity.getAbsoluteGravity(0, 0) is 0,
        // so the offset is 440.
        decode((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57634), 43 - TextUtils.getTrimmedLength(""),
                440 - Gravity.getAbsoluteGravity(0, 0)).intern();
        // A thread priority in the Linux nice range -20 to 19 becomes 0 to 39 after adding 20, and
        // shifting right by 6 gives 0. So the length is 42 and the offset is 483, which is 440 +
        // 43.
        decode((char) (61998 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                42 - (android.os.Process.getThreadPriority(0) + 20 >> 6), TextUtils.indexOf("", "", 0) + 483).intern();
        // For any non-negative value below 65536, x >> 16 is 0. So all three arguments here
        // collapse to their constants for ordinary timeouts: key 0, length 41, offset 525.
        decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) + 41,
                525 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. Adding
        // 16777264 gives a length of 48. Color.red(0) is 0, so the offset is 566.
        decodedText8 = decode((char) (3863 - View.getDefaultSize(0, 0)), Color.rgb(0, 0, 0) + 16777264, Color.red(0) + 566).intern();
        decodedText9 = decode((char) (9590 - Color.blue(0)), 48 - ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 614).intern();
        decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48, 661 - TextUtils.indexOf("", '0')).intern();
        // View.resolveSizeAndState(0, 0, 0) treats spec 0 as an unspecified mode and returns size
        // 0, so the length is 13. The offset is 710 for a tap timeout below 65536.
        decodedText10 = decode((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 53323),
                View.resolveSizeAndState(0, 0, 0) + 13, 710 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        key = (char) ExpandableListView.getPackedPositionGroup(0L);
        count = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // This sign test compares with -1, not 0. Any thread time of 0 or more therefore counts as
        // 1, and the offset is 724 - 1 = 723, which is 710 + 13 from decodedText10.
        decodedText11 = decode(key, count, 724 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern();
        decodedText12 = decode((char) TextUtils.indexOf("", "", 0), View.resolveSizeAndState(0, 0, 0) + 10, Color.red(0) + 731)
                .intern();
        decodedText13 = decode((char) (850 - TextUtils.lastIndexOf("", '0', 0)), Gravity.getAbsoluteGravity(0, 0) + 8,
                741 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        key = (char) (14347 - KeyEvent.normalizeMetaState(0));
        // ExpandableListView.getPackedPositionChild(0L) returns -1, because 0 packs a group rather
        // than a child. So the count is 11. The offset that follows is 749 + 0, matching 741 + 8
        // from decodedText13.
        count = 10 - ExpandableListView.getPackedPositionChild(0L);
        float complexToFloat = TypedValue.complexToFloat(0);
        decodedText14 = decode(key, count, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 749).intern();
        decodedText15 = decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                760 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Packing a child sets the top bit of the long, so getPackedPositionForChild(0, 0) is
        // negative. Its sign is -1, and the key becomes -1 - (-1) = 0.
        key = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        count = ExpandableListView.getPackedPositionType(0L) + 4;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decodedText16 = decode(key, count, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 763).intern();
        decodedText17 = decode((char) (4463 - (ViewConfiguration.getScrollBarSize() >> 8)), View.resolveSize(0, 0) + 4,
                768 - KeyEvent.keyCodeFromString("")).intern();
        decodedText18 = decode((char) (11157 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 1 - TextUtils.indexOf("", '0', 0),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 772).intern();
        uptimeMillis = SystemClock.uptimeMillis();
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is 1.0, so its sign is 1 and the length is 3 - 1 = 2.
        decodedText19 = decode((char) (26096 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                773 - ExpandableListView.getPackedPositionChild(0L)).intern();
        key = (char) (ExpandableListView.getPackedPositionType(0L) + 35954);
        count = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() is 0.0, so its sign term is 0 and the offset stays 776.
        decodedText20 = decode(key, count, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 776).intern();
        key = (char) (MotionEvent.axisFromString("") + 12740);
        length = PointF.length(0.0F, 0.0F);
        // The zero-vector length again gives sign 0, so 13 chars are read from offset 779 - 0 =
        // 779.
        decodedText21 = decode(key, 13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 779 - View.resolveSizeAndState(0, 0, 0))
                .intern();
        decodedText22 = decode((char) (63909 - TextUtils.getOffsetBefore("", 0)), 13 - (android.os.Process.myPid() >> 22),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 792).intern();
        decodedText23 = decode((char) (2680 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                (android.os.Process.myPid() >> 22) + 9, 805 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        key = (char) (MotionEvent.axisFromString("") + 1);
        length = PointF.length(0.0F, 0.0F);
        decodedText24 = decode(key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 8,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 814).intern();
        maxVolume = AudioTrack.getMaxVolume();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The key is sign(maxVolume) - 1 = 0. The scroll friction is a positive float, so the
        // length is 7 and the offset is 822 for a drawing cache size below 2^24.
        decodedText25 = decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6,
                822 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        decodedText26 = decode((char) (android.os.Process.getGidForName("") + 46616), Drawable.resolveOpacity(0, 0) + 8,
                TextUtils.indexOf("", '0', 0, 0) + 830).intern();
        decodedText27 = decode((char) (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 8,
                837 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        key = (char) View.resolveSize(0, 0);
        count = 9 - TextUtils.getOffsetBefore("", 0);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedText28 = decode(key, count, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 845).intern();
        decodedText29 = decode((char) ExpandableListView.getPackedPositionType(0L), View.resolveSize(0, 0) + 6,
                854 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        complexToFloat = TypedValue.complexToFloat(0);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedText30 = decode((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7,
                View.getDefaultSize(0, 0) + 860).intern();
        key = (char) View.getDefaultSize(0, 0);
        maxVolume = AudioTrack.getMaxVolume();
        decodedText31 = decode(key, 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                867 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        decodedText32 = decode((char) View.getDefaultSize(0, 0), 7 - Color.red(0), 873 - KeyEvent.keyCodeFromString("")).intern();
        decodedText33 = decode((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                6 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 880 - (ViewConfiguration.getTouchSlop() >> 8))
                .intern();
        decodedText34 = decode((char) KeyEvent.getDeadChar(0, 0), 7 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                Gravity.getAbsoluteGravity(0, 0) + 886).intern();
        decodedText35 = decode((char) (1507 - (ViewConfiguration.getScrollBarSize() >> 8)), TextUtils.indexOf("", '0', 0) + 7,
                TextUtils.getTrimmedLength("") + 893).intern();
        scrollFriction = ViewConfiguration.getScrollFriction();
        key = (char) (37597 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        count = 6 - TextUtils.indexOf("", '0', 0, 0);
        scrollFriction = ViewConfiguration.getScrollFriction();
        // Scroll friction is read twice. With a positive friction, the key is 37596 and the offset
        // is 899. The count is 6 - (-1) = 7, because indexOf on an empty string returns -1.
        decodedText36 = decode(key, count, 900 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
        decodedText37 = decode((char) (44264 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 6 - Gravity.getAbsoluteGravity(0, 0),
                906 - Color.argb(0, 0, 0, 0)).intern();
        key = (char) Gravity.getAbsoluteGravity(0, 0);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedText38 = decode(key, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6,
                View.MeasureSpec.getSize(0) + 912).intern();
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedText39 = decode((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 44729),
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7,
                918 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The key is sign(timeout) - 1, which is 0 for a positive timeout. The length is -16777216
        // + 16777222 = 6, and the offset is 924.
        decodedText40 = decode((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                Color.rgb(0, 0, 0) + 16777222, Gravity.getAbsoluteGravity(0, 0) + 924).intern();
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedText41 = decode((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                14 - TextUtils.getOffsetAfter("", 0), 930 - Color.green(0)).intern();
        // -16777202 - (-16777216) gives a length of 14. The offset is 944 for a key repeat timeout
        // below 65536.
        decodedText42 = decode((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 22526), -16777202 - Color.rgb(0, 0, 0),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 944).intern();
        key = (char) Gravity.getAbsoluteGravity(0, 0);
        count = 11 - TextUtils.getTrimmedLength("");
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedText43 = decode(key, count, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 958).intern();
        key = (char) (56795 - TextUtils.getCapsMode("", 0, 0));
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodedText44 = decode(key, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1,
                969 - (android.os.Process.myPid() >> 22)).intern();
        decodedText45 = decode((char) (View.getDefaultSize(0, 0) + 19223), (KeyEvent.getMaxKeyCode() >> 16) + 6,
                971 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        scrollFriction = ViewConfiguration.getScrollFriction();
        decodedText46 = decode((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                6 - TextUtils.getCapsMode("", 0, 0), Color.green(0) + 977).intern();
        key = (char) TextUtils.indexOf("", "");
        maxVolume = AudioTrack.getMaxVolume();
        float otherMaxVolume = AudioTrack.getMaxVolume();
        // Both volume reads give 1, so 8 chars are read from offset 983.
        decodedText47 = decode(key, 9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (otherMaxVolume > 0.0F ? 1 : otherMaxVolume == 0.0F ? 0 : -1) + 982).intern();
        key = (char) (59719 - TextUtils.indexOf("", '0', 0, 0));
        count = TextUtils.lastIndexOf("", '0', 0) + 10;
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedText48 = decode(key, count, 990 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
        decodedText49 = decode((char) (android.os.Process.myPid() >> 22), 6 - Color.green(0),
                1000 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        decodedText50 = decode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 19509), 5 - MotionEvent.axisFromString(""),
                1005 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        decodedText51 = decode((char) (2680 - TextUtils.getCapsMode("", 0, 0)), View.combineMeasuredStates(0, 0) + 5,
                Color.argb(0, 0, 0, 0) + 1012).intern();
        key = (char) (View.resolveSize(0, 0) + 39111);
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodedText52 = decode(key, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4,
                KeyEvent.getDeadChar(0, 0) + 1017).intern();
        decodedText53 = decode((char) (TextUtils.getOffsetAfter("", 0) + 7456), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5,
                1022 - View.resolveSizeAndState(0, 0, 0)).intern();
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        // Opaque black plus 16777221 gives a count of 5. The offset below is 1027 - 0 = 1027,
        // because group 0 packs to 0.
        count = Color.rgb(0, 0, 0) + 16777221;
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedText54 = decode(key, count, 1027 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern();
        decodedText55 = decode((char) ExpandableListView.getPackedPositionType(0L), Color.argb(0, 0, 0, 0) + 9,
                1032 - KeyEvent.normalizeMetaState(0)).intern();
        decodedText56 = decode((char) (45252 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                7 - (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 1041)
                .intern();
        decodedText57 = decode((char) (MotionEvent.axisFromString("") + 27663), Color.argb(0, 0, 0, 0) + 6,
                KeyEvent.keyCodeFromString("") + 1048).intern();
        decodedText58 = decode((char) (ExpandableListView.getPackedPositionGroup(0L) + 47592), 4 - (android.os.Process.myPid() >> 22),
                1054 - Color.alpha(0)).intern();
        key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedText59 = decode(key, 4 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 1058 - Color.red(0))
                .intern();
        decodedText60 = decode((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 10 - Color.argb(0, 0, 0, 0),
                TextUtils.indexOf("", '0', 0) + 1063).intern();
        key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedText61 = decode(key, 4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                TextUtils.lastIndexOf("", '0') + 1073).intern();
        decodedText62 = decode((char) (30449 - TextUtils.lastIndexOf("", '0')), 7 - Color.alpha(0),
                1076 - TextUtils.lastIndexOf("", '0')).intern();
        scrollFriction = ViewConfiguration.getScrollFriction();
        decodedText63 = decode((char) (46222 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 6, 1084 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        decodedText64 = decode((char) ExpandableListView.getPackedPositionType(0L), 7 - Color.argb(0, 0, 0, 0),
                1090 - (android.os.Process.myTid() >> 22)).intern();
        decodedText65 = decode((char) Drawable.resolveOpacity(0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 3,
                KeyEvent.getDeadChar(0, 0) + 1097).intern();
        minVolume = AudioTrack.getMinVolume();
        decodedText66 = decode((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 49600), View.MeasureSpec.getMode(0) + 5,
                1100 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        key = (char) (32241 - View.MeasureSpec.makeMeasureSpec(0, 0));
        count = Gravity.getAbsoluteGravity(0, 0) + 17;
        complexToFloat = TypedValue.complexToFloat(0);
        // The key is 32241 - makeMeasureSpec(0, 0), that is 32241 - 0. The count is 17, and the
        // offset is 1105 because complexToFloat(0) is 0.
        decode(key, count, 1105 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
        decodedText67 = decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                23 - (ViewConfiguration.getPressedStateDuration() >> 16), View.MeasureSpec.getSize(0) + 1122).intern();
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Any thread time of 0 or more counts as 1 here, giving key 0. The negative child packing
        // gives a length of 16 + 1 = 17.
        decodedText68 = decode((char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                android.os.Process.getGidForName("") + 1146).intern();
        key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        elapsedRealtime = SystemClock.elapsedRealtime();
        decodedText69 = decode(key, 24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                1162 - View.MeasureSpec.getSize(0)).intern();
        minVolume = AudioTrack.getMinVolume();
        decodedText70 = decode((char) (28731 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                22 - TextUtils.indexOf("", "", 0), 1184 - MotionEvent.axisFromString("")).intern();
        decodedText71 = decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16), 14 - TextUtils.getOffsetBefore("", 0),
                1207 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        key = (char) (25480 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        count = 15 - TextUtils.getCapsMode("", 0, 0);
        minVolume = AudioTrack.getMinVolume();
        decodedText72 = decode(key, count, 1221 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern();
        decodedText73 = decode((char) (ViewConfiguration.getTapTimeout() >> 16), TextUtils.getOffsetBefore("", 0) + 18,
                1236 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        // The digit '0' has no mirror image, so AndroidCharacter.getMirror('0') returns '0' (48),
        // and the key is 48 - 48 = 0.
        decodedText74 = decode((char) (48 - AndroidCharacter.getMirror('0')), 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                1254 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodedText75 = decode(key, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15,
                1270 - TextUtils.indexOf("", '0')).intern();
        key = (char) (20339 - View.combineMeasuredStates(0, 0));
        count = 13 - TextUtils.indexOf("", '0', 0);
        length = PointF.length(0.0F, 0.0F);
        decodedText76 = decode(key, count, 1287 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
        uptimeMillis = SystemClock.uptimeMillis();
        decode((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 31714),
                (ViewConfiguration.getTapTimeout() >> 16) + 13, 1301 - Color.alpha(0)).intern();
        // lastIndexOf on an empty string is -1, so the key is 0. Drawable.resolveOpacity(0, 0) is
        // 0, giving 16 chars.
        decodedText77 = decode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), 16 - Drawable.resolveOpacity(0, 0),
                1314 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        decodedText78 = decode((char) (45223 - Color.blue(0)), ImageFormat.getBitsPerPixel(0) + 15,
                TextUtils.lastIndexOf("", '0', 0, 0) + 1331).intern();
        decodedText79 = decode((char) KeyEvent.getDeadChar(0, 0), 16 - Color.alpha(0), 1344 - (ViewConfiguration.getTouchSlop() >> 8))
                .intern();
        decodedText80 = decode((char) (TextUtils.indexOf("", '0') + 13666), View.resolveSize(0, 0) + 16,
                TextUtils.lastIndexOf("", '0') + 1361).intern();
        elapsedRealtime = SystemClock.elapsedRealtime();
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decode((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17,
                1376 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        decode((char) TextUtils.getCapsMode("", 0, 0), 18 - KeyEvent.getDeadChar(0, 0),
                1394 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 33908);
        count = 17 - ImageFormat.getBitsPerPixel(0);
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodedText81 = decode(key, count, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1411).intern();
        key = (char) (-1 - android.os.Process.getGidForName(""));
        count = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18;
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodedText82 = decode(key, count, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1429).intern();
        key = (char) (46228 - ExpandableListView.getPackedPositionType(0L));
        count = ExpandableListView.getPackedPositionType(0L) + 20;
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // TypedValue.complexToFraction(0, 0, 0) is 0, so the offset is 1448 and 20 chars are read.
        decodedText83 = decode(key, count, 1448 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
        decodedText84 = decode((char) (KeyEvent.getDeadChar(0, 0) + 10985), 16 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1468).intern();
        decodedText85 = decode((char) (59684 - Drawable.resolveOpacity(0, 0)), 21 - (android.os.Process.myPid() >> 22),
                1484 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        count = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18;
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedText86 = decode(key, count, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1505).intern();
        key = (char) (46228 - (KeyEvent.getMaxKeyCode() >> 16));
        uptimeMillis = SystemClock.uptimeMillis();
        // This offset is also 1448 plus a shifted delay that is 0 below 65536, and the key and
        // count have the same constants as decodedText83. So a slice of the table can be read more
        // than once, not only end to end.
        decodedText87 = decode(key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1448).intern();
        decodedText88 = decode((char) (ViewConfiguration.getTapTimeout() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 22,
                1523 - View.getDefaultSize(0, 0)).intern();
        key = (char) (TextUtils.indexOf("", "") + 58820);
        count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
        maxVolume = AudioTrack.getMaxVolume();
        decodedText89 = decode(key, count, 1546 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
        key = (char) TextUtils.getOffsetAfter("", 0);
        count = 19 - (android.os.Process.myPid() >> 22);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedText90 = decode(key, count, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1566).intern();
        decodedText91 = decode((char) (11421 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 20 - View.resolveSize(0, 0),
                View.getDefaultSize(0, 0) + 1584).intern();
        minVolume = AudioTrack.getMinVolume();
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedText92 = decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11,
                1603 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        key = (char) (47140 - (ViewConfiguration.getTapTimeout() >> 16));
        scrollFriction = ViewConfiguration.getScrollFriction();
        decodedText93 = decode(key, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9,
                1614 - MotionEvent.axisFromString("")).intern();
        decodedText94 = decode((char) (ExpandableListView.getPackedPositionGroup(0L) + 36551), 11 - Drawable.resolveOpacity(0, 0),
                TextUtils.indexOf("", '0') + 1626).intern();
        key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedText95 = decode(key, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10,
                View.resolveSizeAndState(0, 0, 0) + 1636).intern();
        decodedText96 = decode((char) (TextUtils.indexOf("", "", 0, 0) + 7485), 11 - (ViewConfiguration.getEdgeSlop() >> 16),
                1647 - Gravity.getAbsoluteGravity(0, 0)).intern();
        decodedText97 = decode((char) (KeyEvent.getDeadChar(0, 0) + 5184), KeyEvent.keyCodeFromString("") + 11,
                1658 - View.MeasureSpec.getMode(0)).intern();
        scrollFriction = ViewConfiguration.getScrollFriction();
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedText98 = decode((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                12 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1669).intern();
        decodedText99 = decode((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 32564), Color.rgb(0, 0, 0) + 16777230,
                TextUtils.indexOf("", "", 0) + 1682).intern();
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decode((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), 5 - Color.green(0),
                1696 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        // KeyEvent.getModifierMetaStateMask() is cast to byte before it is added. Only its low 8
        // bits, taken as a signed value, shift the offset.
        decode((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12, (byte) KeyEvent.getModifierMetaStateMask() + 1702)
                .intern();
        decode((char) Color.blue(0), TextUtils.getCapsMode("", 0, 0) + 3, Color.green(0) + 1713).intern();
        decode((char) (android.os.Process.getGidForName("") + 1), 8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                View.resolveSize(0, 0) + 1716).intern();
        key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decode(key, 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                View.resolveSizeAndState(0, 0, 0) + 1724).intern();
        decode((char) (21960 - TextUtils.getOffsetBefore("", 0)), 9 - (ViewConfiguration.getLongPressTimeout() >> 16),
                1743 - View.combineMeasuredStates(0, 0)).intern();
        maxVolume = AudioTrack.getMaxVolume();
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33580),
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20,
                (android.os.Process.myTid() >> 22) + 1752).intern();
        decode((char) View.MeasureSpec.getMode(0), 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                KeyEvent.getDeadChar(0, 0) + 1772).intern();
        decode((char) (-1 - TextUtils.lastIndexOf("", '0')), TextUtils.getCapsMode("", 0, 0) + 5, Color.blue(0) + 1776)
                .intern();
        decode((char) (android.os.Process.getGidForName("") + 10886), TextUtils.getTrimmedLength("") + 4,
                1781 - View.MeasureSpec.getSize(0)).intern();
        decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), 5 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                TextUtils.getCapsMode("", 0, 0) + 1785).intern();
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        count = View.resolveSize(0, 0) + 12;
        scrollFriction = ViewConfiguration.getScrollFriction();
        decode(key, count, 1791 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decode((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                TextUtils.getTrimmedLength("") + 4, KeyEvent.normalizeMetaState(0) + 1802).intern();
        decode((char) (33822 - Color.alpha(0)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 7,
                1805 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
        key = (char) (6186 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        count = ExpandableListView.getPackedPositionGroup(0L) + 9;
        elapsedRealtime = SystemClock.elapsedRealtime();
        decodedText100 = decode(key, count, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1812).intern();
        key = (char) (25058 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedText101 = decode(key, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9,
                1822 - TextUtils.indexOf("", "", 0)).intern();
        key = (char) (ImageFormat.getBitsPerPixel(0) + 34158);
        count = (ViewConfiguration.getJumpTapTimeout() >> 16) + 10;
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodedText102 = decode(key, count, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1830)
                .intern();
        decodedText103 = decode((char) (50621 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 9 - TextUtils.lastIndexOf("", '0', 0),
                TextUtils.indexOf("", '0') + 1842).intern();
        length = PointF.length(0.0F, 0.0F);
        complexToFloat = TypedValue.complexToFloat(0);
        decodedText104 = decode((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 1851 - Color.red(0)).intern();
        decodedText105 = decode((char) TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", '0') + 5,
                1855 - ExpandableListView.getPackedPositionType(0L)).intern();
        decodedText106 = decode((char) View.resolveSizeAndState(0, 0, 0), Color.green(0) + 5, 1859 - TextUtils.getOffsetBefore("", 0))
                .intern();
        decodedText107 = decode((char) (-1 - TextUtils.lastIndexOf("", '0')), TextUtils.getOffsetAfter("", 0) + 5,
                (ViewConfiguration.getTapTimeout() >> 16) + 1864).intern();
        decodedText108 = decode((char) (29614 - (ViewConfiguration.getPressedStateDuration() >> 16)), KeyEvent.normalizeMetaState(0) + 5,
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1869).intern();
        decodedText109 = decode((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 26266),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1874)
                .intern();
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // getMirror('0') - 43 is 48 - 43 = 5 chars. The key adds 1 for any thread time of 0 or
        // more.
        decodedText110 = decode((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 42714),
                AndroidCharacter.getMirror('0') - 43, View.combineMeasuredStates(0, 0) + 1878).intern();
        key = (char) (40660 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodedText111 = decode(key, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3,
                Gravity.getAbsoluteGravity(0, 0) + 1883).intern();
        minVolume = AudioTrack.getMinVolume();
        decodedText112 = decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8, 1887 - View.MeasureSpec.getMode(0)).intern();
        key = (char) (26538 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Group 0 packs to 0, so the offset is 1895. A positive zoom timeout makes the length 5 -
        // 1 = 4. The last slice therefore ends at char 1898, the final entry of the 1899-char
        // table.
        decodedText113 = decode(key, 5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1895).intern();
        // This runs after every string is set, so the computed value depends only on stepCounter's
        // starting value.
        int next = stepCounter + 101;
        stepCounterMod = next % 128;
        int parity = next % 2;
    }
}
