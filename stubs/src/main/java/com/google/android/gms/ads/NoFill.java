// Stand-in for Google Mobile Ads (AdMob): every load of the stand-ins ends here, on the main
// thread after the call returns, as a load with no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static LoadAdError error() {
        return LoadAdError.noFill();
    }
}
