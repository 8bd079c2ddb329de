/*
 * Follows one AppLovin MAX interstitial from loading to closing and keeps the shared
 * InterstitialAds state in step. Load results update the pending count and the loading flag. A
 * failed load also clears the stored MaxAd and at once asks for another preload. Display and hide
 * toggle the showing flag. Every callback reports to logAdResult with the ad unit id and to
 * logAdTrackDefault with the placement, using LOAD_ADS for load events and SHOW_ADS for the rest.
 * Load success, load failure, hide and display failure are also forwarded to the InterstitialAds
 * listener.
 */
package app.misc;

import kotlin.jvm.internal.Intrinsics;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;

public final class AppLovinMaxListener implements MaxAdListener {
    /**
     * Activity given to both analytics calls in every callback.
     */
    public final Activity context;
    public final String adUnitId;
    public final InterstitialAds interstitialAds;
    public final String placement;
    /**
     * Activity handed to preloadAds when a failed load is retried.
     */
    public final Activity preloadActivity;

    public AppLovinMaxListener(
        Activity context,
        String adUnitId,
        InterstitialAds interstitialAds,
        String placement,
        Activity preloadActivity
    ) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.interstitialAds = interstitialAds;
        this.placement = placement;
        this.preloadActivity = preloadActivity;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Kotlin null check: a null ad throws NullPointerException before any state changes.
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        AnalyticsLogger.INSTANCE.logAdResult(this.context, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_MAX.getValue(), this.adUnitId);

        LoggerUtil.INSTANCE.d("InterstitialAds onAdLoaded MAX:" + this.adUnitId);
        // A successful load resets the failure counter. For example, two failed loads followed by
        // a success leave the count at 1, then 2, then 0.
        InterstitialAds.setPendingCount(this.interstitialAds, 0);
        // The loading flag is cleared before the listener's onLoaded runs, so the listener sees
        // loading already false.
        InterstitialAds.setLoading(this.interstitialAds, false);
        this.interstitialAds.getListener().onLoaded(this.adUnitId, AdsName.AD_MAX.getValue(), this.placement);
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, context, ActionAdsName.FULL, StatusAdsResult.LOADED, placement, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The adUnitId parameter is only null-checked; every later use reads the field
        // this.adUnitId.
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        AnalyticsLogger.INSTANCE.logAdResult(this.context, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_MAX.getValue(), this.adUnitId);
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, context, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, placement, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
        // The stored MaxAd is dropped after a failed load.
        this.interstitialAds.setMaxAd(null);
        LoggerUtil.INSTANCE.d("InterstitialAds onAdLoadFailed MAX:" + this.adUnitId + ",error:" + error);

        // Each failure adds one to the pending count and retries at once with preloadActivity. The
        // retry starts before the loading flag is cleared and before the listener's onLoadFailed
        // runs.
        InterstitialAds.setPendingCount(this.interstitialAds, InterstitialAds.getPendingCount(this.interstitialAds) + 1);
        this.interstitialAds.preloadAds(this.preloadActivity, this.adUnitId);
        InterstitialAds.updateAdsShowing(this.interstitialAds, false);
        InterstitialAds.setLoading(this.interstitialAds, false);
        this.interstitialAds.getListener().onLoadFailed(this.adUnitId, AdsName.AD_MAX.getValue(), this.placement);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        AnalyticsLogger.INSTANCE.logAdResult(this.context, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_MAX.getValue(), this.adUnitId);
        LoggerUtil.INSTANCE.d("InterstitialAds onAdDisplayed MAX:" + this.adUnitId);
        // The flag is set when MAX reports the ad on screen; onAdHidden and onAdDisplayFailed set
        // it back to false.
        InterstitialAds.updateAdsShowing(this.interstitialAds, true);
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, context, ActionAdsName.FULL, StatusAdsResult.SHOWED, placement, ActionWithAds.SHOW_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        AnalyticsLogger.INSTANCE.logAdResult(this.context, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_MAX.getValue(), this.adUnitId);

        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, context, ActionAdsName.FULL, StatusAdsResult.CLOSE, placement, ActionWithAds.SHOW_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
        LoggerUtil.INSTANCE.d("InterstitialAds onAdHidden MAX:" + this.adUnitId);
        InterstitialAds.updateAdsShowing(this.interstitialAds, false);

        // The listener learns of the close only after the showing flag is cleared.
        this.interstitialAds.getListener().onDismissed(this.adUnitId, AdsName.AD_MAX.getValue());
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        Intrinsics.checkNotNullParameter(maxError, "error");
        AnalyticsLogger.INSTANCE.logAdResult(this.context, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, AdsName.AD_MAX.getValue(), this.adUnitId);

        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, context, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, placement, ActionWithAds.SHOW_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
        LoggerUtil.INSTANCE.d("InterstitialAds onAdDisplayFailed MAX:" + this.adUnitId);
        InterstitialAds.updateAdsShowing(this.interstitialAds, false);

        this.interstitialAds.getListener().onShowFailed(this.adUnitId, AdsName.AD_MAX.getValue());
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        AnalyticsLogger.INSTANCE.logAdResult(this.context, ActionAdsName.FULL, StatusAdsResult.CLICKED, AdsName.AD_MAX.getValue(), this.adUnitId);

        // Clicks reach both analytics calls but not the listener.
        AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, context, ActionAdsName.FULL, StatusAdsResult.CLICKED, placement, ActionWithAds.SHOW_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
    }
}
