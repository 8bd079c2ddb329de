/*
 * Reports one launched ad instance. It skips requests already recorded and starts tracking. It
 * then either logs and reports the ad or hands off to a retry task. The controller supplies the
 * loaded-request list, the reporter and the helpers through its static accessors. The fetchUrl
 * callback and LoadAdTask in loadAdsFromList both create these tasks through launchAd.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class AdReportTask extends BaseTask2 {

    /**
     * Key that decodeString mixes into every char, together with that char's offset.
     */
    public static long decodeKey = -7664030035265886684L;
    public static int callCounter;
    public static int callIndex = 1;
    public final AdQualityController controller;
    public final AdInstance instance;
    public AdRequest2 request;
    public String requestId;
    /**
     * True when the task was queued by the delayed LoadAdTask path, and false when it came from
     * the fetchUrl callback. It selects which log suffix is decoded.
     */
    public boolean fromLoad;
    public String placementId;
    public AdResult result;
    public Context context;

    public AdReportTask(final AdQualityController controller,
                                 final AdInstance instance,
                                 final AdRequest2 request,
                                 final String part1,
                                 final boolean fromLoad,
                                 final String key,
                                 final AdResult result,
                                 final Context context) {
        this.controller = controller;
        this.instance = instance;
        this.request = request;
        this.requestId = part1;
        this.fromLoad = fromLoad;
        this.placementId = key;
        this.result = result;
        this.context = context;
    }

    // Decodes an obfuscated string by xoring it with the decode key.
    public static String decodeString(String encoded, int length) {
        // XorState.prepare returns the working buffer. Each char from index 4 on is xored with one
        // of the first four chars (position mod 4) and with offset times decodeKey, and only the
        // low 16 bits survive the cast. For example, the char at index 9 uses out[1] and offset 5.
        // The first four chars are dropped from the result.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorState.lock) {
            char[] out = XorState.prepare(decodeKey, chars, length);
            XorState.index = 4;
            while (true) {
                int index = XorState.index;
                if (index >= out.length) {
                    return new String(out, 4, out.length - 4);
                }
                index -= 4;
                XorState.offset = index;
                int position = XorState.index;
                out[position] = (char) (out[position] ^ out[position % 4] ^ XorState.offset * decodeKey);
                XorState.index++;
            }
        }
    }

    /**
     * Does nothing if instance is null or request is already in loadedAds. Otherwise it queues
     * AdStartTask. If the SDK-version check passes, it logs, notifies the result listeners, and
     * reports the ad event unless the session is suspended. If the check fails, it queues an
     * AdRetryTask with this task.
     */
    @Override
    public final void run() {
        if ((instance != null ? 23 : 68) != 68 && !AdQualityController.getLoadedAdsStatic(controller).contains(request)) {
            final AdEventTracker reporter = AdQualityController.getReporter(controller);
            final String str = requestId;
            final AdInstance adInstance = instance;
            final boolean z2 = fromLoad;
            TaskExecutor.execute(new AdStartTask(reporter, str, adInstance, z2));
            if (AdQualityController.checkAdExpired(instance)) {
                final String tag = decodeString("",
                        -1 - ImageFormat.getBitsPerPixel(0)).intern();
                final StringBuilder append = new StringBuilder()
                        .append(decodeString("",
                        TextUtils.getTrimmedLength("")).intern()).append(placementId)
                        .append(decodeString("",
                        ViewConfiguration.getLongPressTimeout() >> 16).intern());
                int length;
                String suffix;
                if ((fromLoad ? 60 : 53) != 53) {
                    length = ViewConfiguration.getFadingEdgeLength() >> 16;
                    suffix = "";
                } else {
                    length = ViewConfiguration.getTapTimeout() >> 16;
                    suffix = "";
                }
                FileLogger.log(tag, append.append(decodeString(suffix, length).intern()).toString());
                // Listeners are notified before the suspension check, so they hear about the ad
                // even when reporting is skipped.
                result.notifyListeners();
                if ((!SessionState.getInstance().isSuspended() ? 25 : 59) != 59) {
                    int i1 = callIndex + 109;
                    callCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        AdQualityController.invokeReportAdEvent(controller, instance, placementId);
                        AdQualityController.invokeIsAdAvailable(controller, instance.getKey());
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    AdQualityController.invokeReportAdEvent(controller, instance, placementId);
                    // The request is recorded in loadedAds only when isAdAvailable is false. An
                    // available ad is reported but not recorded, so a later launch of the same
                    // request passes the check at the top again.
                    if ((!AdQualityController.invokeIsAdAvailable(controller, instance.getKey()) ? 0 : 1) != 1) {
                        int i2 = callCounter + 9;
                        callIndex = i2 % 128;
                        if ((i2 % 2 == 0 ? 82 : 3) != 82) {
                            AdQualityController.getLoadedAdsStatic(controller).add(request);
                            return;
                        }
                        AdQualityController.getLoadedAdsStatic(controller).add(request);
                        try {
                            int i3 = 93 / 0;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            } else {
                TaskExecutor.execute(new AdRetryTask(this));
            }
        }
        int i = callIndex + 29;
        callCounter = i % 128;
        int i1 = i % 2;
    }
}
