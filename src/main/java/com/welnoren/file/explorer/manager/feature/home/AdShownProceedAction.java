/*
 * Callback given with the ad that SplashCountDownTimer shows from a tick once an ad is ready.
 * Invoking it runs the activity's permission step with its default argument, the same step the
 * timer's finish uses when no ad is shown.
 */
package com.welnoren.file.explorer.manager.feature.home;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AdShownProceedAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public AdShownProceedAction(SplashActivity splashActivity) {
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
