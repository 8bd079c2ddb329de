/*
 * Loads one AdMob native ad per loadAd2 call and shows it inside a given container. The AdLoader
 * is configured with AdChoices at the top right, muted video, and a NativeBannerAdListener for
 * lifecycle events. When an ad arrives, onNativeAdLoaded destroys the ad it replaces, inflates a
 * NativeAdView for the layout type, fills it through populateAdView and swaps it into the
 * container. Each paid event is converted from micros and reported both to Adjust and to
 * AnalyticsLogger, while the nativeAd property holds the latest delivered ad.
 */
package app.misc

import com.welnoren.file.explorer.manager.base.util.LoggerUtil

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.sdk.common.sdk_ads.R
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeBannerAds {

    /**
     * Readable from outside but replaced only by onNativeAdLoaded, which destroys the previous
     * value first.
     */
    var nativeAd: NativeAd? = null
        private set

    fun loadAd2(
        activity: Activity,
        relativeLayout: ViewGroup,
        idAds: String,
        screen: String,
        callback: AdsCallback?,
        layoutType: AdsLayoutType,
    ) {
        // A fresh holder per call, so it tracks only ads delivered to this particular loader.
        val nativeAdHolder = NativeAdHolder()
        val adLoader =
            AdLoader.Builder(activity, idAds)
                .forNativeAd { nativeAd: NativeAd ->
                    onNativeAdLoaded(
                        nativeAdHolder,
                        this@NativeBannerAds,
                        layoutType,
                        activity,
                        idAds,
                        relativeLayout,
                        nativeAd
                    )
                }.withNativeAdOptions(
                    NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).setVideoOptions(
                        VideoOptions.Builder().setStartMuted(true)
                            .build()
                    ).build()
                )
                .withAdListener(NativeBannerAdListener(activity, screen, callback, relativeLayout)).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * s is the ad unit id, used only for revenue reporting. The layout must contain the four view
     * ids bound here; a view of the wrong type is skipped by the safe casts rather than failing.
     */
    fun populateAdView(ad: NativeAd, view: NativeAdView, s: String) {
        // Registered before binding so revenue from this ad is reported with its own view context
        // and unit id.
        ad.setOnPaidEventListener {
            onPaidEvent(view, s, ad, it)
        }
        view.headlineView = view.findViewById(R.id.e)
        view.bodyView = view.findViewById(R.id.c)
        view.callToActionView = view.findViewById(R.id.d)
        view.iconView = view.findViewById(R.id.b)
        (view.headlineView as? TextView)?.text = ad.headline
        // Body, call to action and icon are optional: a null asset hides its view instead of
        // leaving stale or empty content.
        if (ad.body == null) {
            view.bodyView?.visibility = View.GONE
        } else {
            view.bodyView?.visibility = View.VISIBLE
            (view.bodyView as? TextView)?.text = ad.body
        }
        if (ad.callToAction == null) {
            view.callToActionView?.visibility = View.GONE
        } else {
            view.callToActionView?.visibility = View.VISIBLE
            (view.callToActionView as? TextView)?.text = ad.callToAction
        }
        if (ad.icon == null) {
            view.iconView?.visibility = View.GONE
        } else {
            (view.iconView as? ImageView)?.setImageDrawable(
                ad.icon?.drawable
            )
            view.iconView?.visibility = View.VISIBLE
        }
        // Called after all assets are bound, so the SDK registers this fully populated view for
        // impression and click tracking.
        view.setNativeAd(ad)
    }

    /**
     * Keeps the ad delivered to one loader so a later delivery on the same loader can destroy it.
     */
    private class NativeAdHolder {
        var nativeAd: NativeAd? = null
    }

    companion object {
        private fun onNativeAdLoaded(
            nativeAdHolder: NativeAdHolder,
            nativeBannerAds: NativeBannerAds,
            adsLayoutType: AdsLayoutType,
            activity: Activity,
            idAds: String,
            relativeLayout: ViewGroup,
            nativeAd: NativeAd
        ) {
            try {
                // Release the previously loaded ad before keeping the new one
                nativeAdHolder.nativeAd?.destroy()
                // Skips a second destroy when both references point to the same ad. An ad left by
                // an earlier loadAd2 call on this object is still destroyed here.
                if (nativeBannerAds.nativeAd !== nativeAdHolder.nativeAd) nativeBannerAds.nativeAd?.destroy()
                nativeAdHolder.nativeAd = nativeAd
                nativeBannerAds.nativeAd = nativeAd
                // NORMAL_LAYOUT picks one layout and every other type picks the other; the root of
                // each must be a NativeAdView or the cast throws.
                val adView: NativeAdView = if (adsLayoutType == AdsLayoutType.NORMAL_LAYOUT) {
                    LayoutInflater.from(activity)
                        .inflate(R.layout.f, null, false) as NativeAdView
                } else {
                    LayoutInflater.from(activity)
                        .inflate(R.layout.g, null, false) as NativeAdView
                }
                nativeBannerAds.populateAdView(nativeAd, adView, idAds)
                // Clearing first leaves only the new ad in the container.
                relativeLayout.removeAllViews()
                relativeLayout.addView(adView)
                LoggerUtil.d("NativeBanner_Admob_onUnifiedNativeAdLoaded")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun onPaidEvent(
            adView: NativeAdView,
            adUnitId: String,
            nativeAd: NativeAd,
            adValue: AdValue
        ) {
            // Revenue arrives in micros: 25000 micros becomes 0.025 in the reported currency.
            val impression = AdjustAdRevenue("admob_sdk")
            impression.setRevenue(
                adValue.valueMicros.toDouble() / 1000000.0,
                adValue.currencyCode
            )

            // Reports the mediation adapter class name, or "unknown" when response info is
            // missing.
            AnalyticsLogger.logPaidAdImpression(
                adView.context,
                AdsPlatformName.AD_MOB,
                adValue.valueMicros.toDouble() / 1000000.0,
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE
            )

            Adjust.trackAdRevenue(impression)
            // This call receives the raw micro value rather than the converted amount.
            AnalyticsLogger.trackRevenueMicrosDefault(
                AnalyticsLogger.INSTANCE,
                adValue.valueMicros,
                adValue.currencyCode,
                null, 4, null
            )

        }

    }
}
