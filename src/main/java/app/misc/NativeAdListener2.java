/*
 * Receives AppLovin ad view events for one loader and logs each handled event to analytics under
 * the NATIVE action and the AD_MAX name. Clicks, loads and load failures are also forwarded to the
 * optional AdsCallback. Collapse, expand and display failure are ignored. The reported ID is read
 * from the loader at each event, so a setAdId made after construction is reflected.
 */
package app.misc;

import com.welnoren.file.explorer.manager.base.util.LoggerUtil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.meltato.sdk.common.sdk_ads.R;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;

public final class NativeAdListener2 implements MaxAdViewAdListener {
    public final MaxNativeAdLoader adLoader;
    public final AdsCallback adsCallback;
    public final Activity activity;
    public final ViewGroup parentView;

    public NativeAdListener2(ViewGroup viewGroup, Activity activity, MaxNativeAdLoader maxNativeAdLoader, AdsCallback adsCallback) {
        this.adLoader = maxNativeAdLoader;
        this.adsCallback = adsCallback;
        this.activity = activity;
        this.parentView = viewGroup;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AnalyticsLogger adsTracker = AnalyticsLogger.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName aCtion = ActionAdsName.NATIVE;
        StatusAdsResult result = StatusAdsResult.CLICKED;
        AdsName adsName = AdsName.AD_MAX;
        // Analytics is written before the callback, so the click is logged even if the callback
        // throws.
        adsTracker.logAdResult(activity, aCtion, result, adsName.getValue(), this.adLoader.getAdId());
        AdsCallback adsCallback = this.adsCallback;
        if (adsCallback != null) {
            adsCallback.onAdClicked(this.adLoader.getAdId(), adsName.getValue());
        }
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    /**
     * A display failure is neither logged nor forwarded, so only load failures reach the callback.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Display is only logged, because this listener forwards no display event to AdsCallback.
        AnalyticsLogger.INSTANCE.logAdResult(this.activity, ActionAdsName.NATIVE, StatusAdsResult.SHOWED, AdsName.AD_MAX.getValue(), this.adLoader.getAdId());
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Hiding is logged as CLOSE and is not forwarded.
        AnalyticsLogger.INSTANCE.logAdResult(this.activity, ActionAdsName.NATIVE, StatusAdsResult.CLOSE, AdsName.AD_MAX.getValue(), this.adLoader.getAdId());
    }

    @Override
    public void onAdLoadFailed(String s, MaxError error) {
        AnalyticsLogger adsTracker = AnalyticsLogger.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName aCtion = ActionAdsName.NATIVE;
        StatusAdsResult result = StatusAdsResult.LOAD_FAIL;
        AdsName adsName = AdsName.AD_MAX;
        adsTracker.logAdResult(activity, aCtion, result, adsName.getValue(), this.adLoader.getAdId());
        LoggerUtil logger = LoggerUtil.INSTANCE;
        // error may be null, and then both parts of the message read null instead of throwing.
        logger.d("Native Ads mod onAdFailedToLoad," + (error == null ? null : error.getMessage()) + " \n" + error);
        AdsCallback adsCallback = this.adsCallback;
        if (adsCallback != null) {
            // The failure reports the loader's adId, not the s string passed in by the SDK.
            adsCallback.onAdFailed(this.adLoader.getAdId(), adsName.getValue(), this.parentView, null);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The loading view may be absent from the layout. When present it is set to 8, View.GONE,
        // before the load is logged and forwarded.
        View containerStatus = this.parentView.findViewById(R.id.ads_loading_view);
        if (containerStatus != null) {
            containerStatus.setVisibility(8);
        }
        LoggerUtil.INSTANCE.d("Native Ads mod onAdLoaded");
        AnalyticsLogger.INSTANCE.logAdResult(this.activity, ActionAdsName.NATIVE, StatusAdsResult.LOADED, AdsName.AD_MAX.getValue(), this.adLoader.getAdId());
        AdsCallback adsCallback = this.adsCallback;
        if (adsCallback != null) {
            adsCallback.onAdLoaded(this.adLoader.getAdId(), AdsName.AD_MAX.getValue(), this.parentView);
        }
    }
}
