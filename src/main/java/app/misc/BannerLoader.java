/*
 * Loads one banner ad into a caller-supplied container from whichever network an AdsDetail names:
 * Google AdMob, Ad Manager, Audience Network, ironSource or AppLovin MAX. Lifecycle events go to
 * an optional AdsCallback2 listener, tagged with the caller's screen, and to AnalyticsLogger.
 * loadBanner is the entry point for the primary banner. When that banner fails, its handlers call
 * loadNextBanner, which reads a backup choice from ConfigAds and loads it with a Function0 that
 * only reports the failure, so no further backup follows. Paid events go to Adjust and
 * AnalyticsLogger through the static track methods, and a container is emptied and refilled only
 * after a banner has loaded.
 */
package app.misc;

import com.welnoren.file.explorer.manager.base.util.LoggerUtil;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless apart from the listener. Each load creates a new ad view that is captured by its own
 * handlers, so separate loads into different containers do not share view state.
 */
public final class BannerLoader {

    /**
     * May be null, and every use checks it first. Handlers read this field when their event fires
     * rather than at load time, so assigning a new listener redirects events from banners that are
     * already loading.
     */
    public AdsCallback2 listener;

    public BannerLoader(AdsCallback2 listener) {
        this.listener = listener;
    }



    /**
     * Reports one Ad Manager paid event in three places: a paid-impression log in AnalyticsLogger,
     * an Adjust revenue event, and a raw micros revenue record. Throws if any argument is null.
     */
    public static final void trackAdManagerRevenue(Context activity, String idAds, AdManagerAdView adManagerAdView, AdValue adValue) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(idAds, "$idAds");
        Intrinsics.checkNotNullParameter(adManagerAdView, "$adManagerAdView");
        Intrinsics.checkNotNullParameter(adValue, "it");

