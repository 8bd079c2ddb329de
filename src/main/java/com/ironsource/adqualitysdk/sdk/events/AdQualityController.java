/*
 * Runs ad-quality tracking: it starts initialization, loads ad requests per placement, launches
 * and reports ad instances, and activates ads once their state allows. Most work is handed to
 * TaskExecutor or to the service handler as small task objects. Those tasks call back in through
 * the static invoke and get helpers, which read and write this controller's fields. Shared state
 * lives in the ads list, the loadedAds list and the adData, adMetadata and adStates maps. adStates
 * is replaced from SdkConfig during init, and processPendingAds relies on it to choose which ads
 * to activate. init is the entry point: it reaches ad loading through StartInitTask, and destroy
 * ends use of the ad list and the reporter.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coordinates initialization, ad loading, dispatching of ad events and reporting.
 */
public final class AdQualityController {

    /**
     * Shared step counters. Most methods add a fixed constant to one counter, store the sum mod
     * 128 in the other, and use the parity of the sum to pick a branch. For example, callCounter 0
     * plus 121 sets callIndex to 121, which is odd.
     */
    public static int callCounter;
    public static int callIndex = 1;
    /**
     * decodeString reads this table through the offset and length in its params array; blockKey is
     * the schedule that decryptString copies on each call.
     */
    public static char[] charTable = {};
    public static int[] blockKey = {};
    /**
     * Set by the first init call so that later calls skip startInit; it is read and written only
     * inside the synchronized init.
     */
    public boolean initialized = false;
    /**
     * Ads waiting for activation. processPendingAds removes the ones it activates. The task that
     * destroy posts clears the list and then sets it to null, after which getAds returns null.
     */
    public List<AdInfo2> ads = new ArrayList<AdInfo2>();
    /**
     * Requests already recorded by AdReportTask, which skips any request it finds here.
     */
    public List<AdRequest2> loadedAds = new ArrayList<AdRequest2>();
    /**
     * JSON object per key. storeAdData fills it per placement, loadAdsByIds stores an empty
     * flagged object for ids that config rejects, and buildAdDataJson serializes it for the
     * ad-data listener.
     */
    public Map<String, JSONObject> adData = new HashMap<String, JSONObject>();
    /**
     * String metadata per key, serialized by buildMetadataJson.
     */
    public Map<String, String> adMetadata = new HashMap<String, String>();
    public AdStorage adStorage = new AdStorage();
    public Callback settings = Callback.getInstance();
    /**
     * Ad state per key, replaced as a whole from SdkConfig by StartInitTask and again by
     * ConfigCallback; isAdAvailable checks it.
     */
    public Map<String, AdState> adStates = new HashMap<String, AdState>();
    public AdService adService;
    public String appKey;
    public AdEventTracker reporter;
    public ISAdQualityInitListener initListener;

