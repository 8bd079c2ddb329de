/*
 * Receives AppLovin MAX banner events for the one MaxAdView that loadMaxBanner created. A load
 * swaps the view into the container, a load failure asks the BannerLoader for the configured
 * backup, and display, hide and click events are logged and forwarded. The listener is read
 * through loader.getListener() at each event and checked for null. Only the load event logs under
 * the stored screen; the other analytics rows use "ads_banner".
 */
package app.misc;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;

import kotlin.jvm.internal.Intrinsics;

public final class MaxBannerListener implements MaxAdViewAdListener {

    public final ViewGroup viewContain;
    public final MaxAdView view;
    public final Activity activity;
    public final String screen;
    public final BannerLoader loader;


    public MaxBannerListener(
            ViewGroup viewContain,
            MaxAdView view,
            Activity activity,
            String screen,
            BannerLoader loader
    ) {
        this.viewContain = viewContain;
        this.view = view;
        this.activity = activity;
        this.screen = screen;
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Removes the container's previous children so that only the MAX view remains.
        viewContain.removeAllViews();
        viewContain.addView(view);
        AnalyticsLogger.INSTANCE.logAdResult(
                activity,
                ActionAdsName.BANNER,
                StatusAdsResult.LOADED,
                AdsName.AD_MAX.getValue(),
                screen
        );
        AdsCallback2 mAdsCallback = loader.getListener();
        if (mAdsCallback != null) {
            mAdsCallback.onAdLoaded(screen, AdsName.AD_MAX.getValue());
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // The backup is requested first. A MAX backup in ConfigAds is reported as failed rather
        // than loaded again.
        loader.loadNextBanner(activity, viewContain, screen);
        Log.e(
                "sdk_ads_tag",
                Intrinsics.stringPlus("Banner: onError ", maxError == null ? null : maxError.getMessage())
        );
        AnalyticsLogger.INSTANCE.logAdResult(
                activity,
                ActionAdsName.BANNER,
                StatusAdsResult.LOAD_FAIL,
                AdsName.AD_MAX.getValue(),
                "ads_banner"
        );
    }

    /**
     * A display failure is reported only to the listener. No backup is requested and no analytics
     * row is written.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        AdsCallback2 mAdsCallback = loader.getListener();
        if (mAdsCallback != null) {
            mAdsCallback.onAdFailed(screen, AdsName.AD_MAX.getValue());
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdsCallback2 mAdsCallback = loader.getListener();
        if (mAdsCallback != null) {
            mAdsCallback.onAdImpression(screen, AdsName.AD_MAX.getValue());
        }
        AnalyticsLogger.INSTANCE.logAdResult(
                activity,
                ActionAdsName.BANNER,
                StatusAdsResult.IMPRESSION,
                AdsName.AD_MAX.getValue(),
                "ads_banner"
        );
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AnalyticsLogger.INSTANCE.logAdResult(
                activity,
                ActionAdsName.BANNER,
                StatusAdsResult.CLOSE,
                AdsName.AD_MAX.getValue(),
                "ads_banner"
        );
        AdsCallback2 mAdsCallback = loader.getListener();
        if (mAdsCallback != null) {
            mAdsCallback.onAdClosed(screen, AdsName.AD_MAX.getValue());
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdsCallback2 mAdsCallback = loader.getListener();
        if (mAdsCallback != null) {
            mAdsCallback.onAdClicked(screen, AdsName.AD_MAX.getValue());
        }
        AnalyticsLogger.INSTANCE.logAdResult(
                activity,
                ActionAdsName.BANNER,
                StatusAdsResult.CLICKED,
                AdsName.AD_MAX.getValue(),
                "ads_banner"
        );
    }

    /**
     * Expand and collapse events are neither logged nor forwarded.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

}
