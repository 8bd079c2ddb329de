/*
 * Receives the Google Mobile Ads full-screen callbacks for one interstitial served by AdMob. It
 * keeps the InterstitialAds showing flag in step with the ad and reports each event to analytics.
 * The flag is set to true when the ad is shown and to false when it is dismissed. Two activities
 * are held: logAdResult receives preloadContext, while the placement-based logAdTrackDefault
 * receives loadNavigatableActivity, so the two reports may name different activities. Dismissal
 * and show failure reach the InterstitialAds listener, and clicks reach only logAdTrackDefault.
 */
package app.misc;

import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAds interstitialAds;
    public final String loadAdUnitId;
    /**
     * Activity passed to logAdResult together with the ad unit id.
     */
    public final Activity preloadContext;
    public final String loadPlacement;
    /**
     * Activity passed to logAdTrackDefault together with the placement.
     */
    public final Activity loadNavigatableActivity;

    public AdMobFullScreenCallback(
        InterstitialAds interstitialAds,
        String loadAdUnitId,
        Activity preloadContext,
        Activity loadNavigatableActivity,
        String loadPlacement
    ) {
        super();
        this.interstitialAds = interstitialAds;
        this.loadAdUnitId = loadAdUnitId;
        this.preloadContext = preloadContext;
        this.loadNavigatableActivity = loadNavigatableActivity;
        this.loadPlacement = loadPlacement;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // The flag is cleared before the listener's onDismissed call, so the state is already
        // false when the listener runs.
        InterstitialAds.updateAdsShowing(this.interstitialAds, false);
        AnalyticsLogger.logAdTrackDefault(
            AnalyticsLogger.INSTANCE, loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.CLOSE, loadPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null
        );
        this.interstitialAds.getListener().onDismissed(this.loadAdUnitId, AdsName.AD_MOB.getValue());

        LoggerUtil.INSTANCE.d("InterstitialAds onAdDismissedFullScreenContent: Admob ");
        AnalyticsLogger.INSTANCE.logAdResult(
            this.preloadContext,
            ActionAdsName.FULL,
            StatusAdsResult.CLOSE,
            AdsName.AD_MOB.getValue(),
            this.loadAdUnitId
        );
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The listener is told first. The showing flag is left unchanged on a failed show, and the
        // AdError appears only in the final debug line.
        this.interstitialAds.getListener().onShowFailed(this.loadAdUnitId, AdsName.AD_MOB.getValue());
        AnalyticsLogger.INSTANCE.logAdResult(
            this.preloadContext,
            ActionAdsName.FULL,
            StatusAdsResult.SHOW_FAIL,
            AdsName.AD_MOB.getValue(),
            this.loadAdUnitId
        );
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, loadPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
        LoggerUtil.INSTANCE.d("InterstitialAds onAdFailedToShowFullScreenContent " + AdsName.AD_MOB.getValue() + " error:" + p0 + " ");

    }

    @Override
    public void onAdImpression() {
        AnalyticsLogger.INSTANCE.logAdResult(this.preloadContext, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), this.loadAdUnitId);
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, loadPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is set at show time and cleared again in onAdDismissedFullScreenContent; these
        // two handlers are the only places this class changes it.
        InterstitialAds.updateAdsShowing(this.interstitialAds, true);
        LoggerUtil.INSTANCE.d("InterstitialAds onAdShowedFullScreenContent: Admob ");

        AnalyticsLogger.INSTANCE.logAdResult(
            this.preloadContext,
            ActionAdsName.FULL,
            StatusAdsResult.SHOWED,
            AdsName.AD_MOB.getValue(),
            this.loadAdUnitId
        );
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.SHOWED, loadPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
    }

    @Override
    public void onAdClicked() {
        // After the superclass call, the click is logged through the placement-based tracker only.
        super.onAdClicked();
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.CLICKED, loadPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
    }
}
