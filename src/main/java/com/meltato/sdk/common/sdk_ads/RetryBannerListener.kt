/*
 * AdsCallback for a banner load. On failure it asks ConfigAds.loadFallbackAds for another attempt
 * with the same activity, container, layout, id and key. The caller's onFail reaches that call
 * only wrapped in RetryCallbackAction, and onLoaded is passed along unchanged.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.ViewGroup
import app.misc.AdsCallback
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.google.android.gms.ads.LoadAdError

/**
 * Class: RetryBannerListener
 * - Listener that runs the fallback load when loading fails.
 */
internal class RetryBannerListener(
    private val paramKey: String,
    private val ads: ConfigAds,
    private val activity: Activity,
    private val container: ViewGroup,
    private val layoutType: AdsLayoutType,
    private val adId: String,
    private val onLoaded: (() -> Unit)?,
    private val onFail: () -> Unit,
    action: ActionAdsName,
    tag: String
) : AdsCallback(paramKey, action, tag) {

    /**
     * Method: onAdFailed
     * - Requests fallback sequence.
     * - Returns: Unit.
     */
    override fun onAdFailed(param: String, typeAds: String, group: ViewGroup?, e: LoadAdError?) {
        // The base handler runs before the fallback request starts.
        super.onAdFailed(param, typeAds, group, e)
        // onFail is not called here; it is handed to loadFallbackAds inside RetryCallbackAction.
        ads.loadFallbackAds(
            activity,
            container,
            layoutType,
            adId,
            paramKey,
            RetryCallbackAction(onFail),
            onLoaded
        )
    }

    /**
     * Method: onAdLoaded
     * - Notifies success.
     * - Returns: Unit.
     */
    override fun onAdLoaded(param: String, typeAds: String, group: ViewGroup?) {
        // On success no fallback is requested; onLoaded runs after the base handler, or nothing
        // more happens if it is null.
        super.onAdLoaded(param, typeAds, group)
        onLoaded?.invoke()
    }
}
