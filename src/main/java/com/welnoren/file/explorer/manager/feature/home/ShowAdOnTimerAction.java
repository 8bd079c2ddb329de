package com.welnoren.file.explorer.manager.feature.home;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.misc.Logger2;
import kotlin.Unit;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

/**
 * First callback passed to loadFullAds. It shows the ad at once, and its close action cancels the
 * splash timer before the permission step.
 */
public final class ShowAdOnTimerAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public ShowAdOnTimerAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        Logger2.INSTANCE.log("devlog,SplashTime start show ads");
        ConfigAds configAds = ConfigAds.Companion.getInstance();
        SplashActivity splashActivity = this.activity;
        configAds.showFullAds(splashActivity, null, new CancelTimerProceedAction(splashActivity));
    }
}
