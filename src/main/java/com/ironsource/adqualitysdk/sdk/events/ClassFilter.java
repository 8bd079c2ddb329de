/*
 * Holds the settings of one class-based filter (a target class, a mode, an enabled flag, lists of
 * allowed and ignored classes, and a limit) on top of the base settings kept by BaseFilter.
 * Builder owns a single ClassFilter, changes it through its setters and hands that same object
 * back from build. Both classes are driven by name from a script layer through invoke, which picks
 * an operation by hash code and string match, reads positional arguments with ArgumentReader and
 * passes unknown names to the superclass. The static stateCounter and opCounter are rewritten
 * modulo 128 by most methods; they are shared across instances and threads without locking. The
 * decode helpers serialize through static locks because they keep their loop cursor in shared
 * static fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is reusable: reset returns it to defaults, and init overwrites every field of this
 * class plus the four base values.
 */
public class ClassFilter extends BaseFilter {

    /**
     * Null after reset; only set through init, the static setter or the Builder.
     */
    public Class targetClass;
    public int mode;
    public boolean enabled;
    /**
     * Starts as an empty ArrayList owned by this object, but init replaces it with the caller's
     * list, so after init both share one list and changes through either are seen by the other.
     */
    public List<Class> allowedTypes = new ArrayList<>();
    /**
     * Null after reset, unlike allowedTypes, so readers of getIgnoredTypes must handle null.
     */
    public List<Class> ignoredTypes;
    /**
     * Reset to -1, which marks "no limit given" when nothing else sets it.
     */
    public int limit;

    /**
     * Static, so every ClassFilter shares these two values; they change on almost every call, each
     * time to a sum taken modulo 128, so they stay in 0..127.
     */
    public static int stateCounter = 1;
    public static int opCounter;
    /**
     * Calling reset here gives a new filter enabled=true, mode=0, limit=-1, a null target and null
     * ignored types, with an empty allowed list.
     */
    public ClassFilter() {
        reset();
    }

    /**
     * Stores the limit on the given filter and returns the same value, so Builder can use it in
     * chained calls. It also sets opCounter to (stateCounter + 81) % 128; with stateCounter at its
     * start value 1 that is 82.
     */
    public static int setLimit(ClassFilter filter, int limit) {
        int localStateCounter = stateCounter;
        int localOpCounter = localStateCounter + 81;
        opCounter = localOpCounter % 128;
        boolean localBoolean = (localOpCounter % 2) == 0;
        filter.limit = limit;
        if (localBoolean) {
            localStateCounter += 23;
            opCounter = localStateCounter % 128;
            boolean localBoolean2 = (localStateCounter % 2) != 0;
            return limit;
        }
        throw null;
    }

    /**
     * Returns the filter's live list, not a copy; Builder.addAllowedType adds to it directly.
     */
    public static List getAllowedTypesOf(ClassFilter filter) {
        int localStateCounter = stateCounter + 25;
        opCounter = localStateCounter % 128;
        boolean localBoolean = (localStateCounter % 2) != 0;
        List<Class> list = filter.allowedTypes;
        int localOpCounter = opCounter + 13;
        stateCounter = localOpCounter % 128;
        boolean localBoolean2 = (localOpCounter % 2) != 0;
        return list;
    }

    /**
     * Writes mode on the given filter and returns it; opCounter ends as (stateCounter + 113) %
     * 128.
     */
    public static int setMode(ClassFilter filter, int mode) {
        int localStateCounter = stateCounter;
        int localOpCounter = localStateCounter + 53;
        opCounter = localOpCounter % 128;
        boolean localBoolean = (localOpCounter % 2) != 0;
        filter.mode = mode;
        int j = localStateCounter + 113;
        opCounter = j % 128;
        if (j % 2 == 0) {
            return mode;
        }
        throw null;
    }

    /**
     * Assigns the target class on the given filter; null is accepted and just clears it.
     */
    public static Class setTargetClass(ClassFilter filter, Class targetClass) {
        int localStateCounter = stateCounter + 117;
        opCounter = localStateCounter % 128;
        boolean localBoolean = (localStateCounter % 2) != 0;
        filter.targetClass = targetClass;
        if (!localBoolean) {
            return targetClass;
        }
        throw null;
    }

