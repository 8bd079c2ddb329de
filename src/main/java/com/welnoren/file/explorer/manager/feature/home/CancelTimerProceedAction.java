/*
 * Callback paired with the ad that ShowAdOnTimerAction shows. Invoking it first cancels the
 * activity's timeout timer, so SplashCountDownTimer cannot later show a second ad or repeat the
 * step. It then runs the permission step.
 */
package com.welnoren.file.explorer.manager.feature.home;

import kotlin.jvm.internal.Lambda;
import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CancelTimerProceedAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public CancelTimerProceedAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        CountDownTimer countDownTimer = SplashActivity.getTimeoutTimer(this.activity);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        SplashActivity.runPermissionActionOrDefault$default(this.activity, false, 1, null);
    }
}
