/*
 * One-argument callback handed to loadFullAds alongside ShowAdOnTimerAction. Invoking it starts
 * the timeout timer that startAction stored on the activity, so the 15-second SplashCountDownTimer
 * only begins counting once this fires. If no timer is stored, nothing is started.
 */
package com.welnoren.file.explorer.manager.feature.home;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.os.CountDownTimer;

import kotlin.Unit;

public final class TimerStartCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public TimerStartCallback(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    public final void startTimer(boolean z) {
        CountDownTimer countDownTimer = SplashActivity.getTimeoutTimer(this.activity);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public Object invoke(Object obj) {
        startTimer((Boolean) obj);
        return Unit.INSTANCE;
    }
}