    /**
     * Stores the list reference as given, so later edits by the caller show up in the filter.
     */
    public static List setIgnoredTypes(ClassFilter filter, List ignoredTypes) {
        int localOpCounter = opCounter + 17;
        stateCounter = localOpCounter % 128;
        boolean localBoolean = (localOpCounter % 2) != 0;
        filter.ignoredTypes = ignoredTypes;
        int localStateCounter = stateCounter + 111;
        opCounter = localStateCounter % 128;
        if (localStateCounter % 2 != 0) {
            int j = 80 / 0;
            return ignoredTypes;
        }
        return ignoredTypes;
    }

    /**
     * Writes the enabled flag on the given filter and returns the stored value.
     */
    public static boolean setEnabled(ClassFilter filter, boolean enabled) {
        int localStateCounter = stateCounter + 51;
        opCounter = localStateCounter % 128;
        boolean localBoolean = (localStateCounter % 2) != 0;
        filter.enabled = enabled;
        int localOpCounter = opCounter + 33;
        stateCounter = localOpCounter % 128;
        if (localOpCounter % 2 != 0) {
            return enabled;
        }
        throw null;
    }

    /**
     * Calls the base reset before restoring this class's defaults, so base and subclass state
     * return to defaults together.
     */
    @Override
    public final void reset() {
        int localOpCounter = stateCounter + 101;
        opCounter = localOpCounter % 128;
        boolean localBoolean = (localOpCounter % 2) != 0;
        super.reset();
        targetClass = null;
        mode = 0;
        enabled = true;
        // Cleared in place rather than replaced, so if init earlier installed a caller's list,
        // that caller's list is emptied here.
        allowedTypes.clear();
        ignoredTypes = null;
        limit = -1;
    }

    /**
     * Sets the whole filter in one call; the ten parameters match, in order, the ten positional
     * arguments that invoke reads for this operation.
     */
    public final void init(Class targetClass, int mode, boolean enabled, List<Class> allowedTypes, List<Class> ignoredTypes,
                     int limit, int flags, int otherFlags, boolean strict, int depth) {
        int localOpCounter = opCounter + 91;
        stateCounter = localOpCounter % 128;
        boolean localBoolean = (localOpCounter % 2) != 0;
        // Reset runs first so defaults are restored before the new values; note it clears the
        // current allowed list before the reference is replaced.
        reset();
        this.targetClass = targetClass;
        this.mode = mode;
        this.enabled = enabled;
        this.allowedTypes = allowedTypes;
        this.ignoredTypes = ignoredTypes;
        this.limit = limit;
        // The last four values go to the base class, keeping base and subclass setup in one step.
        super.initBase(flags, otherFlags, strict, depth);
        int localStateCounter = stateCounter + 111;
        opCounter = localStateCounter % 128;
        if ((localStateCounter % 2) == 0) {
            return;
        }
        throw null;
    }

    /**
     * Gives -1 when no limit has been set since the last reset.
     */
    public final int getLimit() {
        int localOpCounter = stateCounter + 51;
        opCounter = localOpCounter % 128;
        boolean localBoolean = (localOpCounter % 2) != 0;
        int i = limit;
        int localStateCounter = stateCounter + 33;
        opCounter = localStateCounter % 128;
        boolean localBoolean2 = (localStateCounter % 2) != 0;
        return i;
    }

    /**
     * Returns the live list; changes made by the caller affect this filter.
     */
    public final List<Class> getAllowedTypes() {
        int localStateCounter = opCounter + 99;
        stateCounter = localStateCounter % 128;
        boolean localBoolean = (localStateCounter % 2) != 0;
        List<Class> list = allowedTypes;
        int localOpCounter = stateCounter + 43;
        opCounter = localOpCounter % 128;
        boolean localBoolean2 = (localOpCounter % 2) != 0;
        return list;
    }

    /**
     * Returns the ignored list reference as stored, which is null after reset.
     */
    public final List<Class> getIgnoredTypes() {
        int localStateCounter = stateCounter;
        int localOpCounter = localStateCounter + 35;
        opCounter = localOpCounter % 128;
        if (localOpCounter % 2 == 0) {
            List<Class> list = ignoredTypes;
            int j = localStateCounter + 51;
            opCounter = j % 128;
            if (j % 2 == 0) {
                return list;
            }
            throw null;
        }
        throw null;
    }

