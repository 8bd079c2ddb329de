/*
 * AdsCallback whose failure handler requests ConfigAds.loadFallbackAds with the same activity,
 * container, layout type, id and key. onFail goes to that call wrapped in
 * RetryInterstitialCallbackAction, and onLoaded is passed through unchanged. A successful first
 * load skips the fallback.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.ViewGroup
import app.misc.AdsCallback
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.google.android.gms.ads.LoadAdError

/**
 * Class: RetryInterstitialListener
 * - Listener that runs the fallback load when loading fails.
 */
internal class RetryInterstitialListener(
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

    override fun onAdFailed(param: String, typeAds: String, group: ViewGroup?, e: LoadAdError?) {
        // The base failure handling runs first, then the fallback request.
        super.onAdFailed(param, typeAds, group, e)
        // onFail is not invoked directly; only the fallback call receives it.
        ads.loadFallbackAds(
            activity,
            container,
            layoutType,
            adId,
            paramKey,
            RetryInterstitialCallbackAction(onFail),
            onLoaded
        )
    }

    override fun onAdLoaded(param: String, typeAds: String, group: ViewGroup?) {
        // After the base handler, the optional onLoaded runs; a null value ends the flow.
        super.onAdLoaded(param, typeAds, group)
        onLoaded?.invoke()
    }
}
