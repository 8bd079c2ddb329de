// Stand-in for Facebook Audience Network: every stand-in load reports NO_FILL on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static void report(Ad ad, AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
        }
    }
}
