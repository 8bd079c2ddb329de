// Stand-in for AppLovin MAX: the error every stand-in load reports, posted to the main thread.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class NoFillError implements MaxError {
    public static final NoFillError INSTANCE = new NoFillError();

    private NoFillError() {
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    @Override
    public int getCode() {
        return NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }
}
