// Stand-in for AppLovin SDK: size helpers.
package com.applovin.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * A tablet here means a smallest screen width of 600dp or more.
 */
public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
