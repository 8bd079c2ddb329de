package com.meltato.sdk.common.sdk_ads

import android.view.ViewGroup
import app.misc.AdsCallback
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.google.android.gms.ads.LoadAdError

/**
 * Class: LoadCallbackAdapter
 * - Handles AdsCallback forwarding to onAdFailed and onAdLoaded.
 */
internal class LoadCallbackAdapter(
    param: String,
    private val onFail: (() -> Unit)?,
    private val onLoaded: (() -> Unit)?,
    action: ActionAdsName,
    tag: String
) : AdsCallback(param, action, tag) {

    /**
     * Method: onAdFailed
     * - Forwards failures.
     * - Returns: Unit.
     */
    override fun onAdFailed(param: String, typeAds: String, group: ViewGroup?, e: LoadAdError?) {
        // Base handling runs before the caller's callback. A null callback leaves only the base
        // handling.
        super.onAdFailed(param, typeAds, group, e)
        // Runs only on failure. Success goes to onLoaded instead.
        onFail?.invoke()
    }

    /**
     * Method: onAdLoaded
     * - Forwards success.
     * - Returns: Unit.
     */
    override fun onAdLoaded(param: String, typeAds: String, group: ViewGroup?) {
        super.onAdLoaded(param, typeAds, group)
        onLoaded?.invoke()
    }
}
