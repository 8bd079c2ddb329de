/*
 * Passes a click on to onSingleClick only when more than 400 ms have passed since the previous
 * click.
 */
package com.welnoren.file.explorer.manager.base.util;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private long mLastClickTime;
    private static final long MIN_CLICK_INTERVAL = 400L;
    public static final Companion Companion = new Companion(null);


    public abstract void onSingleClick(View v);

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - this.mLastClickTime;
        // The gap is measured from the last tap, not the last accepted one. After a click at 1000
        // ms, taps at 1300 and 1800 give gaps of 300 (dropped) and 500 (passed); a gap of exactly
        // 400 is also dropped.
        this.mLastClickTime = currentClickTime;
        if (elapsedTime <= 400) {
            return;
        }
        onSingleClick(v);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
