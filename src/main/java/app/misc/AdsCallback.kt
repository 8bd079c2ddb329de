package app.misc

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.LoadAdError
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult

/**
 * Native and banner load events for one slot (param = the ad key, action = the ad format, tag =
 * the screen). The base logs the load result; subclasses add what the caller asked for.
 */
abstract class AdsCallback(
    val param: String,
    val action: ActionAdsName,
    val tag: String
) {
    open fun onAdLoaded(param: String, typeAds: String, group: ViewGroup?) {
        group?.visibility = View.VISIBLE
        group?.let { AnalyticsLogger.logAdResult(it.context, action, StatusAdsResult.LOADED, typeAds, tag) }
    }

    open fun onAdFailed(param: String, typeAds: String, group: ViewGroup?, e: LoadAdError?) {
        group?.let { AnalyticsLogger.logAdResult(it.context, action, StatusAdsResult.LOAD_FAIL, typeAds, tag) }
    }

    open fun onAdClicked(param: String, typeAds: String) {}

    open fun onAdClosed(param: String, typeAds: String) {}

    open fun onAdImpression(param: String, typeAds: String) {}

    open fun onAdOpened(param: String, typeAds: String) {}
}
