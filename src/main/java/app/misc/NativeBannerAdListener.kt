/*
 * Reports the lifecycle of one AdMob native banner request. Each callback logs an analytics event
 * tagged with the screen and the AdMob network name, then forwards the same event to the optional
 * AdsCallback. Load and failure also pass the container view, and failure passes the LoadAdError,
 * so the callback can act on the slot that was being filled. With a null callback only the logging
 * happens.
 */
package app.misc

import com.welnoren.file.explorer.manager.base.util.LoggerUtil

import android.app.Activity
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeBannerAdListener(
    private val activity: Activity,
    private val screen: String,
    private val callback: AdsCallback?,
    private val container: ViewGroup
) : AdListener() {
    override fun onAdClicked() {
        AnalyticsLogger.logAdResult(
            activity,
            ActionAdsName.NATIVE_BANNER,
            StatusAdsResult.CLICKED,
            AdsName.AD_MOB.value,
            screen
        )
        callback?.onAdClicked(
            screen,
            AdsName.AD_MOB.value,
        )
    }

    /**
     * Logged with status CLOSE, the counterpart of onAdOpened, which uses SHOWED.
     */
    override fun onAdClosed() {
        AnalyticsLogger.logAdResult(
            activity,
            ActionAdsName.NATIVE_BANNER,
            StatusAdsResult.CLOSE,
            AdsName.AD_MOB.value,
            screen
        )
        callback?.onAdClosed(
            screen,
            AdsName.AD_MOB.value,
        )
    }

    /**
     * Besides the analytics event, the error is written to the debug log before the callback
     * receives it.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AnalyticsLogger.logAdResult(
            activity,
            ActionAdsName.NATIVE_BANNER,
            StatusAdsResult.LOAD_FAIL,
            AdsName.AD_MOB.value,
            screen
        )
        LoggerUtil.d("NativeBanner_Admob_onAdFailedToLoad: $loadAdError")
        callback?.onAdFailed(
            screen,
            AdsName.AD_MOB.value,
            container,
            loadAdError
        )
    }

    override fun onAdImpression() {
        AnalyticsLogger.logAdResult(
            activity,
            ActionAdsName.NATIVE_BANNER,
            StatusAdsResult.IMPRESSION,
            AdsName.AD_MOB.value,
            screen
        )
        callback?.onAdImpression(
            screen,
            AdsName.AD_MOB.value,
        )
    }

    /**
     * Calls the base implementation first, then logs and notifies with the container that
     * onNativeAdLoaded has just filled.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        AnalyticsLogger.logAdResult(
            activity,
            ActionAdsName.NATIVE_BANNER,
            StatusAdsResult.LOADED,
            AdsName.AD_MOB.value,
            screen
        )
        callback?.onAdLoaded(
            screen,
            AdsName.AD_MOB.value,
            container
        )
        LoggerUtil.d("NativeBanner_Admob_onAdLoaded")
    }

    /**
     * Opening the ad is recorded as SHOWED, not as an impression; impressions arrive separately
     * through onAdImpression.
     */
    override fun onAdOpened() {
        AnalyticsLogger.logAdResult(
            activity,
            ActionAdsName.NATIVE_BANNER,
            StatusAdsResult.SHOWED,
            AdsName.AD_MOB.value,
            screen
        )
        callback?.onAdOpened(
            screen,
            AdsName.AD_MOB.value,
        )
    }
}
