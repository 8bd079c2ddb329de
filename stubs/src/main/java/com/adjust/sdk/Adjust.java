// Stand-in for the Adjust SDK (not served by the registry here): keeps the session state and
// writes what would be sent to the log instead of a server.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.d(TAG, "onCreate environment=" + adjustConfig.environment);
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static boolean isEnabled() {
        return config != null;
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d(TAG, "event " + event.eventToken + " revenue=" + event.revenue + " " + event.currency);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.d(TAG, "ad revenue " + adRevenue.source + " " + adRevenue.revenue + " " + adRevenue.currency);
    }

    public static void trackPlayStoreSubscription(AdjustPlayStoreSubscription subscription) {
        Log.d(TAG, "subscription " + subscription.sku + " order=" + subscription.orderId);
    }
}
