/*
 * AdsCallback that answers a failed load by calling ConfigAds.loadFallbackAds with the same
 * activity, container, layout type, id and key. onFail is given to that call wrapped in
 * RetryRewardCallbackAction, and onLoaded is passed unchanged. Success on the first load skips the
 * fallback.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.ViewGroup
import app.misc.AdsCallback
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.google.android.gms.ads.LoadAdError

/**
 * Class: RetryRewardListener
 * - Listener that runs the fallback load when loading fails.
 */
internal class RetryRewardListener(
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
        // The base handler completes before the fallback request.
        super.onAdFailed(param, typeAds, group, e)
        // onFail is not called here; only the fallback call receives it, inside the wrapper.
        ads.loadFallbackAds(
            activity,
            container,
            layoutType,
            adId,
            paramKey,
            RetryRewardCallbackAction(onFail),
            onLoaded
        )
    }

    override fun onAdLoaded(param: String, typeAds: String, group: ViewGroup?) {
        // Success runs the optional onLoaded after the base handler; a null value ends the flow.
        super.onAdLoaded(param, typeAds, group)
        onLoaded?.invoke()
    }
}
