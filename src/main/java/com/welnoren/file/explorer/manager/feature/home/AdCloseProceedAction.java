/*
 * Callback given with the ad that SplashCountDownTimer shows when its time runs out. Invoking it
 * runs the activity's permission step, which either opens the main screen or asks for storage
 * access.
 */
package com.welnoren.file.explorer.manager.feature.home;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AdCloseProceedAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public AdCloseProceedAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        SplashActivity.runPermissionActionOrDefault$default(this.activity, false, 1, null);
    }
}
