/*
 * Loads an AppLovin MAX ad in MREC format into the ads_container frame of a given parent view and
 * reports what happens to it. loadNativeAd first checks PurchaseManager, then builds and places
 * the view. It attaches a revenue listener that calls trackRevenue and a NativeAdListener2 that
 * handles load, click and display events, then starts loading. The adId field, empty until
 * setAdId, is the ID given to callbacks and analytics, while adsID is the unit that is requested.
 */
package app.misc;

import kotlin.text.StringsKt;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.meltato.sdk.common.sdk_ads.R;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;

public final class MaxNativeAdLoader {
    public String adId = "";

    public final String getAdId() {
        return this.adId;
    }

    /**
     * Each paid impression is reported four times, all in USD: to Adjust, to the default revenue
     * log, as a generic impression and as a paid native impression. A null network name becomes
     * unknown only in the last report.
     */
    public static final void trackRevenue(Activity activity, String adsID, MaxAd ad) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
        adjustAdRevenue.setRevenue(ad.getRevenue(), "USD");
        adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
        adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
        adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(adjustAdRevenue);
        AnalyticsLogger.trackRevenueDefault(AnalyticsLogger.INSTANCE, ad.getRevenue(), "USD", null, 4, null);
        String adUnitId = ad.getAdUnitId();
        String label = ad.getFormat().getLabel();
        String networkName = ad.getNetworkName();
        AnalyticsLogger.INSTANCE.logAdImpression(activity, "appLovin", adUnitId, label, networkName, ad.getRevenue());
        String paidNetworkName = ad.getNetworkName();
        AnalyticsLogger.INSTANCE.logPaidAdImpression(activity, AdsPlatformName.AD_MAX, ad.getRevenue(), "USD", adsID, paidNetworkName == null ? "unknown" : paidNetworkName, AdsPlatformFormatName.NATIVE);
    }

    public final void loadNativeAd(Activity activity, final ViewGroup parentView, final String adsID, final AdsCallback adsCallback) {
        PurchaseManager appUtils = PurchaseManager.INSTANCE;
        // When ads are disabled nothing is loaded and no callback runs, so the caller gets no
        // signal at all.
        if (appUtils.isAdsEnabled(activity)) {
            if (!StringsKt.isBlank(adsID)) {
                // The MREC height is fixed at 250 dp converted to pixels, and the width matches
                // the parent (-1).
                MaxAdView adView = new MaxAdView(adsID, MaxAdFormat.MREC, activity);
                adView.setId(ViewCompat.generateViewId());
                int heightDp = AppLovinSdkUtils.dpToPx(activity, 250);
                adView.setLayoutParams(new FrameLayout.LayoutParams(-1, heightDp));
                final FrameLayout containerView = (FrameLayout) parentView.findViewById(R.id.ads_container);
                // 17 is Gravity.CENTER. The container is cleared first so a repeated call replaces
                // the previous ad view instead of stacking a second one.
                adView.setGravity(17);
                containerView.removeAllViews();
                containerView.addView(adView);
                adView.setRevenueListener(new MaxAdRevenueListener() {
                    @Override
                    public final void onAdRevenuePaid(MaxAd maxAd) {
                        MaxNativeAdLoader.trackRevenue(activity, adsID, maxAd);
                    }
                });
                final Activity activity2 = activity;
                MaxNativeAdLoader adLoader = this;
                // Both listeners are set before loadAd so no revenue or load event can arrive
                // unhandled.
                adView.setListener(new NativeAdListener2(parentView, activity2, adLoader, adsCallback));
                adView.loadAd();
                return;
            }
            LoggerUtil logger = LoggerUtil.INSTANCE;
            StringBuilder sb = new StringBuilder();
            sb.append("Native ");
            AdsName adsName = AdsName.AD_MAX;
            sb.append(adsName.getValue());
            sb.append(" id native null");
            logger.d(sb.toString());
            // A blank ID fails at once, and the failure reports this.adId rather than the blank
            // adsID.
            if (adsCallback != null) {
                adsCallback.onAdFailed(this.adId, adsName.getValue(), parentView, null);
            }
        }
    }

    public final void setAdId(String str) {
        this.adId = str;
    }
}