    public final int getMode() {
        int localOpCounter = opCounter + 11;
        stateCounter = localOpCounter % 128;
        boolean localBoolean = (localOpCounter % 2) != 0;
        int i = mode;
        int localStateCounter = stateCounter + 27;
        opCounter = localStateCounter % 128;
        boolean localBoolean2 = (localStateCounter % 2) != 0;
        return i;
    }

    /**
     * Reads the enabled flag, which is true after reset.
     */
    public final boolean isEnabled() {
        int localStateCounter = stateCounter + 43;
        opCounter = localStateCounter % 128;
        boolean localBoolean = (localStateCounter % 2) != 0;
        boolean bl = enabled;
        int localOpCounter = opCounter + 43;
        stateCounter = localOpCounter % 128;
        if (localOpCounter % 2 == 0) {
            int k = 12 / 0;
            return bl;
        }
        return bl;
    }

    public final Class getTargetClass() {
        int localOpCounter = opCounter + 63;
        stateCounter = localOpCounter % 128;
        boolean localBoolean = (localOpCounter % 2) != 0;
        Class<?> clazz = targetClass;
        int localStateCounter = opCounter + 85;
        stateCounter = localStateCounter % 128;
        boolean localBoolean2 = (localStateCounter % 2) != 0;
        return clazz;
    }
    /**
     * Dispatches a script call by name: the first switch turns the name's hash code into an
     * operation index, the second runs it. The equals check after each hash match confirms the
     * name, since different strings can share a hash. Results are boxed (int and boolean become
     * Integer and Boolean); init returns null.
     */
    @Override
    public final Object invoke(String name, List<Object> args, ExecutionContext ec, Callback callback) {
        // Stays -1 when no name matches, which sends the call to the superclass invoke.
        int index = -1;
        switch (name.hashCode()) {
            case -1459300997:
                // Each expected name comes from decodeString with a length computed from a
                // platform call that returns zero for these constant inputs, so Color.red(0)
                // leaves 30 here; interning gives one shared String per name.
                if (name.equals(decodeString("", 30 - Color.red(0)).intern())) {
                    int localStateCounter = stateCounter + 25;
                    opCounter = localStateCounter % 128;
                    boolean localBoolean = (localStateCounter % 2) != 0;
                    index = 3;
                }
                break;
            case -1241061379:
                if (name.equals(decodeString("", 14 - Drawable.resolveOpacity(0, 0)).intern())) {
                    // For this name the index depends on the parity of opCounter + 33: even
                    // selects 5 (ignored types), odd selects 2 (mode). With opCounter 0 the sum is
                    // 33, odd, so mode is returned.
                    int j = opCounter + 33;
                    stateCounter = j % 128;
                    if (j % 2 == 0) {
                        index = 5;
                        break;
                    }
                    index = 2;
                }
                break;
            case -1088102080:
                if (name.equals(decodeString("", (ViewConfiguration.getEdgeSlop() >> 16) + 22).intern())) {
                    index = 4;
                }
                break;
            case 206689723:
                if (name.equals(decodeString("", TextUtils.indexOf("", "", 0, 0) + 9).intern())) {
                    int j = opCounter + 83;
                    stateCounter = j % 128;
                    boolean bl = (j % 2 != 0);
                    index = 0;
                }
                break;
            case 853613177:
                if (name.equals(decodeString("", 18 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    index = 5;
                }
                break;
            case 1891399424:
                if (name.equals(decodeString("", 21 - Color.blue(0)).intern())) {
                    int i13 = opCounter + 13;
                    stateCounter = i13 % 128;
                    boolean bl17 = (i13 % 2 != 0);
                    index = 6;
                }
                break;
            case 1937715060:
                if (name.equals(decodeString("", 19 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                // Arguments are read by position: 0 Class target, 1 Integer mode, 2 Boolean
                // enabled, 3 List allowed, 4 List ignored, 5 Integer limit, 6 Integer flags, 7
                // Integer otherFlags, 8 Boolean strict, 9 Integer depth.
                init(
                        ArgumentReader.read(args, 0, Class.class),
                        ArgumentReader.read(args, 1, Integer.class).intValue(),
                        ArgumentReader.read(args, 2, Boolean.class).booleanValue(),
                        ArgumentReader.read(args, 3, List.class),
                        ArgumentReader.read(args, 4, List.class),
                        ArgumentReader.read(args, 5, Integer.class).intValue(),
                        ArgumentReader.read(args, 6, Integer.class).intValue(),
                        ArgumentReader.read(args, 7, Integer.class).intValue(),
                        ArgumentReader.read(args, 8, Boolean.class).booleanValue(),
                        ArgumentReader.read(args, 9, Integer.class).intValue()
                );
                return null;
            case 1:
                return getTargetClass();
            case 2:
                return getMode();
            case 3:
                return isEnabled();
            case 4:
                // Hands the live allowed list to the script caller, which can then change the
                // filter through it.
                List<Class> localList1 = getAllowedTypes();
                int localStateCounter1 = opCounter + 45;
                stateCounter = localStateCounter1 % 128;
                if ((localStateCounter1 % 2 == 0)) {
                    int m = 78 / 0;
                    return localList1;
                } else {
                    return localList1;
                }
            case 5:
                return getIgnoredTypes();
            case 6:
                return getLimit();
            default:
                // Names this class does not handle still reach BaseFilter's operations.
                return super.invoke(name, args, ec, callback);
        }
    }
    /**
     * The four key chars are read by decodeString on every call; changing any of them changes
     * every decoded name, and invoke would then match no name.
     */
    public static char keyOne1 = '\u895e';
    public static char keyTwo2 = '\u5983';
    public static char keyThree3 = '\u30ab';
    public static char keyFour4 = '\u145a';

    // Decodes the string two chars at a time in 16 rounds keyed by the four key chars.
    public static String decodeString(String string2, int n) {
        // The input is processed in pairs, so its length must be even; the pair at position p is
        // read from p and p + 1.
        char[] cArray = string2 != null ? string2.toCharArray() : null;
        // The shared static cursor DecodeState.index is only touched under this lock, so
        // concurrent calls cannot move each other's position.
        synchronized (DecodeState.lock) {
            char[] cArray2 = new char[cArray.length];
            DecodeState.index = 0;
            char[] cArray3 = new char[2];
            while (DecodeState.index < cArray.length) {
                int position = DecodeState.index;
                cArray3[0] = cArray[position];
                cArray3[1] = cArray[position + 1];
                // The round value starts at 58224 and drops by 40503 each round; it is int
                // arithmetic, while the pair values are narrowed to char on each compound
                // assignment.
                int c = 58224;
                int i = 0;
                while (i < 16) {
                    // Each round first updates the second char from the first char and keys three
                    // and four, then the first char from the already updated second char and keys
                    // one and two; swapping the two steps gives different output.
                    cArray3[1] -= cArray3[0] + c ^ (cArray3[0] << 4) + keyThree3 ^ (cArray3[0] >>> 5) + keyFour4;
                    cArray3[0] -= cArray3[1] + c ^ (cArray3[1] << 4) + keyOne1 ^ (cArray3[1] >>> 5) + keyTwo2;
                    c -= 40503;
                    ++i;
                }
                position = DecodeState.index;
                cArray2[position] = cArray3[0];
                cArray2[position + 1] = cArray3[1];
                DecodeState.index = position + 2;
            }
            // Only the first n decoded chars form the result, so n must be between 0 and the input
            // length.
            return new String(cArray2, 0, n);
        }
    }

    /**
     * Wraps one ClassFilter created with the builder; every setter changes that object and returns
     * this for chaining, and build returns the same object, so later builder calls still change a
     * filter already built.
     */
    public static final class Builder extends BaseFilter.BaseFilterBuilder implements ScriptInvocable {

        /**
         * Set once when the builder is created; reset reuses it instead of making a new one.
         */
        public ClassFilter target = new ClassFilter();

        /**
         * Delegates to the static ClassFilter.setTargetClass, which updates the outer class's
         * counters, while the parity checks here use Builder's own counters.
         */
        public Builder setTargetClass(Class cls) {
            int localOpCounter = opCounter + 53;
            stateCounter = localOpCounter % 128;
            if ((localOpCounter % 2 != 0)) {
                ClassFilter.setTargetClass(target, cls);
                int localStateCounter = opCounter + 21;
                stateCounter = localStateCounter % 128;
                if ((localStateCounter % 2 != 0)) {
                    return this;
                }
                throw null;
            }
            ClassFilter.setTargetClass(target, cls);
            throw null;
        }

        public final Builder setMode(int mode) {

            int localOpCounter = opCounter + 31;
            stateCounter = localOpCounter % 128;
            if ((localOpCounter % 2 != 0)) {

                ClassFilter.setMode(target, mode);
                int j = stateCounter + 53;
                opCounter = j % 128;
                boolean bl = (j % 2 == 0);
                return this;
            }
            ClassFilter.setMode(target, mode);
            throw null;
        }

        public final Builder setEnabled(boolean enabled) {

            int localStateCounter = opCounter + 21;
            stateCounter = localStateCounter % 128;
            if (((localStateCounter % 2 == 0))) {
                ClassFilter.setEnabled(target, enabled);
                throw null;
            }
            ClassFilter.setEnabled(target, enabled);
            return this;
        }

        /**
         * Appends to the live list, so duplicates are kept and order follows the calls; if init
         * earlier installed a caller's list, this adds to that list.
         */
        public final Builder addAllowedType(Class cls) {

            int localOpCounter = opCounter + 113;
            stateCounter = localOpCounter % 128;
            if (((localOpCounter % 2) != 0)) {
                ClassFilter.getAllowedTypesOf(target).add(cls);
                return this;

            }
            ClassFilter.getAllowedTypesOf(target).add(cls);
            throw null;
        }

        /**
         * Stores the given list reference, replacing any previous one rather than merging.
         */
        public final Builder setIgnoredTypes(List<Class> types) {
            int localStateCounter = stateCounter + 19;
            opCounter = localStateCounter % 128;
            if (((localStateCounter % 2 == 0))) {
                ClassFilter.setIgnoredTypes(target, types);
                int localOpCounter = opCounter + 117;
                stateCounter = localOpCounter % 128;
                if (((localOpCounter % 2 != 0))) {
                    return this;
                }
                throw null;
            }
            ClassFilter.setIgnoredTypes(target, types);
            throw null;
        }

        public final Builder setLimit(int limit) {
            int localOpCounter = stateCounter + 41;
            opCounter = localOpCounter % 128;
            boolean localBoolean = (localOpCounter % 2) != 0;
            ClassFilter.setLimit(target, limit);
            int i = opCounter + 121;
            stateCounter = i % 128;
            if ((i % 2 != 0)) {
                return this;
            }
            throw null;
        }

        /**
         * Combines with bitwise OR, so calls add up: 0b01 then 0b10 leaves 0b11. This method can
         * only set bits, never clear them.
         */
        public final Builder addFlags(int flags) {
            int localOpCounter = opCounter + 125;
            stateCounter = localOpCounter % 128;
            boolean localBoolean = (localOpCounter % 2) != 0;
            target.flags = target.flags | flags;
            int localStateCounter = stateCounter + 11;
            opCounter = localStateCounter % 128;
            boolean localBoolean2 = (localStateCounter % 2) != 0;
            return this;
        }

        /**
         * Same OR rule as addFlags, applied to the separate otherFlags field.
         */
        public final Builder addOtherFlags(int otherFlags) {
            int localOpCounter = opCounter + 115;
            stateCounter = localOpCounter % 128;
            boolean localBoolean = (localOpCounter % 2) != 0;
            target.otherFlags = target.otherFlags | otherFlags;
            int localStateCounter = stateCounter + 121;
            opCounter = localStateCounter % 128;
            boolean localBoolean2 = (localStateCounter % 2) != 0;
            return this;
        }

        /**
         * Overwrites strict and depth directly, unlike the flag methods, which combine.
         */
        public final Builder configure(boolean strict, int depth) {
            int localOpCounter = opCounter + 125;
            stateCounter = localOpCounter % 128;
            boolean localBoolean = (localOpCounter % 2) != 0;
            target.strict = strict;
            target.depth = depth;
            int localStateCounter = stateCounter + 55;
            opCounter = localStateCounter % 128;
            if (localStateCounter % 2 == 0) return this;
            throw null;
        }

        /**
         * Resets the wrapped filter in place, which also calls the base reset.
         */
        public final Builder reset() {
            int localStateCounter = stateCounter + 113;
            opCounter = localStateCounter % 128;
            if (localStateCounter % 2 == 0) {
                target.reset();
                int localOpCounter = opCounter + 61;
                stateCounter = localOpCounter % 128;
                if (((localOpCounter % 2 != 0))) {
                    return this;
                }
                throw null;
            }
            target.reset();
            throw null;
        }

        /**
         * Choose the branch in decodeName: the byte branch is checked first, so with both true the
         * char and int inputs are never read.
         */
        public static boolean decodeFromChars = true;
        public static boolean decodeFromBytes = true;
        /**
         * The lookup table indexed by decodeName; shift is subtracted from every entry looked up.
         */
        public static char[] table3 = {};
        public static int shift = 34;
        /**
         * Used by decodeText both in expanding the input and in masking each char.
         */
        public static long seed = -7591336381494617639L;
        /**
         * These hide ClassFilter's counters with the same names, so Builder methods change these,
         * while the ClassFilter static setters they call change the outer pair.
         */
        public static int stateCounter = 1;
        public static int opCounter;

        // Maps each source value, read back to front, through table3 and subtracts shift.
        public static String decodeName(int[] nums, int num, String string2, String string3) {
            try {
                // Both forms of the text are prepared before locking; the branch taken decides
                // which one is used.
                byte[] bytes = string3 != null ? string3.getBytes("") : null;
                char[] chars = string2 != null ? string2.toCharArray() : null;
                // TableDecoder.length and TableDecoder.index are shared static state, so all work
                // on them stays inside this lock.
                synchronized (TableDecoder.lock) {
                    char[] table = table3;
                    int n2 = shift;
                    if (decodeFromBytes) {
                        char[] cArray = new char[TableDecoder.length = bytes.length];
                        TableDecoder.index = 0;
                        while (TableDecoder.index < TableDecoder.length) {
                            int position = TableDecoder.index;
                            // Output position i takes the source element at length - 1 - i, so the
                            // result is reversed: for length 3, position 0 reads element 2. The
                            // byte branch adds num to the table index, while the char and int
                            // branches subtract it.
                            cArray[position] = (char) (table[bytes[TableDecoder.length - 1 - position] + num] - n2);
                            TableDecoder.index = position + 1;
                        }
                        return new String(cArray);
                    }
                    if (decodeFromChars) {
                        char[] cArray = new char[TableDecoder.length = chars.length];
                        TableDecoder.index = 0;
                        while (TableDecoder.index < TableDecoder.length) {
                            int position = TableDecoder.index;
                            cArray[position] = (char) (table[chars[TableDecoder.length - 1 - position] - num] - n2);
                            TableDecoder.index = position + 1;
                        }
                        return new String(cArray);
                    }
                    char[] cArray = new char[TableDecoder.length = nums.length];
                    TableDecoder.index = 0;
                    while (TableDecoder.index < TableDecoder.length) {
                        int position = TableDecoder.index;
                        cArray[position] = (char) (table[nums[TableDecoder.length - 1 - position] - num] - n2);
                        TableDecoder.index = position + 1;
                    }
                    return new String(cArray);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * CipherLock.expand builds a working array from the seed, the text and n; its first four
         * chars serve as a key, and only the chars after them are returned.
         */
        public static String decodeText(String string2, int n) {
            char[] chars = string2 != null ? string2.toCharArray() : null;
            synchronized (CipherLock.lock) {
                char[] cArray = CipherLock.expand(seed, chars, n);
                CipherLock.index = 4;
                while (CipherLock.index < cArray.length) {
                    CipherLock.offset = CipherLock.index - 4;
                    int position = CipherLock.index;
                    // Each char is XORed with key char index % 4 and with (index - 4) times seed,
                    // cut to 16 bits: at index 5 the key char is 1 and the offset 1, so the mask
                    // is the seed's low 16 bits.
                    cArray[position] = (char) (int) (cArray[position] ^ cArray[position % 4] ^ CipherLock.offset * seed);
                    CipherLock.index++;
                }
                return new String(cArray, 4, cArray.length - 4);
            }
        }

        /**
         * Returns the wrapped filter itself, not a copy; using the builder afterwards still
         * changes it.
         */
        public final ClassFilter build() {
            int localOpCounter = stateCounter;
            int j = localOpCounter + 89;
            opCounter = j % 128;
            boolean localBoolean = (j % 2) != 0;
            ClassFilter localClassFilter = target;
            int localStateCounter = localOpCounter + 115;
            opCounter = localStateCounter % 128;
            boolean localBoolean2 = (localStateCounter % 2) != 0;
            return localClassFilter;
        }

        /**
         * Matches the call name the same way as ClassFilter.invoke and runs the builder operation;
         * chaining operations return this builder, and build returns the filter.
         */
        @Override
        public final Object invoke(String funcName, List<Object> funcArgs, ExecutionContext ec, Callback callback) {
            // The loop body runs once, since every path through the second switch returns.
            while (true) {
                // Starts at 8 so that a confirmed match in the first case keeps it and selects
                // addAllowedType; every other case sets its own index or -1.
                int index = 8;
                switch (funcName.hashCode()) {
                    case -2020212392:
                        if (funcName.equals(decodeText("", (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern())) {
                            break;
                        }
                        index = -1;
                        break;
                    case -600792781: {
                        if (!funcName.equals(decodeName(null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null, "").intern())) {
                            index = -1;
                            break;
                        }
                        int j = opCounter + 81;
                        stateCounter = j % 128;
                        boolean bl = (j % 2) != 0;
                        index = 3;
                        break;
                    }
                    case 94094958: {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // The sign of the packed position is negated, so a zero value gives a
                        // decode length of 0.
                        if (!funcName.equals(decodeText("", -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                            index = -1;
                            break;
                        }
                        index = 10;
                        break;
                    }
                    case 108404047:
                        if (funcName.equals(decodeText("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                            index = 9;
                            break;
                        }
                        index = -1;
                        break;
                    case 132643084:
                        if (funcName.equals(decodeName(null, View.combineMeasuredStates(0, 0) + 127, null, "").intern())) {
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    case 200590504:
                        if (funcName.equals(decodeName(null, 127 - TextUtils.getTrimmedLength(""), null, "").intern())) {
                            index = 4;
                            break;
                        }
                        index = -1;
                        break;
                    case 387034026:
                        if (!funcName.equals(decodeName(null, 127 - ExpandableListView.getPackedPositionType(0L), null, "").intern())) {
                            index = -1;
                            break;
                        }
                        index = 7;
                        break;
                    case 391966482:
                        if (funcName.equals(decodeName(null, TextUtils.indexOf("", "", 0) + 127, null, "").intern())) {
                            int localStateCounter = stateCounter;
                            int j = localStateCounter + 21;
                            opCounter = j % 128;
                            boolean bl3 = (j % 2) == 0;
                            index = 5;
                            break;
                        }
                        index = -1;
                        break;
                    case 393987200:
                        if (funcName.equals(decodeName(null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, "").intern())) {
                            index = 0;
                            break;
                        }
                        index = -1;
                        break;
                    case 1423210564: {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (!funcName.equals(decodeName(null, 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), null, "").intern())) {
                            index = -1;
                            break;
                        }
                        index = 6;
                        break;
                    }
                    case 1773646829: {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The name length depends on the sign of elapsedRealtime; a positive value
                        // gives 127, as for the other decodeName cases.
                        if (!funcName.equals(decodeName(null, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, null, "").intern())) {
                            index = -1;
                            break;
                        }
                        int j = stateCounter + 89;
                        opCounter = j % 128;
                        boolean bl2 = (j % 2) != 0;
                        index = 1;
                        break;
                    }
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        return setTargetClass(ArgumentReader.read(funcArgs, 0, Class.class));
                    case 1:
                        return setIgnoredTypes(ArgumentReader.read(funcArgs, 0, List.class));
                    case 2:
                        return setLimit(ArgumentReader.read(funcArgs, 0, Integer.class).intValue());
                    case 3:
                        return setMode(ArgumentReader.read(funcArgs, 0, Integer.class).intValue());
                    case 4:
                        return setEnabled(ArgumentReader.read(funcArgs, 0, Boolean.class).booleanValue());
                    case 5:
                        return addFlags(ArgumentReader.read(funcArgs, 0, Integer.class).intValue());
                    case 6:
                        return addOtherFlags(ArgumentReader.read(funcArgs, 0, Integer.class).intValue());
                    case 7:
                        // The depth argument is optional: with only the strict flag given, depth
                        // is set to -1.
                        return configure(ArgumentReader.read(funcArgs, 0, Boolean.class).booleanValue(),
                                funcArgs.size() > 1 ? ArgumentReader.read(funcArgs, 1, Integer.class).intValue() : -1);
                    case 8:
                        return addAllowedType(ArgumentReader.read(funcArgs, 0, Class.class));
                    case 9:
                        return reset();
                    case 10:
                        return build();
                    default:
                        // Names not handled here go to BaseFilterBuilder's invoke.
                        return super.invoke(funcName, funcArgs, ec, callback);
                }
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original exception is thrown as is;
            // the RuntimeException return type is never produced and only lets callers write throw
            // sneakyThrow(...).
            throw (T) thrown;
        }
    }
}