        // The same "admob_sdk" source is used for Ad Manager and AdMob revenue, so Adjust does not
        // tell the two apart.
        final AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        // Dividing the long micros value by the double 1e6 keeps the fraction. For example,
        // 1,500,000 micros becomes 1.5 and 2,500 micros becomes 0.0025.
        adRevenue.setRevenue(adValue.getValueMicros() / 1e6, adValue.getCurrencyCode());
        ResponseInfo responseInfo = adManagerAdView.getResponseInfo();
        // The mediation adapter class name falls back to "unknown" when the view has no response
        // info yet or the info has no adapter name.
        AnalyticsLogger.INSTANCE.logPaidAdImpression(activity, AdsPlatformName.AD_MANAGER, (adValue.getValueMicros() / 1e6), adValue.getCurrencyCode(), idAds, (responseInfo == null || responseInfo.getMediationAdapterClassName() == null) ? "unknown" : responseInfo.getMediationAdapterClassName(), AdsPlatformFormatName.BANNER);
        Adjust.trackAdRevenue(adRevenue);
        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        // A null currency code throws here, after the Adjust event and the paid-impression log
        // have already been sent.
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        // Passes the unconverted micros value, unlike the two calls above, which use the amount
        // divided by one million.
        AnalyticsLogger.trackRevenueMicrosDefault(analyticsLogger, valueMicros, currencyCode, null, 4, null);
    }

    /**
     * Same three reports as trackAdManagerRevenue, but for a Google AdView and tagged AD_MOB. The
     * ad unit id is taken from the caller rather than from an AdsDetail.
     */
    public static final void trackAdMobRevenue(Context activity, String idAds, AdView adView, AdValue adValue) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(idAds, "$idAds");
        Intrinsics.checkNotNullParameter(adView, "$adView");
        Intrinsics.checkNotNullParameter(adValue, "it");

        final AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        adRevenue.setRevenue(adValue.getValueMicros() / 1e6, adValue.getCurrencyCode());
        ResponseInfo responseInfo = adView.getResponseInfo();
        AnalyticsLogger.INSTANCE.logPaidAdImpression(activity, AdsPlatformName.AD_MOB, (adValue.getValueMicros() / 1e6), adValue.getCurrencyCode(), idAds, (responseInfo == null || responseInfo.getMediationAdapterClassName() == null) ? "unknown" : responseInfo.getMediationAdapterClassName(), AdsPlatformFormatName.BANNER);
        Adjust.trackAdRevenue(adRevenue);
        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        AnalyticsLogger.trackRevenueMicrosDefault(analyticsLogger, valueMicros, currencyCode, null, 4, null);
    }

    /**
     * Reports one MAX revenue event. MAX gives revenue as a double that is already in currency
     * units, and the currency is fixed to "USD" for every report here. The Adjust event also
     * records the network, ad unit and placement. maxAd itself is not null-checked, so a null ad
     * throws at the first getter.
     */
    public static final void trackMaxRevenue(Activity activity, AdsDetail adsDetail, MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adsDetail, "$adsDetail");

        final AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
        adRevenue.setRevenue(maxAd.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(maxAd.getNetworkName());
        adRevenue.setAdRevenueUnit(maxAd.getAdUnitId());
        adRevenue.setAdRevenuePlacement(maxAd.getPlacement());
        Adjust.trackAdRevenue(adRevenue);

        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
        // Unlike the Google paths, the amount reported here is the unscaled double revenue,
        // because no micros are involved.
        AnalyticsLogger.trackRevenueDefault(analyticsLogger, maxAd.getRevenue(), "USD", null, 4, null);
        String adUnitId = maxAd.getAdUnitId();
        // The checks on the ad unit, format label and network throw after Adjust and the revenue
        // record have already received this event.
        Intrinsics.checkNotNullExpressionValue(adUnitId, "it.adUnitId");
        String label = maxAd.getFormat().getLabel();
        Intrinsics.checkNotNullExpressionValue(label, "it.format.label");
        String networkName = maxAd.getNetworkName();
        Intrinsics.checkNotNullExpressionValue(networkName, "it.networkName");
        // The impression log uses the MAX ad's own unit id. The paid-impression log below uses the
        // id from AdsDetail instead.
        analyticsLogger.logAdImpression(activity, "appLovin", adUnitId, label, networkName, maxAd.getRevenue());
        AnalyticsLogger analyticsLogger1 = AnalyticsLogger.INSTANCE;
        String networkName1 = maxAd.getNetworkName();
        analyticsLogger1.logPaidAdImpression(activity, AdsPlatformName.AD_MAX, maxAd.getRevenue(), "USD", adsDetail.getIdAds(), networkName1 == null ? "unknown" : networkName1, AdsPlatformFormatName.BANNER);
    }

    /**
     * Variant of trackAdMobRevenue for primary banners: the reported id comes from
     * adsDetail.getIdAds(). 1000000.0 and 1e6 are the same divisor.
     */
    public static final void trackAdMobRevenueForDetail(Activity activity, AdsDetail adsDetail, AdView adView, AdValue adValue) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adsDetail, "$adsDetail");
        Intrinsics.checkNotNullParameter(adView, "$adView");
        Intrinsics.checkNotNullParameter(adValue, "it");

        final AdjustAdRevenue adRevenueLogAdjust = new AdjustAdRevenue("admob_sdk");
        adRevenueLogAdjust.setRevenue((adValue.getValueMicros() / 1000000.0), adValue.getCurrencyCode());
        ResponseInfo responseInfo = adView.getResponseInfo();
        AnalyticsLogger.INSTANCE.logPaidAdImpression(activity, AdsPlatformName.AD_MOB, (adValue.getValueMicros() / 1e6), adValue.getCurrencyCode(), adsDetail.getIdAds(),  (responseInfo == null || responseInfo.getMediationAdapterClassName() == null) ? "unknown" : responseInfo.getMediationAdapterClassName(), AdsPlatformFormatName.BANNER);
        Adjust.trackAdRevenue(adRevenueLogAdjust);
        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        AnalyticsLogger.trackRevenueMicrosDefault(analyticsLogger, valueMicros, currencyCode, null, 4, null);
    }

    /**
     * Variant of trackAdManagerRevenue for primary banners, taking the ad unit id from AdsDetail
     * and tagging the platform AD_MANAGER.
     */
    public static final void trackAdManagerRevenueForDetail(Activity activity, AdsDetail adsDetail, AdManagerAdView adManagerAdView, AdValue adValue) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adsDetail, "$adsDetail");
        Intrinsics.checkNotNullParameter(adManagerAdView, "$adManagerAdView");
        Intrinsics.checkNotNullParameter(adValue, "it");

        final AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        adRevenue.setRevenue((adValue.getValueMicros() / 1000000.0), adValue.getCurrencyCode());
        ResponseInfo responseInfo = adManagerAdView.getResponseInfo();
        AnalyticsLogger.INSTANCE.logPaidAdImpression(activity, AdsPlatformName.AD_MANAGER, (adValue.getValueMicros() / 1e6), adValue.getCurrencyCode(), adsDetail.getIdAds(), (responseInfo == null || responseInfo.getMediationAdapterClassName() == null) ? "unknown" : responseInfo.getMediationAdapterClassName(), AdsPlatformFormatName.BANNER);
        Adjust.trackAdRevenue(adRevenue);
        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        AnalyticsLogger.trackRevenueMicrosDefault(analyticsLogger, valueMicros, currencyCode, null, 4, null);
    }

    // Adaptive banner size for the container width (or screen width), null when it can't be measured.
    public final AdSize computeBannerSize(Context context, View adContainer) {
        float f;
        try {
            Display defaultDisplay;
            Activity activity = null;
            // From API 30 the display comes from the context itself, which can throw for a context
            // without a display; the catch below then returns null. Older versions need an
            // Activity's WindowManager, so a plain Context leaves the display null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                defaultDisplay = context.getDisplay();
            } else {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    WindowManager windowManager = activity.getWindowManager();
                    if (windowManager != null) {
                        defaultDisplay = windowManager.getDefaultDisplay();
                    } else {
                        defaultDisplay = null;
                    }
                } else {
                    defaultDisplay = null;
                }
            }
            DisplayMetrics outMetrics = new DisplayMetrics();
            // Below API 30 the metrics stay at their defaults when no display was found. The zero
            // density or width then makes the method return null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(outMetrics);
                }
            } else {
                // From API 30 the system resources supply the metrics, and the display is asked
                // only when their density is zero.
                outMetrics = Resources.getSystem().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(outMetrics, "getSystem().displayMetrics");
                if (outMetrics.density == 0.0f && defaultDisplay != null) {
                    defaultDisplay.getMetrics(outMetrics);
                }
            }
            float f32 = outMetrics.density;
            float f2 = adContainer.getWidth();
            // A width of zero means the container has not been laid out yet, so the full screen
            // width is used instead.
            if (f2 == 0.0f) {
                f = outMetrics.widthPixels;
            } else {
                f = f2;
            }
            float adWidthPixels = f;
            // Either value being zero gives no usable size. Otherwise pixels become dp, truncated:
            // 1080 px at density 2.625 gives 411.43, passed as 411.
            if (!(f == 0.0f)) {
                if (!(f32 == 0.0f)) {
                    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (adWidthPixels / f32));
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * IronBannerListener and MaxBannerListener read the listener through this getter at event
     * time.
     */
    public final AdsCallback2 getListener() {
        return listener;
    }

    // Loads the configured backup banner network after the primary one failed.
    public final void loadNextBanner(Activity activity, ViewGroup viewContain, String screen) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewContain, "viewContain");
        Intrinsics.checkNotNullParameter(screen, "screen");
        // The backup is looked up in the ConfigAds singleton on every failure, so a changed
        // configuration applies to the next fallback.
        BackUpAdsDto backUp = ConfigAds.Companion.getInstance().resolveBannerBackUp();
        String adsName = backUp.getAdsName();
        if (Intrinsics.areEqual(adsName, AdsName.AD_MANAGER.getValue())) {
            // The backup's failure handler only reports to the listener, which ends the chain
            // after one backup attempt.
            loadAdManagerBanner( activity, viewContain, backUp.getIdAds(), screen, new ManagerRetry(screen));
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_MOB.getValue())) {
            loadAdMobBanner( activity, viewContain, backUp.getIdAds(), screen, new MobRetry(screen));
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_FAN.getValue())) {
            loadFanBanner( activity, viewContain, screen, backUp.getIdAds(), new FanRetry(screen));
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_IRON.getValue())) {
            // ironSource and MAX are never loaded as backups; the listener is told of the failure
            // immediately. A name matching none of these branches, including null, returns without
            // telling the listener anything.
            AdsCallback2 mAdsCallback = listener;
            if (mAdsCallback != null) {
                mAdsCallback.onAdFailed(screen, AdsName.AD_IRON.getValue());
            }
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_MAX.getValue())) {
            AdsCallback2 mAdsCallback = listener;
            if (mAdsCallback != null) {
                mAdsCallback.onAdFailed(screen, AdsName.AD_MAX.getValue());
            }
        }
    }

    /**
     * Loads an Ad Manager banner for the backup path. A load failure calls onFail first and then
     * logs, and nothing else is retried. The container keeps its old contents until a banner
     * loads.
     */
    public final void loadAdManagerBanner(Context context, ViewGroup viewContain, String id, String screen, Function0<Unit> onFail) {
        AdManagerAdView adView = new AdManagerAdView(context);
        // When no adaptive size can be measured, the fixed 320x50 AdSize.BANNER is used.
        AdSize adSize = this.computeBannerSize(context, viewContain);
        if (adSize == null) {
            adSize = AdSize.BANNER;
            Intrinsics.checkNotNullExpressionValue(adSize, "BANNER");
        }
        adView.setAdSize(adSize);
        adView.setAdUnitId(id);
        AdManagerAdRequest adRequest = (new AdManagerAdRequest.Builder()).build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        adView.loadAd(adRequest);
        // Paid events are tied to this view and id, so revenue is attributed to the backup unit
        // rather than the primary one.
        adView.setOnPaidEventListener((adValue) -> {
            BannerLoader.trackAdManagerRevenue(context, id, adView, adValue);
        });
        AdListener adListener = new AdListener() {
            public void onAdClicked() {
                AdsCallback2 mAdsCallback = listener;
                if (mAdsCallback != null) {
                    mAdsCallback.onAdClicked(screen, AdsName.AD_MOB.getValue());
                }
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), screen);
            }

            public void onAdClosed() {
                AdsCallback2 mAdsCallback = listener;
                if (mAdsCallback != null) {
                    mAdsCallback.onAdClosed(screen, AdsName.AD_MOB.getValue());
                }
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), screen);
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                // onFail runs before the failure is logged, so the listener hears about the
                // failure before analytics records it.
                onFail.invoke();
                StatusAdsResult status = StatusAdsResult.LOAD_FAIL;
                Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: ", status));
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, status, AdsName.AD_MOB.getValue(), screen);
            }

            public void onAdImpression() {
                AdsCallback2 mAdsCallback = listener;
                if (mAdsCallback != null) {
                    mAdsCallback.onAdImpression(screen, AdsName.AD_MOB.getValue());
                }
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), screen);
            }

            public void onAdLoaded() {
                // Existing children are cleared only on success, so a failed backup leaves
                // whatever the container already showed.
                viewContain.removeAllViews();
                viewContain.addView(adView);
                StatusAdsResult status = StatusAdsResult.LOADED;
                Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: ", status));
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, status, AdsName.AD_MOB.getValue(), screen);
                AdsCallback2 mAdsCallback = listener;
                if (mAdsCallback != null) {
                    mAdsCallback.onAdLoaded(screen, AdsName.AD_MOB.getValue());
                }
            }

            public void onAdOpened() {
                AdsCallback2 mAdsCallback = listener;
                if (mAdsCallback != null) {
                    mAdsCallback.onAdOpened(screen, AdsName.AD_MOB.getValue());
                }
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), screen);
            }
        };
        adView.setAdListener(adListener);
    }

    /**
     * Same backup flow as loadAdManagerBanner but with a Google AdView and a plain AdRequest. The
     * result is wired to trackAdMobRevenue.
     */
    public final void loadAdMobBanner(Context context, ViewGroup viewContain, String id, String screen, Function0<Unit> onFail) {
        AdView adView = new AdView(context);
        AdSize adSize = this.computeBannerSize(context, viewContain);
        if (adSize == null) {
            adSize = AdSize.BANNER;
            Intrinsics.checkNotNullExpressionValue(adSize, "BANNER");
        }
        adView.setAdSize(adSize);
        adView.setAdUnitId(id);
        AdRequest adRequest = (new AdRequest.Builder()).build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        adView.loadAd(adRequest);
        adView.setOnPaidEventListener((adValue) -> {
            BannerLoader.trackAdMobRevenue(context, id, adView, adValue);
        });
        AdListener adListener = new AdListener() {
            public void onAdClicked() {
                AdsCallback2 mAdsCallback2 = listener;
                if (mAdsCallback2 != null) {
                    mAdsCallback2.onAdClicked(screen, AdsName.AD_FAN.getValue());
                }
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), screen);
            }

            public void onAdClosed() {
                AdsCallback2 mAdsCallback2 = listener;
                if (mAdsCallback2 != null) {
                    mAdsCallback2.onAdClosed(screen, AdsName.AD_FAN.getValue());
                }
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), screen);
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                // This is the end of the fallback chain; the supplied onFail decides what the
                // caller hears.
                onFail.invoke();
                StatusAdsResult status = StatusAdsResult.LOAD_FAIL;
                Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: ", status));
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, status, AdsName.AD_MOB.getValue(), screen);
            }

            public void onAdImpression() {
                AdsCallback2 mAdsCallback2 = listener;
                if (mAdsCallback2 != null) {
                    mAdsCallback2.onAdImpression(screen, AdsName.AD_FAN.getValue());
                }
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), screen);
            }

            public void onAdLoaded() {
                // The view is attached only after a successful load; until then it exists only in
                // this listener's closure.
                viewContain.removeAllViews();
                viewContain.addView(adView);
                StatusAdsResult status = StatusAdsResult.LOADED;
                Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: ", status));
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, status, AdsName.AD_MOB.getValue(), screen);
                AdsCallback2 mAdsCallback2 = listener;
                if (mAdsCallback2 != null) {
                    mAdsCallback2.onAdLoaded(screen, AdsName.AD_MOB.getValue());
                }
            }

            public void onAdOpened() {
                AdsCallback2 mAdsCallback2 = listener;
                if (mAdsCallback2 != null) {
                    mAdsCallback2.onAdOpened(screen, AdsName.AD_FAN.getValue());
                }
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), screen);
            }
        };
        adView.setAdListener(adListener);
    }

    /**
     * Audience Network banners use a fixed 50dp height, so computeBannerSize is not consulted. No
     * paid-event hook is attached here, so no revenue is reported from this path.
     */
    public final void loadFanBanner(Context context, ViewGroup viewContain, String screen, String id, Function0<Unit> onFail) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, id, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        NativeAdListener adListener = new NativeAdListener() {
            // The listener gets onAdImpression only from onLoggingImpression below.
            public void onMediaDownloaded(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
            }

            public void onError(Ad ad, AdError error) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                Intrinsics.checkNotNullParameter(error, "adError");
                // onError is the only failure signal from this SDK, and it hands control to
                // onFail.
                onFail.invoke();
                Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: onError ", error.getErrorMessage()));
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_FAN.getValue(), screen);
            }

            public void onAdClicked(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                AdsCallback2 mAdsCallback2 = listener;
                if (mAdsCallback2 != null) {
                    mAdsCallback2.onAdClicked(screen, AdsName.AD_FAN.getValue());
                }
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_FAN.getValue(), screen);
            }

            public void onAdLoaded(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                viewContain.removeAllViews();
                viewContain.addView(adView);
                // A completed load is logged as SHOWED here, and the impression is logged
                // separately in onLoggingImpression.
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_FAN.getValue(), screen);
                AdsCallback2 mAdsCallback2 = listener;
                if (mAdsCallback2 != null) {
                    mAdsCallback2.onAdLoaded(screen, AdsName.AD_FAN.getValue());
                }
                Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: ", StatusAdsResult.LOADED));
            }

            public void onLoggingImpression(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");

                AdsCallback2 mAdsCallback2 = listener;
                if (mAdsCallback2 != null) {
                    mAdsCallback2.onAdImpression(screen, AdsName.AD_FAN.getValue());
                }
                AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_FAN.getValue(), screen);
            }

        };
        // The listener is bound through the load config, so it is in place before loading starts.
        com.facebook.ads.AdView.AdViewLoadConfig loadConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
        adView.loadAd(loadConfig);
    }



    /**
     * Replaces any previous ironSource banner held in ConfigAds with a new one. IronSource is
     * initialised with the AdsDetail id on each call.
     */
    public final void loadIronSourceBanner(Activity activity, ViewGroup viewContain, String screen, AdsDetail adsDetail) {
        IronSource.init(activity, adsDetail.getIdAds(), IronSource.AD_UNIT.BANNER);
        try {
            // Destroying the previous layout frees the one banner slot. A failure there is only
            // logged, so loading continues.
            IronSource.destroyBanner(ConfigAds.Companion.getInstance().getBannerLayout());
        } catch (Exception e) {
            LoggerUtil.e(Intrinsics.stringPlus("loadBannerIron,cancel banner:", ExceptionUtils.format(e)));
        }
        IronSourceBannerLayout layoutRequest = IronSource.createBanner(activity, ISBannerSize.BANNER);
        layoutRequest.setBannerListener(new IronBannerListener(viewContain, layoutRequest, activity, this, screen));
        try {
            // An exception thrown synchronously here reports failure straight to the listener,
            // without a backup. Asynchronous failures go to IronBannerListener, which does call
            // loadNextBanner.
            IronSource.loadBanner(layoutRequest);
        } catch (Exception e2) {
            if (listener != null) {
                listener.onAdFailed(screen, AdsName.AD_IRON.getValue());
            }
        }
        // The new layout is stored even when loadBanner threw, so the next call destroys it.
        ConfigAds.Companion.getInstance().setBannerLayout(layoutRequest);
    }

    public final void loadMaxBanner(
            Activity activity,
            ViewGroup viewContain,
            String screen,
            AdsDetail adsDetail
    ) {
        // The MAX view is created with the AdsDetail id and is added to the container only after
        // it loads.
        MaxAdView view = new MaxAdView(adsDetail.getIdAds(), activity);
        // Height is 90dp on tablets and 50dp otherwise, converted to pixels for this activity; the
        // width fills the parent.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, AppLovinSdkUtils.isTablet(activity) ? 90 : 50);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        view.setRevenueListener((maxAd) -> {
            BannerLoader.trackMaxRevenue(activity, adsDetail, maxAd);
        });
        // MaxBannerListener handles load, failure and display events, while revenue goes through
        // the listener set just above.
        view.setListener(new MaxBannerListener(viewContain, view, activity, screen, this));
        view.loadAd();
    }


    /**
     * Entry point: dispatches on adsDetail.getAdsName() to one network. Google and Audience
     * Network views are built inline with handlers that call loadNextBanner on failure, while
     * ironSource and MAX go through their own methods. Analytics rows here use the fixed screen
     * "ads_banner", but the listener receives the caller's screen.
     */
    public final void loadBanner(Activity activity,
                                 ViewGroup viewContain,
                                 String screen,
                                 AdsDetail adsDetail) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewContain, "viewContain");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(adsDetail, "adsDetail");

        // Names are compared as strings with null-tolerant equality, so a null name falls to the
        // final else branch.
        String adsName = adsDetail.getAdsName();
        if (Intrinsics.areEqual(adsName, AdsName.AD_MOB.getValue())) {
            AdView adView = new AdView(activity);

            // Adaptive sizing uses the container's current width, or the screen width if the
            // container has not been laid out.
            AdSize adSize = this.computeBannerSize(activity, viewContain);
            if (adSize == null) {
                adSize = AdSize.BANNER;
                Intrinsics.checkNotNullExpressionValue(adSize, "BANNER");
            }
            adView.setAdSize(adSize);
            adView.setAdUnitId(adsDetail.getIdAds());
            AdRequest adRequest = (new AdRequest.Builder())
                    .build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder()\n                    .build()");
            adView.loadAd(adRequest);

            adView.setOnPaidEventListener((adValue) -> {
                BannerLoader.trackAdMobRevenueForDetail(activity, adsDetail, adView, adValue);
            });
            AdListener adListener = new AdListener() {
                public void onAdClosed() {
                    AdsCallback2 mAdsCallback = listener;
                    if (mAdsCallback != null) {
                        // Close events pass adsDetail.getAdsType() to the listener, while the
                        // other events pass a network name.
                        mAdsCallback.onAdClosed(screen, adsDetail.getAdsType());
                    }
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), "ads_banner");
                }

                public void onAdClicked() {
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), "ads_banner");
                    AdsCallback2 mAdsCallback = listener;
                    if (mAdsCallback != null) {
                        mAdsCallback.onAdClicked(screen, AdsName.AD_MOB.getValue());
                    }
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    // A primary failure triggers the backup before LOAD_FAIL is logged.
                    loadNextBanner(activity, viewContain, screen);
                    StatusAdsResult status = StatusAdsResult.LOAD_FAIL;
                    Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: ", status));
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, status, AdsName.AD_MOB.getValue(), "ads_banner");
                }

                public void onAdImpression() {
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), "ads_banner");

                    AdsCallback2 mAdsCallback = listener;
                    if (mAdsCallback != null) {
                        mAdsCallback.onAdImpression(screen, AdsName.AD_MOB.getValue());
                    }
                }

                public void onAdLoaded() {
                    StatusAdsResult status = StatusAdsResult.LOADED;
                    Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: ", status));
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, status, AdsName.AD_MOB.getValue(), "ads_banner");
                    // Clearing happens only after a successful load, so earlier content stays
                    // visible while this banner loads.
                    viewContain.removeAllViews();
                    viewContain.addView(adView);

                    AdsCallback2 mAdsCallback = listener;
                    if (mAdsCallback != null) {
                        mAdsCallback.onAdLoaded(screen, AdsName.AD_MOB.getValue());
                    }
                }

                // For AdMob, opening is only logged; the listener is not told.
                public void onAdOpened() {
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), "ads_banner");
                }
            };
            adView.setAdListener(adListener);
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_MANAGER.getValue())) {
            AdManagerAdView adView = new AdManagerAdView(activity);

            // Same sizing fallback as the AdMob branch: AdSize.BANNER when no adaptive size is
            // available.
            AdSize adSize = this.computeBannerSize(activity, viewContain);
            if (adSize == null) {
                adSize = AdSize.BANNER;
                Intrinsics.checkNotNullExpressionValue(adSize, "BANNER");
            }
            adView.setAdSize(adSize);
            adView.setAdUnitId(adsDetail.getIdAds());
            AdManagerAdRequest adRequest = (new AdManagerAdRequest.Builder())
                    .build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            adView.loadAd(adRequest);
            // Revenue is tagged AD_MANAGER and uses the AdsDetail id.
            adView.setOnPaidEventListener((adValue) -> {
                BannerLoader.trackAdManagerRevenueForDetail(activity, adsDetail, adView, adValue);
            });
            AdListener adListener = new AdListener() {
                public void onAdClosed() {
                    AdsCallback2 mAdsCallback = listener;
                    if (mAdsCallback != null) {
                        mAdsCallback.onAdClosed(screen, adsDetail.getAdsType());
                    }
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MANAGER.getValue(), "ads_banner");
                }

                public void onAdClicked() {
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MANAGER.getValue(), "ads_banner");

                    AdsCallback2 mAdsCallback = listener;
                    if (mAdsCallback != null) {
                        mAdsCallback.onAdClicked(screen, AdsName.AD_MANAGER.getValue());
                    }
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    // Same fallback order as the AdMob branch: loadNextBanner first, then the
                    // failure log.
                    loadNextBanner(activity, viewContain, screen);
                    StatusAdsResult status = StatusAdsResult.LOAD_FAIL;
                    Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: ", status));
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, status, AdsName.AD_MANAGER.getValue(), "ads_banner");
                }

                public void onAdImpression() {
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MANAGER.getValue(), "ads_banner");

                    AdsCallback2 mAdsCallback = listener;
                    if (mAdsCallback != null) {
                        mAdsCallback.onAdImpression(screen, AdsName.AD_MANAGER.getValue());
                    }
                }

                public void onAdLoaded() {
                    StatusAdsResult status = StatusAdsResult.LOADED;
                    Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: ", status));
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, status, AdsName.AD_MANAGER.getValue(), "ads_banner");
                    viewContain.removeAllViews();
                    viewContain.addView(adView);

                    AdsCallback2 mAdsCallback = listener;
                    if (mAdsCallback != null) {
                        mAdsCallback.onAdLoaded(screen, AdsName.AD_MANAGER.getValue());
                    }
                }

                public void onAdOpened() {
                    AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_MANAGER.getValue(), "ads_banner");
                    AdsCallback2 mAdsCallback = listener;
                    if (mAdsCallback != null) {
                        mAdsCallback.onAdOpened(screen, AdsName.AD_MANAGER.getValue());
                    }
                }
            };
            adView.setAdListener(adListener);

        } else if (Intrinsics.areEqual(adsName, AdsName.AD_FAN.getValue())) {
            // Fixed 50dp Audience Network banner. Its listener is built inline and passed through
            // the load config.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, adsDetail.getIdAds(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adView.loadAd(
                    adView.buildLoadAdConfig()
                            .withAdListener(
                                    new NativeAdListener() {
                                        public void onMediaDownloaded(Ad ad) {
                                            Intrinsics.checkNotNullParameter(ad, "ad");
                                        }

                                        public void onError(Ad ad, AdError error) {
                                            Intrinsics.checkNotNullParameter(ad, "ad");
                                            Intrinsics.checkNotNullParameter(error, "adError");
                                            // The backup is chosen by ConfigAds, so it can be the
                                            // same network that just failed.
                                            loadNextBanner(activity, viewContain, screen);
                                            Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: onError ", error.getErrorMessage()));
                                            AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_FAN.getValue(), "ads_banner");
                                        }

                                        public void onAdClicked(Ad ad) {
                                            Intrinsics.checkNotNullParameter(ad, "ad");
                                            AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_FAN.getValue(), "ads_banner");

                                            AdsCallback2 mAdsCallback = listener;
                                            if (mAdsCallback != null) {
                                                mAdsCallback.onAdClicked(screen, AdsName.AD_FAN.getValue());
                                            }
                                        }

                                        public void onAdLoaded(Ad ad) {
                                            Intrinsics.checkNotNullParameter(ad, "ad");
                                            viewContain.removeAllViews();
                                            viewContain.addView(adView);
                                            // As in loadFanBanner, a completed load is logged as
                                            // SHOWED.
                                            AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_FAN.getValue(), "ads_banner");
                                            AdsCallback2 mAdsCallback = listener;
                                            if (mAdsCallback != null) {
                                                mAdsCallback.onAdLoaded(screen, AdsName.AD_FAN.getValue());
                                            }
                                            Log.e("sdk_ads_tag", Intrinsics.stringPlus("Banner: ", StatusAdsResult.LOADED));
                                        }

                                        public void onLoggingImpression(Ad ad) {
                                            Intrinsics.checkNotNullParameter(ad, "ad");

                                            AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_FAN.getValue(), "ads_banner");
                                            AdsCallback2 mAdsCallback = listener;
                                            if (mAdsCallback != null) {
                                                mAdsCallback.onAdImpression(screen, AdsName.AD_FAN.getValue());
                                            }
                                        }


                                    }
                            )
                            .build()
            );
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_IRON.getValue())) {
            // ironSource failures reach loadNextBanner through IronBannerListener.
            loadIronSourceBanner(activity, viewContain, screen, adsDetail);
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_MAX.getValue())) {
            // MAX failures reach loadNextBanner through MaxBannerListener.
            loadMaxBanner(activity, viewContain, screen, adsDetail);
        } else {
            // An unrecognised network name is reported straight back to the listener as a failure,
            // using that name.
            AdsCallback2 mAdsCallback = listener;
            if (mAdsCallback != null) {
                mAdsCallback.onAdFailed(screen, adsDetail.getAdsName());
            }
        }
    }


    /**
     * Failure callback for an Ad Manager backup. Invoking it only reports the failure to the
     * listener read at that moment and returns Unit; nothing is reloaded.
     */
    private final class ManagerRetry implements Function0 {
        private final String screen;

        ManagerRetry(String screen) {
            this.screen = screen;
        }

        /**
         * Function0 requires an Object result, so the work is delegated and Unit.INSTANCE is
         * returned.
         */
        @Override
        public Object invoke() {
            this.invokeInternal();
            return Unit.INSTANCE;
        }

        public final void invokeInternal() {
            AdsCallback2 mAdsCallback = listener;
            if (mAdsCallback != null) {
                mAdsCallback.onAdFailed(screen, AdsName.AD_MANAGER.getValue());
            }
        }
    }

    /**
     * Failure callback for an AdMob backup. It reports failure with the AD_MOB name and nothing
     * else.
     */
    private final class MobRetry implements Function0 {
        private final String screen;

        MobRetry(String screen) {
            this.screen = screen;
        }

        @Override
        public Object invoke() {
            this.invokeInternal();
            return Unit.INSTANCE;
        }

        public final void invokeInternal() {
            AdsCallback2 mAdsCallback = listener;
            if (mAdsCallback != null) {
                mAdsCallback.onAdFailed(screen, AdsName.AD_MOB.getValue());
            }
        }
    }

    /**
     * Failure callback for an Audience Network backup. Like the other two, it only reports a
     * failure to the listener and returns Unit.
     */
    private final class FanRetry implements Function0 {
        private final String screen;

        FanRetry(String screen) {
            this.screen = screen;
        }

        @Override
        public Object invoke() {
            this.invokeInternal();
            return Unit.INSTANCE;
        }

        public final void invokeInternal() {
            AdsCallback2 mAdsCallback = listener;
            if (mAdsCallback != null) {
                mAdsCallback.onAdFailed(screen, AdsName.AD_MOB.getValue());
            }
        }
    }
}
