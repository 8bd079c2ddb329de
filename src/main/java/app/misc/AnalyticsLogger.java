/*
 * Sends analytics events to Firebase Analytics and ad revenue to Adjust through static methods,
 * each building a Bundle of parameters and logging it under a fixed or caller-given event name.
 * Most Firebase methods get the instance from the passed context and send nothing when it is null.
 * logDebugError and logExceptionMessage use only the application context from AppInitializer,
 * while trackAllEvents, logPaidAdImpression and logFlowStart fall back to it when context is null.
 * Many events carry network state from PurchaseManager.isNetworkAvailable and the device name from
 * AppInitializer. USD revenue passes through the A0 and G1 members of ConfigAds before reaching
 * Adjust, and Firebase logging sits in try/catch so failures are printed or swallowed instead of
 * thrown.
 */
package app.misc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import kotlin.Pair;
import java.util.concurrent.TimeUnit;

public final class AnalyticsLogger {

    /**
     * Shared instance passed as the receiver to the Default helpers, which call the static
     * tracking methods through it; logPaidAdImpression hands it to trackRevenueDefault.
     */
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public static void logCloudRequest(Context context, String cloudName) {
        try {
            Log.d("sdk_ads_tag", "logCloudRequest: " + cloudName);
            // With a null context no Firebase instance is obtained, so only the debug log line is
            // written and no event is sent.
            FirebaseAnalytics firebaseAnalytics = null;
            if (context == null) {
                firebaseAnalytics = null;
            } else {
                firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            }
            Bundle bundle = new Bundle();
            bundle.putLong("time_millis", System.currentTimeMillis());
            bundle.putString("cloud_name", cloudName);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("cloud_request_drive", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logDebugError(String errorDebug) {
        try {
            // Takes its context from AppInitializer, so callers need none; if that lookup or
            // getInstance throws, the catch only prints the trace.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppInitializer.Companion.getApplicationContext());
            Bundle bundle = new Bundle();
            bundle.putString("error_debug", errorDebug);
            firebaseAnalytics.logEvent("debugException_debug", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an ad action and load result to a label pair for logAdStatus: REWARDED becomes
     * "_ads_reward", FULL becomes "_force_ads", and any other action uses its own getValue().
     * LOADED maps to "_succeed" and LOAD_FAIL to "_fail". Any other status logs nothing, and the
     * type argument is not read.
     */
    public static void logAdResult(Context context, ActionAdsName actionName, StatusAdsResult statusResult, String type, String screen) {
        try {
            if (actionName == ActionAdsName.REWARDED && statusResult == StatusAdsResult.LOADED) {
                logAdStatus(context, "_ads_reward", "_succeed", screen);
            } else if (actionName == ActionAdsName.REWARDED && statusResult == StatusAdsResult.LOAD_FAIL) {
                logAdStatus(context, "_ads_reward", "_fail", screen);
            } else if (actionName == ActionAdsName.FULL && statusResult == StatusAdsResult.LOADED) {
                logAdStatus(context, "_force_ads", "_succeed", screen);
            } else if (actionName == ActionAdsName.FULL && statusResult == StatusAdsResult.LOAD_FAIL) {
                logAdStatus(context, "_force_ads", "_fail", screen);
            } else if (statusResult == StatusAdsResult.LOADED) {
                logAdStatus(context, actionName.getValue(), "_succeed", screen);
            } else if (statusResult == StatusAdsResult.LOAD_FAIL) {
                logAdStatus(context, actionName.getValue(), "_fail", screen);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Logs the AD_STATUS event with labels already formatted by the caller; the screen gets a
     * leading underscore, so screen "home" is sent as "_home".
     */
    public static void logAdStatus(Context context, String actionName, String statusResult, String screen) {
        boolean isOnline = false;
        try {
            Bundle bundle = new Bundle();

            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);
            // isOnline starts false and turns true only when PurchaseManager reports a network,
            // which the bundle then records as "_yes" or "_no".
            if (PurchaseManager.isNetworkAvailable(context)) {
                isOnline = true;
            }
            bundle.putString("status_internet", isOnline ? "_yes" : "_no");
            bundle.putString("action_name", actionName);
            bundle.putString("status_Ad_position", "_" + screen);
            bundle.putString("status_result", statusResult);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(TrackingEventName.AD_STATUS.getValue(), bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the number of days since install into a retention label and logs it as the retention
     * event.
     */
    public static void logRetentionDay(Context context) {
        try {

            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            boolean isSecondWeek = true;
            long days = 0L;

            // Days since first install; falls back to 0 when the install time is unavailable
            try {
                Long firstInstallTime = null;
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            firstInstallTime = packageInfo.firstInstallTime;
                        }
                    }
                }
                // toDays truncates rather than rounds, so 47 hours since install counts as 1 day.
                days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - (firstInstallTime == null ? System.currentTimeMillis() : firstInstallTime.longValue()));
            } catch (Exception unused) {
            }

            String day = "d" + days;
            // isSecondWeek stays true only for days 8 through 13. For example, 10 days gives
            // "d$8+" and 20 days gives "d$14+", while 3 days and 45 days keep the plain labels
            // "d3" and "d45".
            if (8 > days || days >= 14) {
                isSecondWeek = false;
            }
            if (isSecondWeek) {
                day = "d$8+";
            } else if (14 <= days && days < 30) {
                day = "d$14+";
            }
            bundle.putString("day", day);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("retention", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The screen argument is used as the Firebase event name itself, and status_internet is sent
     * as a boolean rather than the "_yes"/"_no" strings used by the ad events.
     */
    public static void logScreenFunction(Context context, String function_name, String screen, String from) {
        try {
            Log.d("sdk_ads_tag", "logEventScreen: " + function_name);
            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);
            boolean isNetworkAvailable = PurchaseManager.isNetworkAvailable(context);
            Bundle bundle = new Bundle();
            bundle.putBoolean("status_internet", isNetworkAvailable);
            bundle.putString("function_name", function_name);
            bundle.putString("from", from);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(screen, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logExceptionMessage(String errorMessage) {
        try {
            // Like logDebugError, this needs no caller context; it sends the message under
            // debugException_exception.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppInitializer.Companion.getApplicationContext());
            Bundle bundle = new Bundle();
            bundle.putString("error_message", errorMessage);
            firebaseAnalytics.logEvent("debugException_exception", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context suppresses the notify_default event but not the debug log line written above
     * it.
     */
    public static void logNotifyDefault(Context context, String function_name) {
        try {
            Log.d("sdk_ads_tag", "logNotifyDefault: " + function_name);
            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);
            boolean isNetworkAvailable = PurchaseManager.isNetworkAvailable(context);
            Bundle bundle = new Bundle();
            bundle.putBoolean("status_internet", isNetworkAvailable);
            bundle.putString("function_name", function_name);
            bundle.putLong("time_millis", System.currentTimeMillis());
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("notify_default", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logNotifySpecial(Context context, String function_name, String detail, String status) {
        try {
            Log.d("sdk_ads_tag", "logNotifySpecial: " + function_name);
            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);
            boolean isNetworkAvailable = PurchaseManager.isNetworkAvailable(context);
            Bundle bundle = new Bundle();
            bundle.putBoolean("status_internet", isNetworkAvailable);
            // Name and detail are joined with '@', so "open" and "daily" are sent as "open@daily";
            // a null detail is concatenated as the text "null".
            bundle.putString("function_name", function_name + '@' + detail);
            bundle.putString("status", status);
            bundle.putLong("time_millis", System.currentTimeMillis());
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("notify_special", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends open_screen with only the screen name; no network state or time is attached.
     */
    public static void logScreen(Context context, String screen) {
        try {
            Log.d("sdk_ads_tag", "logScreen: " + screen);
            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("screen", screen);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("open_screen", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the caller's screen as the event name, like logScreenFunction, with the same
     * function_name@detail, status and time parameters as logNotifySpecial.
     */
    public static void logScreenAction(Context context, String function_name, String screen, String detail, String status) {
        try {
            Log.d("sdk_ads_tag", "logScreenAction: " + function_name);
            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);
            boolean isNetworkAvailable = PurchaseManager.isNetworkAvailable(context);
            Bundle bundle = new Bundle();
            bundle.putBoolean("status_internet", isNetworkAvailable);
            bundle.putString("function_name", function_name + '@' + detail);
            bundle.putString("status", status);
            bundle.putLong("time_millis", System.currentTimeMillis());
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(screen, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logNotifyDisplay(Context context, String function_name, String status) {
        try {
            Log.d("sdk_ads_tag", "notify_display: " + function_name);
            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);
            boolean isNetworkAvailable = PurchaseManager.isNetworkAvailable(context);
            Bundle bundle = new Bundle();
            bundle.putBoolean("status_internet", isNetworkAvailable);
            // String.valueOf turns a null function_name into the text "null" instead of storing
            // null.
            bundle.putString("function_name", String.valueOf(function_name));
            bundle.putString("status", status);
            bundle.putLong("time_millis", System.currentTimeMillis());

            // The device name comes from the AppInitializer singleton; if that call throws, the
            // catch prints it and no event is sent.
            bundle.putString("model_device", AppInitializer.Companion.getInstance().getDeviceName());
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("notify_display", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The currency is always "USD" whatever the platform reports, and the catch discards
     * exceptions without printing them.
     */
    public static void logAdImpression(Context context, String platform, String adUnitName, String adFormat, String adSource, double value) {
        try {
            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);

            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", platform);
            bundle.putString("ad_unit_name", adUnitName);
            bundle.putString("ad_format", adFormat);
            bundle.putString("ad_source", adSource);
            bundle.putDouble("value", value);
            bundle.putString("currency", "USD");
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("ad_impression", bundle);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reports a permission status under the flow_app event, keyed by screen_name and status.
     */
    public static void logPermissionStatus(Context context, String screen_name, String status_permission) {
        try {
            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screen_name);
            bundle.putString("status", status_permission);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("flow_app", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // USD revenue is accumulated and only sent once it exceeds the "total_rev_push_event" threshold
    public static void trackRevenue(double revenue, String currencyCode, String token) {
        // The Adjust event is built on every call, but in the USD branch it is sent only when the
        // threshold is crossed.
        AdjustEvent adjustEvent = new AdjustEvent(token);
        // Currency is compared case-insensitively under Locale.ROOT, so "usd" and "USD" both take
        // the accumulating branch; a null currencyCode throws here, and this method has no
        // try/catch.
        String lowerCase = currencyCode.toLowerCase(Locale.ROOT);
        String lowerCase2 = "USD".toLowerCase(Locale.ROOT);
        if (lowerCase.equals(lowerCase2)) {
            ConfigAds configAds = ConfigAds.getInstance();
            // The revenue is cast to float before being added to A0(), and that sum is passed to
            // G1.
            configAds.G1(configAds.A0() + (float) revenue);
            double accumulatedRevenue = ConfigAds.getInstance().A0();
            Object obj = ConfigAds.getInstance().getConfigMap().get("total_rev_push_event");
            Double threshold = obj instanceof Double ? (Double) obj : null;
            // The threshold defaults to 0.01 when total_rev_push_event is missing or not a Double.
            // With that default, if A0() returns 0.007 nothing is sent; if it returns 0.012, one
            // event carrying 0.012 is tracked.
            if (accumulatedRevenue > (threshold == null ? 0.01d : threshold.doubleValue())) {
                // The event carries the accumulated sum, including this call's revenue. The sum is
                // then set back to 0.
                adjustEvent.setRevenue(accumulatedRevenue, currencyCode);
                Adjust.trackEvent(adjustEvent);
                ConfigAds.getInstance().G1(0.0f);
            }
        } else {
            // Other currencies bypass ConfigAds and send this call's revenue at once.
            adjustEvent.setRevenue(revenue, currencyCode);
            Adjust.trackEvent(adjustEvent);
        }
    }

    // Uses the default token when bit 4 of mask is set
    public static void trackRevenueDefault(AnalyticsLogger analyticsLogger, double revenue, String currencyCode, String token, int mask, Object ignored) {
        // Mask 4 replaces whatever token was passed; logPaidAdImpression passes null with mask 4,
        // so its revenue is always sent with this default token.
        if ((mask & 4) != 0) {
            token = "kkzrb0";
        }
        analyticsLogger.trackRevenue(revenue, currencyCode, token);
    }

    /**
     * Follows the same flow as trackRevenue for amounts given in micros: 1500000 micros becomes
     * 1.5 before any comparison or send.
     */
    public static void trackRevenueMicros(long revenueMicros, String currencyCode, String token) {
        AdjustEvent adjustEvent = new AdjustEvent(token);
        float f = ((float) revenueMicros) / 1000000.0f;
        String lowerCase = currencyCode.toLowerCase(Locale.ROOT);
        String lowerCase2 = "USD".toLowerCase(Locale.ROOT);
        if (lowerCase.equals(lowerCase2)) {
            ConfigAds configAds = ConfigAds.getInstance();
            configAds.G1(configAds.A0() + f);
            double accumulatedRevenue = ConfigAds.getInstance().A0();
            Object obj = ConfigAds.getInstance().getConfigMap().get("total_rev_push_event");
            Double threshold = obj instanceof Double ? (Double) obj : null;
            if (accumulatedRevenue > (threshold == null ? 0.01d : threshold.doubleValue())) {
                adjustEvent.setRevenue(accumulatedRevenue, currencyCode);
                Adjust.trackEvent(adjustEvent);
                ConfigAds.getInstance().G1(0.0f);
            }
        } else {
            // Non-USD revenue is sent as the converted float, without touching ConfigAds.
            adjustEvent.setRevenue(f, currencyCode);
            Adjust.trackEvent(adjustEvent);
        }
    }

    // Uses the default token when bit 4 of mask is set
    public static void trackRevenueMicrosDefault(AnalyticsLogger analyticsLogger, long revenueMicros, String currencyCode, String token, int mask, Object ignored) {
        if ((mask & 4) != 0) {
            token = "kkzrb0";
        }
        analyticsLogger.trackRevenueMicros(revenueMicros, currencyCode, token);
    }

    /**
     * Builds the AD_TRACK event from enum values, the ad position with a leading underscore, and
     * ConfigAds' from screen. A null adsName is sent as "unknown", and adsCustomID is sent as
     * decimal text. A null actionName, statusResult or actionWithAds throws inside the try and is
     * only printed.
     */
    public static void logAdTrack(Context context, ActionAdsName actionName, StatusAdsResult statusResult, String screen, ActionWithAds actionWithAds, String adsName, long adsCustomID) {
        try {
            Bundle bundle = new Bundle();

            FirebaseAnalytics firebaseAnalytics = context == null ? null : FirebaseAnalytics.getInstance(context);
            bundle.putString("status_internet", PurchaseManager.isNetworkAvailable(context) ? "_yes" : "_no");
            bundle.putString("action_name", actionName.getValue());
            bundle.putString("status_Ad_position", "_" + screen);
            bundle.putString("status_result", statusResult.getValue());
            bundle.putString("from", ConfigAds.getInstance().getFromScreen());
            bundle.putString("action_ads", actionWithAds.getValue());
            bundle.putString("ads_name", adsName == null ? "unknown" : adsName);
            bundle.putString("ads_custom_id", String.valueOf(adsCustomID));
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(TrackingEventName.AD_TRACK.getValue(), bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Bits 32 and 64 of mask select the defaults for adsName and adsCustomID
    public static void logAdTrackDefault(AnalyticsLogger analyticsLogger, Context context, ActionAdsName actionAdsName, StatusAdsResult statusAdsResult, String screen, ActionWithAds actionWithAds, String adsName, long adsCustomID, int mask, Object ignored) {
        // Mask 32 sends adsName as "unknown" and mask 64 sends adsCustomID as "0", whatever values
        // were passed in.
        if ((mask & 32) != 0) {
            adsName = null;
        }
        if ((mask & 64) != 0) {
            adsCustomID = 0;
        }
        analyticsLogger.logAdTrack(context, actionAdsName, statusAdsResult, screen, actionWithAds, adsName, adsCustomID);
    }

    /**
     * Logs any TrackingEventName with the caller's pairs, sending each null value as "unknown".
     * Later puts overwrite earlier keys, so a pair can replace status_internet. model_device,
     * however, is put again after the loop and always ends as the device name.
     */
    public static void trackAllEvents(Context context, TrackingEventName eventName, Pair<String, String>... params) {
        try {
            Bundle bundle = new Bundle();

            // Because it falls back to the application context, this method logs even when context
            // is null, unlike the context-checked methods.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context == null ? AppInitializer.Companion.getApplicationContext() : context);
            bundle.putString("model_device", AppInitializer.Companion.getInstance().getDeviceName());
            bundle.putString("status_internet", PurchaseManager.isNetworkAvailable(context) ? "_yes" : "_no");
            for (Pair<String, String> pair : params) {
                bundle.putString(pair.getFirst(), pair.getSecond() == null ? "unknown" : pair.getSecond());
            }
            bundle.putString("model_device", AppInitializer.Companion.getInstance().getDeviceName());
            firebaseAnalytics.logEvent(eventName.getValue(), bundle);

            Log.d("sdk_ads_tag", "trackingAllApp: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs paid_ad_impression_1 to Firebase, then passes the same value to trackRevenue with the
     * default Adjust token. The revenue call sits outside the try, so it runs even when Firebase
     * logging fails, and its exceptions reach the caller.
     */
    public static void logPaidAdImpression(Context context, AdsPlatformName adsPlatformName, double value, String currencyCode, String adUnitName, String adSource, AdsPlatformFormatName adsPlatformFormatName) {
        try {

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context == null ? AppInitializer.Companion.getApplicationContext() : context);
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", adsPlatformName.getValue());
            // A null currency becomes "USD" here and in the revenue call below, so null-currency
            // revenue takes the accumulating USD branch.
            bundle.putString("currency", currencyCode == null ? "USD" : currencyCode);
            bundle.putDouble("value", value);
            bundle.putString("ad_unit_name", adUnitName);
            bundle.putString("ad_source", adSource);
            bundle.putString("ad_format", adsPlatformFormatName.getValue());
            firebaseAnalytics.logEvent("paid_ad_impression_1", bundle);
        } catch (Exception e) {
        }
        trackRevenueDefault(INSTANCE, value, currencyCode == null ? "USD" : currencyCode, null, 4, null);
    }

    public static void logFlowStart(Context context, Pair<String, String>... params) {
        try {

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context == null ? AppInitializer.Companion.getApplicationContext() : context);
            Bundle bundle = new Bundle();

            bundle.putString("model_device", AppInitializer.Companion.getInstance().getDeviceName());
            for (Pair<String, String> pair : params) {
                bundle.putString(pair.getFirst(), pair.getSecond() == null ? "unknown" : pair.getSecond());
            }
            // Unlike trackAllEvents, model_device is put before the pairs and status_internet
            // after them. A pair can therefore replace model_device, but status_internet always
            // comes from PurchaseManager.
            bundle.putString("status_internet", PurchaseManager.isNetworkAvailable(context) ? "_yes" : "_no");
            firebaseAnalytics.logEvent(TrackingEventName.FLOW_START.getValue(), bundle);
            Log.d("sdk_ads_tag", "trackingFlowApp: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
