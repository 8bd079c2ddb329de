package com.welnoren.file.explorer.manager.feature.home;

import android.os.CountDownTimer;

import app.misc.PurchaseManager;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.misc.Logger2;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

/**
 * Waits up to 15 s, checking about every 700 ms, about 21 ticks, for a full-screen ad. Cancelling
 * inside onTick also stops onFinish, so only one path proceeds.
 */
public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final BooleanRef adShownFlag;

    public SplashCountDownTimer(SplashActivity splashActivity, BooleanRef booleanRef) {
        super(15000L, 700L);
        this.activity = splashActivity;
        this.adShownFlag = booleanRef;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // An active trial skips ads; the timer is cancelled so onFinish cannot proceed a second
        // time.
        if (PurchaseManager.INSTANCE.isTrialActive()) {
            CountDownTimer countDownTimer = SplashActivity.getTimeoutTimer(this.activity);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            SplashActivity.runPermissionActionOrDefault$default(this.activity, false, 1, null);
            return;
        }
        ConfigAds.Companion companion = ConfigAds.Companion;
        if (companion.getInstance().canShowFullAds(true) || companion.getInstance().isFullAdsLoaded()) {
            this.adShownFlag.element = true;
            CountDownTimer countDownTimer3 = SplashActivity.getTimeoutTimer(this.activity);
            if (countDownTimer3 != null) {
                countDownTimer3.cancel();
            }
            Logger2.INSTANCE.log("devlog,SplashTime start show ads");
            ConfigAds configAds2 = companion.getInstance();
            SplashActivity splashActivity = this.activity;
            configAds2.showFullAds(splashActivity, null, new AdShownProceedAction(splashActivity));
        }
    }

    /**
     * Reached only when no tick showed an ad. It makes one last attempt to show one, otherwise it
     * moves on to the permission step.
     */
    @Override
    public void onFinish() {
        ConfigAds.Companion companion = ConfigAds.Companion;
        if (companion.getInstance().canShowFullAds(false) && !this.adShownFlag.element) {
            Logger2.INSTANCE.log("devlog,SplashTime start show ads");
            ConfigAds configAds2 = companion.getInstance();
            SplashActivity splashActivity = this.activity;
            configAds2.showFullAds(splashActivity, null, new AdCloseProceedAction(splashActivity));
            return;
        }
        SplashActivity.runPermissionActionOrDefault$default(this.activity, false, 1, null);
    }
}