    public AdQualityController(final Context context,
                        final RequestDispatcher requestDispatcher,
                        final AdSdkParams sdkParams,
                        final String appKey,
                        final AdEventTracker reporter,
                        final ISAdQualityInitListener initListener) {
        // The service supplies the handler used for activation and destroy work, the callbacks
        // object, and URL fetching.
        this.adService = new AdServiceImpl(context, requestDispatcher, sdkParams);
        // Answers ad-data requests coming from the service callbacks: an event that matches the
        // decoded name gets the serialized adData, and any other event gets null.
        adService.getCallbacks().setAdDataListener(new AdDataListener() {
            public static char firstKey = '\u3646';
            public static int callCounter;
            public static char secondKey = '\ub07e';
            public static int callIndex = 1;
            public static char thirdKey = '\ue499';
            public static char fourthKey = '\u2962';

            // Decodes an obfuscated string by pairs of chars.
            public static String decrypt(String encoded, int length) {
                // Works on consecutive char pairs, so the input length must be even. Each pair is
                // undone by 16 rounds, and each round subtracts from one half a value mixed from
                // the other half. The running sum starts at 58224 and drops by 40503 every round.
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                // TeaState.index is static and shared, so the lock keeps concurrent decodes from
                // moving each other's position.
                synchronized (TeaState.lock) {
                    // out is as long as the input, but only the first length chars are returned.
                    // For example, 8 input chars with length 5 yield 5 chars.
                    char[] out = new char[chars.length];
                    TeaState.index = 0;
                    char[] pair = new char[2];
                    while (true) {
                        int index = TeaState.index;
                        if (index >= chars.length) {
                            return new String(out, 0, length);
                        }
                        pair[0] = chars[index];
                        index++;
                        pair[1] = chars[index];
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            // Compound assignment narrows the result back to char, so the
                            // arithmetic wraps at 16 bits.
                            pair[1] -= pair[0] + sum ^ (pair[0] << 4) + thirdKey ^ (pair[0] >>> 5) + fourthKey;
                            pair[0] -= pair[1] + sum ^ (pair[1] << 4) + TeaKeyHolder.keyPart ^ (pair[1] >>> 5) + secondKey;
                            sum -= 40503;
                        }
                        int position = TeaState.index;
                        out[position] = pair[0];
                        out[position + 1] = pair[1];
                        TeaState.index = position + 2;
                    }
                }
            }

            // If the event matches the decoded name, returns buildAdDataJson(), which is never
            // null. Any other event returns null, so the caller gets no data for it.
            @Override
            public final JSONObject onAdData(String event, JSONObject data) {
                int i1 = callIndex + 19;
                callCounter = i1 % 128;
                if (i1 % 2 != 0
                        ? (event.equals(decrypt("",
                        71 / (ViewConfiguration.getTapTimeout() >> 109)).intern()) ? 95 : 78) != 78
                        : event.equals(decrypt("",
                        8 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    JSONObject object = buildAdDataJson();
                    int i2 = callIndex + 29;
                    callCounter = i2 % 128;
                    if ((i2 % 2 != 0 ? 59 : 10) != 10) {
                        try {
                            int i3 = 1 / 0;
                            return object;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return object;
                }
                return null;
            }
        });
        this.appKey = appKey;
        this.reporter = reporter;
        this.initListener = initListener;
    }

    /**
     * Static bridge that lets task objects reach launchAd. Like the other invoke helpers, it steps
     * the shared counters around a single forwarded call.
     */
    public static void invokeLaunchAd(AdQualityController controller, Context context, String placementId, String url,
                                      AdRequest2 request, AdInstance instance, boolean isLoaded, AdResult callback) {
        int i1 = callCounter + 121;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        controller.launchAd(context, placementId, url, request, instance, isLoaded, callback);
        int i3 = callCounter + 51;
        callIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns true when the ad sets no minimum SDK version. Otherwise it compares a built-in
     * version string with that minimum and returns false when VersionUtils.compare gives a
     * negative result.
     */
    public static boolean isSdkVersionSupported(AdInfo2 ad) {
        int i1 = callCounter + 25;
        callIndex = i1 % 128;
        int i2 = i1 % 2 == 0 ? 23 : 51;
        int i3 = 1;
        String minVersion;
        if (i2 != 51) {
            minVersion = ad.getMinSdkVersion();
            int i4;
            try {
                int i5 = 56 / 0;
                i4 = minVersion != null ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (i4 != 0) {
                return true;
            }
        } else {
            minVersion = ad.getMinSdkVersion();
            if ((minVersion != null ? 80 : 4) == 4) {
                return true;
            }
        }
        if (VersionUtils.compare(decryptString(new int[]{},
                (ViewConfiguration.getScrollBarSize() >> 8) + 5).intern(), minVersion) < 0) {
            int i4 = callCounter + 11;
            callIndex = i4 % 128;
            if ((i4 % 2 != 0 ? 0 : i3) == 0) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    /**
     * Returns true when version equals a decoded special value and false when version is null or
     * empty. Otherwise it returns true only if version lies between the ad's minimum and maximum,
     * with both ends included.
     */
    public static boolean versionInRange(AdInfo2 ad, String version) {
        if (!decryptString(new int[]{},
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7).intern().equals(version)) {
            int i1 = callCounter + 13;
            callIndex = i1 % 128;
            int i2 = i1 % 2;
            if (!TextUtils.isEmpty(version)) {
                int i3 = callCounter + 25;
                callIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    VersionUtils.compare(version, ad.getMinVersion());
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Both bounds are inclusive. A compare result of 0 against min or max passes; for
                // example, 0 against min and -1 against max returns true. A positive result
                // against max returns false.
                if ((VersionUtils.compare(version, ad.getMinVersion()) >= 0 ? 1 : 0) != 0
                        && (VersionUtils.compare(version, ad.getMaxVersion()) <= 0 ? 0 : 1) != 1) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // Decodes an entry of the char table using the given offset, length, shift and rotation.
    public static String decodeString(String bits, boolean reverse, int[] params) {
        // params holds the offset, length, shift and rotation, in that order. length chars are
        // copied from charTable starting at offset, so offset plus length must fit inside the
        // table.
        try {
            byte[] flags = bits != null ? bits.getBytes("") : null;
            String result;
            // BitCipherState.index is static, so the lock serializes decodes that share it.
            synchronized (BitCipherState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // flags supplies one bit per position, so bits must encode to at least length
                // bytes.
                if (flags != null) {
                    char[] decoded = new char[length];
                    BitCipherState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = BitCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each output char is twice the stored char plus its flag bit, minus the
                        // previous output char. For example, stored 10 with flag 1 and previous 0
                        // gives 21; stored 15 with flag 0 then gives 30 - 21 = 9.
                        if (flags[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        BitCipherState.index = index;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation positions. For abcde with rotation 2, the first two
                // chars move to the end, giving cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal comes after rotation, so the order of the steps matters: cdeab reversed
                // is baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitCipherState.index = 0;
                    while (true) {
                        int index = BitCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        BitCipherState.index = index;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char; this is the last transform before the string is
                // built.
                if (shift > 0) {
                    BitCipherState.index = 0;
                    while (true) {
                        int index = BitCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        BitCipherState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable e) {
            // Checked exceptions, such as those from getBytes, are rethrown unchecked through
            // sneakyThrow, so this method declares none.
            throw sneakyThrow(e);
        }
    }

    // Decodes a block-encrypted string with the key schedule held in blockKey.
    public static String decryptString(int[] data, int length) {
        // Each pass reads two ints as four 16-bit halves, runs them through a 16-round Feistel
        // network, and writes four chars. data therefore needs an even number of ints, and out
        // holds twice as many chars as there are ints.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // The schedule is cloned so that expandKey works on a per-call copy and never on
            // blockKey itself.
            int[] keys = blockKey.clone();
            BlockCipher.pos = 0;
            while (true) {
                int index = BlockCipher.pos;
                // Only the first length chars are returned. For example, 4 ints give 8 chars, and
                // length 5 keeps 5 of them.
                if (index >= data.length) {
                    return new String(out, 0, length);
                }
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                index++;
                block[3] = (char) data[index];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.expandKey(keys);
                // The rounds use keys[0] through keys[15], and keys[16] and keys[17] are applied
                // to the halves afterwards, so the schedule needs at least 18 entries.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the swap left by the last round, before the final key entries are
                // applied.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftValue = BlockCipher.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = BlockCipher.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                BlockCipher.expandKey(keys);
                int position = BlockCipher.pos;
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                BlockCipher.pos = position + 2;
            }
        }
    }

    /**
     * Static bridge to buildAdJson for callers that hold a controller.
     */
    public static JSONObject invokeBuildAdJson(AdQualityController controller, AdInfo2 ad) {
        int i1 = callIndex + 19;
        callCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 6 : 86) == 86) {
            JSONObject object = buildAdJson(ad);
            int i2 = callCounter + 39;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
            return object;
        }
        buildAdJson(ad);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Used by ConfigCallback once configuration has arrived; it forwards to processPendingAds.
     */
    public static void processAds(AdQualityController controller) {
        int i1 = callIndex + 95;
        callCounter = i1 % 128;
        int i2 = i1 % 2 != 0 ? 1 : 0;
        controller.processPendingAds();
        if (i2 == 0) {
            int i3 = callCounter + 103;
            callIndex = i3 % 128;
            if ((i3 % 2 == 0 ? 67 : 98) != 98) {
                try {
                    int i4 = 29 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Bridge used by the task that loadAdsByIds submits; it queues an AdLoadTask through loadAds.
     */
    public static void invokeLoadAds(AdQualityController controller, Context context, String placementId, String placement, List infoList) {
        int i1 = callIndex + 63;
        callCounter = i1 % 128;
        int i2 = i1 % 2 != 0 ? 0 : 1;
        controller.loadAds(context, placementId, placement, infoList);
        if (i2 != 1) {
            try {
                int i3 = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Forwards to versionInRange and returns its result unchanged.
     */
    public static boolean checkVersionRange(AdInfo2 ad, String version) {
        int i1 = callIndex + 21;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean inRange = versionInRange(ad, version);
        int i3 = callIndex + 73;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return inRange;
    }

    /**
     * Returns a fresh snapshot of the ad list. The task that destroy posts uses it to activate
     * every ad before the list is cleared.
     */
    public static List invokeCopyAdList(AdQualityController controller) {
        int i1 = callCounter + 61;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        List<AdInfo2> list = controller.copyAdList();
        int i3 = callIndex + 9;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return list;
    }

    public static void invokeLoadAdsFromList(AdQualityController controller, Context context, String placementId, String placement, List infoList) {
        int i1 = callCounter + 93;
        callIndex = i1 % 128;
        int i2 = i1 % 2 == 0 ? 33 : 3;
        controller.loadAdsFromList(context, placementId, placement, infoList);
        if (i2 != 33) {
            int i3 = callCounter + 117;
            callIndex = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called by AdReportTask when the session is not suspended.
     */
    public static void invokeReportAdEvent(AdQualityController controller, AdInfo2 ad, String placementId) {
        int i1 = callCounter + 43;
        callIndex = i1 % 128;
        int i2 = i1 % 2 == 0 ? 90 : 5;
        controller.reportAdEvent(ad, placementId);
        if (i2 != 90) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the live adData map, not a copy, so puts made through it change the controller's
     * state.
     */
    public static Map getAdDataStatic(AdQualityController controller) {
        int i1 = callCounter + 99;
        callIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 98 : 33) != 98) {
            return controller.getAdData();
        }
        controller.getAdData();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the live loadedAds list; AdReportTask both checks it and appends to it.
     */
    public static List getLoadedAdsStatic(AdQualityController controller) {
        int i1 = callIndex + 125;
        callCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) == 0) {
            List<AdRequest2> list = controller.getLoadedAds();
            int i2 = callCounter + 87;
            callIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                return list;
            }
            try {
                int i3 = 34 / 0;
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
        controller.getLoadedAds();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static Map getAdMetadataStatic(AdQualityController controller) {
        int i1 = callCounter + 11;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        Map<String, String> map = controller.getAdMetadata();
        int i3 = callIndex + 39;
        callCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 78 : 43) == 43) {
            return map;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Gives tasks access to the service and its handler; ReportPostTask uses it.
     */
    public static AdService getService(AdQualityController controller) {
        int i1 = callCounter + 109;
        int i2 = i1 % 128;
        callIndex = i2;
        int i3 = i1 % 2 == 0 ? 0 : 1;
        AdService service = controller.adService;
        if (i3 == 1) {
            i2 += 79;
            callCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 23 : 46) == 46) {
                return service;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Bridge to createAd, which returns null when url is null.
     */
    public static AdInstance createAdHelper(AdQualityController controller, Context context, String url, AdResult callback) {
        int i1 = callIndex + 31;
        callCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 11 : 41) != 11) {
            return controller.createAd(context, url, callback);
        }
        controller.createAd(context, url, callback);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the live ad list; the task that destroy posts clears it through this method.
     */
    public static List getAdsStatic(AdQualityController controller) {
        int i1 = callCounter + 31;
        callIndex = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        List<AdInfo2> list = controller.getAds();
        if (i2 != 0) {
            try {
                int i3 = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Builds an object with IDENTIFIER set to the ad's identifier. The ad's value goes under
     * VALUE, or under INSTANCE_VALUE when the ad is an AdInstance. On a JSONException the error is
     * logged and the object built so far is returned, so callers always receive an object.
     */
    public static JSONObject buildAdJson(AdInfo2 ad) {
        int i1 = callCounter + 59;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        JSONObject object = createJsonObject(ad.getIdentifier());
        String value;
        JSONException error;
        try {
            value = ad.getValue();
            if ((ad instanceof AdInstance ? 1 : 0) == 0) {
                object.put(JsonKeys.VALUE, value);
                return object;
            }
        } catch (JSONException e) {
            Logger.logError(decodeString("", false,
                    new int[]{}).intern(),
                    decodeString("",
                    false, new int[]{}).intern(), e);
            return object;
        }
        int i3 = callCounter + 39;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        try {
            object.put(JsonKeys.INSTANCE_VALUE, value);
            return object;
        } catch (JSONException e) {
            error = e;
        }
        Logger.logError(decodeString("", false,
                new int[]{}).intern(),
                decodeString("",
                false, new int[]{}).intern(), error);
        return object;
    }

    /**
     * Returns an object with IDENTIFIER set. If the put fails, the error is logged and the empty
     * object is returned.
     */
    public static JSONObject createJsonObject(String identifier) {
        JSONObject object = new JSONObject();
        try {
            object.put(JsonKeys.IDENTIFIER, identifier);
        } catch (JSONException e) {
            Logger.logError(decodeString("", false,
                    new int[]{}).intern(),
                    decodeString("",
                    false, new int[]{}).intern(), e);
            int i1 = callIndex + 69;
            callCounter = i1 % 128;
            int i2 = i1 % 2;
            return object;
        }
        int i1 = callCounter + 9;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = callIndex + 69;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return object;
    }

    /**
     * Nests a copy of map, with lowercased keys, under one decoded key. Keys are iterated from a
     * HashSet copy. Keys that differ only in case collide, and whichever is iterated last wins:
     * Foo and foo both land under foo. A JSONException from the outer put reaches the caller.
     */
    public static JSONObject buildJsonFromMap(Map<String, JSONObject> map) throws JSONException {
        JSONObject object = new JSONObject();
        JSONObject entries = new JSONObject();
        Iterator iterator = new HashSet<>(map.keySet()).iterator();
        int i1 = callIndex + 89;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        while ((iterator.hasNext() ? 1 : 0) != 0) {
            int i3 = callIndex + 33;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
            String key = (String) iterator.next();
            JSONObject value = map.get(key);
            entries.put(key.toLowerCase(), value);
        }
        object.put(decryptString(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 5).intern(),
                entries);
        int i3 = callCounter + 83;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return object;
    }

    public static void invokeLoadAdsByIds(AdQualityController controller, Context context, List placementIds, Runnable finalAction) {
        int i1 = callCounter + 79;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        controller.loadAdsByIds(context, placementIds, finalAction);
        int i3 = callCounter + 101;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void invokeSetAdFlag(AdQualityController controller, String eventKey, JSONObject data) {
        int i1 = callCounter + 107;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        controller.setAdFlag(eventKey, data);
        int i3 = callCounter + 31;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public static boolean invokeIsAdAvailable(AdQualityController controller, String key) {
        int i1 = callIndex + 31;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean available = controller.isAdAvailable(key);
        int i3 = callIndex + 83;
        callCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 28 : 90) != 28) {
            return available;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String getAppKey(AdQualityController controller) {
        int i1 = callCounter + 79;
        int i2 = callIndex = i1 % 128;
        int i3 = i1 % 2;
        String appKey = controller.appKey;
        int i4 = i2 + 107;
        callCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) == 0) {
            return appKey;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the ad id of the first request, or null when the list is null, empty, or starts with
     * a null entry. Later entries are never inspected.
     */
    public static String getFirstAdId(List<AdRequest2> list) {
        int i1 = callCounter + 45;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        if ((list != null ? 1 : 0) != 0 && (!list.isEmpty() ? 0 : 1) == 0) {
            int i3 = callCounter + 83;
            callIndex = i3 % 128;
            int i4 = i3 % 2;
            if (list.get(0) != null) {
                return list.get(0).getAdId();
            }
        }
        int i3 = callCounter + 75;
        callIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 15 : 31) != 15) {
            return null;
        }
        try {
            int i4 = 50 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the result of isSdkVersionSupported. AdReportTask reports the ad when this is true
     * and queues a retry when it is false.
     */
    public static boolean checkAdExpired(AdInfo2 ad) {
        int i1 = callCounter + 37;
        callIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 44 : 25) == 25) {
            return isSdkVersionSupported(ad);
        }
        isSdkVersionSupported(ad);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static AdEventTracker getReporter(AdQualityController controller) {
        int index = callIndex;
        int i1 = index + 57;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        AdEventTracker reporter = controller.reporter;
        int i3 = index + 59;
        callCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return reporter;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Replaces the ads field and returns the new value; the task that destroy posts passes null.
     */
    public static List setAds(AdQualityController controller, List ads) {
        int i1 = callCounter + 75;
        callIndex = i1 % 128;
        int i2 = i1 % 2 == 0 ? 53 : 96;
        controller.ads = ads;
        if (i2 != 53) {
            return ads;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Replaces adStates as a whole with the map from SdkConfig and returns that map. StartInitTask
     * calls it, and ConfigCallback calls it again.
     */
    public static Map setAdStates(AdQualityController controller, Map adStates) {
        int i1 = callIndex + 49;
        int i2 = i1 % 128;
        callCounter = i2;
        int i3 = i1 % 2 != 0 ? 95 : 0;
        controller.adStates = adStates;
        if (i3 == 0) {
            i2 += 115;
            callIndex = i2 % 128;
            int i4 = i2 % 2;
            return adStates;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Queues loading for one placement through TaskExecutor.post; the AdLoadTask receives this
     * controller and the request list.
     */
    public final void loadAds(final Context context, final String placementId, final String placement, final List<AdRequest2> infoList) {
        TaskExecutor.post(new AdLoadTask(this, placement, context, placementId, infoList));
        int i = 89 + callIndex;
        callCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Stores the result string for event in adData as an IDENTIFIER object, replacing any earlier
     * entry for the same event. A null result leaves adData unchanged.
     */
    public final void storeAdData(final String event, final AdResult result) {
        int i1 = 1;
        if ((result != null ? 0 : 1) != 1) {
            int i2 = callIndex + 115;
            callCounter = i2 % 128;
            int i3 = i2 % 2;
            final String eventJson = result.getResultString();
            getAdData().put(event, createJsonObject(eventJson));
            int i4 = callIndex + 97;
            callCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        int i2 = callCounter + 87;
        callIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : i1) != 0) {
            return;
        }
        try {
            int i3 = 29 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns true only if adStates has an entry for key and that state matches this controller's
     * appKey; unknown keys give false.
     */
    public final boolean isAdAvailable(String key) {
        if ((adStates.containsKey(key) ? 34 : 0) != 0) {
            int i = callIndex + 57;
            callCounter = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                adStates.get(key).matchesKey(appKey);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (adStates.get(key).matchesKey(appKey)) {
                int i2 = callCounter + 53;
                callIndex = i2 % 128;
                int i3 = i2 % 2;
                return true;
            }
        }
        int i = callIndex + 11;
        callCounter = i % 128;
        int i2 = i % 2;
        return false;
    }

    /**
     * Logs, then runs StartInitTask through TaskExecutor.execute. That task sets the states, loads
     * the placements and requests configuration.
     */
    public final void startInit(Context context, Runnable runnable) {
        Logger.logDebug(decodeString("", true, new int[]{}).intern(),
                decodeString("",
                false, new int[]{}).intern());
        TaskExecutor.execute(new StartInitTask(this, context, runnable));
        int i = callCounter + 89;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 46 : 15) != 15) {
            try {
                int i2 = 21 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Queues an AdReportTask with all the arguments. The url argument becomes the task's
     * requestId, and isLoaded becomes its fromLoad flag.
     */
    public final void launchAd(final Context context, final String placementId, final String url, final AdRequest2 request, final AdInstance instance, final boolean isLoaded, final AdResult callback) {
        TaskExecutor.post(new AdReportTask(this, instance, request, url, isLoaded, placementId, callback, context));
        int i = 45 + callIndex;
        callCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * For each request that has a media type, builds its result, stores it in adData under
     * placement, sends a START event, and starts two launch paths. The fetchUrl callback launches
     * with isLoaded false. A LoadAdTask scheduled 2000 ms later launches from the URL that
     * fetchUrl returned, with isLoaded true. AdReportTask skips a request already in loadedAds,
     * and requests without a media type are skipped here.
     */
    public final void loadAdsFromList(final Context context, final String placementId, final String placement, final List<AdRequest2> infoList) {
        int i = 13 + callCounter;
        callIndex = i % 128;
        int i2 = i % 2;
        Iterator<AdRequest2> iterator = infoList.iterator();
        while (true) {
            if ((iterator.hasNext() ? 28 : 66) != 28) {
                return;
            }
            int i3 = callIndex + 7;
            callCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 16 : 81) != 16) {
                final AdRequest2 adRequest = iterator.next();
                final AdMediaInfo.MediaInfoType mediaInfoType = adRequest.getMediaInfoType();
                if (mediaInfoType != null) {
                    final AdResult buildResult = adRequest.buildResult(adService);
                    storeAdData(placement, buildResult);
                    TaskExecutor.execute(new AdEventSend(reporter, placement, AdEventTypes.AdEventKind.START));
                    // The callback builds a new AdInstance from the URL it receives, and placement
                    // is passed in the url slot of launchAd.
                    String fetchedUrl = adService.fetchUrl(mediaInfoType, new AdUrlCallback() {
                        @Override
                        public final void onUrl(final String url) {
                            final AdInstance adInstance = createAdHelper(AdQualityController.this, context, url, buildResult);
                            invokeLaunchAd(AdQualityController.this, context, placementId, placement, adRequest, adInstance, false, buildResult);
                        }
                    });
                    // The delay is in milliseconds. If fetchedUrl is null, createAd returns null,
                    // and the resulting AdReportTask does nothing.
                    TaskExecutor.postDelayed(new LoadAdTask(this, context, fetchedUrl, buildResult, placementId, placement, adRequest), 2000L);
                }
                continue;
            }
            iterator.next().getMediaInfoType();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Iterates a copy of placementIds and skips ids that AdUtils.isValid rejects or whose parsed
     * requests yield no first ad id. For every other id it starts the reporter and submits a check
     * task. That task loads the ads when SdkConfig allows the id for this appKey; otherwise it
     * flags and stores an empty JSON object for the id.
     */
    public final void loadAdsByIds(final Context context, final List<String> placementIds, final Runnable finalAction) {
        Iterator iterator = new ArrayList<>(placementIds).iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int valid = 0;
            if (hasNext) {
                final String placementId = (String) iterator.next();
                if (AdUtils.isValid(placementId)) {
                    valid = 1;
                }
                if (valid != 1) {
                    continue;
                }
                int i2 = callIndex + 37;
                callCounter = i2 % 128;
                int i3 = i2 % 2;
                final List<AdRequest2> ads = AdUtils.parseAds(placementId);
                final String firstAdId = getFirstAdId(ads);
                if (firstAdId != null) {
                    // reporter.start runs on the calling thread, before the submitted check runs.
                    reporter.start(firstAdId);
                    final AdQualityController controller = this;
                    TaskExecutor.submit(new BaseTask2() {
                        @Override
                        public final void run() throws Exception {
                            if (SdkConfig.getInstance().isAdValid(firstAdId, getAppKey(controller))) {
                                invokeLoadAds(controller, context, placementId, firstAdId, ads);
                                return;
                            }
                            // A rejected id still gets an adData entry: an empty object that
                            // carries the flag set by setAdFlag.
                            final JSONObject emptyAd = new JSONObject();
                            invokeSetAdFlag(controller, firstAdId, emptyAd);
                            getAdDataStatic(controller).put(firstAdId, emptyAd);
                        }
                    });
                }
                continue;
            }
            // Submitted once, after the loop has handled every id. finalAction runs only after
            // SendTask, SendInnerTask, ReportPostTask and RunTask have each passed it on, with one
            // hop on the service handler.
            TaskExecutor.submit(new SendTask(this, finalAction));
            int i2 = callIndex + 91;
            callCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 15 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
    }

    /**
     * Returns null for a null url. Otherwise it wraps url with settings in an AdQualityUrl and
     * builds an AdInstance that shares this controller's service and storage, with callback as its
     * result.
     */
    public final AdInstance createAd(final Context context, final String url, final AdResult callback) {
        int i = 33 + callCounter;
        int i2 = i % 128;
        callIndex = i2;
        int i3 = i % 2;
        if (url != null) {
            AdQualityUrl adUrl = new AdQualityUrl(url, settings);
            return new AdInstance(context, adUrl, adService, adStorage, callback);
        }
        i2 += 25;
        callCounter = i2 % 128;
        int i4 = i2 % 2;
        return null;
    }

    /**
     * Returns the adData map itself, not a copy; the lock covers only the read of the field.
     */
    public final synchronized Map<String, JSONObject> getAdData() {
        int counter = callCounter;
        int i1 = counter + 75;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        Map<String, JSONObject> data = this.adData;
        int i3 = counter + 109;
        callIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return data;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Takes a snapshot of ads so callers can iterate while processPendingAds or destroy changes
     * the live list. Once destroy has set ads to null, the ArrayList constructor throws
     * NullPointerException.
     */
    public final List<AdInfo2> copyAdList() {
        ArrayList list = new ArrayList<>(getAds());
        int i1 = callIndex + 121;
        callCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 93 : 80) != 93) {
            return list;
        }
        try {
            int i2 = 59 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final synchronized Map<String, String> getAdMetadata() {
        int i1 = callCounter + 81;
        int i2 = callIndex = i1 % 128;
        int i3 = i1 % 2;
        Map<String, String> metadata = this.adMetadata;
        int i4 = i2 + 19;
        callCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 56 : 44) == 44) {
            return metadata;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the live list, or null after the task that destroy posts has run.
     */
    public final synchronized List<AdInfo2> getAds() {
        int i1 = callIndex + 87;
        callCounter = i1 % 128;
        List<AdInfo2> list;
        if ((i1 % 2 != 0 ? 34 : 93) != 93) {
            list = this.ads;
            try {
                int i2 = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = this.ads;
        }
        return list;
    }

    public final synchronized List<AdRequest2> getLoadedAds() {
        int counter = callCounter;
        int i1 = counter + 47;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        List<AdRequest2> list = this.loadedAds;
        int i3 = counter + 103;
        callIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) == 0) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Works in two phases. It first collects the available ads from a snapshot, then acts on them,
     * so removing from the live list cannot disturb the iteration. Each collected ad is logged,
     * its adData entry is flagged, an AdActivateTask is posted for it, and it is removed from ads.
     * Later calls do not pick it up again unless it is added back.
     */
    public final void processPendingAds() {
        List<AdInfo2> active = new ArrayList<AdInfo2>();
        Iterator<AdInfo2> iterator = copyAdList().iterator();
        while ((iterator.hasNext() ? 91 : 46) != 46) {
            AdInfo2 ay = iterator.next();
            // Availability depends on adStates, so ads stay pending until a state for their key
            // matches appKey.
            if ((isAdAvailable(ay.getKey()) ? 59 : 3) != 3) {
                int i1 = callIndex + 7;
                callCounter = i1 % 128;
                int i2 = i1 % 2 != 0 ? 1 : 0;
                active.add(ay);
                if (i2 != 1) {
                    continue;
                }
                try {
                    int i3 = 56 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        for (AdInfo2 ay2 : active) {
            Logger.logDebug(decodeString("", false,
                    new int[]{}).intern(),
                    new StringBuilder()
                    .append(decodeString("", false, new int[]{})
                    .intern()).append(ay2.getName())
                    .append(decodeString("", false, new int[]{}).intern())
                    .toString());
            String key = ay2.getKey();
            // A key with no adData entry passes null. That still sends the UPDATE event but sets
            // no flag.
            setAdFlag(key, getAdData().get(key));
            AdActivateTask task = new AdActivateTask(ay2);
            // Activation runs on the service handler, not on the calling thread.
            this.adService.getHandler().post(task);
            getAds().remove(ay2);
        }
        int i1 = callCounter + 111;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Sends a SEND event for the ad's key and runs an AdEventTask with the placement; both go
     * through TaskExecutor.execute.
     */
    public final void reportAdEvent(AdInfo2 ay, String placementId) {
        String key = ay.getKey();
        TaskExecutor.execute(new AdEventSend(reporter, key, AdEventTypes.AdEventKind.SEND));
        TaskExecutor.execute(new AdEventTask(this, ay, key, placementId));
        int i = callCounter + 91;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 47 : 54) != 47) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always queues an UPDATE event for eventKey. When data is not null, it also sets a decoded
     * boolean field to true inside data, changing the caller's object. A JSONException is
     * swallowed.
     */
    public final void setAdFlag(String eventKey, JSONObject data) {
        TaskExecutor.execute(new AdEventSend(reporter, eventKey, AdEventTypes.AdEventKind.UPDATE));
        if ((data != null ? 1 : 0) != 0) {
            int i1 = callIndex + 111;
            callCounter = i1 % 128;
            int i2 = i1 % 2;
            try {
                data.put(decryptString(new int[]{}, 3 - TextUtils.getOffsetAfter("", 0)).intern(), true);
            } catch (JSONException e) {
                return;
            }
            int i3 = callCounter + 65;
            callIndex = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Posts a task to the service handler that activates every ad in a snapshot, clears the list,
     * and then sets ads to null. Meanwhile a stop event is queued and reporter is cleared at once.
     * The list is dropped only when the handler runs that task. After that, methods that copy or
     * edit the ad list meet the null field.
     */
    public final synchronized void destroy() {
        final AdQualityController controller = this;
        adService.getHandler().post(new BaseTask2() {
            @Override
            public final void run() {
                for (AdInfo2 ad : (List<AdInfo2>) invokeCopyAdList(controller)) {
                    ad.activate();
                }
                // Clears the list before nulling the field, so anyone still holding the old list
                // reference sees it empty.
                getAdsStatic(controller).clear();
                setAds(controller, null);
            }
        });
        // The stop event receives the reporter before the field is nulled. Afterwards
        // InitCallbackTask sees a null reporter and reports an init failure.
        TaskExecutor.execute(new AdEventStop(reporter));
        this.reporter = null;
        int i1 = callIndex + 43;
        callCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 65 : 56) != 65) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Copies the metadata into a nested object under one decoded key, taking keys from a HashSet
     * snapshot. On a JSONException it logs and returns the outer object without the nested
     * entries.
     */
    public final JSONObject buildMetadataJson() {
        JSONObject object = new JSONObject();
        JSONObject entries = new JSONObject();
        Iterator iterator = new HashSet<>(getAdMetadata().keySet()).iterator();
        try {
            while (iterator.hasNext()) {
                int i1 = callIndex + 71;
                callCounter = i1 % 128;
                int i2 = i1 % 2;
                String key = (String) iterator.next();
                entries.put(key, getAdMetadata().get(key));
                if (i2 != 0) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // The nested object is attached only after every entry is copied, so a failure partway
            // through leaves the outer object empty.
            object.put(decodeString("", true, new int[]{}).intern(), entries);
        } catch (JSONException e) {
            Logger.logError(decodeString("", false,
                    new int[]{}).intern(),
                    decodeString("",
                    true, new int[]{}).intern(), e);
            return object;
        }
        int i1 = callIndex + 93;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        return object;
    }

    /**
     * Forwards listener to the service callbacks.
     */
    public final void setAdListener(final ISAdQualityAdListener listener) {
        int i = 79 + callIndex;
        callCounter = i % 128;
        int i2 = i % 2;
        adService.getCallbacks().setListener(listener);
        int i3 = 43 + callCounter;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Every call schedules an InitTask after the init delay from SdkConfig, and its callback later
     * reports success or a load timeout. Only the first call starts initialization, with runnable
     * as the final action. Later calls run runnable through TaskExecutor instead. The method is
     * synchronized, so two racing first calls cannot both reach startInit.
     */
    public final synchronized void init(final Context context, final Runnable runnable) {
        TaskExecutor.postDelayed(new InitTask(this), SdkConfig.getInstance().getInitDelay());
        if ((!initialized ? 1 : 0) != 0) {
            int i1 = callIndex + 11;
            callCounter = i1 % 128;
            int i2 = i1 % 2;
            startInit(context, runnable);
            initialized = true;
            int i3 = callCounter + 47;
            callIndex = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        TaskExecutor.execute(new RunnableTask(runnable));
    }

    /**
     * Returns the listener passed to the constructor; InitCallbackTask notifies it of success or
     * failure.
     */
    public final synchronized ISAdQualityInitListener getInitListener() {
        int i = callCounter + 89;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return initListener;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Serializes adData through buildJsonFromMap. On a JSONException it logs and returns an empty
     * object, so a matching ad-data event never gets null.
     */
    public final JSONObject buildAdDataJson() {
        int i = callCounter + 81;
        callIndex = i % 128;
        int i2 = i % 2;
        JSONObject result;
        try {
            result = buildJsonFromMap(getAdData());
        } catch (JSONException e) {
            String tag = decodeString("", false,
                    new int[]{}).intern();
            int[] data = {};
            float minVolume = AudioTrack.getMinVolume();
            Logger.logError(tag, decryptString(data, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31).intern(), e);
            return new JSONObject();
        }
        int i3 = callCounter + 93;
        callIndex = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Passes event and value to each ad in a snapshot of the list, so ads added or removed
     * meanwhile do not affect this round.
     */
    public final void dispatchToAds(final String event, final List<Object> value) {
        int i = 39 + callCounter;
        callIndex = i % 128;
        int i2 = i % 2;
        Iterator<AdInfo2> iterator = copyAdList().iterator();
        while ((iterator.hasNext() ? 0 : 1) != 1) {
            int i3 = callCounter + 37;
            callIndex = i3 % 128;
            int i4 = i3 % 2;
            iterator.next().dispatch(event, value);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so any throwable, checked or not, is thrown as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
