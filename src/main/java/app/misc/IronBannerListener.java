/*
 * Receives ironSource banner events for the one layout that loadIronSourceBanner created and
 * passes them on. A load puts the layout into the container, a failure asks the BannerLoader for
 * the configured backup, and clicks and dismissals are logged and forwarded. The listener is
 * fetched through loader.getListener() at each event, so it may be null and is checked every time.
 * Analytics rows use the fixed screen "ads_banner", while the listener gets the stored screen.
 */
package app.misc;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import kotlin.jvm.internal.Intrinsics;

public final class IronBannerListener implements BannerListener {

    public final ViewGroup viewContain;
    public final IronSourceBannerLayout bannerLayout;
    public final Activity activity;
    public final BannerLoader loader;
    public final String screen;

    public IronBannerListener(
            ViewGroup viewContain,
            IronSourceBannerLayout bannerLayout,
            Activity activity,
            BannerLoader loader,
            String screen
    ) {
        this.viewContain = viewContain;
        this.bannerLayout = bannerLayout;
        this.activity = activity;
        this.loader = loader;
        this.screen = screen;
    }

    @Override
    public void onBannerAdLoaded() {
        // Removes the container's previous children so that only this banner layout shows.
        viewContain.removeAllViews();
        viewContain.addView(bannerLayout);
        AnalyticsLogger.INSTANCE.logAdResult(
                activity,
                ActionAdsName.BANNER,
                StatusAdsResult.LOADED,
                AdsName.AD_IRON.getValue(),
                "ads_banner"
        );
        AdsCallback2 mAdsCallback = loader.getListener();
        if (mAdsCallback != null) {
            mAdsCallback.onAdLoaded(screen, AdsName.AD_IRON.getValue());
        }
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // The backup is requested before logging. Whether it is tried depends on ConfigAds, and an
        // ironSource backup is reported as failed rather than loaded.
        loader.loadNextBanner(activity, viewContain, screen);
        // Given a null error, stringPlus still builds a string, giving "Banner: onError null".
        Log.e(
                "sdk_ads_tag",
                Intrinsics.stringPlus("Banner: onError ", error == null ? null : error.getErrorMessage())
        );
        AnalyticsLogger.INSTANCE.logAdResult(
                activity,
                ActionAdsName.BANNER,
                StatusAdsResult.LOAD_FAIL,
                AdsName.AD_IRON.getValue(),
                "ads_banner"
        );
    }

    @Override
    public void onBannerAdClicked() {
        AnalyticsLogger.INSTANCE.logAdResult(
                activity,
                ActionAdsName.BANNER,
                StatusAdsResult.CLICKED,
                AdsName.AD_IRON.getValue(),
                "ads_banner"
        );
        AdsCallback2 mAdsCallback = loader.getListener();
        if (mAdsCallback != null) {
            mAdsCallback.onAdClicked(screen, AdsName.AD_IRON.getValue());
        }
    }

    @Override
    public void onBannerAdScreenDismissed() {
        AnalyticsLogger.INSTANCE.logAdResult(
                activity,
                ActionAdsName.BANNER,
                StatusAdsResult.CLOSE,
                AdsName.AD_IRON.getValue(),
                "ads_banner"
        );
        AdsCallback2 mAdsCallback = loader.getListener();
        if (mAdsCallback != null) {
            mAdsCallback.onAdClosed(screen, AdsName.AD_IRON.getValue());
        }
    }

    /**
     * Leaving the app and presenting a full screen are neither logged nor forwarded.
     */
    @Override
    public void onBannerAdLeftApplication() {

    }

    @Override
    public void onBannerAdScreenPresented() {

    }
}
