/*
 * Receives the Google Mobile Ads full-screen callbacks for one interstitial served through the Ad
 * Manager network and turns each one into analytics and listener calls. Most events are reported
 * twice: once to logAdTrackDefault with the placement and the SHOW_ADS action, and once to
 * logAdResult with the ad unit id, both using the stored context. A click goes only to
 * logAdTrackDefault. Dismissal and show failure are also passed to the listener held by the
 * InterstitialAds instance.
 */
package app.misc;

import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdManagerFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAds interstitialAds;
    public final String loadAdUnitId;
    /**
     * Context given to both analytics calls in every handler.
     */
    public final Context loadNavigatableActivity;
    public final String loadPlacement;

    public AdManagerFullScreenCallback(
        InterstitialAds interstitialAds,
        String loadAdUnitId,
        Context loadNavigatableActivity,
        String loadPlacement
    ) {
        super();
        this.interstitialAds = interstitialAds;
        this.loadAdUnitId = loadAdUnitId;
        this.loadNavigatableActivity = loadNavigatableActivity;
        this.loadPlacement = loadPlacement;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // The showing state is set to false before the listener's onDismissed runs.
        InterstitialAds.updateAdsShowing(this.interstitialAds, false);
        AnalyticsLogger.logAdTrackDefault(
            AnalyticsLogger.INSTANCE, loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.CLOSE, loadPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null
        );
        // The listener receives the ad unit id and the AD_MANAGER network value, the same pair
        // every listener call in this class uses.
        this.interstitialAds.getListener().onDismissed(this.loadAdUnitId, AdsName.AD_MANAGER.getValue());
        LoggerUtil.INSTANCE.d("InterstitialAds onAdDismissedFullScreenContent: AD_MANAGER ");
        AnalyticsLogger.INSTANCE.logAdResult(
            this.loadNavigatableActivity,
            ActionAdsName.FULL,
            StatusAdsResult.CLOSE,
            AdsName.AD_MANAGER.getValue(),
            this.loadAdUnitId
        );
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        // Kotlin's non-null check throws NullPointerException for a null error before any listener
        // or log call runs.
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A failed show leaves the showing flag unchanged. Only the listener, the debug log and
        // both analytics calls are told, and only the debug log includes the error text.
        this.interstitialAds.getListener().onShowFailed(this.loadAdUnitId, AdsName.AD_MANAGER.getValue());
        LoggerUtil.INSTANCE.d("InterstitialAds onAdFailedToShowFullScreenContent " + AdsName.AD_MANAGER.getValue() + " error:" + p0 + " ");
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, loadPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
        AnalyticsLogger.INSTANCE.logAdResult(
            this.loadNavigatableActivity,
            ActionAdsName.FULL,
            StatusAdsResult.SHOW_FAIL,
            AdsName.AD_MANAGER.getValue(),
            this.loadAdUnitId
        );
    }

    @Override
    public void onAdImpression() {
        // Impressions are not forwarded to the listener and only reach the two analytics calls.
        AnalyticsLogger.INSTANCE.logAdResult(this.loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, AdsName.AD_MANAGER.getValue(), this.loadAdUnitId);
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, loadPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        LoggerUtil.INSTANCE.d("InterstitialAds onAdShowedFullScreenContent: AD_MANAGER ");
        AnalyticsLogger.INSTANCE.logAdResult(
            this.loadNavigatableActivity,
            ActionAdsName.FULL,
            StatusAdsResult.SHOWED,
            AdsName.AD_MANAGER.getValue(),
            this.loadAdUnitId
        );
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.SHOWED, loadPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
    }

    @Override
    public void onAdClicked() {
        // After the superclass call, only the placement-based tracker records the click.
        super.onAdClicked();
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, loadNavigatableActivity, ActionAdsName.FULL, StatusAdsResult.CLICKED, loadPlacement, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
    }
}
